/*
 * Screen for requesting a cash withdrawal to the user's bank card. initView reads the balance and
 * the card-verified flag from the launching intent and shows either the add-card panel or the card
 * panel. For a verified user it also fetches the card details from the server. A text watcher
 * reruns checkMoney on each edit to colour and enable the apply button, and tapping that button
 * sends the amount through UserRequest.withdrawal, closing the screen on success. The activity
 * registers on EventBus in initView and unregisters in onDestroy.
 */
package com.fenronia.csjt.activity.me;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.UserBankInfoBean;
import com.fenronia.csjt.dialog.BaseDialog;
import com.fenronia.csjt.module.bankCard.AddMyBankCardActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.InputMethodUtil;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

public class Withdrawal_Activity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.ll_no_verify)
    LinearLayout llNoVerify;
    @Bind(R.id.ll_has_verified)
    LinearLayout llHasVerified;
    @Bind(R.id.imv_bank_logo)
    ImageView imvBankLogo;
    @Bind(R.id.tv_bank_name)
    TextView tvBankName;
    @Bind(R.id.tv_card_number)
    TextView tvCardNumber;
    @Bind(R.id.tv_card_type)
    TextView tvCardType;
    @Bind(R.id.et_price)
    EditText etPrice;
    @Bind(R.id.imv_clear)
    ImageView imvClear;
    @Bind(R.id.tv_balance)
    TextView tvBalance;
    @Bind(R.id.tv_apply_withdraw)
    TextView tvApplyWithdraw;
    /**
     * Balance as text, shown in tvBalance and parsed in checkMoney. It comes from the "price"
     * extra or the saved state and falls back to "0.0".
     */
    String balanceStr = "";
    /**
     * Decides which panel shows and whether the apply button can be enabled at all. It is set from
     * the intent and by event 18.
     */
    private boolean isBankCertify;
    private String userId = "0";

    @Override
    protected int getView() {
        return R.layout.activity_withdrawal_;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);

        tvTiitleText.setText("提现");
        String tempPrice = getIntent().getStringExtra("price");
        isBankCertify = getIntent().getBooleanExtra("isBankCertify", false);

        // A null or empty extra becomes "0.0", so checkMoney always has a number to parse for the
        // balance.
        if (tempPrice != null &&
                !tempPrice.equals(""))
            balanceStr = tempPrice;
        else
            balanceStr = "0.0";

        tvBalance.setText("账户余额¥" + balanceStr);
        userId = UserInfoManager.getInstance(this).getUserId();
        // Exactly one panel is visible: the card panel plus a server fetch, or the add-card panel
        // plus a toast asking the user to add a bank card first.
        if (isBankCertify) {
            llNoVerify.setVisibility(View.GONE);
            llHasVerified.setVisibility(View.VISIBLE);
            getUserBankInfo();
        } else {//未认证
            llNoVerify.setVisibility(View.VISIBLE);
            llHasVerified.setVisibility(View.GONE);
            ToastUtils.showBottomToast("您还未绑定银行卡，请先添加银行卡");
        }


    }

    /**
     * Fetches the card for userId and fills the logo, bank name, shortened number and card type.
     * The flag-0 and error callbacks do nothing, so on failure the card fields keep their current
     * text.
     */
    private void getUserBankInfo() {
        UserRequest.GetUserBankInfo(this, userId, new HttpTaskListener() {
            @Override
            public void dataSucceedFlag0(String data) {
            }

            @Override
            public void dataSucceed(final String data) {
                Gson gson = new Gson();
                UserBankInfoBean userBankInfoBean = gson.fromJson(data, UserBankInfoBean.class);
                if (userBankInfoBean != null) {
                    UserBankInfoBean.RsBean rsBean = userBankInfoBean.getRs();
                    if (rsBean != null) {
                        if (!TextUtils.isEmpty(rsBean.getBankLogo())) {
                            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(rsBean.getBankLogo(), imvBankLogo, SampleApplicationLike.getApplicationLike().getOptions());
                        } else
                            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage("drawable://2130903137", imvBankLogo, SampleApplicationLike.getApplicationLike().getOptions());
                        UserBankInfoBean.RsBean.BankInfo bankInfo = rsBean.getBankInfo();
                        tvBankName.setText(bankInfo.getBank());
                        String number = bankInfo.getNumber();
                        // Only the last four characters are shown, in brackets: "6222001234"
                        // becomes "(1234)". Anything empty or shorter than four characters is
                        // shown as is.
                        if (!TextUtils.isEmpty(number)&&number.length()>=4)
                            tvCardNumber.setText("(" + number.substring(number.length() - 4) + ")");
                        else
                            tvCardNumber.setText(number);
                        tvCardType.setText(bankInfo.getType());
                    }
                }
            }

            @Override
            public void dataError(String data) {

            }
        });
    }

    @Override
    protected void initListerner() {
        // Only afterTextChanged does work. The button state is recomputed only on an edit, so a
        // change to isBankCertify alone does not update it until the next edit.
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable inputContent) {
                // Without a verified card the button stays grey and disabled whatever is typed.
                // checkMoney is skipped here, so the clear icon and the balance line are not
                // updated either.
                if (!isBankCertify) {
                    tvApplyWithdraw.setTextColor(Color.parseColor("#ffffff"));
                    tvApplyWithdraw.setBackgroundResource(R.drawable.shape_corners_gray1);
                    tvApplyWithdraw.setEnabled(false);
                }else if (checkMoney(inputContent.toString())) {
                    tvApplyWithdraw.setTextColor(Color.parseColor("#f6f6f6"));
                    tvApplyWithdraw.setBackgroundResource(R.drawable.shape_corners_green2);
                    tvApplyWithdraw.setEnabled(true);
                } else {
                    tvApplyWithdraw.setTextColor(Color.parseColor("#ffffff"));
                    tvApplyWithdraw.setBackgroundResource(R.drawable.shape_corners_gray1);
                    tvApplyWithdraw.setEnabled(false);
                }
            }
        });
    }

    /**
     * Validates the typed amount and, as a side effect, shows or hides the clear icon and writes
     * either the balance or a red message into tvBalance. It returns true only for a non-empty
     * amount that does not start with 0, is a multiple of 100 and is not above the balance. With a
     * balance of "500": "300" passes; "250" gives 250 % 100 = 50 and the multiple-of-100 message;
     * "600" passes the modulo test but exceeds 500; "0100" stops at the leading-zero check.
     */
    private boolean checkMoney(String contentStr) {
        boolean result = false;
        // Empty input restores the grey balance line and returns false.
        if (TextUtils.isEmpty(contentStr)) {
            imvClear.setVisibility(View.GONE);
            tvBalance.setText("账户余额¥" + balanceStr);
            tvBalance.setTextColor(Color.parseColor("#999999"));
        } else {
            imvClear.setVisibility(View.VISIBLE);
            if (contentStr.startsWith("0")) {
                tvBalance.setText("提现金额不能是0开头哦～～");
                tvBalance.setTextColor(Color.parseColor("#dd332f"));
            } else {
                double altPriceInt = Double.parseDouble(contentStr);
                double balanceInt = Double.parseDouble(balanceStr);
                if (altPriceInt%100!=0){
                    tvBalance.setText("提现金额只能为100的倍数哦～～");
                    tvBalance.setTextColor(Color.parseColor("#dd332f"));
                }
                else if (altPriceInt > balanceInt) {
                    tvBalance.setText("提现金额已超过账户余额，还需再努力赚钱");
                    tvBalance.setTextColor(Color.parseColor("#dd332f"));
                } else {
                    tvBalance.setText("账户余额¥" + balanceStr);
                    tvBalance.setTextColor(Color.parseColor("#999999"));
                    result = true;
                }

            }

        }
        return result;
    }

    @Override
    protected void initData() {

    }

    /**
     * On recreation, balanceStr is read back from the "price" key written in onSaveInstanceState.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        if (savedInstanceState != null) {
            balanceStr = savedInstanceState.getString("price");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("price", balanceStr);
    }

    public void onEventMainThread(EventObject object) {
        // Only event 18 is handled: it shows the card panel and reloads the card. isBankCertify
        // is set to true.
        switch (object.what) {
            case 18:
                isBankCertify = true;
                llNoVerify.setVisibility(View.GONE);
                llHasVerified.setVisibility(View.VISIBLE);
                getUserBankInfo();
                break;
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * One handler for the four clickable views, switched on view id. The add-card panel hides the
     * keyboard and opens AddMyBankCardActivity. The card panel first asks for confirmation,
     * warning that withdrawal is unavailable while the card is being changed. The clear icon
     * empties etPrice, which runs the text watcher again.
     */
    @OnClick({ R.id.ll_no_verify,  R.id.ll_has_verified, R.id.imv_clear,R.id.tv_apply_withdraw})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_no_verify:
                InputMethodUtil.hideInput(this);
                startNewActicty(new Intent(context, AddMyBankCardActivity.class));
                break;

            case R.id.ll_has_verified:
                BaseDialog.showDialg(context, "更换银行卡期间暂不能提现，确定更换银行卡吗？", "更换", "取消", new BaseDialog.SubmitClickListner() {
                    @Override
                    public void click() {
                        startNewActicty(new Intent(context, AddMyBankCardActivity.class));
                    }
                });
                break;
            case R.id.imv_clear:
                etPrice.setText("");
                break;
            case R.id.tv_apply_withdraw:
                // Only emptiness is checked here; the amount rules live in checkMoney, which
                // decides whether this button is enabled. The user id is read again from
                // UserInfoManager rather than taken from the userId field.
                if (checkInput())
                    withdrawal(UserInfoManager.getInstance(context).getUserId(),etPrice.getText().toString());
                break;
        }

    }

    private boolean checkInput() {
        boolean result = true;
        String altPrice = etPrice.getText().toString();
        if (TextUtils.isEmpty(altPrice)) {
            ToastUtils.showBottomToast("请输入提现金额");
            result = false;
        }

        return result;
    }

    /**
     * Sends the amount string exactly as typed. Success shows a "submitted" toast and closes the
     * screen. dataError shows a retry toast and leaves the screen open, and the flag-0 callback
     * does nothing.
     */
    private void withdrawal(String userId,String amount) {

        UserRequest.withdrawal(context, userId,amount, new HttpTaskListener() {
            @Override
            public void dataSucceedFlag0(String data) {

            }

            @Override
            public void dataSucceed(String data) {
                ToastUtils.showBottomToast("已提交");
                Withdrawal_Activity.this.finish();
            }

            @Override
            public void dataError(String data) {
                ToastUtils.showBottomToast("请求错误，请重试");
            }
        });
    }
}
