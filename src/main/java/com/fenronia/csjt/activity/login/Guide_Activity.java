/*
 * Shows a full-screen guide pager with no title bar. When the adapter's enter callback fires, the
 * firstInstall flag is stored as false, MainActivity is started, and this screen finishes.
 * onCreate sets the window flags before calling super, then binds the views.
 */
package com.fenronia.csjt.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.view.WindowManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.adapter.Guide_Adapter;
import com.fenronia.csjt.base.BaseActivity;
import com.prirara.cube.utils.SpUtil;

public class Guide_Activity extends BaseActivity {


    @Bind(R.id.vp_guide)
    ViewPager vpGuide;

    @Override
    protected int getView() {
        return R.layout.activity_guide_;
    }

    @Override
    protected void initView() {
        Guide_Adapter guide_adapter = new Guide_Adapter(context);
        guide_adapter.setEnterListner(new Guide_Adapter.EnterListner() {
            @Override
            public void enter() {
                // The flag is written before navigating, so it is saved even if the process ends
                // soon after. finish() then removes the guide from the back stack.
                SpUtil.setBoolean(context, "firstInstall", false);
                startActivity(new Intent(context, MainActivity.class));
                finish();
            }
        });

        vpGuide.setAdapter(guide_adapter);
    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requestWindowFeature only works before content is added, which is why both window calls
        // come before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);


        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
