/*
 * Reuses CompanyScale_Activity's setup with its own layout and title, and returns the tapped
 * company type to the caller.
 */
package com.fenronia.csjt.activity.me;

import android.view.View;

import com.fenronia.csjt.R;

/**
 * 公司类型选择：与公司规模选择同一流程，选中的类型作为"value"返回，结果码是调用方传来的viewId
 */
public class CompanyTypeSelect_Activity extends CompanyScale_Activity {

    @Override
    protected int getView() {
        return R.layout.activity_company_type_select_;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTiitleText.setText("公司类型");
    }

    @Override
    public void onClick(View view) {
        // An id outside rl1 to rl4 leaves the value empty, yet the result is still set and the
        // activity still finishes.
        String temp = "";
        switch (view.getId()) {
            case R.id.rl1:
                temp = "私有企业";
                break;
            case R.id.rl2:
                temp = "国有企业";
                break;
            case R.id.rl3:
                temp = "外企独资";
                break;
            case R.id.rl4:
                temp = "中外合资";
                break;
        }
        // The result code is the inherited viewId, and the starting Intent is sent back with the
        // chosen text under "value".
        setResult(viewId, getIntent().putExtra("value", temp));
        finish();
    }
}
