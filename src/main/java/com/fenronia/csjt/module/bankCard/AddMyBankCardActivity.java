/*
 * Shows the add-bank-card screen and submits a new card for the current user. initView uses the
 * stored verify flag to choose between a prompt to get verified and the entry form. For verified
 * users it asks the presenter for the user's certification, whose reply fills the holder name, the
 * shown number and idNumber. A tap on the add button validates the three inputs and asks the
 * presenter to look the card number up; only a card found by that lookup and not of a credit type
 * reaches subBankInfoCertify, which sends the form together with the lookup result. On success it
 * posts event 18, opens MyBankCardListActivity and finishes; event 15 from the bus also closes the
 * screen.
 */
package com.fenronia.csjt.module.bankCard;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.AuthBaseInfoBean;
import com.fenronia.csjt.bean.BankInfoBean;
import com.fenronia.csjt.bean.CommonRsBean;
import com.fenronia.csjt.bean.IdCardBean;
import com.fenronia.csjt.module.account.auth.AuthPicActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 *@描述：我的银行卡 -- 添加银行卡
 */
public class AddMyBankCardActivity extends BaseActivity {

    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.ll_parent)
    LinearLayout llParent;
    @Bind(R.id.ll_no_verify)
    LinearLayout llNoVerify;
    @Bind(R.id.tv_to_verify)
    TextView tvToVerify;
    @Bind(R.id.ll_has_verified)
    LinearLayout llHasVerified;
    @Bind(R.id.tv_card_holder)
    TextView tvCardHolder;
    @Bind(R.id.tv_id_number)
    TextView tvIdNumber;
    @Bind(R.id.et_card_number)
    EditText etCardNumber;
    @Bind(R.id.et_phoneNumber)
    EditText etPhoneNumber;
    @Bind(R.id.et_bank_address)
    EditText etBankAddress;
    @Bind(R.id.tv_add_card)
    TextView tvAddCard;


    /**
     * Created only in initView's verified branch and stays null otherwise. In that case
     * initListerner attaches no listeners.
     */
    private MyBankCardPresenter bankPresenter;
    /**
     * Holds the stored user id once the verified branch runs. Used by the certification request,
     * its retry and the bind request.
     */
    private String userId = "0";
    /**
     * Taken from the certification JSON, not from the text shown in tvIdNumber. Stays null until
     * getUserCertitySuccess parses it, and is sent as it stands in the bind request.
     */
    private String idNumber;//身份证号

    @Override
    protected int getView() {
        return R.layout.activity_add_my_bank_card;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so onEventMainThread can receive the
        // close event while the screen lives.
        EventBus.getDefault().register(this);

        tvTiitleText.setText("我的银行卡");
        String verifyStr = UserInfoManager.getInstance(this).getIsVerify();
        // Only the exact string "1" counts as verified. Null or any other value shows the prompt
        // to verify, and no request is sent.
        if(!"1".equals(verifyStr)) {
            llHasVerified.setVisibility(View.GONE);
            llNoVerify.setVisibility(View.VISIBLE);
        }else {
            llNoVerify.setVisibility(View.GONE);
            llHasVerified.setVisibility(View.VISIBLE);

            userId = UserInfoManager.getInstance(this).getUserId();
            bankPresenter = new MyBankCardPresenter(this);
            // Starts the certification request. Its reply arrives through the listener set in
            // initListerner, which dismisses the loading view started just below.
            bankPresenter.getUserCertify(userId);
            mLoadHelpView = new LoadHelpView(llParent);
            mLoadHelpView.showLoading("");

        }
    }

    @Override
    protected void initData() {
        rlRight.setVisibility(View.GONE);
    }

    @Override
    protected void initListerner() {

        if(bankPresenter != null) {
            bankPresenter.setOnAddBankCardListener(new MyBankCardPresenter.OnAddBankCardListener() {
                @Override
                public void getUserCertitySuccess(AuthBaseInfoBean baseInfoBean) {

                    mLoadHelpView.dismiss();

                    tvCardHolder.setText(baseInfoBean.getRs().getName());
                    tvIdNumber.setText(baseInfoBean.getRs().getNum());
                    // certifyJson is a JSON string nested inside the reply. Gson returns null for
                    // null or empty input, in which case idNumber keeps its earlier value.
                    String certifyJson = baseInfoBean.getRs().getCertifyJson();
                    IdCardBean idCardBean = new Gson().fromJson(certifyJson,IdCardBean.class);
                    if(idCardBean != null) {
                        idNumber = idCardBean.getNum();
                    }
                }

                @Override
                public void getUserCertityFail() {
                    mLoadHelpView.dismiss();
                    // The error view's retry shows loading again and repeats the same request, so
                    // the answer lands in this listener once more.
                    mLoadHelpView.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mLoadHelpView.showLoading("");
                            bankPresenter.getUserCertify(userId);
                        }
                    });
                }

                @Override
                public void getBankInfoSuccess(BankInfoBean.RsBean.BankInfo bankBean) {

                    // A null card from the lookup is treated as an unrecognised number, and
                    // nothing is submitted.
                    if(bankBean == null) {
                        ToastUtils.showBottomToast("获取银行卡信息失败，请检查银行卡号是否正确");
                    }else {
                        String type = bankBean.getType();
                        // Types 信用卡 (credit card) and 贷记卡 are refused. Any other type, null
                        // included, goes on to the bind request.
                        if("信用卡".equals(type) || "贷记卡".equals(type)) {
                            ToastUtils.showBottomToast("不支持信用卡，请更换银行卡");

                        }else {
                            //提交请求 绑定银行卡
                            subBankInfoCertify(bankBean);
                        }
                    }


                }

                @Override
                public void getBankInfoFail(String msg) {
                    // The presenter's message is shown as it stands, and nothing is retried.
                    ToastUtils.showBottomToast(msg);
                }
            });
        }


    }

    @OnClick({R.id.tv_to_verify, R.id.tv_add_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_to_verify://去实名认证
                startNewActicty(new Intent(context, AuthPicActivity.class));
                break;
            case R.id.tv_add_card://添加银行卡
                // The lookup runs only when checkInput passes. Its result returns through
                // getBankInfoSuccess or getBankInfoFail, so the bind request follows the lookup
                // rather than this click.
                if(checkInput()) {
                    bankPresenter.getBankInfo(etCardNumber.getText().toString());
                }

                break;
        }
    }

    /**
     * @Description 绑定银行卡请求
     * @Parameters [bankBean]
     * @Return void
     */
    private void subBankInfoCertify(BankInfoBean.RsBean.BankInfo bankBean) {

        // Copies every field of the lookup result into the bank-info JSON sent with the request.
        JSONObject jsonBankInfo = new JSONObject();
        try {
            jsonBankInfo.put("bankcard", bankBean.getBankcard());
            jsonBankInfo.put("name", bankBean.getName());
            jsonBankInfo.put("province", bankBean.getProvince());
            jsonBankInfo.put("city", bankBean.getCity());
            jsonBankInfo.put("len", bankBean.getLen());
            jsonBankInfo.put("bank", bankBean.getBank());
            jsonBankInfo.put("logo", bankBean.getLogo());
            jsonBankInfo.put("tel", bankBean.getTel());
            jsonBankInfo.put("type", bankBean.getType());
            jsonBankInfo.put("website", bankBean.getWebsite());
        } catch(Exception e) {
            // A JSONException is only logged, and the request still goes out with whatever fields
            // were put before it.
            e.printStackTrace();
        }

        // Sends the holder name as shown on screen, idNumber from the certification JSON and the
        // three raw inputs. The card number comes from the input field, not from the lookup's
        // bankcard.
        UserRequest.SubBankCertify(context, userId, tvCardHolder.getText().toString(),
                                      idNumber, etCardNumber.getText().toString(),
                etPhoneNumber.getText().toString(),etBankAddress.getText().toString(),jsonBankInfo,
                new HttpTaskListener(){

                    @Override
                    public void dataSucceed(String result) {
                        // A reply that parses with flag 1 counts as success. Any other flag shows
                        // the server's message and leaves the form open for another try.
                        CommonRsBean  commonRsBean = new Gson().fromJson(result,CommonRsBean.class);
                        if(commonRsBean == null) {
                            ToastUtils.showBottomToast("认证失败，请重试");
                        }else {
                            if(commonRsBean.getFlag() == 1) {
                                ToastUtils.showBottomToast(commonRsBean.getMsg());
                                // Event 18 is posted before the list screen is started and this
                                // one finishes.
                                EventBus.getDefault().post(new EventObject(18,null));
                                startNewActicty(new Intent(context, MyBankCardListActivity.class));
                                finish();
                            }else {
                                ToastUtils.showBottomToast(commonRsBean.getMsg());
                            }

                        }

                    }

                    @Override
                    public void dataError(String result) {
                        // Error replies show a fixed retry message, and the body is not parsed.
                        ToastUtils.showBottomToast("认证失败，请重试");
                    }

                    @Override
                    public void dataSucceedFlag0(String result) {
                        // Handled exactly like dataSucceed, so a reply on this path that still
                        // carries flag 1 is treated as success.
                        CommonRsBean  commonRsBean = new Gson().fromJson(result,CommonRsBean.class);
                        if(commonRsBean == null) {
                            ToastUtils.showBottomToast("认证失败，请重试");
                        }else {
                            if(commonRsBean.getFlag() == 1) {
                                ToastUtils.showBottomToast(commonRsBean.getMsg());
                                EventBus.getDefault().post(new EventObject(18,null));
                                startNewActicty(new Intent(context, MyBankCardListActivity.class));
                                finish();
                            }else {
                                ToastUtils.showBottomToast(commonRsBean.getMsg());
                            }

                        }
                    }
                });



    }

    //输入信息校验
    private boolean checkInput() {
        // Checks card number, phone and branch in that order and shows a message only for the
        // first empty one. TextUtils.isEmpty does not trim, so a field holding only spaces passes.
        boolean isValid = false;
        if(TextUtils.isEmpty(etCardNumber.getText().toString())) {
            ToastUtils.showBottomToast("银行卡号不能为空");
        }else if(TextUtils.isEmpty(etPhoneNumber.getText().toString())) {
            ToastUtils.showBottomToast("手机号不能为空");
        }else if(TextUtils.isEmpty(etBankAddress.getText().toString())) {
            ToastUtils.showBottomToast("开户网点不能为空");
        }else {
            isValid = true;
        }
        return isValid;
    }

    /**
     * @Description 关闭
     * @Parameters []
     * @Return void
     */
    private void close() {
        finish();
    }

    /**
     * 用 EventBus 事件订阅方法
     * PostThread    事件发布所在线程
     * MainThread    事件订阅所在线程 onEvent 运行在主线程
     */
    public void onEventMainThread(EventObject object) {
        // Only what 15 is handled, which closes the screen; any other value is ignored here.
        switch (object.what) {
            case 15://关闭页面
                close();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters after super.onDestroy; without it the bus would keep a reference to the
        // finished activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
