/*
 * Hosts two list pages, signed-up and collected, in one view pager under a two-tab bar. initView
 * builds the fragments and the tab entries from the same title array, so tab i and page i match.
 * initListerner keeps the tab bar and the pager in step in both directions.
 */
package com.fenronia.csjt.module.demand.list;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.CommonViewPagerAdapter;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.TabEntity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：已报名和已收藏
 */
public class MyDemandListActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tabLayout)
    CommonTabLayout mTabLayout;
    @Bind(R.id.vp)
    ViewPager vp;
    /**
     * Filled in initView from mTitles in order, one entry per title, before setTabData reads it.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    protected int getView() {
        return R.layout.activity_my_demand_list;
    }

    @Override
    protected void initView() {
        // These titles feed both the pager adapter and the tab bar, so adding a title needs a
        // matching fragment at the same index in fragmentList.
        String[] mTitles = {"已报名", "已收藏"};
        List<Fragment> fragmentList = new ArrayList<Fragment>();
        fragmentList.add(new HasSignUpListFragment());
        fragmentList.add(new HasCollectionListFragment());
        CommonViewPagerAdapter infoPagerAdapter = new CommonViewPagerAdapter(getSupportFragmentManager(), mTitles, fragmentList);
        vp.setAdapter(infoPagerAdapter);
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        mTabLayout.setTabData(mTabEntities);
        // The screen opens on the signed-up page.
        vp.setCurrentItem(0);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {
        //页面切换时同步选中Tab
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping updates the highlighted tab; together with the tab listener below, each
                // side follows the other.
                mTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //Tab点击时切换页面
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

}
