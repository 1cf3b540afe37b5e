/*
 * Hosts two tabs over a ViewPager, each page a ShieldCompanyFragment created with argument 1 or 2,
 * titled for blocked companies and blocked areas. initView builds the pager adapter and the tab
 * data from the same title array, so tab index and page index line up. initListerner then keeps
 * the two in step by forwarding page selection to the tab layout and tab selection to the pager.
 * The help icon opens ShieldCompanyHelpDialog.
 */
package com.fenronia.csjt.module.shield;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.CommonViewPagerAdapter;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.TabEntity;
import com.fenronia.csjt.dialog.ShieldCompanyHelpDialog;
import com.fenronia.csjt.module.shield.company.ShieldCompanyFragment;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class ShieldCompanyAndAreaActivity extends BaseActivity {


    @Bind(R.id.tabLayout)
    CommonTabLayout mCommonTabLayout;
    /**
     * Gets one entry per title, appended in initView in the same order as the fragments.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    @Bind(R.id.vp_index)
    ViewPager mViewPager;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.iv_help)
    ImageView ivHelp;

    @Override
    protected int getView() {
        return R.layout.activity_shield_company_and_area;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("屏蔽企业");


        // These titles feed both the adapter's page titles and the tab entries, so each added
        // title needs a fragment at the same index.
        String[] mTitles = {"屏蔽企业", "屏蔽地区"};

        List<Fragment> fragments = new ArrayList<>();

        fragments.add(ShieldCompanyFragment.newInstance(1));
        fragments.add(ShieldCompanyFragment.newInstance(2));


        CommonViewPagerAdapter infoPagerAdapter = new CommonViewPagerAdapter(getSupportFragmentManager(), mTitles, fragments);

        mViewPager.setAdapter(infoPagerAdapter);
        mViewPager.setCurrentItem(0);
        for (String mTitleStr : mTitles) {
            mTabEntities.add(new TabEntity(mTitleStr, 0, 0));
        }

        // The tab count equals the page count (2 here), which lets the listeners in initListerner
        // pass a position from one widget straight to the other.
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
                // Page swipes move the tab highlight, and taps in onTabSelect move the page, so
                // the two stay in step both ways.
                mCommonTabLayout.setCurrentTab(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @OnClick({R.id.iv_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_help:
                ShieldCompanyHelpDialog helpDialog=new ShieldCompanyHelpDialog(this);
                helpDialog.show();
                break;
        }
    }
}
