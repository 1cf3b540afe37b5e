/*
 * Shows whether a phone number and an email are bound to the current account, and routes taps on
 * each row. initView and onResume both read the mobile and email from UserInfoManager and put each
 * row into one of two states: unbound (prompt text, empty value, hint icon shown, modify link
 * hidden) or bound (value shown, modify link visible, hint icon hidden). onClick then reads a
 * modify link's visibility back as that state. Tapping a row opens a binding screen only when it
 * is unbound, and the modify links open a call dialog instead of an in-app edit.
 */
package com.fenronia.csjt.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.dialog.CallDialog;
import com.fenronia.csjt.utils.UserInfoManager;

/**
 * 账号绑定
 */

public class AccountBinding_Activity extends BaseActivity {

    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.rl_phoneBinding)
    RelativeLayout rlPhoneBinding;
    @Bind(R.id.rl_emailBinding)
    RelativeLayout rlEmailBinding;
    @Bind(R.id.tv_mobileText)
    TextView tvMobileText;
    @Bind(R.id.tv_mobile)
    TextView tvMobile;
    @Bind(R.id.tv_mobileModify)
    TextView tvMobileModify;
    @Bind(R.id.iv_tip1)
    ImageView ivTip1;
    @Bind(R.id.tv_emailText)
    TextView tvEmailText;
    @Bind(R.id.tv_email)
    TextView tvEmail;
    @Bind(R.id.tv_emailModify)
    TextView tvEmailModify;
    @Bind(R.id.iv_tip2)
    ImageView ivTip2;

    @Override
    protected int getView() {
        return R.layout.activity_account_binding_;
    }

    @Override
    protected void initView() {


        // Sets the header title to "Account binding".
        tvTiitleText.setText("账号绑定");

        UserInfoManager mUserInfoManager = UserInfoManager.getInstance(context);

        String mobile = mUserInfoManager.getMobile();

        // Null and the empty string both count as unbound, so either one shows the "Phone binding"
        // prompt and the ivTip1 hint.
        if (mobile == null || mobile.equals("")) {
            tvMobileText.setText("手机绑定");
            tvMobile.setText("");
            tvMobileModify.setVisibility(View.GONE);
            ivTip1.setVisibility(View.VISIBLE);
        } else {
            tvMobileText.setText("已绑定手机号");
            tvMobile.setText(mobile);
            tvMobileModify.setVisibility(View.VISIBLE);
            ivTip1.setVisibility(View.GONE);
        }
        // The email follows the same two-state rule independently of the mobile, so one row can be
        // bound while the other is not.
        String email = mUserInfoManager.getEmail();
        if (email == null || email.equals("")) {
            tvEmailText.setText("邮箱绑定");
            tvEmail.setText("");
            tvEmailModify.setVisibility(View.GONE);
            ivTip2.setVisibility(View.VISIBLE);
        } else {
            tvEmailText.setText("已绑定邮箱");
            tvEmail.setText(email);
            tvEmailModify.setVisibility(View.VISIBLE);
            ivTip2.setVisibility(View.GONE);
        }


    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Repeats the state logic from initView, so the rows show UserInfoManager's current values
     * every time the screen resumes, not only at setup.
     */
    @Override
    protected void onResume() {
        super.onResume();
        UserInfoManager mUserInfoManager = UserInfoManager.getInstance(context);

        String mobile = mUserInfoManager.getMobile();

        if (mobile == null || mobile.equals("")) {
            tvMobileText.setText("手机绑定");
            tvMobile.setText("");
            tvMobileModify.setVisibility(View.GONE);
            ivTip1.setVisibility(View.VISIBLE);
        } else {
            tvMobileText.setText("已绑定手机号");
            tvMobile.setText(mobile);
            tvMobileModify.setVisibility(View.VISIBLE);
            ivTip1.setVisibility(View.GONE);
        }
        String email = mUserInfoManager.getEmail();
        if (email == null || email.equals("")) {
            tvEmailText.setText("邮箱绑定");
            tvEmail.setText("");
            tvEmailModify.setVisibility(View.GONE);
            ivTip2.setVisibility(View.VISIBLE);
        } else {
            tvEmailText.setText("已绑定邮箱");
            tvEmail.setText(email);
            tvEmailModify.setVisibility(View.VISIBLE);
            ivTip2.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and attaches the @OnClick listeners through the ViewBinder.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_phoneBinding, R.id.rl_emailBinding, R.id.tv_mobileModify, R.id.tv_emailModify})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_phoneBinding://手机绑定
                // A visible modify link means a number is already bound, so a tap on the row does
                // nothing in that case.
                if (tvMobileModify.getVisibility() != View.VISIBLE) {
                    startNewActicty(new Intent(context, MobileBinding_Activity.class));
                }

                break;
            case R.id.rl_emailBinding://邮箱绑定
                // Same rule for email: the row opens EmaillBinding_Activity only while
                // tvEmailModify is hidden, that is, while no email is stored.
                if (tvEmailModify.getVisibility() != View.VISIBLE) {
                    startNewActicty(new Intent(context, EmaillBinding_Activity.class));
                }

                break;
            case R.id.tv_emailModify://邮箱修改
                // Both modify links show the same dialog asking the user to call customer service;
                // nothing is changed in the app.
                CallDialog.showDialg(context, "为了您的账号安全请联系客服修改绑定", "客服电话", "400-000-0000");
                break;
            case R.id.tv_mobileModify://手机修改
                CallDialog.showDialg(context, "为了您的账号安全请联系客服修改绑定", "客服电话", "400-000-0000");
                break;
        }
    }
}
