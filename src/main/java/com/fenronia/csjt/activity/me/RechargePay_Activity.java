/*
 * Recharge screen where the user types an amount, picks WeChat Pay or Alipay and pays. The pay
 * button calls rechargePay with the user id, the selected type as "2" or "3" and the amount. For
 * WeChat it builds a PayReq from the server's signed fields, hands it to the WeChat app and keeps
 * the order number until the registered receiver gets the pay-status broadcast. For Alipay it
 * queries the result as soon as the Alipay callback fires. A successful result query posts an
 * EventBus event with code 30 and closes the screen.
 */
package com.fenronia.csjt.activity.me;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.zhifubaoAlipay.AlipayManager;
import com.google.gson.Gson;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *充值支付页面
 */

public class RechargePay_Activity extends BaseActivity {

    /**
     * These fields are filled by the generated binder when ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.et_price)
    EditText etPrice;
    @Bind(R.id.iv_checked_wechatPay)
    ImageView ivCheckedWechatPay;
    @Bind(R.id.rl_wechatPay)
    RelativeLayout rlWechatPay;
    @Bind(R.id.iv_checked_aliPay)
    ImageView ivCheckedAliPay;
    @Bind(R.id.rl_aliPay)
    RelativeLayout rlAliPay;
    @Bind(R.id.btn_pay)
    Button btnPay;
    // 选择的支付方式
    int selectPayType = 2;
    // 充值后订单编号
    String orderNumber;
    /**
     * Registered in initView and unregistered in onDestroy; it reads orderNumber from this
     * activity.
     */
    WeiXinPayReceiver payReceiver;

    @Override
    protected int getView() {
        return R.layout.activity_recharge_pay_;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("充值");
        // EditInputFilter limits the amount to digits, one dot and two decimals.
        InputFilter[] filters = new InputFilter[]{new EditInputFilter()};
        etPrice.setFilters(filters);
        payReceiver = new WeiXinPayReceiver();
        // Listens only for the WeChat pay-status action, so the result query starts when that
        // broadcast arrives.
        registerReceiver(payReceiver, new IntentFilter(ReceiverActionConfig.WinXinPayStatusReciver));
    }

    @Override
    protected void initListerner() {
    }

    @Override
    protected void initData() {
    }

