/*
 * Shows a designer's profile page. initView creates the details presenter, reads the designer id
 * from the launching intent and sets up a horizontal label strip. initListerner relies on the
 * adapter and coupon presenter that initView creates, so it must run after it. initData shows a
 * loading state and requests the details; getDetSuccess fills the header and builds one tab and
 * one pager page for each label key. The label strip and the ViewPager follow each other in both
 * directions, and the AppBarLayout offset drives the title bar's fade and icons; contacting the
 * designer checks coupons through UseCouponPresenter before opening chat, using designerInfoBean,
 * which the contact, chat and share paths all share.
 */
package com.fenronia.csjt.module.designer.homePage.home;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.ShareManager;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.CommonViewPagerAdapter;
import com.fenronia.csjt.adapter.DesignerPageLableAdapter;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.CommonBean;
import com.fenronia.csjt.bean.DesignerInfoBean;
import com.fenronia.csjt.bean.IsUseCouponsBean;
import com.fenronia.csjt.bean.TabHomeBtnBean;
import com.fenronia.csjt.dialog.ContactDesignerDialog;
import com.fenronia.csjt.dialog.ShowMsgDialog;
import com.fenronia.csjt.dialog.StarSignExplainDialog;
import com.fenronia.csjt.im.ui.ChatActivity;
import com.fenronia.csjt.module.coupon.use.UseCouponPresenter;
import com.fenronia.csjt.module.designer.homePage.casePage.DesignerCaseFragment;
import com.fenronia.csjt.module.designer.homePage.gankPage.DesignerGankFragment;
import com.fenronia.csjt.module.designer.homePage.instPage.DesignerInstFragment;
import com.fenronia.csjt.module.designer.homePage.planCasePage.DesignerPlanCaseFragment;
import com.fenronia.csjt.module.designer.homePage.producePage.DesignerProductFragment;
import com.fenronia.csjt.module.designer.homePage.servicePage.OfferServiceFragment;
import com.fenronia.csjt.module.designer.homePage.taskPage.DesignerTaskFragment;
import com.fenronia.csjt.module.sms_login.SmsLoginActivity;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

public class DesignerHomePageActivity extends BaseActivity implements DesignerHomePageContract.View {

    /**
     * Parent for the LoadHelpView overlay that shows the loading, empty and retry states.
     */
    @Bind(R.id.fl_parent)
    FrameLayout flParent;//父view
    @Bind(R.id.layout_top_info)
    LinearLayout mLayoutTopInfo;//展示图layout
    @Bind(R.id.ll_title_bar)
    LinearLayout mTitleBar;//title bar layout
    @Bind(R.id.iv_back)
    ImageView mIvBack;//后退
    @Bind(R.id.line_title)
    View lineView;//title底下分割线
    @Bind(R.id.iv_share)
    ImageView mIvShare;//分享
    @Bind(R.id.tv_designer_name)
    TextView mTvUserName;//设计师用户昵称
    @Bind(R.id.imv_is_sign)
    ImageView imvIsSign;//是否签约设计师
    /**
     * Shown and hidden together with imvIsSign according to the designer's signed flag.
     */
    @Bind(R.id.iv_circle_bg)
    ImageView ivCircleBg;
    @Bind(R.id.iv_avatar)
    ImageView mIvAvarar;//用户头像
    @Bind(R.id.tv_ensure)
    TextView mTtvEnsure;//是否保证金
    @Bind(R.id.tv_jop)
    TextView mTvJop;//是否主案设计师
    @Bind(R.id.tv_foreign)
    TextView mTtvForeign;//是否为海外设计师
    @Bind(R.id.tv_business_state_name)
    TextView tvBusinessStateName;//找工作状态
    @Bind(R.id.tv_address)
    TextView mTvAddress;//设计师活动区域
    @Bind(R.id.tv_work_age)
    TextView tvWorkAge;//设计师类型以及工龄
    @Bind(R.id.tv_case_num)
    TextView tvCaseNum;//案例数
    @Bind(R.id.tv_product_num)
    TextView mTvProductNum;//作品数
    @Bind(R.id.tv_sale_num)
    TextView tvSaleNum;//销售数
    @Bind(R.id.tv_total_pay)
    TextView mTvTotalPay;//设计师累计收入
    @Bind(R.id.iv_top_avatar)
    ImageView mIvTopAvatar;//相当于标题栏的用户头像
    @Bind(R.id.tv_top_name)
    TextView mTvTopName;//相当于标题栏的用户名字
    @Bind(R.id.tv_provide_service)
    TextView tvProvideService;//设计师提供服务
    @Bind(R.id.ll_industry)
    LinearLayout llIndustry;//行业所属layout
    @Bind(R.id.tv_industry)
    TextView tvIndustry;//行业所属

