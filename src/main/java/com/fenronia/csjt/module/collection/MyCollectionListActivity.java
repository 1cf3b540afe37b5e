/*
 * Shows the user's collections as two tabs, cases and "gank", backed by fragments in a ViewPager.
 * initView builds the pager adapter and the tab entries from the same title array, so tab i and
 * page i always match. initListerner keeps the two in step in both directions: swiping a page
 * selects its tab, and tapping a tab moves the pager.
 */
package com.fenronia.csjt.module.collection;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.CommonViewPagerAdapter;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.TabEntity;
import com.fenronia.csjt.module.collection.cases.CollectionCaseFragment;
import com.fenronia.csjt.module.collection.gank.CollectionGankFragment;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 */
public class MyCollectionListActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tabLayout)
    CommonTabLayout mTabLayout;

    @Bind(R.id.vp)
    ViewPager vp;

    /**
     * Filled in initView with one entry per title, in title order.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    protected int getView() {
        return R.layout.activity_my_collection_list;
    }

    @Override
    protected void initView() {
        // The title order must match the order of fragmentList below, because both the adapter and
        // the tabs are indexed by position.
        String[] mTitles = {"案例", "干货"};
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new CollectionCaseFragment());
        fragmentList.add(new CollectionGankFragment());
        CommonViewPagerAdapter infoPagerAdapter = new CommonViewPagerAdapter(this.getSupportFragmentManager(), mTitles, fragmentList);
        vp.setAdapter(infoPagerAdapter);
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        mTabLayout.setTabData(mTabEntities);
        // The first page, cases, is selected explicitly when the screen opens.
        vp.setCurrentItem(0);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // A swipe, or any other page change, moves the tab indicator to the same index.
                mTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        //TabLayout tab切换监听
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab tap moves the pager to the page with the same index.
                vp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }
}
