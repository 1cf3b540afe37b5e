/*
 * Hosts a single Curri_Fragment in the R.id.fl container, under a title bar that reads 设计课.
 */
package com.fenronia.csjt.activity.curri;

import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import butterknife.Bind;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.fragment.curri.Curri_Fragment;

/**
 * 设计课：首页快捷入口打开的课程列表，内容与主页"课程"标签相同（Curri_Fragment）
 */
public class CurriList_Activity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    Curri_Fragment curri_fragment;

    @Override
    protected int getView() {
        return R.layout.activity_curri_list_;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("设计课");
        // After the activity is recreated, the fragment manager has already restored the fragment
        // in R.id.fl. Reusing it keeps a second Curri_Fragment from being added on top.
        if (getSupportFragmentManager().findFragmentById(R.id.fl) instanceof Curri_Fragment) {
            curri_fragment = (Curri_Fragment) getSupportFragmentManager().findFragmentById(R.id.fl);
            return;
        }
        curri_fragment = new Curri_Fragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fl, curri_fragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void initData() {

    }
}
