/*
 * Partner screen: three MyPartnerListFragment pages in a ViewPager, mirrored by a CommonTabLayout,
 * plus a title, a commission total label and two tappable views. getView supplies the layout that
 * the generated binder reads the fields from. initView builds the pages and the tabs from one
 * title array, so tab i and page i always mean the same list. initListerner keeps the pager and
 * the tabs in step in both directions. The fragment of type 0 writes the total back through
 * showTotalMoney.
 */
package com.fenronia.csjt.module.partner;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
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
import com.fenronia.csjt.dialog.PartnerExplainDialog;
import com.fenronia.csjt.utils.CommonUtil;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的合伙人
 */
public class MyPartnerListActivity extends BaseActivity {
    /**
     * Gets one entry per title in initView, in title order, so tab indices match pager positions.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.tv_invite_friends)
    TextView tvInviteFriends;
    @Bind(R.id.tabLayout)
    CommonTabLayout mCommonTabLayout;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.tv_total_money)
    TextView tvTotalMoney;
    @Bind(R.id.vp_index)
    ViewPager mViewPager;
    @Bind(R.id.cl_present)
    CoordinatorLayout clPresent;

    @Override
    protected int getView() {
        return R.layout.activity_my_partner_list;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("合伙人");
        // The order here must match the fragment types 0, 1 and 2 created below, because both the
        // adapter and the tabs are indexed by it.
        String[] mTitles = {"全部客户", "已签约", "未签约"};
        List<Fragment> fragments = new ArrayList<>();

        // The argument becomes the fragment's mType and is sent to the request. Type 0 is also the
        // only one that reports the total money and shows the invite-style empty state.
        fragments.add(MyPartnerListFragment.newInstance(0));
        fragments.add(MyPartnerListFragment.newInstance(1));
        fragments.add(MyPartnerListFragment.newInstance(2));

        CommonViewPagerAdapter infoPagerAdapter = new CommonViewPagerAdapter(getSupportFragmentManager(),
                mTitles, fragments);
        mViewPager.setAdapter(infoPagerAdapter);
        mViewPager.setCurrentItem(0);

        for (String mTitleStr : mTitles) {
            mTabEntities.add(new TabEntity(mTitleStr, 0, 0));
        }
        mCommonTabLayout.setTabData(mTabEntities);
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
                // Swiping the pager moves the tab highlight to the same index.
                mCommonTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tapping a tab scrolls the pager to that index, which in turn fires
                // onPageSelected above.
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Called by the type-0 fragment with the Double total turned to text, e.g. 120.0 arrives as
     * "120.0".
     */
    public void showTotalMoney(String money) {
        tvTotalMoney.setText(money);
    }

    /**
     * Both bound ids share this handler and are told apart by view id. The invite view goes to
     * CommonUtil.getServiceTime, and the rule view opens a PartnerExplainDialog.
     */
    @OnClick({R.id.tv_invite_friends, R.id.tv_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_invite_friends:
                CommonUtil.getServiceTime(this);
                break;
            case R.id.tv_rule:
                PartnerExplainDialog helpDialog = new PartnerExplainDialog(this);
                helpDialog.show();
                break;
        }
    }
}
