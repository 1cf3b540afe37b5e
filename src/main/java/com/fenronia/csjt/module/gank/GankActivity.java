/*
 * Shows a titled screen with five tabs, each a GankFragment for a different type number, paged in
 * a ViewPager and mirrored by a CommonTabLayout. initView builds the pages and the tab entries in
 * matching order. initListerner keeps the pager and the tab strip in step in both directions. The
 * search bar opens SearchIndexActivity with currentSelect set to 3.
 */
package com.fenronia.csjt.module.gank;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.CommonViewPagerAdapter;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.TabEntity;
import com.fenronia.csjt.module.search.SearchIndexActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 干货
 */

public class GankActivity extends BaseActivity {

    @Bind(R.id.tabLayout)
    CommonTabLayout mCommonTabLayout;
    @Bind(R.id.vp_index)
    ViewPager mViewPager;

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;

    @Bind(R.id.ll_search)
    LinearLayout mLayoutSearch;

    /**
     * One tab entry per title, appended in initView. Each call to initView adds to this same list.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    protected int getView() {
        return R.layout.activity_gank;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("设计干货");

        // Titles and fragments are matched by index: title 0 goes with type 1, title 1 with type
        // 30, and so on. Both must keep the same length and order.
        String[] mTitles = {"全部", "专访", "约稿", "调查", "资讯"};
        List<Fragment> fragments = new ArrayList<>();

        fragments.add(GankFragment.newInstance(1));
        fragments.add(GankFragment.newInstance(30));
        fragments.add(GankFragment.newInstance(29));
        fragments.add(GankFragment.newInstance(36));
        fragments.add(GankFragment.newInstance(40));


        CommonViewPagerAdapter infoPagerAdapter = new CommonViewPagerAdapter(getSupportFragmentManager()
                , mTitles, fragments);
        mViewPager.setAdapter(infoPagerAdapter);

        mViewPager.setCurrentItem(0);
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        mCommonTabLayout.setTabData(mTabEntities);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {
        // Swiping to a page selects the tab at the same index, so the tab strip follows the pager.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCommonTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Selecting a tab moves the pager to the same index, closing the loop so both always show
        // the same position.
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        //搜索
        mLayoutSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startNewActicty(new Intent(context,SearchIndexActivity.class).putExtra("currentSelect", 3));

            }
        });


    }
}
