package com.fenronia.csjt.activity.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;

/**
 * 公司类型选择：选中的类型作为"value"返回，结果码是调用方传来的viewId（与CompanyScale_Activity相同）
 */
public class CompanyTypeSelect_Activity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    int viewId;

    @Override
    protected int getView() {
        return R.layout.activity_company_type_select_;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("公司类型");
        viewId = getIntent().getIntExtra("viewId", 0);
    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean onKeyBackClick() {
        setResult(-100);
        finish();
        return true;
    }

    @Override
    public boolean onMyBackClick() {
        setResult(-100);
        finish();
        return true;
    }

    @OnClick({R.id.rl1, R.id.rl2, R.id.rl3, R.id.rl4, R.id.rl5, R.id.rl6, R.id.rl7})
    public void onClick(View view) {
        String temp = "";
        switch (view.getId()) {
            case R.id.rl1:
                temp = "民营企业";
                break;
            case R.id.rl2:
                temp = "国有企业";
                break;
            case R.id.rl3:
                temp = "外资企业";
                break;
            case R.id.rl4:
                temp = "合资企业";
                break;
            case R.id.rl5:
                temp = "股份制企业";
                break;
            case R.id.rl6:
                temp = "事业单位";
                break;
            case R.id.rl7:
                temp = "其他";
                break;
        }
        setResult(viewId, getIntent().putExtra("value", temp));
        finish();
    }
}
