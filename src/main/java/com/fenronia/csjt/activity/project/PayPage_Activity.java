/*
 * Payment screen for a project order. initView copies the order details from the intent extras
 * into fields and views and registers a receiver for the
 * ReceiverActionConfig.WinXinPayStatusReciver action; the same keys save and restore the fields
 * across recreation. Tapping a payment row records the choice in selectPayType and moves the check
 * mark, and the pay button asks the server through UserRequest.getPayInfo for that type. Balance
 * payment finishes directly on success, while WeChat and Alipay first hand off to their SDKs and
 * then confirm the order through payResult, which refreshes the project list and closes the
 * screen.
 */
package com.fenronia.csjt.activity.project;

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
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.Pay_Bean;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.ImageLoadUtils.CircleBitmapDisplayer;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.zhifubaoAlipay.AlipayManager;
import com.google.gson.Gson;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class PayPage_Activity extends BaseActivity {
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.tv_orderNumber)
    TextView tvOrderNumber;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_companyName)
    TextView tvCompanyName;
    @Bind(R.id.tv_desc)
    TextView tvDesc;
    @Bind(R.id.iv_designerAvatar)
    ImageView ivDesignerAvatar;
    @Bind(R.id.tv_designerName)
    TextView tvDesignerName;
    @Bind(R.id.tv_dayNum)
    TextView tvDayNum;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.iv_checked_blance)
    ImageView ivCheckedBlance;
    @Bind(R.id.rl_blance)
    RelativeLayout rlBlance;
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
     * Order details supplied by the launching intent and kept across recreation by
     * onSaveInstanceState; designerId and duration are stored but not shown on screen.
     */
    String pid;
    String designerAvatar;
    String designerName;
    String designerId;
    String pTitile;
    String pDesc;
    String pTime;
    String companyName;
    String pOrder;
    String payPrice;
    String duration;
    /**
     * Order number from the WeChat prepay response; WeiXinPayReceiver needs it to confirm the
     * payment, and it stays null until a WeChat payment has been started or a saved value is
     * restored.
     */
    String orderNumber;


    /**
     * Chosen payment type: 1 balance, 2 WeChat, 3 Alipay. It starts at balance, and its string
     * form is the payType sent to the server.
     */
    int selectPayType = 1;

    @Override
    protected int getView() {
        return R.layout.activity_pay_page_;
    }

    @Override
    protected void initView() {

        // Any missing extra leaves its field null, and the matching TextView is then given null
        // text, which shows as empty.
        pid = getIntent().getStringExtra("pid");
        designerAvatar = getIntent().getStringExtra("designerAvatar");
        designerName = getIntent().getStringExtra("designerName");
        designerId = getIntent().getStringExtra("designerId");
        pTitile = getIntent().getStringExtra("pTitile");
        pDesc = getIntent().getStringExtra("pDesc");
        pTime = getIntent().getStringExtra("pTime");
        companyName = getIntent().getStringExtra("companyName");
        pOrder = getIntent().getStringExtra("pOrder");
        payPrice = getIntent().getStringExtra("payPrice");
        duration = getIntent().getStringExtra("duration");


        tvTitle.setText(pTitile);
        tvDesc.setText(pDesc);
        tvTime.setText(pTime);
        tvCompanyName.setText(companyName);
        tvOrderNumber.setText(pOrder);
        tvPrice.setText(payPrice);
        tvTiitleText.setText("支付");
        // A null or empty avatar falls back to a fixed image URL; both paths load through the
        // application's shared image loader with circular display options.
        if (designerAvatar != null && !designerAvatar.equals("")) {
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(designerAvatar, ivDesignerAvatar, SampleApplicationLike.getApplicationLike().getOptions(new CircleBitmapDisplayer()));
        } else {
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1485333770907&di=c9078147cf5d6c5dfa5b383a392549f3&imgtype=0&src=http%3A%2F%2Fs6.sinaimg.cn%2Fmw690%2F006db3ilgy6WWaDxOChb5", ivDesignerAvatar, SampleApplicationLike.getApplicationLike().getOptions(new CircleBitmapDisplayer()));
        }
        tvDesignerName.setText(designerName);

        // Registered here and unregistered in onDestroy, so the receiver lives as long as the
        // screen.
        payReceiver = new WeiXinPayReceiver();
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
        // Saved values are assigned after super.onCreate returns, replacing whatever the fields
        // held at that point, so orderNumber from an interrupted WeChat payment survives
        // recreation.
        if (savedInstanceState != null) {
            pid = savedInstanceState.getString("pid");
            designerAvatar = savedInstanceState.getString("designerAvatar");
            designerName = savedInstanceState.getString("designerName");
            designerId = savedInstanceState.getString("designerId");
            pTitile = savedInstanceState.getString("pTitile");
            pDesc = savedInstanceState.getString("pDesc");
            pTime = savedInstanceState.getString("pTime");
            companyName = savedInstanceState.getString("companyName");
            pOrder = savedInstanceState.getString("pOrder");
            payPrice = savedInstanceState.getString("payPrice");
            duration = savedInstanceState.getString("duration");
            orderNumber = savedInstanceState.getString("orderNumber");
        }
    }

    /**
     * Saves every order field under the same key the intent uses, plus orderNumber, so onCreate
     * can restore a pending WeChat confirmation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("pid", pid);
        outState.putString("designerAvatar", designerAvatar);
        outState.putString("designerName", designerName);
        outState.putString("designerId", designerId);
        outState.putString("pTitile", pTitile);
        outState.putString("pDesc", pDesc);
        outState.putString("pTime", pTime);
        outState.putString("companyName", companyName);
        outState.putString("pOrder", pOrder);
        outState.putString("payPrice", payPrice);
        outState.putString("duration", duration);
        outState.putString("orderNumber", orderNumber);

    }

    @OnClick({R.id.rl_blance, R.id.btn_pay, R.id.rl_wechatPay, R.id.rl_aliPay})
    public void onClick(View view) {
        // Row taps only change the selection; a network call happens only on the pay button.
        switch (view.getId()) {
            case R.id.rl_blance:
                selectPayType(1);
                break;
            case R.id.rl_wechatPay:
                selectPayType(2);
                break;
            case R.id.rl_aliPay:
                selectPayType(3);
                break;
            case R.id.btn_pay:
                // Example: after a tap on the Alipay row selectPayType is 3, so this calls
                // getPayInfo(pid, "3") and the Alipay branch handles the reply.
                getPayInfo(pid, selectPayType + "");
                break;

        }
    }


    /**
     * Keeps the field and the three check marks in step, with exactly one mark visible; a position
     * outside 1 to 3 changes nothing.
     */
    public void selectPayType(int position) {

        switch (position) {
            case 1:
                selectPayType = 1;
                ivCheckedBlance.setVisibility(View.VISIBLE);
                ivCheckedWechatPay.setVisibility(View.GONE);
                ivCheckedAliPay.setVisibility(View.GONE);
                break;
            case 2:
                selectPayType = 2;
                ivCheckedBlance.setVisibility(View.GONE);
                ivCheckedWechatPay.setVisibility(View.VISIBLE);
                ivCheckedAliPay.setVisibility(View.GONE);
                break;
            case 3:
                selectPayType = 3;
                ivCheckedBlance.setVisibility(View.GONE);
                ivCheckedWechatPay.setVisibility(View.GONE);
                ivCheckedAliPay.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Requests payment data for pID and branches on payType; payType is final because the
     * callbacks compare it after the request returns.
     */
    public void getPayInfo(String pID, final String payType) {
        UserRequest.getPayInfo(context, pID, payType, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                Gson gson = new Gson();
                final Pay_Bean pay_bean = gson.fromJson(result, Pay_Bean.class);
                // A null parse result, a flag other than 1 or an absent rs all end in a
                // payment-failed toast, with the screen left open.
                if (pay_bean == null || pay_bean.getFlag() != 1 || pay_bean.getRs() == null) {
                    ToastUtils.showBottomToast("支付失败");
                } else {
                    Pay_Bean.RsBean pay_beanRs = pay_bean.getRs();
                    // Balance needs no client-side payment step: a valid response counts as paid,
                    // so the project list is told to refresh and the screen closes.
                    if (payType.equals("1")) {
                        sendBroadcast(new Intent(ReceiverActionConfig.RefreshProjectListReceiver));
                        ToastUtils.showBottomToast("支付成功");
                        finish();
                    } else if (payType.equals("2")) {
                        Pay_Bean.RsBean.WeixinPayBean weixinPay = pay_beanRs.getWeixinPay();
                        if (weixinPay == null) {
                            ToastUtils.showBottomToast("支付失败");
                        } else {
                            // Stored before the request is sent, so the receiver can confirm this
                            // order once the broadcast arrives.
                            orderNumber= weixinPay.getOrderNum();
                            // The last argument becomes the request's packageValue, the fixed text
                            // Sign=WXPay.
                            PayReq payReq = genPayReq(weixinPay.getPartnerId(), weixinPay.getPrepayId(),
                                    weixinPay.getNonceStr(), weixinPay.getTimestamp(), weixinPay.getSign(), "Sign=" + "WXPay");

                            sendPayReq(payReq);
                        }

                    } else if (payType.equals("3")) {
                        final Pay_Bean.RsBean.AliPayBean aliPay = pay_beanRs.getAliPay();
                        if (aliPay == null) {
                            ToastUtils.showBottomToast("支付失败");
                        } else {
                            AlipayManager alipayManager = new AlipayManager(context);
                            // The callback ignores isSuccess and calls payResult for the order in
                            // both cases, so the server confirmation decides whether the screen
                            // reports success.
                            alipayManager.pay(aliPay.getOrderString(), new AlipayManager.PayListerner() {
                                @Override
                                public void isSuccess(boolean isSuccess) {
                                    payResult(aliPay.getOrderNum(), "3");
                                }
                            });
                        }
                    }


                }
            }

            // dataError shows nothing and leaves the screen open.
            @Override
            public void dataError(String result) {

            }

            @Override
            public void dataSucceedFlag0(String result) {
                // Only a balance request shows the insufficient-balance toast; for WeChat and
                // Alipay this outcome is silent.
                if (payType.equals("1")) {
                    ToastUtils.showBottomToast("余额不足");
                }
            }
        });

    }

    /**
     * Confirms an order with the server; only dataSucceed broadcasts the project-list refresh,
     * shows success and finishes, while both other callbacks do nothing, so the user stays on this
     * screen.
     */
    public void payResult(String orderNO, String payType) {
        UserRequest.payResult(context, orderNO, payType, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                sendBroadcast(new Intent(ReceiverActionConfig.RefreshProjectListReceiver));
                ToastUtils.showBottomToast("支付成功");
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

    /**
     * Copies the server's prepay fields into a WeChat PayReq; appId must be the same string that
     * sendPayReq registers.
     */
    private com.tencent.mm.sdk.modelpay.PayReq genPayReq(String partnerId, String prepayId, String nonceStr, String timeStamp, String sign, String packageValue) {
        Log.i("kun", "6");
        com.tencent.mm.sdk.modelpay.PayReq req = new com.tencent.mm.sdk.modelpay.PayReq();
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


    /**
     * Creates the WeChat API, registers the app id and sends the request; the boolean from sendReq
     * is only logged, and the outcome is handled later by WeiXinPayReceiver.
     */
    private void sendPayReq(com.tencent.mm.sdk.modelpay.PayReq req) {

        Log.i("kun", "9");
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        Log.i("kun", "10");
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        Log.i("kun", "11");
        boolean isS = msgApi.sendReq(req);
        Log.i("huang", "PayResult:" + isS);
    }

    WeiXinPayReceiver payReceiver;

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Precondition: initView has registered payReceiver, since unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered.
        unregisterReceiver(payReceiver);
    }

    /**
     * Inner class so it can read orderNumber and call payResult on this activity.
     */
    public class WeiXinPayReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the action is checked; the intent's extras are not read, so any such broadcast
            // triggers confirmation and the server decides the outcome.
            if (intent.getAction().equals(ReceiverActionConfig.WinXinPayStatusReciver)) {
                // Without a stored order number, for example when no WeChat payment was started,
                // the broadcast is ignored.
                if (orderNumber != null && !orderNumber.equals("")) {
                    payResult(orderNumber, "2");
                }


            }
        }
    }
}
