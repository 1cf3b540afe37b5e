/*
 * Displays the user's balance, running total and bank-card status, fetched from the server each
 * time the screen resumes, and routes taps to the withdrawal-record, income/expense, bank-card and
 * withdrawal screens. getUserBalance stores the parsed response in rsBean, and onClick reads that
 * field. Until a response has succeeded, the bank-card and withdrawal taps show a toast instead of
 * opening a screen.
 */
package com.fenronia.csjt.activity.me;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.GetUserBlance_Bean;
import com.fenronia.csjt.module.bankCard.AddMyBankCardActivity;
import com.fenronia.csjt.module.bankCard.MyBankCardListActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;

/**
 * 我的余额
 */

public class Balance_Activity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.tv_billDetail)
    TextView tvBillDetail;
    @Bind(R.id.tv_userBalacne)
    TextView tvUserBalacne;
    @Bind(R.id.tv_cumulative)
    TextView tvCumulative;
    @Bind(R.id.ll_Detailed)
    LinearLayout llDetailed;
    @Bind(R.id.ll_bankCard)
    LinearLayout llBankCard;
    @Bind(R.id.tv_is_bank_certify)
    TextView tvIsBankCertify;
    @Bind(R.id.ll_withdrawal)
    LinearLayout llWithdrawal;

    @Override
    protected int getView() {
        return R.layout.activity_balance_;
    }

    @Override
    protected void initView() {
        view.setBackgroundColor(Color.parseColor("#00b062"));

    }

    @Override
    protected void initListerner() {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches again on every resume, using the stored user id and flag "1", so the figures are
        // refreshed after returning to this screen.
        getUserBalance(UserInfoManager.getInstance(context).getUserId(), "1");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Holds the last successful balance payload; it is null until the first success and is not
     * cleared when a later request fails, so older figures stay in use.
     */
    GetUserBlance_Bean.RsBean rsBean;

    @OnClick({R.id.tv_billDetail, R.id.ll_Detailed, R.id.ll_bankCard, R.id.ll_withdrawal})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_billDetail://提现记录
                // Reuses BillDetail_Activity with title "Withdrawal records" and type "1" to pick
                // the list it shows.
                startNewActicty(new Intent(context, BillDetail_Activity.class).putExtra("title", "提现记录").putExtra("type", "1"));
                break;
            case R.id.ll_Detailed://收支明细
                startNewActicty(new Intent(context, PayOutDetailActivity.class));
                break;
            case R.id.ll_bankCard://银行卡
                if (rsBean != null) {
                    // A certified card opens the card list; otherwise the user goes to add a card.
                    if (rsBean.isBankCertify()) {
                        startNewActicty(new Intent(context, MyBankCardListActivity.class));
                    } else {
                        startNewActicty(new Intent(context, AddMyBankCardActivity.class));
                    }
                } else {
                    ToastUtils.showBottomToast("未获取到银行卡信息，请退出重试");
                }
                break;
            case R.id.ll_withdrawal://提现
                if (rsBean != null) {
                    // Passes the balance text and the bank-certify flag on, so the withdrawal
                    // screen gets the figures from the last response.
                    startNewActicty(new Intent(context, Withdrawal_Activity.class).putExtra("price", rsBean.getUserBalacne()).putExtra("isBankCertify", rsBean.isBankCertify()));
                } else {
                    ToastUtils.showBottomToast("未获取到余额，请重试");
                }
                break;
        }
    }

    public void getUserBalance(String userid, String flag) {
        UserRequest.getUserBalance(context, userid, flag, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                // A response without rs leaves rsBean and all displayed text unchanged.
                GetUserBlance_Bean getUserBlance_bean = new Gson().fromJson(json, GetUserBlance_Bean.class);
                if (getUserBlance_bean != null && getUserBlance_bean.getRs() != null) {
                    rsBean = getUserBlance_bean.getRs();
                    tvUserBalacne.setText(rsBean.getUserBalacne());
                    // The running total gets a "￥ " prefix; the balance itself is shown without
                    // one.
                    tvCumulative.setText("￥ " + rsBean.getCumulative());
                    if (rsBean.isBankCertify()) {
                        tvIsBankCertify.setText("已绑定");
                    } else {
                        tvIsBankCertify.setText("未绑定");
                    }
                }
            }

            @Override
            public void dataError(String json) {

                // Both failure callbacks show the same toast and leave rsBean as it was.
                ToastUtils.showBottomToast("获取余额失败，请重试");
            }

            @Override
            public void dataSucceedFlag0(String json) {
                ToastUtils.showBottomToast("获取余额失败，请重试");
            }
        });
    }
}
