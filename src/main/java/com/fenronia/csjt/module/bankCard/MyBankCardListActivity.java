/*
 * Shows the user's bound bank card and offers to change it or edit its branch. initView registers
 * for bus events, loads the stored user id and asks the presenter for the card info under a
 * loading view. The reply comes through the listener set in initListerner and fills the logo, bank
 * name, masked number, type and branch; it also keeps ucid, bankLogo and bankAddress for the edit
 * screen. Event 19 reloads the same data and event 15 closes the screen, while changing the card
 * asks for confirmation before opening AddMyBankCardActivity.
 */
package com.fenronia.csjt.module.bankCard;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.UserBankInfoBean;
import com.fenronia.csjt.dialog.BaseDialog;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;

import de.greenrobot.event.EventBus;

/**
 *@描述：我的银行卡 银行卡列表页
 */
public class MyBankCardListActivity extends BaseActivity {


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
    @Bind(R.id.tv_bank_address)
    TextView tvBankAddress;
    @Bind(R.id.tv_change_bank)
    TextView tvChangeBank;
    @Bind(R.id.tv_edit_address)
    TextView tvEditAddress;


    private MyBankCardPresenter mPresenter;
    private String userId = "0";
    /**
     * ucid, bankLogo and bankAddress keep their defaults until the first successful load. They are
     * passed on when the branch-edit screen is opened.
     */
    private String ucid;
    private String bankLogo;
    private String bankAddress = "";

    @Override
    protected int getView() {
        return R.layout.activity_my_bank_card_list;
    }

    @Override
    protected void initView() {

        tvTiitleText.setText("我的银行卡");
        EventBus.getDefault().register(this);

        userId = UserInfoManager.getInstance(this).getUserId();
        mPresenter = new MyBankCardPresenter(this);
        // The reply arrives through the listener attached in initListerner, which dismisses the
        // loading view created next.
        mPresenter.getUserBankInfo(userId);
        mLoadHelpView = new LoadHelpView(llParent);
        mLoadHelpView.showLoading("");
    }

    @Override
    protected void initData() {
        rlRight.setVisibility(View.GONE);
    }

    @Override
    protected void initListerner() {

        if(mPresenter != null) {
            mPresenter.setOnBankCardListListener(new MyBankCardPresenter.OnBankCardListListener() {
                @Override
                public void getUserBankInfoSuccess(UserBankInfoBean bean) {
                    mLoadHelpView.dismiss();
                    UserBankInfoBean.RsBean rsBean = bean.getRs();

                    // A null rs leaves the fields empty, but the loading view has already been
                    // dismissed.
                    if(rsBean != null) {
                        ucid = rsBean.getUcid();
                        bankLogo = rsBean.getBankLogo();
                        if(!TextUtils.isEmpty(rsBean.getBankLogo())) {
                            SampleApplicationLike.getApplicationLike().getImagerLoader().
                                    displayImage(rsBean.getBankLogo(), imvBankLogo, SampleApplicationLike.
                                            getApplicationLike().getOptions());
                        }else {
                            // An empty logo URL falls back to a bundled drawable URI, so the image
                            // view still shows an image.
                            SampleApplicationLike.getApplicationLike().getImagerLoader().
                                    displayImage("drawable://2130903137", imvBankLogo, SampleApplicationLike.
                                            getApplicationLike().getOptions());
                        }

                        UserBankInfoBean.RsBean.BankInfo bankInfo = rsBean.getBankInfo();
                        tvBankName.setText(bankInfo.getBank());
                        String number = bankInfo.getNumber();
                        // An empty number or one shorter than 8 characters is shown unmasked.
                        // Longer ones keep the first and last four, so 6222021234567890 becomes
                        // 6222 **** **** 7890.
                        if(TextUtils.isEmpty(number) || number.length() < 8) {
                            tvCardNumber.setText(number);
                        }else {
                            String firstStr = number.substring(0,4);
                            String lastStr = number.substring(number.length() - 4);
                            tvCardNumber.setText(firstStr + " **** **** " +lastStr);
                        }

                        tvCardType.setText(bankInfo.getType());

                        bankAddress = bankInfo.getBranch();
                        tvBankAddress.setText(bankAddress);
                    }


                }

                @Override
                public void getUserBankInfoFail(String msg) {
                    ToastUtils.showBottomToast(msg);
                    mLoadHelpView.dismiss();
                    // The retry button shows loading again and repeats the same request for the
                    // same userId.
                    mLoadHelpView.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mLoadHelpView.showLoading("");
                            mPresenter.getUserBankInfo(userId);
                        }
                    });
                }
            });
        }


    }

    /**
     * 用 EventBus 事件订阅方法
     * PostThread    事件发布所在线程
     * MainThread    事件订阅所在线程 onEvent 运行在主线程
     */
    public void onEventMainThread(EventObject object) {
        switch (object.what) {
            case 15://关闭页面
               finish();
                break;
            case 19://刷新页面
                // The refresh calls the presenter without showing the loading view, and the
                // success listener still calls dismiss.
                mPresenter.getUserBankInfo(userId);
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tv_change_bank, R.id.tv_edit_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change_bank://更换银行卡

                // The add screen opens only after the user confirms in the dialog. Cancelling does
                // nothing.
                BaseDialog.showDialg(context, "更换银行卡期间暂不能提现，确定更换银行卡吗？", "更换",
                        "取消", new BaseDialog.SubmitClickListner() {
                            @Override
                            public void click() {
                                startNewActicty(new Intent(context, AddMyBankCardActivity.class));
                            }
                        });
                break;
            case R.id.tv_edit_address://编辑网点
                // Passes the screen's current texts, so the card number sent is the masked form
                // shown, for example 6222 **** **** 7890. The false flag and the empty string are
                // passed as they stand.
                ResetBankAddressActivity.newInstance(this,false,ucid,bankLogo,tvBankName.getText().toString(),
                        tvCardNumber.getText().toString(),tvCardType.getText().toString(),"",bankAddress);
                break;
        }
    }
}
