/*
 * Screen for buying coupon cards: it loads the card types through the presenter, lets the user
 * pick one and a quantity, and keeps the payable total in amount. It pays by Alipay, WeChat or
 * account balance. The total and the fetched balance string meet in justBalance, which enables the
 * balance row only while the balance covers the total and otherwise falls back to Alipay. Orders
 * go through the presenter. Balance orders finish at once, while Alipay and WeChat hand off to
 * their SDKs and are then confirmed with the server in payResult. WeChat's confirmation is
 * triggered by a broadcast to WeiXinPayReceiver, and a confirmed payment posts EventObject code 32
 * and closes the screen.
 */
package com.fenronia.csjt.module.coupon.buy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.BuyCouponsInfoBean;
import com.fenronia.csjt.bean.CommonBean;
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
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class BuyCouponsActivity extends BaseActivity implements BuyCouponsContract.View {

    @Bind(R.id.tv_select_type)
    TextView mTvSelectType;
    @Bind(R.id.tv_info)
    TextView mTvInfo;
    @Bind(R.id.tv_select_price)
    TextView mTvSelectPrice;
    @Bind(R.id.et_nums)
    EditText mEtNums;
    @Bind(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @Bind(R.id.ll_aliPay)
    LinearLayout mLayoutAliPay;
    @Bind(R.id.iv_aliPay_ck)
    ImageView mIvAliPayCk;
    @Bind(R.id.ll_wechatPay)
    LinearLayout mLayoutWxPay;
    @Bind(R.id.iv_wechatPay_ck)
    ImageView mIvWxPayCk;
    @Bind(R.id.rl_blance)
    RelativeLayout mLayoutBlance;
    @Bind(R.id.iv_blance_ck)
    ImageView mIvBlanceCk;
    @Bind(R.id.iv_blance_icon)
    ImageView mIvBlanceIcon;
    @Bind(R.id.tv_myPrice)
    TextView mTvBalancePrice;
    @Bind(R.id.tv_recharge)
    TextView mTvRecharge;
    @Bind(R.id.rv)
    RecyclerView mRv;

    /**
     * Created in initView before any call to getDet or CouponseOrder, which both go through it.
     */
    BuyCouponsContract.Presenter mPresenter;

    /**
     * The same list instance is handed to couponsAdapter, so getDetInfoSuccess refills it in place
     * instead of replacing it.
     */
    List<BuyCouponsInfoBean.RsBean> mData = new ArrayList<>();

    /**
     * Currently chosen card type; it stays null until the list loads or an item is selected, and
     * while null the quantity watcher and the pay button do nothing.
     */
    BuyCouponsInfoBean.RsBean mInfoBean;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.layout_root)
    LinearLayout mLayoutRoot;

    BuyCouponsAdapter couponsAdapter;


    // 1 = 支付宝, 2 = 微信, 3 = 余额
    private int selectPayType = 1;

    /**
     * Written only by justBalance; selectPayType reads it to decide whether the balance check mark
     * may be repainted in its enabled look.
     */
    private boolean hasBalance = false;

    /**
     * Quantity times the chosen card's discount price. It is recomputed on quantity edits, card
     * selection, list load and balance fetch; for example, quantity 3 at price 20 gives 60.0.
     */
    private double amount = 0;

    WeiXinPayReceiver payReceiver;

    /**
     * Order number of the latest WeChat order; the receiver confirms payment only when this is
     * non-empty.
     */
    private String wxPayOrderNums = "";

    /**
     * Balance kept as text and parsed in justBalance; the initial "0" lets that parse work before
     * the first fetch returns.
     */
    private String mBlance = "0";


    @Override
    protected int getView() {
        return R.layout.activity_buy_coupons;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("购买人脉卡");
        // The loading view wraps the root layout and must exist before getDet runs, because both
        // result callbacks use it.
        mLoadHelpView = new LoadHelpView(mLayoutRoot);

        mPresenter = new BuyCouponsPresenter(this);
        mLoadHelpView.showLoading("");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(linearLayoutManager);
        couponsAdapter = new BuyCouponsAdapter(mData);
        // The adapter is attached before getDet, so getDetInfoSuccess can notify it whenever the
        // list arrives.
        mRv.setAdapter(couponsAdapter);
        mPresenter.getDet();

    }

    @Override
    protected void initData() {
        // Registered here, before any payment can start, and removed in onDestroy.
        registReceiver();
        // Kept disabled until justBalance knows whether the balance covers the total.
        mLayoutBlance.setEnabled(false);


        // The balance is fetched again in onResume each time the screen comes back.
        getUserBalance();

    }

    @Override
    protected void initListerner() {
        mEtNums.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // An empty field counts as quantity 0; for example, "3" at price 20 sets amount to
            // 60.0 and shows 应付: ¥60.0, then re-checks the balance.
            @Override
            public void afterTextChanged(Editable editable) {
                // 空输入按0计算
               String num = editable.toString();

                if(TextUtils.isEmpty(num)){
                    num = "0";
                }
                // 光标移到末尾
                if (!TextUtils.isEmpty(editable.toString())
                        && editable.toString().length()>0){
                    // Text set by the plus and minus buttons would otherwise leave the cursor at
                    // the start; when the field is non-empty, num equals the text, so this is its
                    // full length.
                    mEtNums.setSelection(num.length());
                }

                if(mInfoBean != null){
                    amount = Integer.parseInt(""+num) * mInfoBean.getDiscountPrice();
                    mTvTotalPrice.setText("应付: ¥" + amount);
                    justBalance();

                }


            }
        });

        // The tapped position is passed to the adapter's notify method; the card choice itself
        // reaches this screen through onSelectListener below.
        couponsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                couponsAdapter.notify(position);
            }
        });

        couponsAdapter.setOnSelectListener(new BuyCouponsAdapter.onSelectListener() {
            @Override
            public void onItemSelect(BuyCouponsInfoBean.RsBean postion) {
                if(postion != null){
                    mInfoBean = postion;
                    String num = mEtNums.getText().toString();
                    if(TextUtils.isEmpty(num)){
                        mEtNums.setText("0");
                        num = "0";
                    }

                    amount = Integer.parseInt(num) * postion.getDiscountPrice();

                    mTvTotalPrice.setText("应付: ¥" + amount);
                    mTvSelectPrice.setText("¥ " + postion.getDiscountPrice());

                    justBalance();

                    if(!TextUtils.isEmpty(postion.getCouponsTitle())){
                        mTvSelectType.setText(postion.getCouponsTitle());
                    }

                    if(!TextUtils.isEmpty(postion.getCouponsDetials())){
                        mTvInfo.setText(postion.getCouponsDetials());
                    }
                }


            }
        });
    }





    /**
     * Plus and minus each rewrite the field, which fires the text watcher and so updates amount
     * and the balance state. For example, plus at 999 stays at 999, and minus at 0 stays at 0. The
     * payment rows only change selectPayType and the check marks.
     */
    @OnClick({R.id.tv_jia,R.id.tv_jian,R.id.ll_aliPay,R.id.ll_wechatPay,R.id.rl_blance,R.id.tv_pay})
    public void onClickView(View view){
        switch (view.getId()){
            case R.id.tv_jia:
                String numStr = mEtNums.getText().toString();

                if(TextUtils.isEmpty(numStr)){
                    numStr = "0";
                }
                int num = Integer.parseInt(numStr);
                if(num < 999){
                    num += 1;
                }

                mEtNums.setText(""+num);
                break;
            case R.id.tv_jian:
                String numStr2 = mEtNums.getText().toString();
                if(TextUtils.isEmpty(numStr2)){
                    numStr2 = "0";
                }
                int num2 = Integer.parseInt(numStr2);
                if(num2 > 0){
                    num2 -= 1;
                }

                mEtNums.setText(""+num2);
                break;
            case R.id.ll_aliPay:
                selectPayType(1);
                break;
            case R.id.ll_wechatPay:
                selectPayType(2);
                break;
            case R.id.rl_blance:
                selectPayType(3);
                break;
            case R.id.tv_pay:

                // Paying needs a chosen card and a quantity of at least 1. Balance payments ask
                // for confirmation in a dialog first, while Alipay and WeChat orders are sent
                // straight away.
                if(mInfoBean != null){

                    final String buyNum = mEtNums.getText().toString();
                    if(TextUtils.isEmpty(buyNum)){
                        ToastUtils.showBottomToast("数量要大于0");
                        return;
                    }

                   int things = Integer.parseInt(buyNum);
                    if(things < 1){
                        ToastUtils.showBottomToast("数量要大于0");
                        return;
                    }

                    if(selectPayType == 3){
                        BaseDialog.showDialg(view.getContext(), "是否确认支付？", "确定", "取消", new BaseDialog.SubmitClickListner() {
                            @Override
                            public void click() {
                                // buyNum is captured when pay is clicked, so edits made while the
                                // dialog is open do not change the ordered quantity.
                                mPresenter.CouponseOrder(""+mInfoBean.getCouponsID(),selectPayType,Integer.parseInt(buyNum));
                            }
                        });
                    }else{
                        mPresenter.CouponseOrder(""+mInfoBean.getCouponsID(),selectPayType,Integer.parseInt(buyNum));
                    }




                }

                break;

        }
    }


    /**
     * Fetches the balance with type "1". On success it stores the balance, recomputes amount from
     * the current quantity if a card is chosen, shows 余额: and the balance, and re-runs
     * justBalance. Both failure callbacks are empty, so mBlance keeps its last value.
     */
    public void getUserBalance(){
        String userId = UserInfoManager.getInstance(this).getUserId();
        String type = "1";
        UserRequest.getUserBalance(this, userId, type, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                GetUserBlance_Bean getUserBlance_bean = new Gson().fromJson(json, GetUserBlance_Bean.class);
                if(getUserBlance_bean.getRs() != null){
                    String blance = getUserBlance_bean.getRs().getUserBalacne();
                    if(TextUtils.isEmpty(blance)){
                        // A missing balance is treated as "0", so justBalance can still parse it.
                        blance = "0";
                    }
                    if(mInfoBean != null){
                        String numStr2 = mEtNums.getText().toString();
                        if(TextUtils.isEmpty(numStr2)){
                            numStr2 = "0";
                        }
                        int num2 = Integer.parseInt(numStr2);
                        amount = num2 *  mInfoBean.getDiscountPrice();
                    }

                    mBlance = blance;


                    mTvBalancePrice.setText("余额:"+blance);


                    justBalance();

                }
            }

            @Override
            public void dataSucceedFlag0(String json) {

            }

            @Override
            public void dataError(String msg) {

            }
        });
    }

    // 余额足够时启用余额支付，否则显示充值入口
    public void justBalance(){

        if(Float.parseFloat(mBlance) >= amount){
            mIvBlanceCk.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
            mIvBlanceIcon.setImageResource(R.mipmap.ic_buycurri_pay6);
            mLayoutBlance.setEnabled(true);
            hasBalance = true;
            mTvRecharge.setVisibility(View.GONE);
        }else{
            mIvBlanceCk.setBackgroundResource(R.mipmap.ic_buycurri_pay1);
            mIvBlanceIcon.setImageResource(R.mipmap.ic_buycurri_pay4);
            mLayoutBlance.setEnabled(false);
            hasBalance = false;
            if(selectPayType == 3){
                selectPayType(1);
            }
            mTvRecharge.setVisibility(View.VISIBLE);
        }

    }




    /**
     * Sets the pay type and repaints the check marks, giving ic_buycurri_pay3 to the chosen row
     * and ic_buycurri_pay2 to the others. In cases 1 and 2, the balance mark is only repainted
     * while hasBalance is true, which keeps the disabled image set by justBalance.
     */
    private void selectPayType(int code){
        switch (code){
            case 1:
                selectPayType = 1;
                if(hasBalance){
                    mIvBlanceCk.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                }
                mIvAliPayCk.setBackgroundResource(R.mipmap.ic_buycurri_pay3);
                mIvWxPayCk.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                break;
            case 2:
                selectPayType = 2;
                if(hasBalance){
                    mIvBlanceCk.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                }
                mIvAliPayCk.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                mIvWxPayCk.setBackgroundResource(R.mipmap.ic_buycurri_pay3);
                break;
            case 3:
                selectPayType = 3;
                mIvBlanceCk.setBackgroundResource(R.mipmap.ic_buycurri_pay3);
                mIvAliPayCk.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                mIvWxPayCk.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                break;
        }
    }

    /**
     * Hides the loading view. A null or empty list leaves the screen as it is; otherwise the first
     * card becomes mInfoBean and the total is recomputed from the current quantity. The title,
     * detail and price views are not filled in here.
     */
    @Override
    public void getDetInfoSuccess(List<BuyCouponsInfoBean.RsBean> rsBeen) {
        mLoadHelpView.dismiss();
        if(rsBeen != null && rsBeen.size() > 0){

            mData.clear();

            mData.addAll(rsBeen);

            mInfoBean = mData.get(0);

            String num = mEtNums.getText().toString();
            amount = Integer.parseInt(num) * mInfoBean.getDiscountPrice();
            justBalance();
            couponsAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void getDetInfoFail() {
        // The error view's retry shows loading again and repeats getDet, landing back in one of
        // these two callbacks.
        mLoadHelpView.showError(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLoadHelpView.showLoading("");
                mPresenter.getDet();
            }
        });
    }


    @Override
    public void CouponseOrderSuccess(Pay_Bean.RsBean pay_beanRs,int payType) {

        // Type 3 means the balance was charged when the order was created, so the screen closes at
        // once. Types 1 and 2 still need their matching pay data, and a missing one shows a
        // failure toast.
        if(payType == 3){
            ToastUtils.showBottomToast("支付成功");
            EventBus.getDefault().post(new EventObject(32,null));
            finish();
        }else{
            if(pay_beanRs != null){
                if(payType  == 1){
                    final Pay_Bean.RsBean.AliPayBean aliPay = pay_beanRs.getAliPay();
                    if(aliPay == null){
                        ToastUtils.showBottomToast("支付失败");
                    }else{
                        payAli(aliPay);
                    }
                }else if(payType  == 2){
                    Pay_Bean.RsBean.WeixinPayBean weixinPay = pay_beanRs.getWeixinPay();
                    if(weixinPay == null){
                        ToastUtils.showBottomToast("支付失败");
                    }else{
                        // Stored before the SDK is launched, so the broadcast that arrives
                        // afterwards has an order to confirm.
                        wxPayOrderNums = weixinPay.getOrderNum();
                        payWx(weixinPay);
                    }
                }
            }
        }
    }



    /**
     * Runs the Alipay payment with the server-built order string, then asks the server about the
     * order whatever succ reports; payResult decides the outcome.
     */
    public void payAli(final Pay_Bean.RsBean.AliPayBean aliPay){
        AlipayManager alipayManager = new AlipayManager(this);
        alipayManager.pay(aliPay.getOrderString(), new AlipayManager.PayListerner() {
            @Override
            public void isSuccess(boolean succ) {
                payResult(aliPay.getOrderNum());
            }
        });
    }

    /**
     * Builds the WeChat request from the server's fields with the fixed package value "Sign=WXPay"
     * and sends it; the result comes back later through WeiXinPayReceiver.
     */
    public void payWx(Pay_Bean.RsBean.WeixinPayBean weixinPayBean){
        PayReq payReq = genPayReq(weixinPayBean.getPartnerId(),weixinPayBean.getPrepayId(),weixinPayBean.getNonceStr(),weixinPayBean.getTimestamp(),weixinPayBean.getSign(),"Sign=WXPay");
        sendPayReq(payReq);
    }

    /**
     * Copies the given fields into the request; its app id is the same literal that sendPayReq
     * registers.
     */
    private PayReq genPayReq(String partnerId, String prepayId, String nonceStr, String timestamp, String sign, String packageValue) {
        PayReq req = new PayReq();
        req.appId = "WECHAT_APP_ID_PLACEHOLDER";
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = packageValue;
        req.nonceStr = nonceStr;
        req.timeStamp = timestamp;
        req.sign = sign;
        return req;
    }

    /**
     * Creates the API object, registers the app id and sends the request; nothing is returned here
     * about the payment result.
     */
    private void sendPayReq(PayReq req) {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        msgApi.sendReq(req);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check skips unregistering when initData never ran registReceiver.
        if(payReceiver != null){
            unregisterReceiver(payReceiver);
        }
    }


    /**
     * Asks the server for the order's status. Flag 1 shows success, posts event 32 and closes the
     * screen, while any other flag in dataSucceed does nothing. The flag-0 and error paths show a
     * failure toast and broadcast RefreshUserInfo.
     */
    public void payResult(String payNums){
        UserRequest.paymentPayResult(this, payNums, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                CommonBean  commonBean = new Gson().fromJson(json,CommonBean.class);
                if(commonBean != null){
                    if(commonBean.getFlag() == 1){
                        ToastUtils.showBottomToast("支付成功");
                        EventBus.getDefault().post(new EventObject(32,null));
                        finish();
                    }

                }
            }

            @Override
            public void dataSucceedFlag0(String json) {
                ToastUtils.showBottomToast("支付失败");
                BuyCouponsActivity.this.sendBroadcast(new Intent(ReceiverActionConfig.RefreshUserInfo));
            }

            @Override
            public void dataError(String msg) {
                ToastUtils.showBottomToast("支付失败");
                BuyCouponsActivity.this.sendBroadcast(new Intent(ReceiverActionConfig.RefreshUserInfo));
            }


        });
    }

    /**
     * 微信支付结果广播
     */
    public class WeiXinPayReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A WeChat status broadcast triggers a server check only when this screen has created
            // a WeChat order.
            if (intent.getAction().equals(ReceiverActionConfig.WinXinPayStatusReciver)) {
               if(wxPayOrderNums != null && !wxPayOrderNums.equals("")){
                   payResult(wxPayOrderNums);
               }
            }
        }
    }

    /**
     * The filter matches only the WeChat pay status action, so this receiver ignores every other
     * broadcast.
     */
    public void registReceiver(){
        payReceiver = new WeiXinPayReceiver();
        IntentFilter filter = new IntentFilter(ReceiverActionConfig.WinXinPayStatusReciver);
        registerReceiver(payReceiver, filter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getUserBalance();
    }
}