    /**
     * 选择充值方式
     */
    public void selectPayType(int position) {
        // Cases 2 and 3 also swap the two tick images, so only the chosen row shows a tick.
        switch (position) {
            case 1:
                selectPayType = 1;
                break;
            case 2:// 微信支付
                selectPayType = 2;
                ivCheckedWechatPay.setVisibility(View.VISIBLE);
                ivCheckedAliPay.setVisibility(View.GONE);
                break;
            case 3:// 支付宝支付
                selectPayType = 3;
                ivCheckedWechatPay.setVisibility(View.GONE);
                ivCheckedAliPay.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 充值接口
     */
    public void rechargePay(String userId, final String payType, String amount) {
        // payType is the selection as a string ("2" WeChat, "3" Alipay); it is declared final so
        // the callback can read it.
        UserRequest.rechargePay(context, userId, payType, amount, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                Pay_Bean pay_bean = new Gson().fromJson(result, Pay_Bean.class);
                // The reply must parse, carry flag 1 and have an rs object; anything else ends
                // with a failure toast.
                if (pay_bean == null || pay_bean.getFlag() != 1 || pay_bean.getRs() == null) {
                    ToastUtils.showBottomToast("支付失败");
                    return;
                }
                Pay_Bean.RsBean pay_beanRs = pay_bean.getRs();
                if (payType.equals("2")) {// 微信
                    Pay_Bean.RsBean.WeixinPayBean weixinPay = pay_beanRs.getWeixinPay();
                    if (weixinPay == null) {
                        ToastUtils.showBottomToast("支付失败");
                        return;
                    }
                    // 将订单编号临时暂存，等待接受到广播后，再去调用微信支付结果接口
                    orderNumber = weixinPay.getOrderNum();
                    // "Sign=WXPay" goes into packageValue; the other values come from the server's
                    // reply.
                    PayReq payReq = genPayReq(weixinPay.getPartnerId(), weixinPay.getPrepayId(), weixinPay.getNonceStr()
                            , weixinPay.getTimestamp(), weixinPay.getSign(), "Sign=WXPay");
                    sendPayReq(payReq);
                } else if (payType.equals("3")) {// 支付宝
                    final Pay_Bean.RsBean.AliPayBean aliPay = pay_beanRs.getAliPay();
                    if (aliPay == null) {
                        ToastUtils.showBottomToast("支付失败");
                        return;
                    }
                    AlipayManager alipayManager = new AlipayManager(context);
                    // The order string from the server is passed to AlipayManager unchanged.
                    alipayManager.pay(aliPay.getOrderString(), new AlipayManager.PayListerner() {
                        @Override
                        public void isSuccess(boolean isSuccess) {
                            // The result is queried whatever isSuccess says, so the server's
                            // answer decides whether the screen closes.
                            rechargePayResult(aliPay.getOrderNum());
                        }
                    });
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
     * 查询充值结果，成功后关闭页面
     */
    public void rechargePayResult(String OrderNO) {
        // The server is asked about the given order; only a successful reply acts.
        UserRequest.rechargePayResult(context, OrderNO, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                // Event code 30 with a null payload goes to EventBus subscribers before this
                // screen finishes.
                EventBus.getDefault().post(new EventObject(30, null));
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate, so the bound fields are set only from here on.
        ButterKnife.bind(this);
        // Restoring orderNumber lets a WeChat broadcast that arrives after the activity is
        // recreated still start the result query.
        if (savedInstanceState != null) {
            orderNumber = savedInstanceState.getString("orderNumber");
            selectPayType = savedInstanceState.getInt("selectPayType");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both values are saved so the pending order and the selected pay type survive recreation.
        outState.putString("orderNumber", orderNumber);
        outState.putInt("selectPayType", selectPayType);
    }

    @OnClick({R.id.rl_wechatPay, R.id.rl_aliPay, R.id.btn_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_wechatPay:
                selectPayType(2);
                break;
            case R.id.rl_aliPay:
                selectPayType(3);
                break;
            case R.id.btn_pay:
                String price = etPrice.getText().toString();
                // An empty amount stops here with a prompt; the filter already keeps the text
                // numeric.
                if (price == null || price.equals("")) {
                    ToastUtils.showBottomToast("请输入金额");
                    return;
                }
                // The selected type is turned into its string form, e.g. 2 becomes "2", which
                // rechargePay uses to pick the branch.
                rechargePay(UserInfoManager.getInstance(context).getUserId(), "" + selectPayType, price);
                break;
        }
    }

    /**
     * Fills a WeChat PayReq from the server's signed fields; the appId must match the one
     * registered in sendPayReq.
     */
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
        // The API object is created, then registered under the app id before sendReq is called.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        Log.i("kun", "10");
        // 将该app注册到微信
        msgApi.registerApp("YOUR_WECHAT_APP_ID");

        Log.i("kun", "11");
        // sendReq only reports whether the request was handed to WeChat; the payment outcome
        // arrives later through the broadcast.
        boolean b = msgApi.sendReq(req);
        Log.i("huang", "PayResult:" + b);
    }

    /**
     * 只能输入最大值小于INT最大值，只能输入两位小数
     */
    public class EditInputFilter implements InputFilter {
        //输入的最大金额
        public static final int MAX_VALUE = Integer.MAX_VALUE;
        //小数点后的位数
        public static final int DECIMAL_DIGITS = 2;

        /**
         * Matches digits only; the empty string also matches.
         */
        Pattern p = Pattern.compile("[0-9]*");

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String oldtext = dest.toString();
            System.out.println(oldtext);
            //验证删除等按键
            if (etPrice.getText().length() == 0 && source.equals(".")) {
                return "";
            }
            // When the text is "0", a further "0" is refused, so the text cannot become "00".
            if (etPrice.getText().length() == 1 && etPrice.getText().toString().substring(0, 1).equals("0") && source.equals("0")) {
                return "";
            }
            // An empty source is a deletion and is always accepted.
            if ("".equals(source.toString())) {
                return null;
            }
            // The candidate value is the text that would result from this edit.
            String dVal = oldtext.substring(0, dstart) + source.toString() + oldtext.substring(dend);
            // A lone "." (typed over the whole selected text) is no number: keep the old text.
            if (".".equals(dVal)) {
                return dest.subSequence(dstart, dend);
            }

            //验证输入金额的大小
            Matcher m = p.matcher(source);
            // Without a dot, digits or a single "." may be typed; once a dot exists only digits
            // pass, so a second dot is refused.
            if (!oldtext.contains(".")) {
                if (!m.matches() && !source.equals(".")) {
                    return "";
                }
            } else {
                if (!m.matches()) {
                    return "";
                }
            }
            if (!source.toString().equals("")) {
                // Values above Integer.MAX_VALUE (2147483647) are refused, e.g. typing one more
                // digit after "2147483647".
                double newAmount = Double.parseDouble(dVal);
                if (newAmount > MAX_VALUE) {
                    return dest.subSequence(dstart, dend);
                }
            }

            //验证小数位精度
            if (oldtext.contains(".")) {
                int index = oldtext.indexOf(".");
                // len is how far the insertion point is past the dot: "12.56" with the cursor at
                // the end gives 5 - 2 = 3 > 2, refused; a cursor before the dot gives a negative
                // len, allowed.
                int len = dend - index;
                if (len > DECIMAL_DIGITS) {
                    return dest.subSequence(dstart, dend);
                }
            }
            // When nothing is selected, dstart equals dend, so this returns just the typed text.
            return dest.subSequence(dstart, dend) + source.toString();
        }
    }

    /**
     * 微信支付后的广播接收者。
     * 收到广播且有订单编号时，请求充值结果接口
     */
    public class WeiXinPayReceiver extends BroadcastReceiver {
        /**
         * Only the action is checked; the intent carries no outcome used here, the server query
         * decides.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ReceiverActionConfig.WinXinPayStatusReciver)) {
                // With no pending order number, such as before any WeChat payment, the broadcast
                // is ignored.
                if (orderNumber != null && !orderNumber.equals("")) {
                    rechargePayResult(orderNumber);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView; without it the receiver would outlive the
        // activity.
        unregisterReceiver(payReceiver);
    }
}