    @Bind(R.id.appbar)
    AppBarLayout appBarLayout;//AppBarLayout
    @Bind(R.id.imv_is_assure)
    ImageView imvIsAssure;//是否缴纳保证金
    @Bind(R.id.tv_add_friend)
    TextView tvAddFriend;//联系ta
    @Bind(R.id.layout_qz)
    FrameLayout mLayoutQz;//在职tab容器
    @Bind(R.id.vp_index)
    ViewPager mViewPager;// fragment 载体
    /**
     * Horizontal tab strip. Its on-screen Y is sampled once into mTabPositionY and used as the
     * full fade distance for the title bar.
     */
    @Bind(R.id.lable_recycler_view)
    RecyclerView lableRecyclerView;

    /**
     * Zero means not yet measured. The first app bar offset callback records the strip's screen Y,
     * and nothing resets it afterwards.
     */
    int mTabPositionY = 0;//tabBar离顶部的距离

    /**
     * Intent extra key shared by newInstance, which writes it, and initView, which reads it.
     */
    private static String DESIGNERID = "designer_id";
    private DesignerPageLableAdapter designerPageLableAdapter;

    /**
     * Starts as "0", but initView replaces it with the intent extra, which is null when the extra
     * is missing. It is used for requests, fragment arguments, the own-page check and the share
     * link.
     */
    private String mDesignerId = "0";//设计师id

    DesignerHomePageContract.Presenter mPresenter;

    /**
     * Null until getDetSuccess runs. A response whose rs is null also leaves it null, and the
     * contact click checks for that before doing anything.
     */
    DesignerInfoBean.RsBean designerInfoBean;//设计师详情信息

    private UseCouponPresenter useCouponPresenter;

    /**
     * Last coupon id handed to UseCouponse, written from the contact dialog callback.
     */
    private int userCouponId;

    /**
     * Limits switchToInst to a single jump per activity instance.
     */
    private boolean hasSwitch = false;//是否已经切换过资料页

    /**
     * Backing list for the label adapter. It is cleared and refilled on each
     * setPageLabelAndFragments call, and the same instance is passed to setNewData every time.
     */
    private List<TabHomeBtnBean> lableList = new ArrayList<>();

    /**
     * Starts this page for one designer; designerId is the only extra and becomes mDesignerId in
     * initView.
     */
    public static void newInstance(Context context, String designerId){
        Intent intent = new Intent(context, DesignerHomePageActivity.class);
        intent.putExtra(DESIGNERID, designerId);
        context.startActivity(intent);
    }
    @Override
    protected int getView() {
        return R.layout.activity_designer_home_page;
    }

    @Override
    protected void initView() {

        // The presenter is given this activity as its contract view, which it uses to report the
        // result of getDet.
        mPresenter = new DesignerHomePagePresenter(this);
        mDesignerId = getIntent().getStringExtra(DESIGNERID);

        // Must exist before initData calls showLoading; it overlays flParent.
        mLoadHelpView = new LoadHelpView(flParent);

        //给RecyclerView设置一个水平布局的管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        lableRecyclerView.setLayoutManager(linearLayoutManager);
        // With nested scrolling off, swiping the strip does not feed scroll events to the parent,
        // so it does not collapse the app bar.
        lableRecyclerView.setNestedScrollingEnabled(false);
        // Changing items does not resize the strip, so RecyclerView can skip relaying out its own
        // bounds.
        lableRecyclerView.setHasFixedSize(true);
        //tab
        designerPageLableAdapter = new DesignerPageLableAdapter();
        lableRecyclerView.setAdapter(designerPageLableAdapter);
        //　初始化联系会话presenter
        useCouponPresenter = new UseCouponPresenter(this);
    }

