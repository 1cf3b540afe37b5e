package com.fenronia.csjt.module.caseProduct.pager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.ShareManager;

import com.peldedor.loadhelplib.LoadHelpView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.project.PictureReference_Activity;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.base.BaseFragment;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.CaseProductDetBean;
import com.fenronia.csjt.module.copyright.CopyRightActivity;
import com.fenronia.csjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.fenronia.csjt.module.sms_login.SmsLoginActivity;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.widget.fluidLayout.FluidLayout;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.gson.Gson;
import com.prirara.cube.utils.SpUtil;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.stx.xhb.xbanner.XBanner;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CaseProductDetailsFragment extends BaseFragment implements CaseProductDetailsContract.View {
    /**
     * The arguments key for the case id. newInstance writes it and initView reads it.
     */
    private static String ARG_PARAM = "params";
    @Bind(R.id.root)
    LinearLayout mRootView;
    /**
     * Stays 0 until initView reads the arguments. It is the id for every detail request, the share
     * link, the code label and the EventBus id filter.
     */
    int artId = 0;
    Context mContext;
    @Bind(R.id.tv_ld)
    TextView mTvLiandian;
    @Bind(R.id.layout_ld)
    LinearLayout mLayoutLd;
    @Bind(R.id.layout_guide)
    FrameLayout mlayoutGuide;
    @Bind(R.id.tv_title)
    TextView mTitle;
    @Bind(R.id.tv_size)
    TextView mTvSize;
    @Bind(R.id.tv_code)
    TextView mTvCode;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.xbanner)
    XBanner mBannerView;
    @Bind(R.id.tv_collection1)
    TextView tvCollection1;

    @Bind(R.id.fluid_layout)
    FluidLayout mFluidLayout;
    @Bind(R.id.layout_tags)
    LinearLayout mLayoutTags;
    /**
     * The current collected state. booleanCollection keeps it in step with the collection button,
     * and the click handler sends it to the presenter.
     */
    private boolean isColection = false;
    /**
     * Created in initView. Every method that calls it assumes initView has already run.
     */
    CaseProductDetailsContract.Presenter mPresenter;
    @Bind(R.id.tv_order)
    TextView mTvOrder;
    @Bind(R.id.layout_dci_num)
    LinearLayout layout_dci_num;
    @Bind(R.id.tv_dci_num)
    TextView tv_dci_num;
    @Bind(R.id.recycler_main)
    RecyclerView rvMain;
    @Bind(R.id.recycler)
    RecyclerView mRv;
    @Bind(R.id.layout_award)
    LinearLayout mLayoutAward;
    @Bind(R.id.iv_avatar)
    ImageView mIvAvatar;
    @Bind(R.id.imv_is_sign)
    ImageView imvIsSign;
    @Bind(R.id.iv_circle_bg)
    ImageView ivCircleBg;
    @Bind(R.id.iv_avatar_bot)
    ImageView ivAvatarBot;
    @Bind(R.id.tv_userName)
    TextView mTvUserName;
    @Bind(R.id.tv_area)
    TextView mTvArea;
    @Bind(R.id.tv_jop)
    TextView mTvJop;
    @Bind(R.id.hot_tv)
    TextView hotTv;
    @Bind(R.id.collect_tv)
    TextView collectTv;
    @Bind(R.id.case_sample_sate_tv)
    TextView caseSampleSateTv;
    @Bind(R.id.create_date_tv)
    TextView createDateTv;
    @Bind(R.id.service_type_tv)
    TextView serviceTypeTv;
    @Bind(R.id.service_price_tv)
    TextView servicePriceTv;
    @Bind(R.id.case_desc_tv)
    TextView caseDescTv;
    @Bind(R.id.tv_proise)
    TextView tvProise;
    @Bind(R.id.layout_pro)
    LinearLayout proLl;
    @Bind(R.id.recycler_pro)
    RecyclerView recyclerPro;
    @Bind(R.id.view_bottom_line)
    View viewBottomLine;
    @Bind(R.id.case_ll)
    LinearLayout caseLl;
    @Bind(R.id.tv_share)
    TextView tvShare;
    @Bind(R.id.layout_add_friend)
    LinearLayout llAddFriend;
    @Bind(R.id.tv_add_or_chat)
    TextView tvAddOrChat;

    CaseProdyctAwardAdapter awardAdapter;
    /**
     * Backing list of awardAdapter, holding honor entries followed by yearbook entries. It is
     * cleared and refilled in place so the adapter keeps the same list reference.
     */
    List<CaseProductDetBean.RsBean.HonorListBean> awardList = new ArrayList<>();

    PicAdapter picAdapter;
    /**
     * Backing list of picAdapter, refilled from the response images on each successful load.
     */
    List<String> imageUrls = new ArrayList<>();

    CaseProdyctProAdapter caseProdyctProAdapter;
    /**
     * Backing list of caseProdyctProAdapter, cleared and refilled on each successful load.
     */
    List<CaseProductDetBean.RsBean.ProListBean> proListBeanList = new ArrayList<>();
    private CaseProductDetBean.RsBean mBean;

    /**
     * Only param is stored, under ARG_PARAM, so the id is kept in the fragment arguments where
     * initView can read it back.
     */
    public static CaseProductDetailsFragment newInstance(int param, int pos) {
        CaseProductDetailsFragment fragment = new CaseProductDetailsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_case_product_det;
    }

    @Override
    protected void initView() {
        mContext = getActivity();
        EventBus.getDefault().register(this);
        // Wraps mRootView so the loading and empty states can be swapped in over it. It therefore
        // needs mRootView to be bound already.
        mLoadHelpView = new LoadHelpView(mRootView);
        // When no argument was given, the id falls back to 0, and the request goes out with "0".
        artId = getArguments().getInt(ARG_PARAM, 0);
        mPresenter = new CaseProductDetailsPresenter(this);
        mLoadHelpView.showLoading("");
        // The id is sent as a string by concatenating it with "". getDetSuccess or getDetFail
        // receives the answer.
        mPresenter.getDet("" + artId);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mRv.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(linearLayoutManager);
        awardAdapter = new CaseProdyctAwardAdapter(awardList);
        mRv.setAdapter(awardAdapter);
        // Nested scrolling is turned off so this list does not consume scroll gestures itself. The
        // same setting is repeated for the other two lists below.
        mRv.setNestedScrollingEnabled(false);

        LinearLayoutManager mainLayoutManager = new LinearLayoutManager(rvMain.getContext());
        mainLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMain.setLayoutManager(mainLayoutManager);
        picAdapter = new PicAdapter(imageUrls);
        rvMain.setAdapter(picAdapter);
        rvMain.setNestedScrollingEnabled(false);

        LinearLayoutManager proLayoutmanager = new LinearLayoutManager(recyclerPro.getContext());
        proLayoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerPro.setLayoutManager(proLayoutmanager);
        caseProdyctProAdapter = new CaseProdyctProAdapter(proListBeanList);
        recyclerPro.setAdapter(caseProdyctProAdapter);
        recyclerPro.setNestedScrollingEnabled(false);


    }

    @Override
    protected void initListerne() {
        // Any touch on the guide overlay hides it. Returning false leaves the touch unconsumed, so
        // the view's click listener still receives it.
        mlayoutGuide.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                mlayoutGuide.setVisibility(View.GONE);
                return false;
            }
        });
    }

    @Override
    protected void initData() {
    }


    @OnClick({R.id.layout_guide, R.id.tv_share, R.id.layout_designer, R.id.tv_collection1, R.id.layout_add_friend})
    public void onClickView(View view) {
        // Dispatches on the ids listed in @OnClick; each of those views gets its listener in the
        // binder.
        switch (view.getId()) {
            case R.id.layout_guide:
                mlayoutGuide.setVisibility(View.GONE);
                break;
            case R.id.tv_share:
                share();
                break;
            case R.id.layout_designer:
                if (mBean != null) {
                    // An empty user id is replaced with "0" on mBean itself, so later reads of
                    // mBean also see "0".
                    if (TextUtils.isEmpty(mBean.getUserId())) {
                        mBean.setUserId("0");
                    }
                    DesignerHomePageActivity.newInstance(mRv.getContext(), mBean.getUserId());
                }
                break;
            case R.id.tv_collection1:
                // A user who is not logged in is sent to the login screen, and no request is made.
                if (!UserInfoManager.getInstance(mContext).isLogin()) {
                    SmsLoginActivity.newInstance(view.getContext(), false);
                    return;
                }
                // Sends the current state so the presenter can toggle it. The button changes only
                // when CareCreationSuccess calls back.
                mPresenter.CareCreation(isColection, "" + artId);
                break;
            case R.id.layout_add_friend:
                if (mBean != null) {
                    if (TextUtils.isEmpty(mBean.getUserId())) {
                        mBean.setUserId("0");
                    }
                    DesignerHomePageActivity.newInstance(mRv.getContext(), mBean.getUserId());
                }

                break;
        }

    }

    /**
     * Does nothing for a null list. For three URLs, the counter starts as "1/3", three empty tips
     * are built to match the three images, and urls becomes an ArrayList copy that the picture
     * viewer intent can carry.
     */
    public void setBannerData(final List<String> imageUrls) {
        if (imageUrls != null) {
            final ArrayList<String> urls = new ArrayList<>();
            List<String> tips = new ArrayList<>();
            for (int i = 0; i < imageUrls.size(); i++) {
                tips.add("");
                urls.add(imageUrls.get(i));
            }
            mTvSize.setText("1/" + imageUrls.size());
            mBannerView.setData(R.layout.layout_banner_imageview, imageUrls, tips);
            mBannerView.setmAdapter(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    ImageView glideImageView = (ImageView) view;
                    // Each banner page loads the image at its position from the list captured by
                    // this method.
                    Glide.with(mBannerView.getContext()).load(imageUrls.get(
                            position)).into(glideImageView);
                }
            });
            mBannerView.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, int position) {
                    // Opens the picture viewer at the tapped position, with the full URL list so
                    // it can page through every image.
                    banner.getContext().startActivity(new Intent(banner.getContext(), PictureReference_Activity.class).putExtra
                            ("position", position).putStringArrayListExtra("pictureReference", urls));
                }
            });


            mBannerView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // The counter is refreshed on each scroll callback with position plus one, so
                    // the first page reads "1/n".
                    mTvSize.setText((position + 1) + "/" + imageUrls.size());
                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    /**
     * Clears the layout first, so repeated loads do not stack duplicate tags. An empty tag still
     * adds a blank chip, since only setText is skipped. Text size 13 is in sp, while the margins
     * passed to setMargins are raw pixels.
     */
    private void genTag(FluidLayout fluidLayout, List<String> tags) {
        fluidLayout.removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            TextView tv = new TextView(mRv.getContext());
            if (!TextUtils.isEmpty(tags.get(i))) {
                tv.setText(tags.get(i));
            }
            tv.setTextSize(13);
            tv.setGravity(Gravity.CENTER);
            tv.setBackgroundResource(R.drawable.shape_gray_full);
            tv.setTextColor(Color.parseColor("#333333"));
            FluidLayout.LayoutParams params = new FluidLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(5, 6, 5, 6);
            fluidLayout.addView(tv, params);
        }
    }


    @Override
    public void getDetSuccess(CaseProductDetBean bean) {
        // The loading state is dismissed before the null check, so a null response or null rs
        // leaves the page without loading state and without data.
        mLoadHelpView.dismiss();
        // The code label comes from artId, not from the response, so it is set even when the body
        // is missing.
        mTvCode.setText("编号：" + artId);
        if (bean != null && bean.getRs() != null) {
            mBean = bean.getRs();

            if (!TextUtils.isEmpty(bean.getRs().getTitle())) {
                mTitle.setText(bean.getRs().getTitle());
            }
            // One image list feeds both the banner and the picture list. imageUrls is cleared and
            // refilled rather than replaced, so picAdapter keeps its reference.
            if (bean.getRs().getImgs() != null) {
                setBannerData(bean.getRs().getImgs());
                imageUrls.clear();
                imageUrls.addAll(bean.getRs().getImgs());
                picAdapter.notifyDataSetChanged();
            }

            hotTv.setText("" + bean.getRs().getHot());
            collectTv.setText("" + bean.getRs().getCareNum());
            caseSampleSateTv.setText("作品形态：" + bean.getRs().getSampleState());
            // Each optional row is hidden when its value is empty and shown otherwise, so text
            // from an earlier load cannot remain visible.
            if (TextUtils.isEmpty(bean.getRs().getCreateYear())) {
                createDateTv.setVisibility(View.GONE);
            } else {
                createDateTv.setVisibility(View.VISIBLE);
                createDateTv.setText("创作时间：" + bean.getRs().getCreateYear());
            }

            if (TextUtils.isEmpty(bean.getRs().getServiceType())) {
                serviceTypeTv.setVisibility(View.GONE);
            } else {
                serviceTypeTv.setVisibility(View.VISIBLE);
                serviceTypeTv.setText("服务类型：" + bean.getRs().getServiceType());
            }

            if (TextUtils.isEmpty(bean.getRs().getServicePrice())) {
                servicePriceTv.setVisibility(View.GONE);
            } else {
                servicePriceTv.setVisibility(View.VISIBLE);
                servicePriceTv.setText("服务参考价：" + bean.getRs().getServicePrice());
            }


            if (TextUtils.isEmpty(bean.getRs().getDescription())) {
                caseDescTv.setVisibility(View.GONE);
            } else {
                caseDescTv.setVisibility(View.VISIBLE);
                caseDescTv.setText(bean.getRs().getDescription());
            }

            if (bean.getRs().getTags() != null && bean.getRs().getTags().size() > 0) {
                mLayoutTags.setVisibility(View.VISIBLE);
                genTag(mFluidLayout, bean.getRs().getTags());
            } else {
                mLayoutTags.setVisibility(View.GONE);
            }
            // The mLayoutLd row is hidden on every load, whatever the response holds.
            mLayoutLd.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(bean.getRs().getCityName())) {
                mTvArea.setText(bean.getRs().getCityName());
            } else {
                mTvArea.setText("未知");
            }
            if (!TextUtils.isEmpty(bean.getRs().getUserName())) {
                mTvUserName.setText(bean.getRs().getUserName());
            }

            if (!TextUtils.isEmpty(bean.getRs().getHeadImg())) {
                // Both avatar views load the same URL with a rounded displayer of radius 90. When
                // the URL is empty, both keep whatever they showed before.
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(bean.getRs().getHeadImg(), mIvAvatar, SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(bean.getRs().getHeadImg(), ivAvatarBot, SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
            }
            if (bean.getRs().isSign()) {
                imvIsSign.setVisibility(View.VISIBLE);
                ivCircleBg.setVisibility(View.VISIBLE);
            } else {
                imvIsSign.setVisibility(View.GONE);
                ivCircleBg.setVisibility(View.GONE);
            }
            if (bean.getRs().isIsMaster()) {
                mTvJop.setVisibility(View.VISIBLE);
            } else {
                mTvJop.setVisibility(View.GONE);
            }
            // For example, two honors and one yearbook entry produce three rows, honors first. An
            // empty result hides the award section.
            awardList.clear();
            if (bean.getRs().getHonorList() != null && bean.getRs().getHonorList().size() > 0) {
                awardList.addAll(bean.getRs().getHonorList());
            }
            if (bean.getRs().getYearbookList() != null && bean.getRs().getYearbookList().size() > 0) {
                awardList.addAll(bean.getRs().getYearbookList());
            }
            if (awardList.size() > 0) {
                mLayoutAward.setVisibility(View.VISIBLE);
                awardAdapter.notifyDataSetChanged();
                // The bottom line is shown when either awards or related items exist. This method
                // never hides it.
                viewBottomLine.setVisibility(View.VISIBLE);
            } else {
                mLayoutAward.setVisibility(View.GONE);
            }

            proListBeanList.clear();
            if (bean.getRs().getProList() != null && bean.getRs().getProList().size() > 0) {
                proLl.setVisibility(View.VISIBLE);
                proListBeanList.addAll(bean.getRs().getProList());
                caseProdyctProAdapter.notifyDataSetChanged();
                viewBottomLine.setVisibility(View.VISIBLE);
            } else {
                proLl.setVisibility(View.GONE);
            }


            if (!TextUtils.isEmpty(bean.getRs().getDesignService())) {
                mTvOrder.setText("服务：" + bean.getRs().getDesignService());
            }

            if (TextUtils.isEmpty(bean.getRs().getDciNum())) {
                layout_dci_num.setVisibility(View.GONE);
            } else {
                layout_dci_num.setVisibility(View.VISIBLE);
                tv_dci_num.setText(bean.getRs().getDciNum());
            }

            tvProise.setVisibility(bean.getRs().isEnsure() ? View.VISIBLE : View.GONE);
            // Sets both isColection and the button from the server's value, so a later tap toggles
            // from the correct state.
            booleanCollection(bean.getRs().isIsCare());
            if (bean.getRs().isFriend()) {
                tvAddOrChat.setText("聊一聊");
            } else {
                tvAddOrChat.setText("+ 好友");
            }
        }

    }

    /**
     * EventBus delivers these events on the main thread. Code 3 reloads regardless of id. Codes
     * 12, 13 and 14 act only when the bundle's artId is positive and equals this fragment's id, so
     * other instances ignore them.
     */
    public void onEventMainThread(EventObject eventObject) {
        switch (eventObject.what) {
            case 3:
                mPresenter.getDet("" + artId);
                break;
            case 12:
                //分享
                int id = eventObject.getBundle().getInt("artId", 0);
                if (id > 0 && artId == id) {
                    mlayoutGuide.setVisibility(View.GONE);
                    share();
                }
                break;
            case 13:
                //版权
                int id2 = eventObject.getBundle().getInt("artId", 0);
                if (id2 > 0 && artId == id2) {
                    mlayoutGuide.setVisibility(View.GONE);
                    if (mBean != null) {
                        // Needs mBean for the user name and title. Before the first successful
                        // load, the event only hides the guide.
                        CopyRightActivity.newInstance(mContext, artId, mBean.getUserName(), mBean.getTitle());
                    }
                }
                break;
            case 14:
                //指引
                int id3 = eventObject.getBundle().getInt("artId", 0);
                if (id3 > 0 && artId == id3) {
                    // The flag is saved before the overlay is shown.
                    SpUtil.setBoolean(mContext, "SHOWGUIDE", true);
                    mlayoutGuide.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so events stop reaching this fragment once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getDetFail() {
        // The empty state's click repeats the same request that initView made, showing the loading
        // state again first.
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLoadHelpView.showLoading("");
                mPresenter.getDet("" + artId);
            }
        });

    }

    @Override
    public void CareCreationSuccess(boolean b) {
        booleanCollection(b);
    }

    /**
     * Stores the state and sets the top compound drawable and label to match it.
     */
    private void booleanCollection(boolean bool) {
        isColection = bool;
        if (bool) {
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_collection_p);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            tvCollection1.setCompoundDrawables(null, drawable, null, null);
            tvCollection1.setText("已收藏");
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_collection_n);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            tvCollection1.setCompoundDrawables(null, drawable, null, null);
            tvCollection1.setText("收藏");
        }
    }


    /**
     * Builds the share link from the site URL in the stored basic-info JSON, falling back to a
     * fixed site when that config is missing. It then appends the case path, artId and the user id
     * as share_puid. The image is the first case picture or a default, and the title is set only
     * when the case has one. Tags are joined with a trailing space, so ["a","b"] becomes "a b ".
     */
    public void share() {
        String url = "";
        String imgUrl = "";
        String title = "";
        String tags = "";
        Gson gson = new Gson();
        // Gson returns null for null or empty JSON input, which leads to the fallback branch
        // below.
        BasicInfo_Bean basicInfo_bean = gson.fromJson(AppUtils.getBasicInfo(mRv.getContext()), BasicInfo_Bean.class);
        if (basicInfo_bean != null && basicInfo_bean.getRs() != null && basicInfo_bean.getRs().getBdConfig() != null) {
            url = basicInfo_bean.getRs().getBdConfig().getH5SiteUrl();
        } else {
            url = "http://m.casesite.example/";
        }

        url += "/case/Detail/" + artId + "?share_puid=" + UserInfoManager.getInstance(context).getUserId();
        if (TextUtils.isEmpty(imgUrl)) {
            imgUrl = "http://img.casesite.example/static/images/icon_share.jpg";
        }


        if (mBean != null) {
            if (!TextUtils.isEmpty(mBean.getTitle())) {
                title = "推荐设计案例《" + mBean.getTitle() + "》";
            }
            if (mBean.getImgs() != null && mBean.getImgs().size() > 0) {
                imgUrl = mBean.getImgs().get(0);
            }
            if (mBean.getTags() != null && mBean.getTags().size() > 0) {
                for (int i = 0; i < mBean.getTags().size(); i++) {
                    String strT = "" + mBean.getTags().get(i) + " ";
                    tags = tags + strT;
                }
            }
        }
        // The callbacks only show a toast on success or failure; no fragment state changes.
        ShareManager shareManager = new ShareManager(new ShareManager.ShareCallback() {
            @Override
            public void onComplete(String message) {
                ToastUtils.showBottomToast("分享成功");
            }

            @Override
            public void onError() {
                ToastUtils.showBottomToast("分享失败");
            }
        });
        shareManager.showShare(mRv.getContext(), null, false, url, title, imgUrl, tags
        );
    }


    /**
     * Shows each case image as a zoomable full-width row and opens the viewer on tap. Glide
     * downloads the image to a file, and the file is then handed to the subsampling view.
     */
    public class PicAdapter extends BaseQuickAdapter<String, CustomerViewHold> {
        /**
         * The URLs for the full-screen viewer, refilled from the adapter's data on every bind.
         */
        private ArrayList<String> urls = new ArrayList<>();

        public PicAdapter(List<String> datas) {
            super(R.layout.item_case_creation_detail, datas);
        }

        @Override
        protected void convert(final CustomerViewHold helper, String item) {
            final SubsamplingScaleImageView mIvPic = helper.getView(R.id.image);
            // Zoom runs from scale 1 to 5, with center-inside as the smallest fit.
            mIvPic.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE);
            mIvPic.setMinScale(1.0F);
            mIvPic.setMaxScale(5.0F);
            Glide.with(mContext).load(item).downloadOnly(new SimpleTarget<File>() {
                @Override
                public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                    // Applied when the download finishes, starting at scale 1 with center point
                    // (0,0) and no rotation.
                    mIvPic.setImage(ImageSource.uri(Uri.fromFile(resource)), new ImageViewState(1.0f, new PointF(0, 0), 0));
                }
            });
            urls.clear();
            urls.addAll(getData());

            mIvPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Subtracts the header count so the position indexes the data list. With no
                    // headers, the third row maps to index 2.
                    int position = helper.getLayoutPosition() - getHeaderLayoutCount();
                    mContext.startActivity(new Intent(mContext, PictureReference_Activity.class).putExtra("position",
                            position).putStringArrayListExtra("pictureReference", urls));
                }
            });
        }
    }
}
