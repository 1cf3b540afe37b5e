/*
 * Lets the user pay for one lesson with the account balance, Alipay or WeChat Pay, and records the
 * purchase when payment succeeds. The lesson's id, price, title and cover arrive as intent extras
 * from newInstance and are shown in initView. A balance query fills rsBean, which decides whether
 * the balance option can be picked. onClick and selectPayType keep selectPayType and the check
 * icons in step. The pay button calls unifiedOrder. A balance payment finishes at once. Alipay and
 * WeChat hand control to the payment app, then confirm through paymentPayResult. For WeChat, the
 * confirmation is triggered by a broadcast that WeiXinPayReceiver handles.
 */
package com.fenronia.csjt.activity.curri;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.GetUserBlance_Bean;
import com.fenronia.csjt.bean.Pay_Bean;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.dialog.BaseDialog;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.zhifubaoAlipay.AlipayManager;
import com.google.gson.Gson;
import com.prirara.cube.utils.SpUtil;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购买课程支付页
 */

public class BuyCurriPay_Activity extends BaseActivity {
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_payPrice)
    TextView tvPayPrice;
    @Bind(R.id.tv_agreement)
    TextView tvAgreement;
    @Bind(R.id.iv_blance_ck)
    ImageView ivBlanceCk;
    @Bind(R.id.iv_blance_icon)
    ImageView ivBlanceIcon;
    @Bind(R.id.tv_myPrice)
    TextView tvMyPrice;
    @Bind(R.id.tv_recharge)
    TextView tvRecharge;
    @Bind(R.id.rl_blance)
    RelativeLayout rlBlance;
    @Bind(R.id.iv_aliPay_ck)
    ImageView ivAliPayCk;
    @Bind(R.id.ll_aliPay)
    LinearLayout llAliPay;
    @Bind(R.id.iv_wechatPay_ck)
    ImageView ivWechatPayCk;
    @Bind(R.id.ll_wechatPay)
    LinearLayout llWechatPay;
    @Bind(R.id.btn_pay)
    Button btnPay;

    /**
     * Filled from the intent in initView. lessonId is also part of the per-user purchase flag key
     * written after payment.
     */
    String lessonId = "", lessonImg = "", lessonTitle = "";
    double lessonPrice = 0.00;
    /**
     * Extra keys shared by newInstance, which writes them, and initView, which reads them back.
     */
    private static String LESSONID = "lessonId", LESSONPRICE = "lesson_price", TITLE = "title", COVER = "cover";
    /**
     * 1 = Alipay, 2 = WeChat, 3 = balance. The value is sent as a string payType, so 3 becomes "3"
     * in unifiedOrder.
     */
    int selectPayType = 1; //默认选择支付宝支付
    WeiXinPayReceiver payReceiver;
    /**
     * Set only on the WeChat path in unifiedOrder, and read by WeiXinPayReceiver to query the
     * order once the payment app reports back.
     */
    String orderNumber;

    /**
     * Starts the page with the extras that initView expects. The price travels as a double, so
     * 39.9 arrives as 39.9.
     */
    public static void newInstance(Context context, String lessonId, double price, String title, String coverImage) {
        Intent intent = new Intent(context, BuyCurriPay_Activity.class);
        intent.putExtra(LESSONID, lessonId);
        intent.putExtra(LESSONPRICE, price);
        intent.putExtra(TITLE, title);
        intent.putExtra(COVER, coverImage);
        context.startActivity(intent);
    }

    @Override
    protected int getView() {
        return R.layout.activity_buycurri_pay_;
    }

    @Override
    protected void initView() {
        lessonId = getIntent().getStringExtra(LESSONID);
        lessonImg = getIntent().getStringExtra(COVER);
        lessonTitle = getIntent().getStringExtra(TITLE);
        // A missing price extra falls back to 0.0. The labels then read "¥0.0", because a double
        // concatenates with one decimal at least, just as 40.0 gives "¥40.0".
        lessonPrice = getIntent().getDoubleExtra(LESSONPRICE, 0.0);
        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(lessonImg, ivAvatar, SampleApplicationLike.getApplicationLike().getOptions());
        tvPrice.setText("¥" + lessonPrice);
        tvPayPrice.setText("¥" + lessonPrice);
        tvName.setText(lessonTitle);
        tvTiitleText.setText("请选择付款方式");
        rlRight.setVisibility(View.GONE);

        // Registered here and unregistered in onDestroy. Without the unregister, the receiver
        // would stay registered after the activity ends.
        payReceiver = new WeiXinPayReceiver();
        registerReceiver(payReceiver, new IntentFilter(ReceiverActionConfig.WinXinPayStatusReciver));

    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void initData() {
        // Type "2" is passed both here and in onResume. Both calls go through
        // UserRequest.getUserBalance and update the same rsBean and views.
        getUserBalance(UserInfoManager.getInstance(context).getUserId(), "2");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-queries the balance each time the page returns to the foreground. refreshUserBalance
        // keeps the balance marked as selected if it was already chosen.
        refreshUserBalance(UserInfoManager.getInstance(context).getUserId(), "2");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(payReceiver);
    }

    @OnClick({R.id.tv_recharge, R.id.tv_agreement, R.id.rl_blance, R.id.ll_aliPay, R.id.ll_wechatPay, R.id.btn_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_agreement:
                showAgreenmentDialog();
                break;

            case R.id.rl_blance:  //余额支付
                //判断是否足额
                if (rsBean != null && Double.valueOf(rsBean.getUserBalacne()) >= Double.valueOf(lessonPrice)) {
                    selectPayType(3);

                }
                break;
            case R.id.ll_aliPay:  //支付宝
                selectPayType(1);
                break;
            case R.id.ll_wechatPay: //微信支付
                selectPayType(2);
                break;
            case R.id.btn_pay:
                //判断是余额支付的话先弹框提示
                if (selectPayType == 3) {
                    BaseDialog.showDialg(context, "使用余额支付 ¥" + lessonPrice, "支付", "取消", new BaseDialog.SubmitClickListner() {
                        @Override
                        public void click() {
                            unifiedOrder(UserInfoManager.getInstance(context).getUserId(), selectPayType + "", lessonId);
                        }
                    });
                } else {
                    unifiedOrder(UserInfoManager.getInstance(context).getUserId(), selectPayType + "", lessonId);
                }

                break;
        }
    }

    /**
     * Stays null until a balance query succeeds. While it is null, the balance option cannot be
     * selected and the other options leave the balance icon alone.
     */
    GetUserBlance_Bean.RsBean rsBean;

    //查询余额
    public void getUserBalance(String userId, String type) {
        UserRequest.getUserBalance(context, userId, type, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                GetUserBlance_Bean getUserBlance_bean = new Gson().fromJson(json, GetUserBlance_Bean.class);
                if (getUserBlance_bean.getRs() != null) {
                    rsBean = getUserBlance_bean.getRs();
                    tvMyPrice.setText("余额:" + rsBean.getUserBalacne() + "元");
                    // Compares the balance string, parsed as a double, with the price. When the
                    // balance covers the price, the recharge link is hidden and the pay2/pay6
                    // icons are shown; otherwise pay1/pay4 are shown and recharge is visible.
                    if (Double.valueOf(rsBean.getUserBalacne()) >= Double.valueOf(lessonPrice)) {
                        tvRecharge.setVisibility(View.GONE);
                        ivBlanceCk.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                        ivBlanceIcon.setBackgroundResource(R.mipmap.ic_buycurri_pay6);
                    } else {
                        tvRecharge.setVisibility(View.VISIBLE);
                        ivBlanceCk.setBackgroundResource(R.mipmap.ic_buycurri_pay1);
                        ivBlanceIcon.setBackgroundResource(R.mipmap.ic_buycurri_pay4);
                    }
                }
            }

            @Override
            public void dataSucceedFlag0(String json) {

            }

            @Override
            public void dataError(String json) {

            }
        });
    }

    //查询余额
    public void refreshUserBalance(String userId, String type) {
        UserRequest.getUserBalance(context, userId, type, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                GetUserBlance_Bean getUserBlance_bean = new Gson().fromJson(json, GetUserBlance_Bean.class);
                if (getUserBlance_bean.getRs() != null) {
                    rsBean = getUserBlance_bean.getRs();
                    tvMyPrice.setText("余额:" + rsBean.getUserBalacne() + "元");
                    if (Double.valueOf(rsBean.getUserBalacne()) >= Double.valueOf(lessonPrice)) {
                        tvRecharge.setVisibility(View.GONE);
                        // Unlike getUserBalance, this leaves the check icon untouched when the
                        // balance is already the selected type. Otherwise it would be reset to the
                        // unselected pay2 icon after returning from another screen.
                        if (selectPayType != 3) {
                            ivBlanceCk.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                        }
                        ivBlanceIcon.setBackgroundResource(R.mipmap.ic_buycurri_pay6);
                    } else {
                        tvRecharge.setVisibility(View.VISIBLE);
                        ivBlanceCk.setBackgroundResource(R.mipmap.ic_buycurri_pay1);
                        ivBlanceIcon.setBackgroundResource(R.mipmap.ic_buycurri_pay4);
                    }
                }
            }

            @Override
            public void dataSucceedFlag0(String json) {

            }

            @Override
            public void dataError(String json) {

            }
        });
    }


    /**
     * Per the inline comments, pay3 marks the chosen option and pay2 an unchosen one. The balance
     * icon is reset to pay2 only when the balance covers the price, so an insufficient balance
     * keeps its pay1 icon.
     */
    public void selectPayType(int type) {
        switch (type) {
            case 1:  //支付宝
                selectPayType = 1;
                //如果余额足额则修改余额
                if (rsBean != null && Double.valueOf(rsBean.getUserBalacne()) >= Double.valueOf(lessonPrice)) {
                    ivBlanceCk.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                }
                ivAliPayCk.setBackgroundResource(R.mipmap.ic_buycurri_pay3);        //选中支付宝
                ivWechatPayCk.setBackgroundResource(R.mipmap.ic_buycurri_pay2);  //取消选中微信支付
                break;
            case 2:   //微信支付
                selectPayType = 2;
                //如果余额足额则修改余额
                if (rsBean != null && Double.valueOf(rsBean.getUserBalacne()) >= Double.valueOf(lessonPrice)) {
                    ivBlanceCk.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                }

                ivAliPayCk.setBackgroundResource(R.mipmap.ic_buycurri_pay2);        //取消选中支付宝
                ivWechatPayCk.setBackgroundResource(R.mipmap.ic_buycurri_pay3);  //选中威信支付
                break;
            case 3:  //余额支付
                selectPayType = 3;

                ivBlanceCk.setBackgroundResource(R.mipmap.ic_buycurri_pay3);        //选中余额
                ivAliPayCk.setBackgroundResource(R.mipmap.ic_buycurri_pay2);        //取消选中支付宝
                ivWechatPayCk.setBackgroundResource(R.mipmap.ic_buycurri_pay2);  //取消选中威信支付
                break;
        }
    }


    /*
      1支付宝 2微信 3余额
    */
    public void unifiedOrder(String userId, final String payType, String goodId) {
        UserRequest.unifiedOrder(context, userId, payType, goodId, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                // Balance payments need no second step. Success of the order call itself is
                // treated as a completed purchase.
                if (payType.equals("3")) {  //余额支付
                    ToastUtils.showBottomToast("支付成功");
                    //保存购买标志
                    SpUtil.setBoolean(context, UserInfoManager.getInstance(context).getUserId() + lessonId + "isBuy", true);
                    EventBus.getDefault().post(new EventObject(1, null));
                    sendBroadcast(new Intent(ReceiverActionConfig.RefreshUserInfo));
                    // Result code 201 with isMember=true goes back to the activity that started
                    // this one for a result. The Alipay and WeChat path sends 201 without this
                    // extra.
                    setResult(201, getIntent().putExtra("isMember", true));
                    finish();
                } else {
                    Pay_Bean pay_bean = new Gson().fromJson(json, Pay_Bean.class);
                    // Any null response, flag other than 1 or missing rs shows the failure toast.
                    // A missing weixinPay or aliPay block inside a valid response shows nothing.
                    if (pay_bean != null && pay_bean.getFlag() == 1 && pay_bean.getRs() != null) {
                        Pay_Bean.RsBean pay_beanRs = pay_bean.getRs();
                        if (payType.equals("2")) {  //微信支付
                            Pay_Bean.RsBean.WeixinPayBean weixinPay = pay_beanRs.getWeixinPay();
                            if (weixinPay != null) {
                                orderNumber = weixinPay.getOrderNum();
                                PayReq req = genPayReq(weixinPay.getPartnerId(),
                                        weixinPay.getPrepayId(),
                                        weixinPay.getNonceStr(),
                                        weixinPay.getTimestamp(),
                                        weixinPay.getSign(),
                                        "Sign=WXPay");
                                sendPayReq(req);
                            }

                        } else if (payType.equals("1")) {  //支付宝
                            final Pay_Bean.RsBean.AliPayBean aliPay = pay_beanRs.getAliPay();
                            if (aliPay != null) {
                                AlipayManager alipayManager = new AlipayManager(context);
                                alipayManager.pay(aliPay.getOrderString(), new AlipayManager.PayListerner() {
                                    @Override
                                    public void isSuccess(boolean b) {
                                        // Asks the server about the order number whatever flag the
                                        // callback receives. The server's answer decides whether
                                        // the purchase is recorded.
                                        paymentPayResult(aliPay.getOrderNum());
                                    }
                                });
                            }
                        }
                    } else {
                        ToastUtils.showBottomToast("支付失败");
                    }
                }

            }

            @Override
            public void dataError(String json) {
                ToastUtils.showBottomToast("支付失败");
            }

            @Override
            public void dataSucceedFlag0(String json) {
                try {
                    // The JSON is parsed only so that a malformed body gets its stack trace
                    // printed. The failure toast is shown in either case.
                    new JSONObject(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ToastUtils.showBottomToast("支付失败");
            }
        });
    }


    /*
    查询订单支付结果
     */
    public void paymentPayResult(String out_trade_no) {
        // Runs after Alipay returns or when the WeChat broadcast arrives. On success it repeats
        // the balance path's bookkeeping: flag, event, refresh broadcast, result 201, finish.
        // Error callbacks do nothing, so the page stays open.
        UserRequest.paymentPayResult(context, out_trade_no, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                ToastUtils.showBottomToast("支付成功");
                //保存购买标志
                SpUtil.setBoolean(context, UserInfoManager.getInstance(context).getUserId() + lessonId + "isBuy", true);
                EventBus.getDefault().post(new EventObject(1, null));
                sendBroadcast(new Intent(ReceiverActionConfig.RefreshUserInfo));
                setResult(201);
                finish();
            }

            @Override
            public void dataSucceedFlag0(String json) {
            }

            @Override
            public void dataError(String json) {

            }
        });
    }


    //微信支付
    private PayReq genPayReq(String partnerId, String prepayId, String nonceStr, String timeStamp, String sign, String packageValue) {
        // Builds the request from the server's prepay fields. packageValue is passed in as
        // "Sign=WXPay" by unifiedOrder.
        PayReq req = new PayReq();

        req.appId = "YOUR_WECHAT_APP_ID";  //appId 微信申请时的appId
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = packageValue;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        return req;
    }

    private void sendPayReq(PayReq req) {
        // The app is registered with the WeChat API before sendReq. The payment result is expected
        // back as the WinXinPayStatusReciver broadcast.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        // 将该app注册到微信
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        msgApi.sendReq(req);
    }


    /*
    课程协议弹窗
     */
    public void showAgreenmentDialog() {
        // The dialog cannot be dismissed by back or an outside touch; only btn_forcing closes it.
        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        View view = View.inflate(context, R.layout.dialog_agreement, null);
        Button btn_forcing = view.findViewById(R.id.btn_forcing);
        //Set the click listener
        btn_forcing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();

    }


    /**
     * An inner class, so it can read orderNumber and call paymentPayResult on the activity that
     * registered it.
     */
    public class WeiXinPayReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ReceiverActionConfig.WinXinPayStatusReciver)) {
                // Skips the query when no WeChat order was started, since orderNumber is then null
                // or empty.
                if (orderNumber != null && !orderNumber.equals("")) {
                    paymentPayResult(orderNumber);
                }
            }
        }
    }
}
