/*
 * Fills the about page's title, application name and version text from AppInfoUtils once the views
 * are bound.
 */
package com.fenronia.csjt.activity.me;

import android.widget.TextView;

import butterknife.Bind;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.utils.AppInfoUtils;

/**
 * 关于我们：应用名称和当前版本
 */
public class About_Activity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.tv_app_name)
    TextView tvAppName;
    @Bind(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected int getView() {
        return R.layout.activity_about_;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("关于我们");
        tvAppName.setText(AppInfoUtils.getApplicationName());
        // The version name goes after a fixed prefix ending in "v", so version 1.2.0 shows as 当前版本
        // v1.2.0.
        tvVersion.setText("当前版本 v" + AppInfoUtils.getVersionName());
    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void initData() {

    }
}