    @Override
    protected void initData() {
        // Loading is shown before the request so that whichever of getDetSuccess, getDetFail or
        // getEmptyData handles the result can dismiss it.
        mLoadHelpView.showLoading("");
        mPresenter.getDet(mDesignerId);
    }



    @Override
    protected void initListerner() {

        //ViewPager滑动事件
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // A page change highlights the matching label and scrolls it into view. Together
                // with the item click listener below, this keeps the strip and the pager in step
                // both ways.
                designerPageLableAdapter.setCurrentPosition(position);
                lableRecyclerView.scrollToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        //RecyclerView点击事件
        designerPageLableAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Label position equals page position because setPageLabelAndFragments adds to
                // lableList and to fragments in the same loop pass.
                mViewPager.setCurrentItem(position);
            }
        });

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // Measured lazily inside the callback, after layout, because the strip has no
                // meaningful screen position before it is laid out.
                if (mTabPositionY == 0) {
                    int[] location = new int[2];
                    lableRecyclerView.getLocationOnScreen(location);
                    mTabPositionY = location[1];
                }

                //向上滚动时偏移量为负
                if (-verticalOffset > 0) {
                    if (mIvBack != null) {
                        mIvBack.setImageResource(R.mipmap.back);
                    }
                    if (mIvShare != null) {
                        mIvShare.setImageResource(R.mipmap.ic_share3);
                    }
                    //滚动距离
                    int vy = Math.abs(verticalOffset);

                    //滚动距离 / tab的坐标
                    float alpha = (float) (vy * 1.0 / mTabPositionY);

                    // From 70% of the distance onward, for example offset -420 with Y 600, the bar
                    // is fully opaque and the divider appears. Below that, the bar's alpha tracks
                    // the ratio.
                    if (alpha >= 0.7) {
                        if (lineView != null)
                            lineView.setVisibility(View.VISIBLE);
                        if (mTitleBar != null)
                            mTitleBar.setAlpha(1.0f);
                    } else {
                        if (lineView != null)
                            lineView.setVisibility(View.GONE);
                        if (mTitleBar != null) {
                            mTitleBar.setAlpha(alpha);
                        }
                    }
                } else {
                    // Fully expanded: the title bar is transparent, the divider is hidden and the
                    // back and share icons switch to their expanded-state images.
                    if (mTitleBar != null) {
                        mTitleBar.setAlpha(0f);
                    }
                    if (lineView != null)
                        lineView.setVisibility(View.GONE);
                    if (mIvBack != null)
                        mIvBack.setImageResource(R.mipmap.ic_back_white);
                    if (mIvShare != null)
                        mIvShare.setImageResource(R.mipmap.ic_share2);
                }

            }
        });

        //　联系设计师添加监听
        useCouponPresenter.setOnUseCouponListener(new UseCouponPresenter.OnUseCouponListener() {
            @Override
            public void getIsUseCouponsSuccess(IsUseCouponsBean isUseCouponsBean) {
                if (isUseCouponsBean != null && isUseCouponsBean.getRs() != null) {
                        // When isUse is 0 the chat opens directly. Any other value shows
                        // ContactDesignerDialog first, telling it whether a coupon is available
                        // and of which type.
                        if (isUseCouponsBean.getRs().getIsUse() == 0) {
                            startToChat();
                        }else{
                            // hasCoupon is true only for a positive userCouponId, so 0 or a
                            // negative id both count as no coupon.
                            boolean hasCoupon = isUseCouponsBean.getRs().getUserCouponId() > 0;
                            ContactDesignerDialog dialog = new ContactDesignerDialog(DesignerHomePageActivity.this, hasCoupon, isUseCouponsBean.getRs().getCouponType());
                            dialog.setContactDesignerListener(new ContactDesignerDialog.ContactDesignerListener() {
                                @Override
                                public void onContactListener(int style, int couponId) {
                                    // Only style 0 leads to a coupon-use request; other styles do
                                    // nothing here.
                                    if (style == 0) {
                                        int userCouponId = couponId;
                                        // A couponId of 0 from the dialog falls back to the id
                                        // offered by the server. For example, dialog 0 and server
                                        // 42 sends 42, while dialog 7 sends 7.
                                        if (couponId == 0) {
                                            userCouponId = isUseCouponsBean.getRs().getUserCouponId();
                                        }
                                        DesignerHomePageActivity.this.userCouponId = userCouponId;
                                        // Type 1 matches the type passed to isUseCouponse. When
                                        // the server accepts, useCouponsSuccess opens the chat.
                                        useCouponPresenter.UseCouponse(UserInfoManager.getInstance(DesignerHomePageActivity.this.context).getUserId(),
                                                designerInfoBean.getDesignerId() + "",
                                                1,
                                                userCouponId,
                                                "");
                                    }
                                }
                            });
                            dialog.show();
                        }
                }
            }

            // Both failure callbacks do nothing, so the user stays on this page with no message.
            @Override
            public void getIsUseCouponsFail() {
            }

            @Override
            public void useCouponsSuccess(CommonBean commonBean) {
                startToChat();
            }

            @Override
            public void useCouponsFail(String msg) {
            }
        });
    }


    @Override
    public void getDetSuccess(DesignerInfoBean entity) {
        // Loading is dismissed first, whatever the response contains.
        mLoadHelpView.dismiss();
        // rs is stored before the null check, so a response without rs replaces any earlier
        // details with null, and no views are updated.
        designerInfoBean = entity.getRs();
        if (entity.getRs() != null) {
            //自己的主页不显示联系按钮
            if (TextUtils.equals(UserInfoManager.getInstance(context).getUserId(), "" + entity.getRs().getDesignerId())) {
                tvAddFriend.setVisibility(View.GONE);
            } else {
                tvAddFriend.setVisibility(View.VISIBLE);
            }

            //昵称
            if (!TextUtils.isEmpty(entity.getRs().getDesignerUserName())) {
                mTvUserName.setText(entity.getRs().getDesignerUserName());
                mTvTopName.setText(entity.getRs().getDesignerUserName());
            }

            //头像
            if (!TextUtils.isEmpty(entity.getRs().getHeadImg())) {
                // The same URL is loaded twice with different rounding, 120 for the large header
                // avatar and 90 for the title-bar avatar.
                String headImgUrl = entity.getRs().getHeadImg();
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(headImgUrl, mIvAvarar,
                        SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(120)));
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(headImgUrl, mIvTopAvatar,
                        SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));

            }

            //是否是星选设计师
            if (entity.getRs().isSign()) {
                imvIsSign.setVisibility(View.VISIBLE);
                ivCircleBg.setVisibility(View.VISIBLE);
            } else {
                imvIsSign.setVisibility(View.GONE);
                ivCircleBg.setVisibility(View.GONE);
            }

            //在职或待业
            switch (entity.getRs().getJobState()) {
                case 0://在职
                    mLayoutQz.setVisibility(View.VISIBLE);
                    break;

                case 1://待业
                    mLayoutQz.setVisibility(View.GONE);
                    break;
                case 2:
                    mLayoutQz.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    mLayoutQz.setVisibility(View.VISIBLE);
                    break;
            }

            if (entity.getRs().isIsMaster()) {
                mTvJop.setVisibility(View.VISIBLE);
            } else {
                mTvJop.setVisibility(View.GONE);
            }

            //是否保证金
            if (entity.getRs().isEnsure()) {
                imvIsAssure.setVisibility(View.VISIBLE);
                mTtvEnsure.setVisibility(View.VISIBLE);
            } else {
                imvIsAssure.setVisibility(View.GONE);
                mTtvEnsure.setVisibility(View.GONE);
            }

            //是否为海外设计师
            if (entity.getRs().isForeign()) {
                mTtvForeign.setVisibility(View.VISIBLE);
            } else {
                mTtvForeign.setVisibility(View.GONE);
            }

            //设置找工作状态
            if (!TextUtils.isEmpty(entity.getRs().getBusinessStateName())) {
                tvBusinessStateName.setText(entity.getRs().getBusinessStateName());
                tvBusinessStateName.setVisibility(View.VISIBLE);
            } else {
                tvBusinessStateName.setVisibility(View.GONE);
            }

            //地址
            if (!TextUtils.isEmpty(entity.getRs().getArea())) {
                // An area longer than 15 characters is cut to its first 15 plus an ellipsis; for
                // example, a 20-character area shows 15 characters and "...". An empty area keeps
                // whatever text the layout had.
                if (entity.getRs().getArea().length() > 15) {
                    mTvAddress.setText(entity.getRs().getArea().substring(0, 15) + "...");
                } else {
                    mTvAddress.setText(entity.getRs().getArea());
                }
            }

            //设置工龄
            if (!TextUtils.isEmpty(entity.getRs().getWorkAge())) {
                tvWorkAge.setText(entity.getRs().getWorkAge());
                tvWorkAge.setVisibility(View.VISIBLE);
            } else {
                tvWorkAge.setVisibility(View.GONE);
            }

            //案例数量
            tvCaseNum.setText(String.valueOf(entity.getRs().getCaseNum()));

            //作品数量
            mTvProductNum.setText(String.valueOf(entity.getRs().getTotalCount()));

            //销售数量
            tvSaleNum.setText(String.valueOf(entity.getRs().getSaleEndNum()));

            //累计收入
            if (!TextUtils.isEmpty(entity.getRs().getIncome())) {
                // A non-empty income is prefixed with a yuan sign; for example, "3200" shows as
                // ¥3200.
                mTvTotalPay.setText(String.format("¥%s", entity.getRs().getIncome()));
            }

            //设置服务
            if (!TextUtils.isEmpty(entity.getRs().getProvideService())) {
                tvProvideService.setText(entity.getRs().getProvideService());
            }

            //设置行业所属
            if (!TextUtils.isEmpty(entity.getRs().getIndustry())) {
                tvIndustry.setText(entity.getRs().getIndustry());
                llIndustry.setVisibility(View.VISIBLE);
            } else {
                llIndustry.setVisibility(View.GONE);
            }

            //作品fragment
            productFragment = (DesignerProductFragment) DesignerProductFragment.newInstance(mDesignerId, entity.getRs().getInSaleNum() + "", entity.getRs().getSaleEndNum() + "", entity.getRs().getAdoptionRate());

            //任务fragment
            taskFragment = (DesignerTaskFragment) DesignerTaskFragment.newInstance(mDesignerId, entity.getRs().getJoinOrderNum() + "", entity.getRs().getSuccess(), entity.getRs().getAllSuccess(), entity.getRs().getEarnOrder());

            // productFragment and taskFragment, assigned just above, must exist before
            // setPageLabelAndFragments runs, because the creation and task labels insert those
            // instances rather than creating new ones.
            String designerLabel = entity.getRs().getDesignerLabel();
            // A null or blank label string skips tab setup entirely, leaving the pager without a
            // new adapter.
            if (designerLabel != null && !"".equals(designerLabel.trim())) {
                // A single label is wrapped in a one-element array; otherwise the string is split
                // on commas, so "case,intro" gives two tabs. Pieces are not trimmed, so " intro"
                // matches no key and adds nothing.
                if (!designerLabel.contains(",")) {
                    String[] labelArr = new String[1];
                    labelArr[0] = designerLabel;
                    setPageLabelAndFragments(labelArr);
                } else {
                    String[] labelArr = designerLabel.split(",");
                    setPageLabelAndFragments(labelArr);
                }
            }

            //没有标签时禁止appbar拖动
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
            AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
            if (behavior != null) {
                behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                    @Override
                    public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                        // designerLabel is captured from this load, so canDrag allows dragging the
                        // app bar only when the labels were non-blank.
                        if (designerLabel != null && !"".equals(designerLabel.trim())) {
                            return true;
                        }
                        return false;
                    }
                });
            }

        }
    }

    /**
     * Recreated on each successful load, but inserted into the pager only when their labels are
     * present.
     */
    DesignerProductFragment productFragment;
    DesignerTaskFragment taskFragment;

    /**
     * Rebuilds the strip and pager from the label keys in the order given. Unknown keys add
     * nothing, and a repeated key adds a repeated tab and page.
     */
    public void setPageLabelAndFragments(String[] labelArr) {
        if(lableList != null){
            lableList.clear();
        }
        ArrayList<String> titleList = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        for (String s : labelArr) {
            switch (s) {
                case "service":
                    lableList .add(new TabHomeBtnBean(0,0,"服务报价"));
                    titleList.add("服务报价");
                    fragments.add(OfferServiceFragment.newInstance(mDesignerId));
                    break;
                case "case":
                    lableList .add(new TabHomeBtnBean(1,0,"案例"));
                    titleList.add("案例");
                    fragments.add(DesignerCaseFragment.newInstance(mDesignerId));
                    break;
                case "creation":
                    // The works tab is added only when the logged-in user id equals mDesignerId,
                    // so visitors never get it even if "creation" is listed.
                    if (TextUtils.equals(UserInfoManager.getInstance(context).getUserId(), mDesignerId)) {
                        lableList .add(new TabHomeBtnBean(2,0,"作品"));
                        titleList.add("作品");
                        fragments.add(productFragment);
                    }
                    break;
                case "theme":
                    lableList .add(new TabHomeBtnBean(4,0,"策划案"));
                    titleList.add("策划案");
                    fragments.add(DesignerPlanCaseFragment.newInstance(mDesignerId));
                    break;
                case "news":
                    lableList .add(new TabHomeBtnBean(5,0,"干货"));
                    titleList.add("干货");
                    fragments.add(DesignerGankFragment.newInstance(mDesignerId));
                    break;
                case "task":
                    lableList .add(new TabHomeBtnBean(6,0,"任务"));
                    titleList.add("任务");
                    fragments.add(taskFragment);
                    break;
                case "intro":
                    lableList .add(new TabHomeBtnBean(7,0,"资料"));
                    titleList.add("资料");
                    fragments.add(DesignerInstFragment.newInstance(mDesignerId));
                    break;
            }
        }
        // Both the strip and the pager reset to the first tab, so a reload does not keep an old
        // selection.
        designerPageLableAdapter.setNewData(lableList);
        designerPageLableAdapter.setCurrentPosition(0);
        lableRecyclerView.scrollToPosition(0);
        // Titles, lableList and fragments grow together, so index i in each refers to the same
        // tab.
        String[] mTitles = titleList.toArray(new String[titleList.size()]);
        // A new adapter is built on every call, so pages from an earlier load are replaced rather
        // than merged.
        CommonViewPagerAdapter infoPagerAdapter = new CommonViewPagerAdapter(
                getSupportFragmentManager(), mTitles, fragments
        );
        mViewPager.setAdapter(infoPagerAdapter);
        mViewPager.setCurrentItem(0);
    }

    @Override
    public void getDetFail() {
        // The retry handler shows loading again and repeats the same getDet request with the
        // unchanged mDesignerId; getEmptyData below handles an empty result the same way.
        mLoadHelpView.dismiss();
        mLoadHelpView.showEmpty("获取设计师信息失败，请重试", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadHelpView.showLoading("");
                mPresenter.getDet(mDesignerId);
            }
        });
    }

    @Override
    public void getEmptyData() {
        mLoadHelpView.dismiss();
        mLoadHelpView.showEmpty("获取设计师信息失败，请重试", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadHelpView.showLoading("");
                mPresenter.getDet(mDesignerId);
            }
        });
    }

    /**
     * Moves the pager to position 6 at most once. hasSwitch stays true afterwards, so later calls
     * do nothing, even after a reload.
     */
    public void switchToInst(){
        if(mViewPager != null && !hasSwitch){
            hasSwitch = true;
            mViewPager.setCurrentItem(6);
        }
    }

    @OnClick({R.id.ll_back, R.id.iv_share, R.id.tv_add_friend, R.id.imv_is_sign})
    public void onClickView(View view) {

        // Receives clicks for the four ids wired by the view binder. Any other id matches no case
        // and does nothing.
        switch (view.getId()) {

            //返回
            case R.id.ll_back:
                finish();
                outAnimation();
                break;

            //分享
            case R.id.iv_share:
                share();
                break;

            //联系设计师
            case R.id.tv_add_friend:
                // Clicks are ignored until details have loaded.
                if (designerInfoBean != null) {
                    // A user who is not logged in is sent to SMS login, and the click stops there.
                    if (!UserInfoManager.getInstance(context).isLogin()) {
                        SmsLoginActivity.newInstance(context,false);
                        return;
                    }
                    //判断是否为自己，不能与自己聊天
                    if (TextUtils.equals(UserInfoManager.getInstance(context).getUserId(), designerInfoBean.getDesignerId() + "")) {
                        ToastUtils.showBottomToast("不能与自己聊天");
                        return;
                    }

                    // Foreign status is checked before signed status, so a designer who is both
                    // gets the overseas message.
                    if (designerInfoBean.isForeign()) {
                        ShowMsgDialog.showDialg(context, "该设计师为海外设计师，暂不支持联系", "关闭");
                    } else if (designerInfoBean.isSign()) {
                        ShowMsgDialog.showDialg(context, "该设计师为星选设计师，暂不支持联系", "关闭");
                    } else {
                        //查询联系设计师是否需要使用卡券
                        useCouponPresenter.isUseCouponse(UserInfoManager.getInstance(this).getUserId(), "", mDesignerId, 1);
                    }
                }
                break;
            case R.id.imv_is_sign:
                // A new dialog is created on each click. The field keeps the latest one so
                // onDestroy can dismiss it.
                starSignDialog = new StarSignExplainDialog(this);
                starSignDialog.showDialog();
                break;
        }

    }


    private void addContact(boolean hasCoupon, int couponId) {
        AddFriendsVerifyActivity.newInstance(this, "" + designerInfoBean.getDesignerId(), hasCoupon, couponId);
    }

    private void startToChat() {
        //startToChatActivity
        Intent intent = new Intent(this, ChatActivity.class)
                .putExtra("userId", "" + designerInfoBean.getDesignerId())
                .putExtra("nickName", designerInfoBean.getDesignerUserName())
                .putExtra("headimg", designerInfoBean.getHeadImg());
        // Opens chat with the designer id as a string, plus the designer's name and avatar.
        // designerInfoBean is expected to be set here because the only call that starts the coupon
        // requests is in the contact click, which checks it first.
        startActivity(intent);
    }

    private StarSignExplainDialog starSignDialog;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a star-sign dialog that is still showing so it does not outlive the activity's
        // window.
        if (starSignDialog != null && starSignDialog.isShowing()) {
            starSignDialog.dismiss();
        }
    }

    /**
     * 分享
     */
    private void share() {
        String h5SiteUrl;
        // The site base comes from cached basic-info JSON. Gson gives null for null input, and
        // every level of the chain below is null-checked before use.
        BasicInfo_Bean basicInfo_bean2 = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);

        String coverUrl = "";

        if (basicInfo_bean2 != null && basicInfo_bean2.getRs() != null && basicInfo_bean2.getRs().getBdConfig() != null) {
            h5SiteUrl = basicInfo_bean2.getRs().getBdConfig().getH5SiteUrl();
        } else {
            // A fixed base is used when the cached config is missing at any level.
            h5SiteUrl = "http://m.designer-site.example/";
        }

        // For example, designer 12 shared by user 34 gives the base followed by
        // /design/12?share_puid=34.
        String url = h5SiteUrl + "/design/" + mDesignerId + "?share_puid=" + UserInfoManager.getInstance(context).getUserId();
        if (designerInfoBean != null && !TextUtils.isEmpty(designerInfoBean.getHeadImg())) {
            coverUrl = designerInfoBean.getHeadImg();
        }
        // The designer's avatar is used as the share cover; without one, a fixed default image is
        // used.
        if (TextUtils.isEmpty(coverUrl))
            coverUrl = "http://img.designer-site.example/static/images/icon_share.jpg";
        ShareManager shareManager = new ShareManager(new ShareManager.ShareCallback() {
            @Override
            public void onComplete(String type) {
                ToastUtils.showBottomToast("分享成功");
            }

            @Override
            public void onError() {
                ToastUtils.showBottomToast("分享失败");
            }
        });
        // The link, a fixed recommendation text and the cover go to the share sheet. The callback
        // only shows a success or failure toast.
        shareManager.showShare(context, null, false, url, "推荐一位优秀的设计师给您，快来看下Ta的案例/作品吧", coverUrl, "");
    }

}
