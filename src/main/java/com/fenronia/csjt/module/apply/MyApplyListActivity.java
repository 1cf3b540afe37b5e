/*
 * Sets up a screen listing the user's applications, with a title bar, a tab strip and a pager
 * holding five list fragments, one per status filter. initView builds the fragments and the tab
 * entries from the same title array, so tab index and page index line up. initListerner then links
 * the two both ways: swiping a page selects the matching tab, and tapping a tab moves the pager.
 */
package com.fenronia.csjt.module.apply;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class MyApplyListActivity extends BaseActivity {


    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.tabLayout)
    CommonTabLayout mTabLayout;
    @Bind(R.id.vp_index)
    ViewPager mViewPager;

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    protected int getView() {
        return R.layout.activity_my_apply_list;
    }

    @Override
    protected void initView() {
        rlRight.setVisibility(View.GONE);
        tvTiitleText.setText("我的应聘");

        // Titles and fragments are matched by position, so adding or reordering a tab means
        // changing both lists together.
        String[] mTitles = {"全部", "被查看", "待沟通", "面试","不合适"};

        List<Fragment> fragments = new ArrayList<>();

        // Each fragment gets its own type value, which it later passes to the presenter as the
        // status filter of its list request.
        fragments.add(MyApplyListFragment.newInstance(100));
        fragments.add(MyApplyListFragment.newInstance(99));
        fragments.add(MyApplyListFragment.newInstance(5));
        fragments.add(MyApplyListFragment.newInstance(4));
        fragments.add(MyApplyListFragment.newInstance(2));

        CommonViewPagerAdapter infoPagerAdapter = new CommonViewPagerAdapter(getSupportFragmentManager(), mTitles, fragments);
        mViewPager.setAdapter(infoPagerAdapter);

        mViewPager.setCurrentItem(0);
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }

        mTabLayout.setTabData(mTabEntities);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step when the page changes by swiping.
                mTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });

        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Selecting a tab moves the pager, and onPageSelected then sets the same tab
                // again.
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

    }
}
