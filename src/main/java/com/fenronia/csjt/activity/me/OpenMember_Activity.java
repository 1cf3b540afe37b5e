/*
 * Lets the user pick WeChat or Alipay and buy a membership. onClick records the choice in
 * selectPayType and, on pay, vipRechargePay asks the server for an order; the reply either
 * launches the WeChat SDK with a signed PayReq or hands an order string to AlipayManager. Alipay
 * reports back through a callback, while WeChat reports through a broadcast caught by
 * WeiXinPayReceiver, which uses the saved orderNumber. Both paths end in payResult, which on
 * success broadcasts a user-info refresh, sets result 201 and finishes. orderNumber and
 * selectPayType are kept across recreation.
 */
package com.fenronia.csjt.activity.me;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.Pay_Bean;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.zhifubaoAlipay.AlipayManager;
import com.google.gson.Gson;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 开通会员
 */
public class OpenMember_Activity extends BaseActivity {


    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.iv_checked_wechatPay)
    ImageView ivCheckedWechatPay;
    @Bind(R.id.rl_wechatPay)
    RelativeLayout rlWechatPay;
    @Bind(R.id.iv_checked_aliPay)
    ImageView ivCheckedAliPay;
    @Bind(R.id.rl_aliPay)
    RelativeLayout rlAliPay;
    @Bind(R.id.btn_pay)
    TextView btnPay;

    /**
     * Payment code sent to the server: 1 cash, 2 WeChat, 3 Alipay; starts on WeChat.
     */
    int selectPayType = 2;
    @Override
    protected int getView() {
        return R.layout.activity_open_member_;
    }


    /**
     * Set when a WeChat order is created and read by the receiver when WeChat reports back.
     */
    String orderNumber;
    WeiXinPayReceiver payReceiver;
    @Override
    protected void initView() {
        tvTiitleText.setText("设计通会员");
        payReceiver = new WeiXinPayReceiver();
        // Unregistered in onDestroy, pairing with this registration.
        registerReceiver(payReceiver, new IntentFilter(ReceiverActionConfig.WinXinPayStatusReciver));
    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (savedInstanceState != null) {
            orderNumber =savedInstanceState.getString("orderNumber");
            selectPayType = savedInstanceState.getInt("selectPayType");

        }
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("orderNumber", orderNumber);
        outState.putInt("selectPayType", selectPayType);
    }
    @OnClick({R.id.btn_pay, R.id.rl_aliPay, R.id.rl_wechatPay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_wechatPay://微信支付
                selectPayType(2);
                break;
            case R.id.rl_aliPay://支付宝支付
                selectPayType(3);
                break;
            case R.id.btn_pay:
                // The code is sent as text, so Alipay goes out as "3".
                vipRechargePay(UserInfoManager.getInstance(context).getUserId(), "" + selectPayType);
                break;
        }
    }

    /**
     * 选择支付
     *
     * @param position
     */
    public void selectPayType(int position) {

        //1 现金 2 微信 3 支付宝
        switch (position) {
            case 1://现金
                selectPayType = 1;
                ivCheckedWechatPay.setVisibility(View.GONE);
                ivCheckedAliPay.setVisibility(View.GONE);
                break;
            case 2://微信
                selectPayType = 2;
                ivCheckedWechatPay.setVisibility(View.VISIBLE);
                ivCheckedAliPay.setVisibility(View.GONE);
                break;
            case 3: //支付宝
                selectPayType = 3;
                ivCheckedWechatPay.setVisibility(View.GONE);
                ivCheckedAliPay.setVisibility(View.VISIBLE);
                break;
        }
    }
    /**
     * VIP充值订单提交
     */
    public void vipRechargePay(String userId,  final String payType) {

        UserRequest.vipRechargePay(context, userId, payType, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                final Pay_Bean pay_bean = new Gson().fromJson(result, Pay_Bean.class);
                // Only a reply with flag 1 and a payload goes on to a payment SDK; anything else
                // shows a failure toast.
                if (pay_bean != null && pay_bean.getFlag() == 1 && pay_bean.getRs() != null) {
                    final Pay_Bean.RsBean pay_beanRs =pay_bean.getRs();
                    if (payType.equals("2")) {
                        final Pay_Bean.RsBean.WeixinPayBean weixinPay = pay_beanRs.getWeixinPay();
                        if (weixinPay == null) {

                            ToastUtils.showBottomToast("支付失败");
                        } else {
                            // Kept so the receiver can report this order once WeChat returns.
                            orderNumber = weixinPay.getOrderNum();
                            // "Sign=WXPay" is passed as the package value of the request.
                            PayReq req = genPayReq(weixinPay.getPartnerId(), weixinPay.getPrepayId(), weixinPay.getNonceStr(), weixinPay.getTimestamp(), weixinPay.getSign(), "Sign=WXPay");
                            sendPayReq(req);
                        }
                    } else if (payType.equals("3")) {
                        final Pay_Bean.RsBean.AliPayBean aliPay = pay_beanRs.getAliPay();
                        if (aliPay == null) {

                            ToastUtils.showBottomToast("支付失败");
                        } else {
                            AlipayManager alipayManager = new AlipayManager(context);
                            alipayManager.pay(aliPay.getOrderString(), new AlipayManager.PayListerner() {
                                @Override
                                public void isSuccess(boolean isSuccess) {
                                    // The order is reported to the server whether isSuccess is
                                    // true or false.
                                    payResult(aliPay.getOrderNum(), "3");
                                }
                            });
                        }
                    }
                } else {
                    ToastUtils.showBottomToast("支付失败");
                }
            }

            // A network error leaves the screen as it was, with no message.
            @Override
            public void dataError(String result) {
            }

            @Override
            public void dataSucceedFlag0(String result) {
                ToastUtils.showBottomToast("系统错误");
            }
        });

    }

    /**
     * 支付结果提交
     *
     * @param orderNO 订单ID
     * @param payType 付费类型 2表示是微信付款，3表示支付宝付款
     */
    public void payResult(String orderNO, String payType) {
        UserRequest.payResult(context, orderNO/*將返回的订单号给回服务器*/, payType, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                ToastUtils.showBottomToast("支付成功");
                //刷新我的页面
                sendBroadcast(new Intent(ReceiverActionConfig.RefreshUserInfo));
                // Result code 201 tells the calling screen the membership was bought.
                setResult(201);
                finish();
            }

            @Override
            public void dataError(String result) {
            }

            @Override
            public void dataSucceedFlag0(String result) {

            }
        });
    }
    /*微信支付*/
    private PayReq genPayReq(String partnerId, String prepayId, String nonceStr, String timeStamp, String sign, String packageValue) {
        Log.i("kun", "6");
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = packageValue;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        Log.i("kun", "7");

        return req;
    }

    private void sendPayReq(PayReq req) {
        Log.i("kun", "9");
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        Log.i("kun", "10");
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        Log.i("kun", "11");
        // The return value only says the request was handed to WeChat; the payment outcome arrives
        // later by broadcast.
        boolean b = msgApi.sendReq(req);
        Log.i("huang", "PayResult:" + b);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(payReceiver);

    }

    /**
     * 监听支付返回广播
     */
    public class WeiXinPayReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter admits only this action, so this check repeats it.
            if (intent.getAction().equals(ReceiverActionConfig.WinXinPayStatusReciver)) {

                // With no order created yet, a stray broadcast reports nothing; otherwise the
                // order is reported as a WeChat payment.
                if(orderNumber!=null&&!orderNumber.equals("")){
                    payResult(orderNumber, "2");
                }
            }
        }
    }

}
