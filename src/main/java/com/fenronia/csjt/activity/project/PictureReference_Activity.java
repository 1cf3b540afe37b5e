/*
 * A full-screen viewer that pages through the image strings passed in the starting intent, opens
 * at a given position and shows a 1-based "current/total" counter. onCreate sets the window flags,
 * inflates and binds the layout, then calls initView, initListerner and initData in that order.
 * The adapter must exist from initView before initListerner attaches its click handler, which
 * closes the viewer.
 */
package com.fenronia.csjt.activity.project;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.Pictureference_Adapter;

import java.util.ArrayList;

public class PictureReference_Activity extends Activity {


    @Bind(R.id.vp_picture)
    ViewPager vpPicture;
    @Bind(R.id.tv_table)
    TextView tvTable;


    ArrayList<String> imags;
    Pictureference_Adapter pictureference_adapter;
    int position;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before the content view is set, so both calls come
        // ahead of setContentView.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_reference_);
        ButterKnife.bind(this);
        initView();
        initListerner();
        initData();
    }

    protected void initView() {
        // Expects the "pictureReference" string list, and position defaults to 0. For example,
        // position 2 with 5 images shows "3/5".
        imags = getIntent().getStringArrayListExtra("pictureReference");
        position = getIntent().getIntExtra("position", 0);
        tvTable.setText(position + 1 + "/" + imags.size());
        pictureference_adapter = new Pictureference_Adapter(PictureReference_Activity.this, imags);
        vpPicture.setAdapter(pictureference_adapter);
        vpPicture.setCurrentItem(position);
    }

    protected void initListerner() {
        vpPicture.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The counter follows swipes with the same 1-based numbering.
                tvTable.setText(position + 1 + "/" + imags.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        pictureference_adapter.setClickListner(new Pictureference_Adapter.ClickListner() {
            @Override
            public void click() {
                finish();
            }
        });
    }

    protected void initData() {


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields after the activity is destroyed.
        ButterKnife.unbind(this);
    }

}
