/*
 * Shows two pages, design demands and design recruitment, in a ViewPager that is kept in step with
 * a CommonTabLayout. initView builds the fragments, the adapter and the tab entries, and reads the
 * "isZp" extra into switchJp. initListerner links page changes and tab clicks both ways, opens the
 * second page when switchJp is true, and makes the search box open SearchIndexActivity for the
 * current page. switchJp is written in initView and read in initListerner, so initView must run
 * first.
 */
package com.fenronia.csjt.module.demand;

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
import com.fenronia.csjt.fragment.TabHome_Fragment;
import com.fenronia.csjt.module.jop.page.JobRecruitListFragment;
import com.fenronia.csjt.module.search.SearchIndexActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class DemandHallActivity extends BaseActivity {
    @Bind(R.id.tv_fanhui)
    TextView mTvFanHui;
    @Bind(R.id.vp)
    ViewPager vp;
    @Bind(R.id.ll_search)
    LinearLayout mLayoutSearch;
    @Bind(R.id.tabLayout)
    CommonTabLayout mCommonTabLayout;
    /**
     * True when the launching intent sets "isZp" to true; the recruitment page is then opened
     * first.
     */
    boolean switchJp = false;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    protected int getView() {
        return R.layout.activity_demand_hall;
    }

    @Override
    protected void initView() {
        // INVISIBLE keeps the view's layout space but hides it.
        mTvFanHui.setVisibility(View.INVISIBLE);
        switchJp = getIntent().getBooleanExtra("isZp", false);
        // Titles and fragments are index-matched: 0 is TabHome_Fragment and 1 is
        // JobRecruitListFragment. The tabs are built from the same array, so tab i always matches
        // page i.
        String[] mTitles = {"设计需求", "设计招聘"};
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new TabHome_Fragment());//首页
        fragmentList.add(new JobRecruitListFragment());//项目招聘

        CommonViewPagerAdapter infoPagerAdapter = new CommonViewPagerAdapter(getSupportFragmentManager(), mTitles, fragmentList);
        vp.setAdapter(infoPagerAdapter);
        for (int i = 0; i < mTitles.length; i++) {
            // One entry per title gives two tabs, the same count as the pages.
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        mCommonTabLayout.setTabData(mTabEntities);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListerner() {
        // The two listeners mirror each other: swiping selects the matching tab, and clicking a
        // tab moves the pager.
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                mCommonTabLayout.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                vp.setCurrentItem(i);
            }

            @Override
            public void onTabReselect(int i) {

            }
        });

        // This runs after the page listener is registered, so moving to page 1 also fires
        // onPageSelected and selects tab 1.
        if (switchJp) {
            vp.setCurrentItem(1);
        }

        //点击搜索
        mLayoutSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // currentSelect is 0 on the first page and 1 on any other page, which with two
                // pages equals the page index.
                int currentItem = vp.getCurrentItem();
                if (currentItem == 0) {
                    startNewActicty(new Intent(context, SearchIndexActivity.class).putExtra("currentSelect", 0));
                } else {
                    startNewActicty(new Intent(context, SearchIndexActivity.class).putExtra("currentSelect", 1));
                }
            }
        });
    }
}
