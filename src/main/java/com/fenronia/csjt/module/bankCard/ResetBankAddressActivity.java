/*
 * Lets the user enter the bank branch address for a card and saves it, in one of two modes chosen
 * by the IS_ADD extra. In add mode the intent carries the card holder's details and a BankInfo
 * bean, the screen masks the card number, and saving sends everything through
 * UserRequest.SubBankCertify and then opens the card list. In edit mode the intent carries the
 * card's id and display texts, and saving calls MyBankCardPresenter.resetBankAddress, whose
 * listener shows the server message and closes the screen on success. The save button is enabled
 * only while the address field has text, and checkInput repeats that rule on click.
 */
package com.fenronia.csjt.module.bankCard;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.BankInfoBean;
import com.fenronia.csjt.bean.CommonRsBean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * 重设开户网点
 */
public class ResetBankAddressActivity extends BaseActivity {
    /**
     * Intent extra keys shared by both newInstance overloads and initView; changing a key means
     * changing its writer and reader together.
     */
    public static String IS_ADD = "is_add_card";
    public static String CARD_HOLDER = "cardHolder";
    public static String ID_NUMBER = "idNumber";
    public static String CARD_NUMBER = "cardNumber";
    public static String PHONE_NUMBER = "phoneNumber";
    public static String BANK_BEAN = "bank_bean";
    public static String UCID = "ucid";
    public static String BANK_LOGO = "bankLogo";
    public static String BANK_NAME = "bankName";
    public static String TAIL_NUMBER = "tailNumber";
    public static String BANK_TYPE = "bankType";
    public static String BANK_ADDRESS = "bankAddress";

    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.ll_parent)
    LinearLayout llParent;
    @Bind(R.id.imv_bank_logo)
    ImageView imvBankLogo;
    @Bind(R.id.tv_bank_name)
    TextView tvBankName;
    @Bind(R.id.tv_card_number)
    TextView tvCardNumber;
    @Bind(R.id.tv_card_type)
    TextView tvCardType;
    @Bind(R.id.et_bank_address)
    EditText etBankAddress;
    @Bind(R.id.tv_save)
    TextView tvSave;

    /**
     * Holds "0" until initView replaces it with the id from UserInfoManager.
     */
    private String userId = "0";

    private MyBankCardPresenter bankPresenter;
    /**
     * Decides which submit path onViewClicked takes and which of the two titles is shown.
     */
    private boolean isAddCard = false;
    private String cardHolder;
    private String idNumber;
    private String cardNumber;
    private String phoneNumber;
    private BankInfoBean.RsBean.BankInfo bankBean;

    /**
     * Card id, used only by the edit path as the userCardId passed to resetBankAddress.
     */
    private String ucid;

    /**
     * IS_ADD is always written as true here, whatever isAdd holds, so this overload always opens
     * add mode; bankBean goes in as a Serializable extra and is read back with
     * getSerializableExtra.
     */
    public static void newInstance(Context context, boolean isAdd, String cardHolder, String idNumber, String cardNumber, String phoneNumber, BankInfoBean.RsBean.BankInfo bankBean) {
        Intent intent = new Intent(context, ResetBankAddressActivity.class);
        intent.putExtra(IS_ADD, true);
        intent.putExtra(CARD_HOLDER, cardHolder);
        intent.putExtra(ID_NUMBER, idNumber);
        intent.putExtra(CARD_NUMBER, cardNumber);
        intent.putExtra(PHONE_NUMBER, phoneNumber);
        intent.putExtra(BANK_BEAN, bankBean);
        context.startActivity(intent);

    }

    /**
     * Always opens edit mode; the card argument is shown without masking, and the bankname
     * argument is what prefills the address field.
     */
    public static void newInstance(Context context, boolean isAdd, String ucid, String logo, String bank, String card, String type, String area, String bankname) {
        Intent intent = new Intent(context, ResetBankAddressActivity.class);
        intent.putExtra(IS_ADD, false);
        intent.putExtra(UCID, ucid);
        intent.putExtra(BANK_LOGO, logo);
        intent.putExtra(BANK_NAME, bank);
        intent.putExtra(TAIL_NUMBER, card);
        intent.putExtra(BANK_TYPE, type);
        intent.putExtra(BANK_ADDRESS, bankname);
        context.startActivity(intent);
    }


    @Override
    protected int getView() {
        return R.layout.activity_reset_bank_address;
    }

    @Override
    protected void initView() {
        // A null intent leaves isAddCard false, so the screen falls back to edit mode with empty
        // fields.
        Intent intent = getIntent();
        if (intent != null) {
            isAddCard = intent.getBooleanExtra(IS_ADD, false);
            if (isAddCard) {
                cardHolder = intent.getStringExtra(CARD_HOLDER);
                idNumber = intent.getStringExtra(ID_NUMBER);
                cardNumber = intent.getStringExtra(CARD_NUMBER);
                phoneNumber = intent.getStringExtra(PHONE_NUMBER);
                bankBean = (BankInfoBean.RsBean.BankInfo) intent.getSerializableExtra(BANK_BEAN);
                // Without a bank bean the bank views keep their layout contents.
                if (bankBean != null) {
                    initBankInfo(bankBean);
                }

            } else {
                ucid = intent.getStringExtra(UCID);

                String logo = intent.getStringExtra(BANK_LOGO);
                String bankName = intent.getStringExtra(BANK_NAME);
                String tailNumber = intent.getStringExtra(TAIL_NUMBER);
                String type = intent.getStringExtra(BANK_TYPE);
                String bankAddress = intent.getStringExtra(BANK_ADDRESS);
                // An empty logo URL falls back to a fixed drawable URI handled by the image loader
                // instead of a remote logo.
                if (!TextUtils.isEmpty(logo)) {
                    SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(logo, imvBankLogo, SampleApplicationLike.getApplicationLike().getOptions());
                } else {
                    SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage("drawable://2130903137", imvBankLogo, SampleApplicationLike.getApplicationLike().getOptions());
                }
                tvBankName.setText(bankName);
                tvCardNumber.setText(tailNumber);
                tvCardType.setText(type);
                etBankAddress.setText(bankAddress);
            }

        }
        if (isAddCard) {
            tvTiitleText.setText("我的银行卡");
        } else {
            tvTiitleText.setText("修改开户网点");
        }
        userId = UserInfoManager.getInstance(this).getUserId();

        // Built with this activity so its mResetAddressContext is set, which resetBankAddress
        // needs; the presenter's other request methods do not fit this screen.
        bankPresenter = new MyBankCardPresenter(this);
        // Sets the initial button state with the same rule afterTextChanged uses, so a prefilled
        // address starts with the button green and enabled and an empty field starts grey and
        // disabled.
        if (TextUtils.isEmpty(etBankAddress.getText().toString())) {
            tvSave.setTextColor(Color.parseColor("#ffffff"));
            tvSave.setBackgroundResource(R.drawable.shape_corners_gray1);
            tvSave.setEnabled(false);
        } else {
            tvSave.setTextColor(Color.parseColor("#ffffff"));
            tvSave.setBackgroundResource(R.drawable.shape_corners_green2);
            tvSave.setEnabled(true);
        }
    }

    @Override
    protected void initData() {
        rlRight.setVisibility(View.GONE);
    }


    private void initBankInfo(BankInfoBean.RsBean.BankInfo bankBean) {
        if (!TextUtils.isEmpty(bankBean.getLogo())) {
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(bankBean.getLogo(), imvBankLogo, SampleApplicationLike.getApplicationLike().getOptions());
        } else {
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage("drawable://2130903137", imvBankLogo, SampleApplicationLike.getApplicationLike().getOptions());
        }
        tvBankName.setText(bankBean.getBank());
        String card = bankBean.getBankcard();
        // Cards of at least 8 characters show the first and last four around a fixed mask, e.g.
        // 1234567812345678 becomes "1234 **** **** 5678"; shorter or empty values appear unmasked,
        // since the two ends would overlap.
        if (!TextUtils.isEmpty(card) && card.length() >= 8) {
            tvCardNumber.setText(card.substring(0, 4) + " **** **** " + card.substring(card.length() - 4));
        } else {
            tvCardNumber.setText(card);
        }
        tvCardType.setText(bankBean.getType());
    }

    @Override
    protected void initListerner() {
        // The listener is attached only if initView has already created the presenter; otherwise
        // reset results are dropped.
        if (bankPresenter != null) {
            bankPresenter.setResetBankAddressListener(new MyBankCardPresenter.ResetBankAddressListener() {
                @Override
                public void resetAddressSuccess(String msg) {
                    EventBus.getDefault().post(new EventObject(19, null));
                    ToastUtils.showBottomToast(msg);
                    ResetBankAddressActivity.this.finish();
                }

                @Override
                public void resetAddressFail(String msg) {
                    // Failure keeps the screen open with the typed address intact for another try.
                    ToastUtils.showBottomToast(msg);
                }
            });

        }
        etBankAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both tests check the same text; whitespace alone counts as text and enables the
                // button.
                if (s.length() == 0 || TextUtils.isEmpty(etBankAddress.getText().toString())) {
                    tvSave.setTextColor(Color.parseColor("#ffffff"));
                    tvSave.setBackgroundResource(R.drawable.shape_corners_gray1);
                    tvSave.setEnabled(false);
                } else {

                    tvSave.setTextColor(Color.parseColor("#ffffff"));
                    tvSave.setBackgroundResource(R.drawable.shape_corners_green2);
                    tvSave.setEnabled(true);
                }

            }
        });

    }


    @OnClick({R.id.tv_save, R.id.tv_bank_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                if (checkInput()) {
                    // The add path sends the address untrimmed inside subBankInfoCertify, while
                    // the edit path trims it before calling the presenter.
                    if (isAddCard) {
                        subBankInfoCertify(bankBean);
                    } else {
                        bankPresenter.resetBankAddress(userId, ucid, etBankAddress.getText().toString().trim());

                    }
                }
                break;
        }
    }

    private void subBankInfoCertify(BankInfoBean.RsBean.BankInfo bankBean) {
        JSONObject jsonBankInfo = new JSONObject();

        // A failing put is only logged, and the request still goes out with whatever fields were
        // added before it.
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
        } catch (Exception e) {
            e.printStackTrace();
        }
        // context and startNewActicty are inherited from BaseActivity; the address sent is the raw
        // field text.
        UserRequest.SubBankCertify(context, userId, cardHolder, idNumber, cardNumber, phoneNumber, etBankAddress.getText().toString(), jsonBankInfo, new HttpTaskListener() {
            @Override
            public void dataSucceed(String msg) {
                // Success is decided by the flag in the body, not by which callback fired. Flag 1
                // shows the message, posts codes 15 and 18, opens MyBankCardListActivity and
                // closes this screen; any other flag only shows the message, and a null parse
                // shows a fixed retry message.
                CommonRsBean bean = new Gson().fromJson(msg, CommonRsBean.class);
                if (bean == null) {
                    ToastUtils.showBottomToast("认证失败，请重试");
                } else if (bean.getFlag() == 1) {
                    ToastUtils.showBottomToast(bean.getMsg());
                    EventBus.getDefault().post(new EventObject(15, null));
                    EventBus.getDefault().post(new EventObject(18, null));
                    startNewActicty(new Intent(context, MyBankCardListActivity.class));
                    ResetBankAddressActivity.this.finish();

                } else {
                    ToastUtils.showBottomToast(bean.getMsg());
                }
            }

            @Override
            public void dataError(String msg) {
                // An error shows the fixed retry message without reading the body, and the screen
                // stays open.
                ToastUtils.showBottomToast("认证失败，请重试");
            }

            @Override
            public void dataSucceedFlag0(String msg) {
                // Handles the body exactly as dataSucceed does, so a flag of 1 here still counts
                // as success.
                CommonRsBean bean = new Gson().fromJson(msg, CommonRsBean.class);
                if (bean == null) {
                    ToastUtils.showBottomToast("认证失败，请重试");
                } else if (bean.getFlag() == 1) {
                    ToastUtils.showBottomToast(bean.getMsg());
                    EventBus.getDefault().post(new EventObject(15, null));
                    EventBus.getDefault().post(new EventObject(18, null));
                    startNewActicty(new Intent(context, MyBankCardListActivity.class));
                    ResetBankAddressActivity.this.finish();

                } else {
                    ToastUtils.showBottomToast(bean.getMsg());
                }
            }
        });
    }

    /**
     * Returns false and shows a fixed message when the address is empty; whitespace-only text
     * passes.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(etBankAddress.getText().toString())) {
            ToastUtils.showBottomToast("开户网点不能为空");
            return false;
        }
        return true;
    }
}
