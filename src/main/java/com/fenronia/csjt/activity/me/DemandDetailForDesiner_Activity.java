/*
 * Shows one design demand to a designer and lets the designer sign up, follow, share, accept or
 * refuse an invitation, and call or chat with the publisher. initView reads the demand id and
 * status from the launching intent and binds adapters to lists the class owns. initListerner
 * attaches taps to those adapters, and initData starts getDemandDetail, whose success callback
 * fills every view and stores the reply body in demandDetail_beanRs. Several click handlers read
 * that stored body, so they do nothing or fall back until a load has succeeded. The screen reloads
 * when its countdown ends, after an invitation is accepted, and when an event with code 4 or 17
 * arrives on the EventBus that initView registers and onDestroy releases.
 */
package com.fenronia.csjt.activity.me;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.ShareManager;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.project.PictureReference_Activity;
import com.fenronia.csjt.adapter.DemandDetail_gv_Adapter2;
import com.fenronia.csjt.adapter.DesignerAvatarAdapter;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.base.BaseWebActivity;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.CommonBean;
import com.fenronia.csjt.bean.CommonCodeBean;
import com.fenronia.csjt.bean.DemandDetail_Bean;
import com.fenronia.csjt.bean.GetServiceTime_Bean;
import com.fenronia.csjt.dialog.BaseDialog;
import com.fenronia.csjt.dialog.CallDialog;
import com.fenronia.csjt.dialog.LoginDialog;
import com.fenronia.csjt.dialog.OpenNotifySetDialog;
import com.fenronia.csjt.dialog.PopupAdvertDialog;
import com.fenronia.csjt.im.ui.ChatActivity;
import com.fenronia.csjt.module.account.auth.AuthPicActivity;
import com.fenronia.csjt.module.demand.moresigndesigner.MoreSignDesignerActivity;
import com.fenronia.csjt.module.demand.refuseDemand.RefuseDemandActivity;
import com.fenronia.csjt.module.demand.signUpDemand.SignUpDemandActivity;
import com.fenronia.csjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.CommonUtil;
import com.fenronia.csjt.utils.DateUtil;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.widget.countdownview.CountdownView;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class DemandDetailForDesiner_Activity extends BaseActivity {
    /**
     * Cap on avatars in the participant grid. With 14 participants the first 10 go into
     * mDesignerData, and the 'more' link appears because it is shown whenever partCount exceeds
     * this value.
     */
    private static final int MAX_SHOW_DESIGNER_NUM = 10;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_designeCategory)
    TextView tvCategory;
    @Bind(R.id.gv)
    GridView gv;
    @Bind(R.id.tv_desc)
    TextView tvDesc;
    @Bind(R.id.tv_cumulative)
    TextView tvCumulative;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_count)
    TextView tvCount;
    @Bind(R.id.tv_end_time)
    TextView tvEndTime;

    @Bind(R.id.tv_partCount)
    TextView tvPartCount;
    @Bind(R.id.btn_signUp)
    TextView btnSignUp;
    @Bind(R.id.gv_case)
    GridView gvCase;
    @Bind(R.id.imv_collection)
    ImageView imvCollection;

    /**
     * Adapter for the case image grid. It is built over caseImg, the same list instance that
     * getDemandDetail clears and refills.
     */
    DemandDetail_gv_Adapter2 demandCaseAdapter;
    /**
     * Adapter for the reference image grid, built over the referImg instance in the same way.
     */
    DemandDetail_gv_Adapter2 demandDetailGvAdapter;
    @Bind(R.id.layout_time_counter)
    LinearLayout mLayoutTimeCounter;
    @Bind(R.id.tv_timer_counter)
    CountdownView countdownView;
    @Bind(R.id.imv_share)
    ImageView imvShare;
    @Bind(R.id.tv_is_try_draw)
    TextView tvIsTryDraw;

    @Bind(R.id.tv_sign_status)
    TextView mTvSignStatus;
    @Bind(R.id.layout_has_take)
    RelativeLayout mLayoutTake;
    @Bind(R.id.layout_mysign)
    LinearLayout mLayoutInvt;
    @Bind(R.id.layout_root)
    LinearLayout mLayoutRoot;
    @Bind(R.id.layout_bottom)
    LinearLayout mLayoutBottom;
    @Bind(R.id.tv_status_msg)
    TextView tvStatusMsg;
    @Bind(R.id.layout_link)
    LinearLayout mLayoutLink;
    @Bind(R.id.tv_is_show_name)
    TextView tvIsShowName;
    @Bind(R.id.tv_is_get_money)
    TextView tvIsGetMoney;


    @Bind(R.id.tv_cost_grade)
    TextView tvCostGrade;

    @Bind(R.id.tv_design_price)
    TextView tvDesignPrice;
    @Bind(R.id.tv_price_unit)
    TextView tvPriceUnit;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.tv_publisherID)
    TextView tvPublisherID;
    @Bind(R.id.tv_signUpInfo)
    TextView tvSignUpInfo;
    @Bind(R.id.ll_signUpInfo)
    LinearLayout llSignUpInfo;
    @Bind(R.id.tv_use_scene)
    TextView tvUseScene;

    @Bind(R.id.tv_aim_market)
    TextView tvAimMarket;

    @Bind(R.id.tv_sales_path)
    TextView tvSalesPath;
    @Bind(R.id.tv_material)
    TextView tvMaterial;
    @Bind(R.id.tv_function)
    TextView tvFunction;

    @Bind(R.id.tv_style)
    TextView tvStyle;

    @Bind(R.id.tv_theme)
    TextView tvTheme;

    @Bind(R.id.tv_craft)
    TextView tvCraft;
    @Bind(R.id.tv_pack)
    TextView tvPack;
    @Bind(R.id.tv_other_requirement)
    TextView tvOtherRequirement;

    @Bind(R.id.rv_designer)
    RecyclerView mRvDesigner;
    @Bind(R.id.tv_more)
    TextView mTvMore;
    @Bind(R.id.tv_aim_client)
    TextView tvAimClient;

    @Bind(R.id.imv_is_verified)
    ImageView imvIsVerified;

    @Bind(R.id.tv_status_time)
    TextView mTvStatusTime;


    /**
     * Demand id taken from the launching intent under the key 'did'. It is sent with each request
     * here, put into the share link and parsed to an int for the follow request.
     */
    String did;

    @Bind(R.id.tv_sell_analyze)
    TextView tvSellAnalyze;
    @Bind(R.id.ll_is_show_name)
    LinearLayout llIsShowName;
    @Bind(R.id.tv_memberType)
    TextView tvMemberType;
    @Bind(R.id.ll_is_get_money)
    LinearLayout llIsGetMoney;
    @Bind(R.id.iv_isEnd)
    ImageView ivIsEnd;

    @Bind(R.id.imv_is_close)
    ImageView imvIsClose;
    @Bind(R.id.tv_project_time)
    TextView mTvProjectTime;
    @Bind(R.id.ll_design_price)
    LinearLayout llDesignPrice;
    @Bind(R.id.ll_aim_market)
    LinearLayout llAimMarket;
    @Bind(R.id.ll_aim_client)
    LinearLayout llAimClient;
    @Bind(R.id.ll_use_scene)
    LinearLayout llUseScene;
    @Bind(R.id.ll_sales_path)
    LinearLayout llSalesPath;
    @Bind(R.id.ll_photo)
    LinearLayout llPhoto;
    @Bind(R.id.ll_material)
    LinearLayout llMaterial;
    @Bind(R.id.ll_function)
    LinearLayout llFunction;
    @Bind(R.id.ll_style)
    LinearLayout llStyle;
    @Bind(R.id.ll_theme)
    LinearLayout llTheme;
    @Bind(R.id.ll_cost_grade)
    LinearLayout llCostGrade;

    @Bind(R.id.ll_craft)
    LinearLayout llCraft;
    @Bind(R.id.ll_pack)
    LinearLayout llPack;
    @Bind(R.id.ll_other_requirement)
    LinearLayout llOtherRequirement;

    /**
     * Detail text and title kept from the last successful load, so share can use them as the share
     * body and inside the share title; both stay empty until then.
     */
    String desc = "";
    String title = "";
    /**
     * H5 site root read from the cached basic info in initView. It stays null when any level of
     * that info is missing, and share then shows its failure toast instead of building a link.
     */
    private String h5SiteUrl;
    /**
     * Task status. It starts as the intent's 'status' extra (default 0) and is replaced by the
     * server's taskStatus after each load; only the value 1 shows the share icon.
     */
    int status = 0;
    /**
     * Reference images of the demand. The reference grid adapter holds this same list, and the
     * grid tap handler turns it into the URL list for the picture viewer.
     */
    List<DemandDetail_Bean.RsBean.ReferImgBean> referImg = new ArrayList<>();
    /**
     * Case images, handled like referImg but shown in the case grid.
     */
    List<DemandDetail_Bean.RsBean.ReferImgBean> caseImg = new ArrayList<>();

    /**
     * Both lists are rebuilt from partUserList on each load. The full list is what the 'more' link
     * passes on, while the capped list backs the avatar grid and its tap handler, so a tapped
     * position indexes the capped list.
     */
    private List<DemandDetail_Bean.RsBean.PartUserListBean> mDesignerAllData = new ArrayList<>(); // 全部成员
    private List<DemandDetail_Bean.RsBean.PartUserListBean> mDesignerData = new ArrayList<>(); // 参与设计师(有上限)
    private DesignerAvatarAdapter mAvatarAdapter;

    /**
     * These three keys are built per user in initView by appending a fixed suffix to the current
     * user id, so each account on the device gets its own keys.
     */
    private String firstDateKey;

    private String signUpDateKey;// 签约成功日期
    /**
     * Body of the last successful detail load, null until then. Click handlers test it before use,
     * but showAdvertDialog reads it without a check, so it must only run after a load.
     */
    private DemandDetail_Bean.RsBean demandDetail_beanRs;
    private String showAdvertKey;

    @Override
    protected int getView() {
        return R.layout.activity_demand_detail_fordesiner;
    }


    /**
     * One-time setup: registers for EventBus events (released in onDestroy), resolves h5SiteUrl
     * and the per-user keys, reads the intent extras, and binds adapters to the lists a load later
     * refills. The avatar adapter must exist here before initListerner attaches its tap listener
     * to it.
     */
    @Override
    protected void initView() {
        EventBus.getDefault().register(DemandDetailForDesiner_Activity.this);
        // Basic info is parsed from the cached JSON, and each level is checked before the site
        // root is read.
        BasicInfo_Bean baseInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(this.context), BasicInfo_Bean.class);
        if (baseInfo_bean != null && baseInfo_bean.getRs() != null && baseInfo_bean.getRs().getBdConfig() != null)
            h5SiteUrl = baseInfo_bean.getRs().getBdConfig().getH5SiteUrl();

        firstDateKey = UserInfoManager.getInstance(context).getUserId() + "_firstShowDate";
        signUpDateKey = UserInfoManager.getInstance(context).getUserId() + "_signUpSuccessDate";// 签约成功日期
        showAdvertKey = UserInfoManager.getInstance(context).getUserId() + "_showAdvertNum";
        // Loading, empty and error states are drawn over the root layout through this helper.
        mLoadHelpView = new LoadHelpView(mLayoutRoot);
        did = getIntent().getStringExtra("did");
        status = getIntent().getIntExtra("status", 0);
        // The share icon is set from the intent status so it is right before the first load, which
        // sets it again from the server value.
        if (status == 1) {
            imvShare.setVisibility(View.VISIBLE);
        } else {
            imvShare.setVisibility(View.GONE);
        }
        tvTiitleText.setText("需求详情");

        rlRight.setVisibility(View.GONE);

        // Five avatars per row, so the capped ten fill two rows. Nested scrolling is off, so the
        // grid moves with the page instead of scrolling on its own.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        mRvDesigner.setLayoutManager(layoutManager);
        mRvDesigner.setNestedScrollingEnabled(false);
        mRvDesigner.setHasFixedSize(true);

        mAvatarAdapter = new DesignerAvatarAdapter(mDesignerData);
        mRvDesigner.setAdapter(mAvatarAdapter);

        demandDetailGvAdapter = new DemandDetail_gv_Adapter2(context, referImg);
        gv.setAdapter(demandDetailGvAdapter);
        demandCaseAdapter = new DemandDetail_gv_Adapter2(context, caseImg);
        gvCase.setAdapter(demandCaseAdapter);
    }


    /**
     * Attaches tap handlers to both image grids and the avatar grid; button taps are bound
     * separately through the OnClick annotation.
     */
    @Override
    protected void initListerner() {


        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The URL list is rebuilt from referImg at tap time, so it matches the latest
                // load. It is sent under 'pictureReference', with the tapped index under
                // 'position'.
                ArrayList<String> arrayList = new ArrayList<String>();
                for (DemandDetail_Bean.RsBean.ReferImgBean bean : referImg) {
                    arrayList.add(bean.getImgUrl());
                }
                context.startActivity(new Intent(context, PictureReference_Activity.class).putExtra("position", position).putStringArrayListExtra("pictureReference", arrayList));
            }
        });
        gvCase.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same as the reference grid, but built from caseImg.
                ArrayList<String> arrayList = new ArrayList<String>();
                for (DemandDetail_Bean.RsBean.ReferImgBean bean : caseImg) {
                    arrayList.add(bean.getImgUrl());
                }
                context.startActivity(new Intent(context, PictureReference_Activity.class).putExtra("position", position).putStringArrayListExtra("pictureReference", arrayList));
            }
        });
        mAvatarAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mDesignerData, the capped list the adapter shows. The
                // numeric user id is turned into a string by appending an empty string.
                DesignerHomePageActivity.newInstance(context, mDesignerData.get(position).getUserId() + "");
            }
        });
    }

    @Override
    protected void initData() {
        // First load for the current user, with the loading overlay shown.
        getDemandDetail(UserInfoManager.getInstance(context).getUserId(), did, true);
    }


    /**
     * Requests the demand for user uid and fills the whole screen from the answer. isShowLoading
     * only decides whether the overlay appears first, and it is passed unchanged to each retry
     * tap. A success with a body fills the views, stores the body in demandDetail_beanRs and
     * refills the shared image and designer lists in place. A success without a body, a flag-0
     * reply and an error each replace the page with an empty or error state whose tap reruns this
     * method.
     */
    public void getDemandDetail(String uid, String did, final boolean isShowLoading) {
        if (isShowLoading) {
            mLoadHelpView.showLoading("");
        }

        UserRequest.designForDemand(context, uid, did, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                DemandDetail_Bean demandDetail_bean = new Gson().fromJson(result, DemandDetail_Bean.class);

                // A reply whose rs is missing is handled like an empty demand in the else branch
                // near the end.
                if (demandDetail_bean.getRs() != null) {
                    mLoadHelpView.dismiss();
                    demandDetail_beanRs = demandDetail_bean.getRs();
                    tvTitle.setText(demandDetail_beanRs.getTaskTitle());
                    // Sets the follow icon from the server's isCare flag, which also makes the
                    // icon visible.
                    collectDemandSuccess(demandDetail_beanRs.isCare());

                    tvMemberType.setText(demandDetail_beanRs.getMemberCate());
                    // Publisher membership label: red when the label equals the non-member text,
                    // blue for any other label.
                    if (TextUtils.equals("非会员", demandDetail_beanRs.getMemberCate())) {
                        tvMemberType.setTextColor(Color.parseColor("#FD2524"));
                    } else {
                        tvMemberType.setTextColor(Color.parseColor("#249FFF"));
                    }
                    if (demandDetail_beanRs.isCertified()) {
                        imvIsVerified.setBackgroundResource(R.mipmap.ic_has_verified);
                    } else {
                        imvIsVerified.setBackgroundResource(R.mipmap.ic_no_verified);
                    }
                    tvPublisherID.setText("ID：" + demandDetail_beanRs.getTaskUserId());

                    tvCumulative.setText(demandDetail_beanRs.getCumulative() + "元");

                    tvPrice.setText(demandDetail_beanRs.getTaskBudget());
                    tvCategory.setText(demandDetail_beanRs.getTaskDesignType());
                    tvCount.setText(demandDetail_beanRs.getTaskCount());
                    // An end time of 0 shows the long-term-valid text. Other values are multiplied
                    // by 1000 before DateUtil formats them; for example, 86,400 becomes
                    // 86,400,000.
                    if (demandDetail_beanRs.getTaskEndTime() == 0) {
                        tvEndTime.setText("长期有效");
                    } else {
                        tvEndTime.setText(DateUtil.getDateTo3String(demandDetail_beanRs.getTaskEndTime() * 1000));
                    }
                    // Project end time follows the same rule: 0 shows the long-term-valid text.
                    if (demandDetail_beanRs.getTaskProjectEndTime() == 0) {
                        mTvProjectTime.setText("长期有效");
                    } else {
                        mTvProjectTime.setText(DateUtil.getDateTo3String(demandDetail_beanRs.getTaskProjectEndTime() * 1000));
                    }
                    // The sell-analysis link appears only when the server gave a non-zero service
                    // order id; the tap handler checks the same id again.
                    if (demandDetail_beanRs != null && demandDetail_beanRs.getServiceOrderID() != 0) {
                        tvSellAnalyze.setVisibility(View.VISIBLE);
                    } else {
                        tvSellAnalyze.setVisibility(View.GONE);
                    }

                    tvDesc.setText(demandDetail_beanRs.getTaskDetail());

                    // Each optional requirement row below is hidden when its text is null or
                    // empty, and shown with that text otherwise. If extendModel itself is missing,
                    // none of these rows are touched and they keep their previous visibility.
                    if (demandDetail_beanRs.getExtendModel() != null) {
                        if (TextUtils.isEmpty(demandDetail_beanRs.getExtendModel().getMarket())) {
                            llAimMarket.setVisibility(View.GONE);
                        } else {
                            llAimMarket.setVisibility(View.VISIBLE);
                            tvAimMarket.setText(demandDetail_beanRs.getExtendModel().getMarket());
                        }

                        if (TextUtils.isEmpty(demandDetail_beanRs.getExtendModel().getClient())) {
                            llAimClient.setVisibility(View.GONE);
                        } else {
                            llAimClient.setVisibility(View.VISIBLE);
                            tvAimClient.setText(demandDetail_beanRs.getExtendModel().getClient());
                        }

                        if (TextUtils.isEmpty(demandDetail_beanRs.getExtendModel().getScene())) {
                            llUseScene.setVisibility(View.GONE);
                        } else {
                            llUseScene.setVisibility(View.VISIBLE);
                            tvUseScene.setText(demandDetail_beanRs.getExtendModel().getScene());
                        }

                        if (TextUtils.isEmpty(demandDetail_beanRs.getExtendModel().getSales())) {
                            llSalesPath.setVisibility(View.GONE);
                        } else {
                            llSalesPath.setVisibility(View.VISIBLE);
                            tvSalesPath.setText(demandDetail_beanRs.getExtendModel().getSales());
                        }

                        if (TextUtils.isEmpty(demandDetail_beanRs.getExtendModel().getMaterial())) {
                            llMaterial.setVisibility(View.GONE);
                        } else {
                            llMaterial.setVisibility(View.VISIBLE);
                            tvMaterial.setText(demandDetail_beanRs.getExtendModel().getMaterial());
                        }
                        if (TextUtils.isEmpty(demandDetail_beanRs.getExtendModel().getFunctional())) {
                            llFunction.setVisibility(View.GONE);
                        } else {
                            llFunction.setVisibility(View.VISIBLE);
                            tvFunction.setText(demandDetail_beanRs.getExtendModel().getFunctional());
                        }
                        if (TextUtils.isEmpty(demandDetail_beanRs.getExtendModel().getStyle())) {
                            llStyle.setVisibility(View.GONE);
                        } else {
                            llStyle.setVisibility(View.VISIBLE);
                            tvStyle.setText(demandDetail_beanRs.getExtendModel().getStyle());
                        }

                        if (TextUtils.isEmpty(demandDetail_beanRs.getExtendModel().getDesignTheme())) {
                            llTheme.setVisibility(View.GONE);
                        } else {
                            llTheme.setVisibility(View.VISIBLE);
                            tvTheme.setText(demandDetail_beanRs.getExtendModel().getDesignTheme());
                        }
                        if (TextUtils.isEmpty(demandDetail_beanRs.getExtendModel().getCost())) {
                            llCostGrade.setVisibility(View.GONE);
                        } else {
                            llCostGrade.setVisibility(View.VISIBLE);
                            tvCostGrade.setText(demandDetail_beanRs.getExtendModel().getCost());
                        }
                        if (TextUtils.isEmpty(demandDetail_beanRs.getExtendModel().getCraft())) {
                            llCraft.setVisibility(View.GONE);
                        } else {
                            llCraft.setVisibility(View.VISIBLE);
                            tvCraft.setText(demandDetail_beanRs.getExtendModel().getCraft());
                        }
                        if (TextUtils.isEmpty(demandDetail_beanRs.getExtendModel().getPack())) {
                            llPack.setVisibility(View.GONE);
                        } else {
                            llPack.setVisibility(View.VISIBLE);
                            tvPack.setText(demandDetail_beanRs.getExtendModel().getPack());
                        }
                        if (TextUtils.isEmpty(demandDetail_beanRs.getExtendModel().getOther())) {
                            llOtherRequirement.setVisibility(View.GONE);
                        } else {
                            llOtherRequirement.setVisibility(View.VISIBLE);
                            tvOtherRequirement.setText(demandDetail_beanRs.getExtendModel().getOther());
                        }
                    }

                    String getGoodsAsPayStr, isTryStr, isPubliicStr;
                    // The trial-draw row always shows one of two texts, needed or not needed.
                    if (demandDetail_beanRs.isNeedDraw()) {
                        isTryStr = "需要";
                    } else {
                        isTryStr = "不需要";
                    }
                    tvIsTryDraw.setText(isTryStr);
                    // The jointly-signed and commission rows appear only when their flag is true
                    // and are hidden otherwise.
                    if (demandDetail_beanRs.isJointlySigned()) {
                        isPubliicStr = demandDetail_beanRs.isJointlySigned() ? "允许" : "不允许";
                        tvIsShowName.setText(isPubliicStr);
                        llIsShowName.setVisibility(View.VISIBLE);
                    } else {
                        llIsShowName.setVisibility(View.GONE);
                    }
                    if (demandDetail_beanRs.isCommission()) {
                        getGoodsAsPayStr = demandDetail_beanRs.isCommission() ? "允许" : "不允许";
                        tvIsGetMoney.setText(getGoodsAsPayStr);
                        llIsGetMoney.setVisibility(View.VISIBLE);
                    } else {
                        llIsGetMoney.setVisibility(View.GONE);
                    }


                    // Kept for share. desc and title feed the share text, and status replaces the
                    // intent value so the share icon now follows the server.
                    desc = demandDetail_beanRs.getTaskDetail();
                    title = demandDetail_beanRs.getTaskTitle();
                    status = demandDetail_beanRs.getTaskStatus();

                    if (status == 1) {
                        imvShare.setVisibility(View.VISIBLE);
                    } else {
                        imvShare.setVisibility(View.GONE);
                    }

                    // The list is refilled in place rather than replaced, because the adapter was
                    // built over this same instance in initView.
                    referImg.clear();
                    referImg.addAll(demandDetail_beanRs.getReferImg());
                    // Column count follows the image count: 1 image gives 1 column, 2 or 4 give 2
                    // (so 4 form a 2x2 block), and 3 or 5 and more give 3. With no images, the
                    // whole photo section is hidden.
                    if (referImg == null || referImg.size() == 0) {
                        llPhoto.setVisibility(View.GONE);
                    } else {
                        if (referImg.size() == 1) {
                            gv.setNumColumns(1);
                        } else if (referImg.size() == 2 || referImg.size() == 4) {
                            gv.setNumColumns(2);
                        } else {
                            gv.setNumColumns(3);
                        }
                        llPhoto.setVisibility(View.VISIBLE);
                        demandDetailGvAdapter.addImags(referImg);
                        demandDetailGvAdapter.notifyDataSetChanged();
                    }

                    // Case images use the same column rule, but this section is never hidden here;
                    // with zero images the grid gets 3 columns and nothing to draw.
                    caseImg.clear();
                    caseImg.addAll(demandDetail_beanRs.getCaseImg());

                    if (caseImg.size() == 1) {
                        gvCase.setNumColumns(1);
                    } else if (caseImg.size() == 2 || caseImg.size() == 4) {
                        gvCase.setNumColumns(2);
                    } else {
                        gvCase.setNumColumns(3);
                    }
                    demandCaseAdapter.addImags(caseImg);
                    demandCaseAdapter.notifyDataSetChanged();


                    // The 'more' link depends on the server's partCount, not on the size of the
                    // list received, and the count label shows partCount as it is.
                    if (demandDetail_beanRs.getPartCount() > MAX_SHOW_DESIGNER_NUM) {
                        mTvMore.setVisibility(View.VISIBLE);
                    } else {
                        mTvMore.setVisibility(View.GONE);
                    }
                    tvPartCount.setText(demandDetail_beanRs.getPartCount() + "");
                    // 报名信息
                    tvSignUpInfo.setText(demandDetail_beanRs.getServiceApplyDes());

                    // 设计报价
                    if (TextUtils.isEmpty(demandDetail_beanRs.getDesignQuote())) {
                        llDesignPrice.setVisibility(View.GONE);
                    } else {
                        // The unit label joins the yuan sign, a slash and quoteManner, so a quote
                        // of 500 with manner X shows 500 next to 元/X.
                        tvDesignPrice.setText(demandDetail_beanRs.getDesignQuote());
                        tvPriceUnit.setText("元/" + demandDetail_beanRs.getQuoteManner());
                        llDesignPrice.setVisibility(View.VISIBLE);
                    }

                    // isPart 0 means this user has not joined the demand: the sign-up bar is shown
                    // and the joined-status block is hidden. Any other value takes the else
                    // branch, which hides the bar and shows the user's application status.
                    if (demandDetail_bean.getRs().getIsPart() == 0) {
                        llSignUpInfo.setVisibility(View.GONE);
                        mLayoutTake.setVisibility(View.GONE);
                        mLayoutBottom.setVisibility(View.VISIBLE);

                        // Sign-up stays open only when the user has not enrolled and taskStatus is
                        // none of 2, 4 or 5; otherwise the bar is greyed and disabled.
                        if (!demandDetail_beanRs.isEnrol() && demandDetail_beanRs.getTaskStatus() != 2 && demandDetail_beanRs.getTaskStatus() != 4 && demandDetail_beanRs.getTaskStatus() != 5) {
                            mLayoutBottom.setBackgroundColor(getResources().getColor(R.color.theme_color));
                            mLayoutBottom.setEnabled(true);
                            ivIsEnd.setVisibility(View.GONE);
                            btnSignUp.setText("立即报名");
                            // Both times come from the server in the same unit, so the remaining
                            // time is the end minus the server's now, scaled by 1000. An end of
                            // 5,000 and a now of 2,000 start a countdown of 3,000,000. Using the
                            // server's clock means the device clock does not move the deadline.
                            if (demandDetail_beanRs.getTaskEndTime() > demandDetail_beanRs.getServiceTimeNow()) {
                                mLayoutTimeCounter.setVisibility(View.VISIBLE);
                                countdownView.start(demandDetail_beanRs.getTaskEndTime() * 1000 - demandDetail_beanRs.getServiceTimeNow() * 1000);
                                countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                                    @Override public void onEnd(CountdownView cv) {
                                        // When the countdown runs out, the page reloads without
                                        // the overlay. The fresh data then leads the bar into its
                                        // closed state.
                                        getDemandDetail(UserInfoManager.getInstance(context).getUserId(), did, false);
                                    }
                                });
                            } else {
                                // The end time is not after the server time, so the bar stays
                                // visible but grey and disabled, with the ended badge.
                                mLayoutTimeCounter.setVisibility(View.GONE);
                                btnSignUp.setText("已截止报名");
                                ivIsEnd.setVisibility(View.VISIBLE);
                                ivIsEnd.setBackgroundResource(R.mipmap.ic_signup2);
                                // setEnabled(false) keeps the layout_bottom tap handler from
                                // firing while the bar is grey.
                                mLayoutBottom.setEnabled(false);
                                mLayoutBottom.setBackgroundColor(Color.parseColor("#cecece"));
                            }

                        } else {
                            ivIsEnd.setVisibility(View.VISIBLE);
                            ivIsEnd.setBackgroundResource(R.mipmap.ic_signup2);
                            mLayoutBottom.setEnabled(false);
                            mLayoutBottom.setBackgroundColor(Color.parseColor("#cecece"));

                            // Enrolled users see the deadline text; any other blocked case (status
                            // 2, 4 or 5) sees the closed text.
                            if (demandDetail_beanRs.isEnrol()) {
                                btnSignUp.setText("已截止报名");
                            } else {
                                btnSignUp.setText("已关闭");
                            }

                            mLayoutTimeCounter.setVisibility(View.GONE);
                        }
                    } else {

                        // 邀约时 不显示
                        if (demandDetail_beanRs.isInvite()) {
                            llSignUpInfo.setVisibility(View.GONE);
                        } else {
                            llSignUpInfo.setVisibility(View.VISIBLE);
                        }
                        mLayoutBottom.setVisibility(View.GONE);
                        ivIsEnd.setVisibility(View.GONE);
                        mLayoutTake.setVisibility(View.VISIBLE);

                        // A part time of 0 hides the time label; any other value is scaled by 1000
                        // and formatted by DateUtil.
                        if (demandDetail_beanRs.getPartTime() == 0) {
                            mTvStatusTime.setVisibility(View.GONE);
                        } else {
                            mTvStatusTime.setVisibility(View.VISIBLE);
                            mTvStatusTime.setText(DateUtil.getDateTo5String(demandDetail_beanRs.getPartTime() * 1000));
                        }
                        // The closed badge shows for taskStatus 5 or -1 only.
                        if (demandDetail_beanRs.getTaskStatus() == 5 || demandDetail_beanRs.getTaskStatus() == -1) {
                            imvIsClose.setVisibility(View.VISIBLE);
                        } else {
                            imvIsClose.setVisibility(View.GONE);
                        }

                        // Application status sets the status text and decides which of mLayoutInvt
                        // and mLayoutLink appears: 3 shows mLayoutInvt, 4 and 6 show mLayoutLink,
                        // and every other value hides both. Codes 1 and 2 share the signed-up text
                        // and the waiting message. Code 5 shows the refusal reason only when one
                        // is given.
                        switch (demandDetail_beanRs.getApplyStatus()) {
                            case 0: // 报名待审核
                                mTvSignStatus.setText("报名待审核");
                                mLayoutInvt.setVisibility(View.GONE);
                                mLayoutLink.setVisibility(View.GONE);
                                break;
                            case 1:
                            case 2:

                                mTvSignStatus.setText("报名成功");
                                mLayoutInvt.setVisibility(View.GONE);
                                mLayoutLink.setVisibility(View.GONE);
                                tvStatusMsg.setVisibility(View.VISIBLE);
                                tvStatusMsg.setText("需求方看过您的报名材料后，觉得合适将会主动与您联系，请耐心等待");
                                break;
                            case 3: // 待接受邀请
                                mTvSignStatus.setText("待接受邀请");
                                mLayoutInvt.setVisibility(View.VISIBLE);
                                mLayoutLink.setVisibility(View.GONE);
                                break;
                            case 4: // 已接受邀请
                                mTvSignStatus.setText("已接受邀请");
                                mLayoutInvt.setVisibility(View.GONE);
                                mLayoutLink.setVisibility(View.VISIBLE);
                                break;
                            case 5: // 已拒绝邀请
                                mTvSignStatus.setText("已拒绝邀请");
                                mLayoutInvt.setVisibility(View.GONE);
                                mLayoutLink.setVisibility(View.GONE);

                                if (!TextUtils.isEmpty(demandDetail_beanRs.getReason())) {
                                    tvStatusMsg.setText(demandDetail_beanRs.getReason());
                                    tvStatusMsg.setVisibility(View.VISIBLE);
                                }

                                break;
                            case 6://已中标
                                mTvSignStatus.setText("已中标");
                                mLayoutInvt.setVisibility(View.GONE);
                                mLayoutLink.setVisibility(View.VISIBLE);
                                break;
                            case 7://未中标
                                mTvSignStatus.setText("未中标");
                                mLayoutInvt.setVisibility(View.GONE);
                                mLayoutLink.setVisibility(View.GONE);
                                break;
                            // Unknown codes leave the status text as it was and hide both layouts.
                            default:
                                mLayoutInvt.setVisibility(View.GONE);
                                mLayoutLink.setVisibility(View.GONE);
                                break;
                        }
                    }

                    // Participant lists are rebuilt only when the server sends a list; a null list
                    // leaves the previous contents in place.
                    if (demandDetail_beanRs.getPartUserList() != null) {
                        mDesignerAllData.clear();
                        mDesignerAllData.addAll(demandDetail_beanRs.getPartUserList());

                        mDesignerData.clear();
                        // Copies at most MAX_SHOW_DESIGNER_NUM entries into the shown list. With
                        // 14 entries, indices 0 to 9 are copied and the rest stay only in
                        // mDesignerAllData.
                        if (demandDetail_beanRs.getPartUserList().size() > MAX_SHOW_DESIGNER_NUM) {
                            for (int i = 0; i < MAX_SHOW_DESIGNER_NUM; i++) {
                                mDesignerData.add(demandDetail_beanRs.getPartUserList().get(i));
                            }
                        } else {
                            mDesignerData.addAll(demandDetail_beanRs.getPartUserList());
                        }

                        mAvatarAdapter.notifyDataSetChanged();
                    }

                    mLoadHelpView.dismiss();
                } else {
                    // A reply without rs shows the empty state, and tapping it repeats the same
                    // request with the same overlay setting.
                    mLoadHelpView.showEmpty(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getDemandDetail(UserInfoManager.getInstance(context).getUserId(), did, isShowLoading);
                        }
                    });
                }
            }

            @Override
            public void dataError(String result) {
                // A request failure shows the error state with the same retry.
                mLoadHelpView.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getDemandDetail(UserInfoManager.getInstance(context).getUserId(), did, isShowLoading);
                    }
                });
            }

            @Override
            public void dataSucceedFlag0(String result) {
                // A flag-0 reply is shown like an empty result, with the same retry.
                mLoadHelpView.showEmpty(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getDemandDetail(UserInfoManager.getInstance(context).getUserId(), did, isShowLoading);
                    }
                });

            }
        });
    }


    /**
     * Closes the loading overlay, then picks a prompt by the demand's privateShopFlag. Values 0 to
     * 3 build a PopupAdvertDialog with that flag and call delayShow. Any other value shows the
     * notification-settings dialog, but only when CommonUtil reports notifications as off. It
     * reads demandDetail_beanRs directly, so a load must have completed first.
     */
    private void showAdvertDialog() {

        mLoadHelpView.dismiss();

        int privateShopFlag = demandDetail_beanRs.getPrivateShopFlag();
        switch (privateShopFlag) {
            case 0:
            case 1:
            case 2:
            case 3:

                PopupAdvertDialog myDialog = new PopupAdvertDialog(context, privateShopFlag);
                myDialog.delayShow();

                break;
            default:

                if (!CommonUtil.isNotificationEnabled(this)) {
                    OpenNotifySetDialog dialog = new OpenNotifySetDialog(this);
                    dialog.show();
                }

                break;
        }
    }

    /**
     * Handles the taps bound through the annotation list; each case works from the state left by
     * the last load.
     */
    @OnClick({R.id.layout_bottom, R.id.imv_collection, R.id.imv_share, R.id.tv_sell_analyze, R.id.tv_more, R.id.tv_accept, R.id.tv_refuse, R.id.iv_call, R.id.iv_chat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_bottom:
                // Sign-up needs a login first, then a verified identity. The unverified dialog
                // offers the auth picture screen, and the return ends the flow, so sign-up opens
                // only once verification is done.
                if (!UserInfoManager.getInstance(context).isLogin()) {
                    LoginDialog dialog = new LoginDialog(context);
                    dialog.show();
                } else {
                    if (!CommonUtil.isVerify(context)) {//未认证
                        BaseDialog.showDialg(
                                context, "您还未实名认证,是否去认证?",
                                "去认证", "取消", new BaseDialog.SubmitClickListner() {
                                    @Override
                                    public void click() {
                                        startNewActicty(new Intent(context, AuthPicActivity.class));
                                    }
                                });
                        return;
                    }


                    // Sign-up opens only once the detail has loaded, because it needs the count
                    // type name from it.
                    if (demandDetail_beanRs != null) {
                        SignUpDemandActivity.newInstance(context, did, demandDetail_beanRs.getTaskCountTypeName());
                    }
                }

                break;

            case R.id.imv_collection:

                // Following is toggled on the server; the icon changes only when the reply says
                // which way it went.
                setCollectionDemandOrNot();
                break;

            case R.id.imv_share:
                // Shares with no preset platform; null is passed straight into share.
                share(null);
                break;
            case R.id.tv_sell_analyze:

                // Opens the analysis only for a non-zero service order id; otherwise a toast says
                // none is available.
                if (demandDetail_beanRs != null && demandDetail_beanRs.getServiceOrderID() != 0) {
                    toGankDetailAnalyze(demandDetail_beanRs.getServiceOrderID() + "");
                } else {
                    ToastUtils.showBottomToast("暂无畅销分析");
                }
                break;

            // 点击“更多” 跳转至全部成员
            case R.id.tv_more:
                // Passes the full participant list, not the capped one shown on this page.
                if (mDesignerAllData != null) {
                    MoreSignDesignerActivity.newInstance(view.getContext(), mDesignerAllData);
                }
                break;

            case R.id.tv_accept:

                // Acceptance needs a confirming tap in the dialog before acceptInvite runs;
                // refusal below goes straight to its own screen with the demand id.
                BaseDialog.showDialg(
                        context,
                        "确定接受设计邀请？\n接受邀请后,企业可能会及时与您联系,请保持联系方式畅通",
                        "接受邀请", "再想想", new BaseDialog.SubmitClickListner() {
                            @Override
                            public void click() {
                                acceptInvite(did);
                            }
                        });
                break;

            case R.id.tv_refuse:
                RefuseDemandActivity.newInstance(this, did);
                break;

            case R.id.iv_call:
                // The call dialog opens only when the detail has a non-empty phone number;
                // otherwise the tap does nothing.
                if (demandDetail_beanRs != null && !TextUtils.isEmpty(demandDetail_beanRs.getTel()))
                    CallDialog.showDialg(context, "", demandDetail_beanRs.getTel());

                break;
            case R.id.iv_chat:

                if (demandDetail_beanRs != null) {
                    // isAppUser 1 opens chat with the publisher directly. A value of 0 first sends
                    // an invite through inviteContact, which opens chat on success. Any other
                    // value does nothing.
                    if (demandDetail_beanRs.getIsAppUser() == 1) {

                        startActivity(new Intent(context, ChatActivity.class)
                                .putExtra("userId", demandDetail_beanRs.getTaskUserId() + "")
                                .putExtra("nickName", demandDetail_beanRs.getTaskUserName())
                                .putExtra("headimg", demandDetail_beanRs.getTaskUserHeadimg()));
                    } else if (demandDetail_beanRs.getIsAppUser() == 0) {
                        inviteContact(demandDetail_beanRs.getTaskUserId() + "", demandDetail_beanRs.getTaskUserName(),
                                demandDetail_beanRs.getTaskUserHeadimg());
                    }
                }


                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus to match the register call in initView, so events stop
        // reaching a destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shares this demand through ShareManager, whose callback only shows a success or failure
     * toast. The thumbnail is the first reference image when it has a URL, else a fixed default
     * image. Without h5SiteUrl no share is attempted and the failure toast appears at once. The
     * link is h5SiteUrl plus 'Demand/DemandInfo/' plus did, with the current user id as
     * share_puid; for did 42 and user 7 it ends in Demand/DemandInfo/42?share_puid=7.
     */
    private void share(String platformToShare) {
        ShareManager shareManager = new ShareManager(new ShareManager.ShareCallback() {
            @Override
            public void onComplete(String apiName) {
                ToastUtils.showBottomToast("分享成功");
            }

            @Override
            public void onError() {
                ToastUtils.showBottomToast("分享失败");
            }
        });

        String thumbNail="";
        if(referImg.size()>0&&!TextUtils.isEmpty(referImg.get(0).getImgUrl())){
            thumbNail=referImg.get(0).getImgUrl();
        }else{
            thumbNail="http://tu.demoapp.example/static/images/icon_share.jpg";
        }

        if (TextUtils.isEmpty(h5SiteUrl)) {
            ToastUtils.showBottomToast("分享失败");
            return;
        }
        //设置分享内容
        shareManager.showShare(context, platformToShare, false, h5SiteUrl + "Demand/DemandInfo/" + did
                        + "?share_puid=" + UserInfoManager.getInstance(context).getUserId(),
                "最新设计需求《" + title + "》,快来赚钱吧！",
                thumbNail, desc);
    }


    /**
     * EventBus delivers events here on the main thread through its method-name convention. Codes 4
     * and 17 reload the demand with the overlay, and every other code is ignored.
     */
    public void onEventMainThread(EventObject o) {
        switch (o.what) {
            case 4:
            case 17:

                getDemandDetail(UserInfoManager.getInstance(context).getUserId(), did, true);

                break;
            default:
                break;

        }

    }

    // 接受邀请
    public void acceptInvite(String demandId) {
        // Sends the acceptance. A reply with flag 1 posts event 16, shows a toast and reloads
        // without the overlay so the status block switches. Code 16 is not one this screen reloads
        // on, so the direct reload here is what updates it. Any other reply, including errors,
        // shows the server message when it has one.
        UserRequest.AcceptInvite(context, demandId,
                new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String result) {

                        CommonBean commonBean = new Gson().fromJson(result, CommonBean.class);
                        if (commonBean != null && commonBean.getFlag() == 1) {
                            EventBus.getDefault().post(new EventObject(16, null));
                            ToastUtils.showBottomToast("已接受邀请");
                            getDemandDetail(UserInfoManager.getInstance(context).getUserId(), did, false);
                        } else if (commonBean != null && !TextUtils.isEmpty(commonBean.getMsg())) {
                            ToastUtils.showBottomToast(commonBean.getMsg());
                        }
                    }

                    @Override
                    public void dataError(String result) {
                        CommonBean commonBean = new Gson().fromJson(result, CommonBean.class);
                        if (commonBean != null && !TextUtils.isEmpty(commonBean.getMsg())) {
                            ToastUtils.showBottomToast(commonBean.getMsg());
                        }
                    }

                    @Override
                    public void dataSucceedFlag0(String result) {
                        CommonBean commonBean = new Gson().fromJson(result, CommonBean.class);
                        if (commonBean != null && !TextUtils.isEmpty(commonBean.getMsg())) {
                            ToastUtils.showBottomToast(commonBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends a contact invite for the publisher, with an empty first argument. On success, the
     * stored detail is marked as an app user so the next chat tap opens chat directly instead of
     * inviting again, and the chat screen opens with the given name and head image. The success
     * path skips this when the id is the text "0". A flag-0 reply does the same without that
     * check, and an error shows a send-failed toast.
     */
    public void inviteContact(final String inviteUserId, final String duserName, final String duserHeadImg) {

        UserRequest.inviteContact(context, "", inviteUserId, new HttpTaskListener() {
            @Override public void dataSucceed(String result) {
                if (!inviteUserId.equals("0")) {//不是非平台用户
                    demandDetail_beanRs.setIsAppUser(1);
                    startActivity(new Intent(context, ChatActivity.class).putExtra("userId", inviteUserId + "").putExtra("nickName", duserName).putExtra("headimg", duserHeadImg));
                }
            }

            @Override public void dataError(String result) {
                ToastUtils.showBottomToast("发送失败");
            }

            @Override public void dataSucceedFlag0(String result) {
                demandDetail_beanRs.setIsAppUser(1);
                startActivity(new Intent(context, ChatActivity.class).putExtra("userId", inviteUserId + "").putExtra("nickName", duserName).putExtra("headimg", duserHeadImg));
            }
        });

    }


    /**
     * Fetches the server time before opening the analysis page, and passes its unix stamp along
     * with the URL. The site root comes from cached basic info or falls back to a fixed address.
     * url and suffix get the same value: the root plus 'News/index?serviceOrderID=' plus id. Both
     * failure callbacks do nothing, so a failed time request opens nothing.
     */
    private void toGankDetailAnalyze(final String id) {
        UserRequest.getServiceTime(this, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                GetServiceTime_Bean getServiceTime_bean = new Gson().fromJson(result, GetServiceTime_Bean.class);
                String serviceTimeStamp = getServiceTime_bean.getRs().getUnixServiceTimeStamp();
                String h5Url = "";

                BasicInfo_Bean basicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
                if (basicInfo_bean != null && basicInfo_bean.getRs() != null && basicInfo_bean.getRs().getBdConfig() != null) {
                    h5Url = basicInfo_bean.getRs().getBdConfig().getH5SiteUrl();
                } else {
                    h5Url = "http://m.demoapp.example/";
                }
                startActivity(new Intent(context, BaseWebActivity.class).putExtra("title", "畅销分析").putExtra("url", h5Url + "News/index?serviceOrderID=" + id).putExtra("suffix", h5Url + "News/index?serviceOrderID=" + id).putExtra("serviceTimeStamp", serviceTimeStamp));
            }

            @Override
            public void dataError(String result) {

            }

            @Override
            public void dataSucceedFlag0(String result) {

            }
        });
    }

    /**
     * Toggles following of this demand. did is parsed to an int, and 0 is sent when it is null or
     * empty; a non-numeric id makes Integer.parseInt throw. The success and flag-0 replies are
     * handled alike: only with flag 1 does code 0 or 1 set the icon to not followed or followed,
     * and any message is shown as a toast. Errors are ignored.
     */
    private void setCollectionDemandOrNot() {
        int demandId = 0;
        if (did != null && !did.equals("")) {
            demandId = Integer.parseInt(did);
        }
        UserRequest.DemandCare(this, demandId, UserInfoManager.getInstance(this).getUserId(), false, new HttpTaskListener() {
            @Override public void dataSucceed(String result) {
                CommonCodeBean commonCodeBean = new Gson().fromJson(result, CommonCodeBean.class);
                if (commonCodeBean != null) {
                    if (commonCodeBean.getFlag() == 1) {
                        if (commonCodeBean.getCode() == 0)//Code=0取消关注，Code=1增加关注
                            collectDemandSuccess(false);
                        else if (commonCodeBean.getCode() == 1)
                            collectDemandSuccess(true);
                    }
                    if (!TextUtils.isEmpty(commonCodeBean.getMsg()))
                        ToastUtils.showBottomToast(commonCodeBean.getMsg());
                }
            }

            @Override public void dataError(String result) {

            }

            @Override public void dataSucceedFlag0(String result) {
                CommonCodeBean commonCodeBean = new Gson().fromJson(result, CommonCodeBean.class);
                if (commonCodeBean != null) {
                    if (commonCodeBean.getFlag() == 1) {
                        if (commonCodeBean.getCode() == 0)//Code=0取消关注，Code=1增加关注
                            collectDemandSuccess(false);
                        else if (commonCodeBean.getCode() == 1)
                            collectDemandSuccess(true);

                    }
                    if (!TextUtils.isEmpty(commonCodeBean.getMsg()))
                        ToastUtils.showBottomToast(commonCodeBean.getMsg());
                }
            }
        });
    }

    /**
     * Shows the follow icon and picks the followed or not-followed image. It is called with isCare
     * on each load and with the toggle result.
     */
    private void collectDemandSuccess(boolean isCollection) {
        imvCollection.setVisibility(View.VISIBLE);
        if (isCollection) {
            imvCollection.setBackgroundResource(R.mipmap.icon_collection_yes);
        } else {
            imvCollection.setBackgroundResource(R.mipmap.icon_collection_no);
        }
    }
}
