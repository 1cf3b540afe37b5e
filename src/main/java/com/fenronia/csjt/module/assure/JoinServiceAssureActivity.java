/*
 * Shows whether the user has joined the service guarantee deposit, and lets them join, read its
 * rules or ask for a refund. initView picks one of two layouts from the stored ensure flag.
 * initData resolves the web base address for the rules page, and initListerner ties the join
 * button's enabled state to the agreement checkbox. Taps on four views all land in onViewClicked,
 * which branches on the view id. EventBus registration in initView and removal in onDestroy let an
 * event with what 31 switch a live screen to the joined layout.
 */
package com.fenronia.csjt.module.assure;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.base.BaseWebActivity;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.dialog.CallDialog;
import com.fenronia.csjt.dialog.LoginDialog;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

/**
 * 加入服务保证金页面
 */
public class JoinServiceAssureActivity extends BaseActivity {
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText; // 标题
    @Bind(R.id.tv_return_msg)
    TextView tvReturnMsg;
    @Bind(R.id.tv_apply_return_money)
    TextView tvApplyReturnMoney; // 申请退款
    @Bind(R.id.ll_no_join)
    LinearLayout llNoJoin; // 未加入服务保证金
    @Bind(R.id.tv_join)
    TextView tvJoin; // 加入
    @Bind(R.id.tv_has_join)
    TextView tvHasJoin; // 已加入
    @Bind(R.id.checkbox)
    CheckBox checkbox; // 是否同意服务保证金及保证金制度
    @Bind(R.id.tv_assure_content)
    TextView tvAssureContent; // 查看服务保证及保证金制度
    @Bind(R.id.ll_assure_content)
    LinearLayout llAssureContent; // 保证金内容

    /**
     * Base address for the rules web page, set in initData from the stored basic info or a fixed
     * fallback.
     */
    private String h5SiteUrl;

    @Override
    protected int getView() {
        return R.layout.activity_join_service_assure;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("服务保证");
        EventBus.getDefault().register(this);
        boolean ensure = UserInfoManager.getInstance(JoinServiceAssureActivity.this).isEnsure();
        // The two branches set the same five views to opposite visibilities, so any view added to
        // one state must also be toggled in the other.
        if (ensure) {
            // 已加入
            tvReturnMsg.setVisibility(View.GONE);
            tvApplyReturnMoney.setVisibility(View.VISIBLE);
            llNoJoin.setVisibility(View.GONE);
            tvHasJoin.setVisibility(View.VISIBLE);
            llAssureContent.setVisibility(View.GONE);
        } else {
            // 未加入
            tvReturnMsg.setVisibility(View.VISIBLE);
            tvApplyReturnMoney.setVisibility(View.GONE);
            llNoJoin.setVisibility(View.VISIBLE);
            tvHasJoin.setVisibility(View.GONE);
            llAssureContent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        // getBasicInfo supplies stored JSON, and each level of the parsed object is null-checked.
        // If the bean, its rs or its bdConfig is missing, the fixed fallback address is used
        // instead.
        BasicInfo_Bean basicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        if (basicInfo_bean != null && basicInfo_bean.getRs() != null && basicInfo_bean.getRs().getBdConfig() != null) {
            h5SiteUrl = basicInfo_bean.getRs().getBdConfig().getH5SiteUrl();
        } else {
            h5SiteUrl = "http://m.site.example/";
        }
    }

    @Override
    protected void initListerner() {
        // checkbox监听
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a checked box enables the join button and gives it the active color;
                // unchecking disables it and switches to the other color.
                if (isChecked) {
                    tvJoin.setEnabled(true);
                    tvJoin.setBackgroundColor(Color.parseColor("#01AF63"));
                } else {
                    tvJoin.setEnabled(false);
                    tvJoin.setBackgroundColor(Color.parseColor("#CCCCCC"));
                }
            }
        });
    }

    /**
     * EventBus calls this on the main thread because of its method name, so it may change views
     * directly. Only what 31 is handled, applying the same joined layout as initView, and other
     * codes are ignored.
     */
    public void onEventMainThread(EventObject eventObject) {
        switch (eventObject.what) {
            case 31:
                tvReturnMsg.setVisibility(View.GONE);
                tvApplyReturnMoney.setVisibility(View.VISIBLE);
                llNoJoin.setVisibility(View.GONE);
                tvHasJoin.setVisibility(View.VISIBLE);
                llAssureContent.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick({R.id.tv_join, R.id.tv_assure_content, R.id.tv_apply_return_money, R.id.tv_is_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_join:
                // 加入
                if (!UserInfoManager.getInstance(context).isLogin()) {
                    LoginDialog loginDialog = new LoginDialog(context);
                    loginDialog.show();
                } else {
                    startNewActicty(new Intent(this, PayAssureMoneyActivity.class));
                }
                break;
            case R.id.tv_assure_content:
                // 查看服务保证及保证金制度
                startNewActicty(new Intent(context, BaseWebActivity.class)
                        .putExtra("title", "承诺服务保证及保证金制度")
                        .putExtra("url", h5SiteUrl + "/design/GuaranteeSystem"));
                break;
            case R.id.tv_apply_return_money:
                // 申请退款
                CallDialog.showDialg(view.getContext(), "请联系在线客服", "服务电话：", "400-000-0000");
                break;
            case R.id.tv_is_agree:
                // 点击勾选
                checkbox.setChecked(!checkbox.isChecked());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering events to this finished activity.
        EventBus.getDefault().unregister(this);
    }
}
