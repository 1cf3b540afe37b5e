/*
 * Screen where the user pays a fixed deposit by Alipay, WeChat or account balance. initView
 * registers with EventBus and for the WeChat result broadcast, and initData fetches the balance,
 * which decides whether the balance row is usable. Row clicks set selectPayType, and the pay
 * button asks the server for an order through EnsureProjectPay. A balance payment completes on
 * that reply, while Alipay and WeChat pass the returned order data to their SDKs and then report
 * the order number through payResult. Success on any route ends in paySuccess, which closes the
 * screen, and onDestroy undoes both registrations.
 */
package com.fenronia.csjt.module.assure;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.GetUserBlance_Bean;
import com.fenronia.csjt.bean.Pay_Bean;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.dialog.BaseDialog;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.utils.Utils;
import com.fenronia.csjt.zhifubaoAlipay.AlipayManager;
import com.google.gson.Gson;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

/**
 * 支付保证金页面
 */

public class PayAssureMoneyActivity extends BaseActivity {

    /**
     * Deposit amount. It is both the lowest balance that allows paying by balance and the amount
     * shown in the balance confirmation dialog.
     */
    private final static int ASSURE_MONEY = 999;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.iv_aliPay_ck)
    ImageView ivAliPayCk;
    @Bind(R.id.ll_aliPay)
    LinearLayout llAliPay;
    @Bind(R.id.iv_weChat_pay_ck)
    ImageView ivWeChatPayCk;
    @Bind(R.id.ll_weChat_pay)
    LinearLayout llWeChatPay;
    @Bind(R.id.tv_balance_msg)
    TextView tvBalanceMsg;
    @Bind(R.id.iv_balance_ck)
    ImageView ivBalanceCk;
    @Bind(R.id.ll_balance_pay)
    LinearLayout llBalancePay;
    @Bind(R.id.tv_pay)
    TextView tvPay;

    /**
     * Starts at 1, so pressing pay without touching any row pays by Alipay.
     */
    private int selectPayType = 1;//1代表支付宝支付 2代表微信支付 3代表余额支付
    private double mAccountBalance = 0;
    /**
     * Set to true in doRefreshBalanceData when the balance covers ASSURE_MONEY. It gates both
     * selecting the balance row and resetting its icon.
     */
    private boolean hasBalance = false;
    private WeiXinPayReceiver payReceiver;
    /**
     * Order number of the last WeChat order. It stays empty until a WeChat order is created, and
     * the receiver ignores broadcasts while it is empty.
     */
    private String wxPayOrderNums = "";

    @Override
    protected int getView() {
        return R.layout.activity_pay_assure_money;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("加入服务保证");
        //EventBus初始化
        EventBus.getDefault().register(this);

        payReceiver = new WeiXinPayReceiver();
        // Registered here and unregistered in onDestroy, so the pair must stay balanced.
        registerReceiver(payReceiver, new IntentFilter(ReceiverActionConfig.WinXinPayStatusReciver));
    }

    @Override
    protected void initData() {
        getUserBalance(UserInfoManager.getInstance(this).getUserId(), "1");
    }

    @Override
    protected void initListerner() {

    }

    /**
     * 获取用户余额数据
     */
    public void getUserBalance(String userId, String type) {
        // The result is parsed with Gson. When rs is null nothing changes. When userBalacne is
        // empty, the previous balance is kept but the UI refresh still runs.
        UserRequest.getUserBalance(context, userId, type, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                GetUserBlance_Bean getUserBlance_bean = new Gson().fromJson(result, GetUserBlance_Bean.class);
                if (getUserBlance_bean.getRs() != null) {
                    GetUserBlance_Bean.RsBean rsBean = getUserBlance_bean.getRs();
                    if (!TextUtils.isEmpty(rsBean.getUserBalacne())) {
                        mAccountBalance = Double.parseDouble(rsBean.getUserBalacne());
                    }
                    doRefreshBalanceData();
                }
            }

            @Override
            public void dataError(String result) {

            }

            @Override
            public void dataSucceedFlag0(String result) {

            }
        });
    }

    /**
     * 刷新余额数据
     */
    private void doRefreshBalanceData() {
        try {
            // Example: a balance of 1200.5 is at least 999, so the row is enabled and shows
            // "余额：1200.5元". A balance of 500 disables the row and shows "余额：500.0元，余额不足", because
            // the double is concatenated as is.
            if (mAccountBalance >= ASSURE_MONEY) {
                ivBalanceCk.setBackgroundResource(R.mipmap.icon_pay_normal);
                llBalancePay.setEnabled(true);
                hasBalance = true;
                tvBalanceMsg.setText("余额：" + mAccountBalance + "元");
            } else {
                ivBalanceCk.setBackgroundResource(R.mipmap.icon_pay_no_use);
                llBalancePay.setEnabled(false);
                tvBalanceMsg.setText("余额：" + mAccountBalance + "元，余额不足");
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * EventBus calls this on the main thread by its method name. Event 30 re-fetches the balance,
     * and every other code is ignored.
     */
    public void onEventMainThread(EventObject eventObject) {
        switch (eventObject.what) {
            case 30:
                //刷新余额
                getUserBalance(UserInfoManager.getInstance(this).getUserId(), "1");
                break;
        }
    }

    @OnClick({R.id.ll_aliPay, R.id.tv_pay, R.id.ll_weChat_pay, R.id.ll_balance_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_aliPay:
                choosePayType(1);
                break;
            case R.id.tv_pay:
                // Only a balance payment asks for confirmation, with a dialog showing the amount.
                // Alipay and WeChat go straight to creating the order.
                if (selectPayType == 3) {
                    BaseDialog.showDialg(context, "使用余额支付 ¥" + ASSURE_MONEY, "支付", "取消", new BaseDialog.SubmitClickListner() {
                        @Override
                        public void click() {
                            payAssureMoney(selectPayType);
                        }
                    });
                } else {
                    payAssureMoney(selectPayType);
                }
                break;
            case R.id.ll_weChat_pay:
                choosePayType(2);
                break;
            case R.id.ll_balance_pay:
                // The row is disabled when the balance is short. This check also keeps the
                // selection from switching to balance payment.
                if (hasBalance) {
                    choosePayType(3);
                }
                break;
        }
    }

    /**
     * 选择支付方式
     *
     * @param position 支付方式，1-支付宝 2-微信 3-余额
     */
    public void choosePayType(int position) {
        // The chosen icon is marked selected and the others normal. The balance icon is reset only
        // when hasBalance is true, so the "no use" icon stays when funds are short. A position
        // outside 1–3 changes nothing.
        switch (position) {
            case 1:
                selectPayType = 1;
                if (hasBalance) {
                    ivBalanceCk.setBackgroundResource(R.mipmap.icon_pay_normal);
                }
                ivAliPayCk.setBackgroundResource(R.mipmap.icon_pay_selected);
                ivWeChatPayCk.setBackgroundResource(R.mipmap.icon_pay_normal);
                break;
            case 2:
                selectPayType = 2;
                if (hasBalance) {
                    ivBalanceCk.setBackgroundResource(R.mipmap.icon_pay_normal);
                }
                ivAliPayCk.setBackgroundResource(R.mipmap.icon_pay_normal);
                ivWeChatPayCk.setBackgroundResource(R.mipmap.icon_pay_selected);
                break;
            case 3:
                selectPayType = 3;
                ivBalanceCk.setBackgroundResource(R.mipmap.icon_pay_selected);
                ivAliPayCk.setBackgroundResource(R.mipmap.icon_pay_normal);
                ivWeChatPayCk.setBackgroundResource(R.mipmap.icon_pay_normal);
                break;
        }
    }

    /**
     * 支付保证金
     */
    private void payAssureMoney(final int payType) {
        // The arguments "0" and 1 are passed unchanged. payType decides how the reply is handled.
        UserRequest.EnsureProjectPay(this, UserInfoManager.getInstance(this).getUserId(), "0",
                payType, 1, new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String result) {
                        // For a balance payment the server's success reply is final: no SDK step
                        // and no payResult call follow.
                        if (payType == 3) {//余额支付
                            ToastUtils.showBottomToast("支付成功");
                            paySuccess();
                        } else {
                            Pay_Bean pay_bean = new Gson().fromJson(result, Pay_Bean.class);
                            // An Alipay or WeChat order needs flag 1 and a non-null rs. Any other
                            // reply shows the failure toast.
                            if (pay_bean != null && pay_bean.getFlag() == 1 && pay_bean.getRs() != null) {
                                Pay_Bean.RsBean pay_beanRs = pay_bean.getRs();
                                if (payType == 1) {
                                    Pay_Bean.RsBean.AliPayBean aliPay = pay_beanRs.getAliPay();
                                    if (aliPay == null) {
                                        ToastUtils.showBottomToast("支付失败");
                                    } else {
                                        payAli(aliPay);
                                    }
                                } else if (payType == 2) {
                                    Pay_Bean.RsBean.WeixinPayBean weiXinPay = pay_beanRs.getWeixinPay();
                                    if (weiXinPay == null) {
                                        ToastUtils.showBottomToast("支付失败");
                                    } else {
                                        // Saved before WeChat is launched, because WeChat's result
                                        // arrives later as a broadcast, and WeiXinPayReceiver
                                        // reads this field to report the order.
                                        wxPayOrderNums = weiXinPay.getOrderNum();
                                        payWx(weiXinPay);
                                    }
                                }
                            } else {
                                ToastUtils.showBottomToast("支付失败");
                            }
                        }
                    }

                    @Override
                    public void dataError(String result) {

                    }

                    @Override
                    public void dataSucceedFlag0(String result) {

                    }
                });
    }


    //支付宝支付
    public void payAli(final Pay_Bean.RsBean.AliPayBean aliPay) {
        // When Alipay is installed, AlipayManager runs the order string. Its callback reports the
        // order number to the server whatever flag it receives, so the result shown comes from
        // payResult.
        if (!Utils.isAliPayAvilible(context)) {
            ToastUtils.showBottomToast("未安装支付宝");
        } else {
            AlipayManager alipayManager = new AlipayManager(this);
            alipayManager.pay(aliPay.getOrderString(), new AlipayManager.PayListerner() {
                @Override
                public void isSuccess(boolean b) {
                    payResult(aliPay.getOrderNum());
                }
            });
        }

    }

    /**
     * 支付后，上传支付状态
     */
    public void payResult(String orderNO) {
        // Success leads to paySuccess. An error or a flag-0 reply shows a failure toast and
        // broadcasts RefreshUserInfo, and the screen stays open so the user can try again.
        UserRequest.paymentPayResult(this, orderNO, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                ToastUtils.showBottomToast("支付成功");
                paySuccess();
            }

            @Override
            public void dataError(String result) {
                ToastUtils.showBottomToast("支付失败");
                sendBroadcast(new Intent(ReceiverActionConfig.RefreshUserInfo));
            }

            @Override
            public void dataSucceedFlag0(String result) {
                ToastUtils.showBottomToast("支付失败");
                sendBroadcast(new Intent(ReceiverActionConfig.RefreshUserInfo));
            }
        });
    }

    /**
     * Steps in order: mark the user as having paid locally, post event 31 to EventBus subscribers,
     * broadcast RefreshUserInfo, then close the screen.
     */
    private void paySuccess() {
        UserInfoManager.getInstance(this).setIsEnsure(true);
        //通知已支付保证金
        EventBus.getDefault().post(new EventObject(31, null));
        sendBroadcast(new Intent(ReceiverActionConfig.RefreshUserInfo));
        finish();
    }


    /**
     * 微信支付
     */
    public void payWx(Pay_Bean.RsBean.WeixinPayBean weiXinPayBean) {
        if (!Utils.isWeixinAvilible(context)) {
            ToastUtils.showBottomToast("未安装微信");
        } else {
            // Builds the request from the server's fields, with the fixed package value
            // "Sign=WXPay".
            PayReq payReq = genPayReq(weiXinPayBean.getPartnerId(), weiXinPayBean.getPrepayId(), weiXinPayBean.getNonceStr(),
                    weiXinPayBean.getTimestamp(), weiXinPayBean.getSign(), "Sign=WXPay");
            sendPayReq(payReq);
        }
    }

    /**
     * The sign is passed through exactly as received, so every other field must also be passed
     * unchanged to match what it was computed over.
     */
    private PayReq genPayReq(String partnerId, String prepayId, String nonceStr, String timeStamp, String sign, String packageValue) {
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = packageValue;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        return req;
    }

    private void sendPayReq(PayReq req) {
        // The app is registered with the same app id string as in genPayReq before sendReq is
        // called.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        msgApi.sendReq(req);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both registrations made in initView are undone here.
        if (payReceiver != null) {
            unregisterReceiver(payReceiver);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * An inner, non-static class, so it can read wxPayOrderNums and call payResult on the
     * activity. It acts only on the WeChat status action and only when an order number is stored.
     */
    public class WeiXinPayReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null) {
                if (intent.getAction().equals(ReceiverActionConfig.WinXinPayStatusReciver)) {
                    if (wxPayOrderNums != null && !wxPayOrderNums.equals("")) {
                        payResult(wxPayOrderNums);
                    }
                }
            }
        }
    }
}
