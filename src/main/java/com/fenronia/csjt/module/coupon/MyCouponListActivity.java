/*
 * Shows the user's coupons as three swipeable pages, unused, used and expired, with a tab strip
 * above them. initView fills the pager with one MyCouponListFragment per state index 0, 1 and 2
 * and builds the tab data from the same titles. initListerner keeps pager and tabs on the same
 * position in both directions. The buy button opens the coupon purchase screen, or the SMS login
 * screen for a logged-out user.
 */
package com.fenronia.csjt.module.coupon;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.CommonViewPagerAdapter;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.TabEntity;
import com.fenronia.csjt.module.coupon.buy.BuyCouponsActivity;
import com.fenronia.csjt.module.sms_login.SmsLoginActivity;
import com.fenronia.csjt.utils.UserInfoManager;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡券包列表
 */
public class MyCouponListActivity extends BaseActivity {


    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.tabLayout)
    CommonTabLayout mTabLayout;
    @Bind(R.id.vp_index)
    ViewPager mViewPager;

    /**
     * Holds one entry per title, so tab index i matches pager page i.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    protected int getView() {
        return R.layout.activity_my_coupon_list;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("卡劵包");
        // Title order must match the fragment indexes below: position 0 is unused, 1 used and 2
        // expired, the same numbering the list adapter takes as its state.
        String[] mTitles = {"未使用", "已使用", "已过期"};
        List<Fragment> fragments=new ArrayList<>();
        fragments.add(MyCouponListFragment.newInstance(0));
        fragments.add(MyCouponListFragment.newInstance(1));
        fragments.add(MyCouponListFragment.newInstance(2));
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
                // Swiping to page 2 moves the tab highlight to tab 2; the tab listener below does
                // the reverse.
                mTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }



    @OnClick(R.id.tv_buy_coupon)
    public void onViewClicked(View view) {
        // Only tv_buy_coupon is handled; any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.tv_buy_coupon:
                // The login state is read on each click, so a logged-out user is sent to SMS login
                // instead of the purchase screen.
                if (UserInfoManager.getInstance(context).isLogin()) {
                    startNewActicty(new Intent(this, BuyCouponsActivity.class));
                } else {
                    SmsLoginActivity.newInstance(view.getContext(),false);
                }
                break;
        }
    }
}
