/*
 * Presents seven company-size ranges as rows and returns the picked one to the caller. The int the
 * caller passes under "viewId" comes back as the result code, with the chosen range text under
 * "value". Back, whether by key or by the title bar's back control, returns result code -100 with
 * no data instead.
 */
package com.fenronia.csjt.activity.me;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;

public class CompanyScale_Activity extends BaseActivity {


    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    int viewId;

    @Override
    protected int getView() {
        return R.layout.activity_company_scale_;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("公司规模");
        // Defaults to 0 when the caller passed no viewId, making 0 the result code for a pick.
        viewId=getIntent().getIntExtra("viewId",0);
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl1, R.id.rl2, R.id.rl3, R.id.rl4, R.id.rl5, R.id.rl6, R.id.rl7})
    public void onClick(View view) {
        String temp="";
        switch (view.getId()) {
            case R.id.rl1:
                temp="20人以下";
                break;
            case R.id.rl2:
                temp="20-50人";
                break;
            case R.id.rl3:
                temp="50-100人";
                break;
            case R.id.rl4:
                temp="100-200人";
                break;
            case R.id.rl5:
                temp="200-500人";
                break;
            case R.id.rl6:
                temp="500-1000人";
                break;
            case R.id.rl7:
                temp="1000以上";
                break;
        }
        // The launching intent is reused as the result data, so any extras the caller put in come
        // back along with "value".
        setResult(viewId, getIntent().putExtra("value",temp));
        finish();
    }
}
