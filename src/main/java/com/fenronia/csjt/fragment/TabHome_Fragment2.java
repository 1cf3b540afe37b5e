/*
 * Builds the home tab: a pull-to-refresh scroll page with a banner carousel and its indicator
 * dots, a horizontal row of shortcut buttons, a list of demand and job entries, a job-state banner
 * and links to other screens. initView wires the views and adapters, initListerne attaches the
 * listeners, and initData starts the first home request. Each response is cached in shared
 * preferences and parsed into banner and list data; on failure the cached copy is parsed instead.
 * A weakly held handler advances the carousel every five seconds until onDestroyView, and bus
 * events toggle the job-state banner, whose buttons use the privacy data loaded by getJobState.
 */
package com.fenronia.csjt.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.ConversationList_Activity;
import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.activity.WorksCase_Activity;
import com.fenronia.csjt.activity.curri.CurriList_Activity;
import com.fenronia.csjt.activity.me.DemandDetailForDesiner_Activity;
import com.fenronia.csjt.adapter.HomeBanner_Adapter;
import com.fenronia.csjt.adapter.HomeDemandList_Adapter;
import com.fenronia.csjt.adapter.TabHomeBtnAdapter;
import com.fenronia.csjt.base.BaseFragment;
import com.fenronia.csjt.base.BaseWebActivity;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.BottomItemBean;
import com.fenronia.csjt.bean.GetServiceTime_Bean;
import com.fenronia.csjt.bean.HomeData_bean;
import com.fenronia.csjt.bean.PrivacyDetBean;
import com.fenronia.csjt.bean.TabHomeBtnBean;
import com.fenronia.csjt.dialog.BannerAdDialog;
import com.fenronia.csjt.dialog.BaseDialog;
import com.fenronia.csjt.dialog.JobStateChoiseDialog;
import com.fenronia.csjt.module.demand.DemandHallActivity;
import com.fenronia.csjt.module.designer.list.DesignerListActivity;
import com.fenronia.csjt.module.gank.GankActivity;
import com.fenronia.csjt.module.jop.details.JobDetailsActivity;
import com.fenronia.csjt.module.search.SearchIndexActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.CommonUtil;
import com.fenronia.csjt.utils.DimenUtil;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.NetWorkUtil;
import com.fenronia.csjt.utils.SizeUtil;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.widget.CustomScrollView;
import com.fenronia.csjt.widget.MyViewPager;
import com.fenronia.csjt.widget.NoScrollListView;
import com.fenronia.csjt.widget.TabHomeRecyclerView;
import com.google.gson.Gson;
import com.prirara.cube.utils.SpUtil;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TabHome_Fragment2 extends BaseFragment {


    /**
     * These fields are filled by the generated view binder and are null again after its unbind,
     * which is why some callbacks check them.
     */
    @Bind(R.id.scrollView)
    CustomScrollView scrollView;
    @Bind(R.id.ll_point)
    LinearLayout llPoint;
    @Bind(R.id.ll_newMsg)
    LinearLayout llNewMsg;
    @Bind(R.id.iv_msgPoint)
    ImageView ivMsgPoint;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    @Bind(R.id.iv_scrollTop)
    ImageView ivScrollTop;
    @Bind(R.id.vp_homeBnner)
    MyViewPager vpHomeBnner;
    @Bind(R.id.btn_recycler_view)
    TabHomeRecyclerView btnRecyclerView;
    @Bind(R.id.tv_more)
    TextView tvMore;
    @Bind(R.id.jobState_tv)
    TextView jobStateTv;
    @Bind(R.id.jobState_close_btn)
    Button jobStateCloseBtn;
    @Bind(R.id.jobState_edit_btn)
    Button jobStateEditBtn;
    @Bind(R.id.jobState_ll)
    LinearLayout jobStateLl;
    private TabHomeBtnAdapter tabHomeBtnAdapter;
    @Bind(R.id.lv)
    NoScrollListView lv;
    /**
     * Banner data shown by the carousel. parserJson replaces this reference with the server list,
     * and the dot handler takes its size for the modulo.
     */
    List<HomeData_bean.RsBean.BannerListBean> bannerList = new ArrayList<>();
    private HomeBanner_Adapter homeBanner_adapter;
    /**
     * Entries behind the list. The item click reads this field, so it must be replaced together
     * with the adapter's data to keep positions aligned.
     */
    List<HomeData_bean.RsBean.NewDemandInfoBean> demandInfoList = new ArrayList<>();
    HomeDemandList_Adapter homeDemandList_adapter;

    /**
     * Raw page index last selected in the carousel, not reduced modulo the banner count. It is
     * reset to 0 whenever the dots are rebuilt.
     */
    int previous = 0;
    private TabHomeHandler homeHandler;
    /**
     * Set once the carousel timer has been started, so a pull-to-refresh does not schedule a
     * second timer chain.
     */
    boolean handleIsRuning = false;
    /**
     * Host activity captured in onAttach. It is asked to check the app version after each parse.
     */
    MainActivity activity;


    @Override
    protected int getLayoudID() {
        return R.layout.fragment_tabhome2;
    }


    /**
     * The order here matters because the handler, loading view and adapters must exist before
     * initListerne and initData use them. The site base URL comes from the stored basic-info JSON
     * and falls back to a built-in address when any level of it is missing; getServiceTime builds
     * the ranking links from it.
     */
    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        BasicInfo_Bean basicInfo_bean= new Gson().fromJson(AppUtils.getBasicInfo(context),BasicInfo_Bean.class);
        if(basicInfo_bean!=null&&basicInfo_bean.getRs()!=null&&basicInfo_bean.getRs().getBdConfig()!=null) {
            h5SiteUrl=basicInfo_bean.getRs().getBdConfig().getH5SiteUrl();
        }else{
            h5SiteUrl="http://m.designhub.example/";

        }
        homeHandler = new TabHomeHandler(this);
        // The loading overlay wraps the refresh layout, so the whole page is covered while the
        // first request runs.
        mLoadHelpView = new LoadHelpView(ptrLayout);
        MaterialHeader materialHeader = new MaterialHeader(context);
        ptrLayout.setHeaderView(materialHeader);
        // The material header is both the visible header and a UI handler, so it animates as the
        // refresh progresses.
        ptrLayout.addPtrUIHandler(materialHeader);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager
                (getActivity());
        //设置为横向滑动
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        btnRecyclerView.setLayoutManager(linearLayoutManager);
        // Nested scrolling is off so the horizontal row does not take vertical drags from the
        // enclosing scroll view.
        btnRecyclerView.setNestedScrollingEnabled(false);
        btnRecyclerView.setHasFixedSize(true);

        List<TabHomeBtnBean> btnList = CommonUtil.getTabHomeBtnData();
        tabHomeBtnAdapter = new TabHomeBtnAdapter(btnList);
        btnRecyclerView.setAdapter(tabHomeBtnAdapter);
        // Both horizontal widgets get the refresh layout so they can report through isCanRefresh
        // whether a drag belongs to them. checkCanDoRefresh consults that answer.
        btnRecyclerView.setPtrLayoutView(ptrLayout);
        homeBanner_adapter = new HomeBanner_Adapter(context, bannerList);
        vpHomeBnner.setPtrLayoutView(ptrLayout);
        vpHomeBnner.setAdapter(homeBanner_adapter);
        // Both adapters start on the empty list instances, and parserJson later hands them the
        // loaded data.
        homeDemandList_adapter = new HomeDemandList_Adapter(context, demandInfoList);
        lv.setAdapter(homeDemandList_adapter);
    }

    @Override
    protected void initListerne() {

        // An infoType of 1 opens the demand detail with the id and task status; any other type
        // opens job details by pid. Ids are turned into strings by concatenating them with an
        // empty string.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HomeData_bean.RsBean.NewDemandInfoBean demandInfoListBean = demandInfoList.get(position);
                if (demandInfoListBean.getInfoType() == 1) {
                    startNewActicty(new Intent(context, DemandDetailForDesiner_Activity.class)
                            .putExtra("did", "" + demandInfoListBean.getId())
                            .putExtra("status", demandInfoListBean.getTaskStatus()));
                } else {
                    Intent intent = new Intent(context, JobDetailsActivity.class);
                    intent.putExtra("pid", "" + demandInfoListBean.getPid());
                    startNewActicty(intent);
                }
            }
        });

        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
                                             View header) {
                // A pull starts a refresh only when neither horizontal widget is claiming the
                // gesture and the page is scrolled to the very top. A null widget counts as
                // allowing the refresh.
                return (btnRecyclerView == null || btnRecyclerView.isCanRefresh()) &&
                        (vpHomeBnner == null || vpHomeBnner.isCanRefresh()) && scrollView.getScrollY() == 0;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh skips the loading overlay (false) and marks the call as a refresh
                // (true), which leaves a running carousel timer untouched.
                getDesignHome(UserInfoManager.getInstance(context).getUserId(), false, true);
            }

        });

        vpHomeBnner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // The pager's index keeps growing, so the dot is the index modulo the banner count.
            // With 3 banners, moving from page 7 to page 8 clears dot 1 and lights dot 2.
            @Override
            public void onPageSelected(int i) {
                ((TextView) llPoint.getChildAt(previous % bannerList.size())).setBackgroundResource(R.drawable.point_banner_normal);
                previous = i;
                ((TextView) llPoint.getChildAt(previous % bannerList.size())).setBackgroundResource(R.drawable.point_banner_pressed);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        tabHomeBtnAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {


            // Positions 0 to 5 follow the order of the button list from CommonUtil, and any other
            // position does nothing. Position 2 opens the demand hall with isZp set, and position
            // 5 fetches the server time before opening the ranking page.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (position) {
                    case 0:
                        startNewActicty(new Intent(context, DemandHallActivity.class));
                        break;
                    case 1:
                        startNewActicty(new Intent(context, DesignerListActivity.class));
                        break;
                    case 2:
                        startNewActicty(new Intent(context, DemandHallActivity.class).putExtra("isZp", true));
                        break;
                    case 3:
                        startNewActicty(new Intent(context, GankActivity.class));
                        break;
                    case 4:
                        startNewActicty(new Intent(context, CurriList_Activity.class));
                        break;
                    case 5:
                        getServiceTime();

                        break;
                }
            }
        });
        scrollView.setOnScrollChangeListener(new CustomScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(CustomScrollView view, int x, final int y, int oldx, final int oldy) {
                // The scroll-to-top icon appears once the page is scrolled more than two screen
                // heights. On a 1920-pixel screen, y = 3900 shows it and y = 3800 hides it.
                if (y > DimenUtil.getScreenHeight() * 2) {
                    ivScrollTop.setVisibility(View.VISIBLE);
                } else {
                    ivScrollTop.setVisibility(View.GONE);
                }

            }
        });

    }

    @Override
    protected void initData() {
        // Without a network only a toast is shown. The request still runs, and its failure falls
        // back to the cached data.
        if (!NetWorkUtil.isNetworkAvailable(context)) {
            ToastUtils.showBottomToast("网络连接失败，请检查网络");
        }
        mLoadHelpView.showLoading("");
        // On this first load getDesignHome shows no overlay of its own, since one was just shown.
        // It is also not a refresh, so the carousel timer is restarted.
        getDesignHome(UserInfoManager.getInstance(context).getUserId(), false, false);
    }

    //是否有新消息
    public void hasNewMsg(boolean hasNewMsg, boolean hasNotifyMsg) {
        // Either unread messages or unread notifications light the indicator on the host. Nothing
        // is done while the fragment is detached.
        if (getActivity() != null) {
            if (hasNewMsg || hasNotifyMsg) {
                ((MainActivity) getActivity()).setIsShowNewMsg(true);
            } else {
                ((MainActivity) getActivity()).setIsShowNewMsg(false);
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Because of this cast, the fragment must be hosted by MainActivity.
        activity = (MainActivity) context;
    }

    /**
     * Last parsed home response, kept for setBannerDialog.
     */
    HomeData_bean homeData_bean;

    /**
     * 获取首页数据
     */
    private void getDesignHome(String uid, final boolean isLoading, final boolean isRefesh) {
        // isLoading shows the overlay first, and isRefesh is passed on to parserJson to decide how
        // the carousel timer is handled. Every outcome ends the refresh animation and dismisses
        // the overlay. A response without rs, an error or a dataSucceedFlag0 reply all fall back
        // to the cached copy.
        if (isLoading) {
            mLoadHelpView.showLoading("");
        }
        if (!NetWorkUtil.isNetworkAvailable(context)) {
            ToastUtils.showBottomToast("网络连接失败，请检查网络");
        }

        UserRequest.getDesignHome(context, uid, "10", false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                stopLoadData();
                mLoadHelpView.dismiss();
                homeData_bean = new Gson().fromJson(result, HomeData_bean.class);

                if (homeData_bean != null && homeData_bean.getRs() != null) {
                    // The raw string is passed rather than the bean, so parserJson can cache it
                    // verbatim.
                    parserJson(result, isRefesh);
                } else {
                    noDataLoadCache();
                }
            }

            @Override
            public void dataError(String result) {
                stopLoadData();
                mLoadHelpView.dismiss();
                noDataLoadCache();
            }

            @Override
            public void dataSucceedFlag0(String result) {
                stopLoadData();
                mLoadHelpView.dismiss();
                noDataLoadCache();
            }
        });
    }

    /**
     * 加载缓存的首页数据
     */
    private void noDataLoadCache() {
        // An empty or absent cache leaves the page as it was.
        String result = SpUtil.getString(context, "homeInfoTop");
        if (!TextUtils.isEmpty(result)) {
            // Cached data is parsed as a non-refresh, so it rewrites the same cache entry and
            // restarts the carousel timer.
            parserJson(result, false);
        }
    }

    /**
     * 缓存并解析首页数据
     */
    private void parserJson(String result, boolean isRefesh) {
        // The raw response is cached before it is parsed, so the next failed request can show it.
        SpUtil.setString(context, "homeInfoTop", result);
        homeData_bean = new Gson().fromJson(result, HomeData_bean.class);
        HomeData_bean.RsBean homeData_beanRs = homeData_bean.getRs();
        if (activity != null) {
            activity.checkVersion();
        }
        // An empty or missing banner list leaves the current banners, dots and timer as they are.
        if (homeData_beanRs.getBannerList() != null && homeData_beanRs.getBannerList().size() > 0) {

            bannerList = homeData_beanRs.getBannerList();
            homeBanner_adapter.addImags(bannerList);
            homeBanner_adapter.notifyDataSetChanged();
            // The dots are rebuilt from scratch, one per banner, each 12 by 2 dp with 2 dp side
            // margins. The first one starts highlighted to match previous = 0.
            previous = 0;
            llPoint.removeAllViews();
            for (int i = 0; i < bannerList.size(); i++) {
                TextView point = new TextView(context);
                int width = SizeUtil.dip2px(context, 12f);
                int height = SizeUtil.dip2px(context, 2f);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
                params.leftMargin = SizeUtil.dip2px(context, 2f);
                params.rightMargin = SizeUtil.dip2px(context, 2f);
                params.gravity = Gravity.CENTER;
                point.setLayoutParams(params);
                if (i == 0) {
                    point.setBackgroundResource(R.drawable.point_banner_pressed);
                } else {
                    point.setBackgroundResource(R.drawable.point_banner_normal);
                }
                llPoint.addView(point);
            }
            // A normal load cancels any pending step and starts a fresh 5-second timer. A refresh
            // starts a timer only if none has run yet, so refreshing does not reset the rotation.
            if (!isRefesh) {
                handleIsRuning = true;
                homeHandler.removeCallbacksAndMessages(null);
                homeHandler.sendEmptyMessageDelayed(0, 5000);
            } else {
                if (isRefesh && !handleIsRuning) {
                    handleIsRuning = true;
                    homeHandler.sendEmptyMessageDelayed(0, 5000);
                }
            }

        }
        // The list follows the same rule: an empty result keeps the previous entries.
        if (homeData_beanRs.getInfoList() != null && homeData_beanRs.getInfoList().size() > 0) {
            demandInfoList = homeData_beanRs.getInfoList();
            homeDemandList_adapter.setData(demandInfoList);
            homeDemandList_adapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置弹框
     */
    public void setBannerDialog() {
        // The advertising dialog is shown only when its banner id differs from the one stored last
        // time. The new id is stored first, so each id is shown once. Nothing happens until a
        // response with advertising has been parsed.
        if (homeData_bean != null && homeData_bean.getRs() != null && homeData_bean.getRs().getAdvertisings() != null) {
            String spAdId = SpUtil.getString(context, "advertisings");
            if (!TextUtils.equals(spAdId, String.valueOf(homeData_bean.getRs().getAdvertisings().getBannerId()))) {
                SpUtil.setString(context, "advertisings", String.valueOf(homeData_bean.getRs().getAdvertisings().getBannerId()));

                BannerAdDialog dialog = new BannerAdDialog(context);
                dialog.show();
                dialog.setData(homeData_bean.getRs().getAdvertisings());
            }

        }

    }


    @OnClick({R.id.tv_more, R.id.ll_search, R.id.ll_newMsg, R.id.ll_demandAll, R.id.ll_zpAll, R.id.ll_case, R.id
            .ll_Dried, R.id.ll_Ranking, R.id.jobState_close_btn, R.id.jobState_edit_btn})
    public void onClick(View view) {
        // Handles the ids listed in the annotation, routed here by the binder. The demand-all and
        // more links open the same hall, zp-all adds isZp, and ranking goes through getServiceTime
        // like shortcut button 5.
        switch (view.getId()) {
            case R.id.tv_more:
                startNewActicty(new Intent(context, DemandHallActivity.class));
                break;
            case R.id.ll_search:
                startNewActicty(new Intent(context, SearchIndexActivity.class));
                break;
            case R.id.ll_newMsg:
                // This case calls startActivity directly rather than startNewActicty.
                startActivity(new Intent(context, ConversationList_Activity.class));
                break;
            case R.id.ll_demandAll:
                startNewActicty(new Intent(context, DemandHallActivity.class));
                break;
            case R.id.ll_zpAll:
                startNewActicty(new Intent(context, DemandHallActivity.class).putExtra("isZp", true));
                break;
            case R.id.ll_case:
                startNewActicty(new Intent(context, WorksCase_Activity.class).putExtra("type", "case").putExtra
                        ("title", "设计案列"));
                break;
            case R.id.ll_Dried:
                startNewActicty(new Intent(context, GankActivity.class));
                break;
            case R.id.ll_Ranking:
                getServiceTime();
                break;
            case R.id.jobState_close_btn:
                // Both job-state buttons need privacyDetBean, which only getJobState fills. Before
                // it arrives, or when the state has no entry in the lookup, the click does
                // nothing.
                if (privacyDetBean != null && privacyDetBean.getRs() != null) {
                    BottomItemBean qz = CommonUtil.getQz().get(privacyDetBean.getRs().getJobState());
                    if (qz != null) {
                        BaseDialog.showDialg(context, "确认您的求职状态", "您的求职状态：" + qz.getKey(), "确认", "关闭",
                                new BaseDialog
                                        .SubmitClickListner() {
                                    @Override
                                    public void click() {
                                        // On confirm, the server is asked to update the job-state
                                        // time. The banner hides only on success, and failures are
                                        // ignored.
                                        UserRequest.UpdJobStateTime(context, UserInfoManager.getInstance(context)
                                                .getUserId(), new HttpTaskListener() {
                                            @Override
                                            public void dataSucceed(String result) {
                                                jobStateLl.setVisibility(View.GONE);

                                            }

                                            @Override
                                            public void dataError(String result) {

                                            }

                                            @Override
                                            public void dataSucceedFlag0(String result) {

                                            }
                                        });

                                    }
                                });
                    }
                }

                break;
            case R.id.jobState_edit_btn:
                if (privacyDetBean != null && privacyDetBean.getRs() != null) {
                    BottomItemBean qz = CommonUtil.getQz().get(privacyDetBean.getRs().getJobState());
                    if (qz != null) {
                        // The choice dialog starts on the current state's id. The chosen item is
                        // sent through SetPrivacy; the banner hides on success, and otherwise a
                        // failure toast is shown.
                        JobStateChoiseDialog dialog = new JobStateChoiseDialog(context, qz.getId(), new JobStateChoiseDialog
                                .OnDialogClick() {
                            @Override
                            public void dialogClick(int selectItem) {
                                UserRequest.SetPrivacy(context, UserInfoManager.getInstance(context).getUserId(), 2,
                                        true, selectItem, 0, new HttpTaskListener() {
                                            @Override
                                            public void dataSucceed(String result) {
                                                jobStateLl.setVisibility(View.GONE);
                                            }

                                            @Override
                                            public void dataError(String result) {
                                                ToastUtils.showBottomToast("设置失败");
                                            }

                                            @Override
                                            public void dataSucceedFlag0(String result) {
                                                ToastUtils.showBottomToast("设置失败");
                                            }
                                        });
                            }
                        });
                        dialog.show();
                    }
                }
                break;
        }
    }

    /**
     * The null check covers calls that arrive after the binder's unbind has cleared the field.
     */
    public void stopLoadData() {
        if (ptrLayout != null) {
            ptrLayout.refreshComplete();
        }
    }


    /**
     * EventBus calls this on the main thread because of its method name. Event 28 shows or hides
     * the job-state banner from a bundle flag and loads the state when the banner is shown. Event
     * 20 hides it, and all other events are ignored.
     */
    public void onEventMainThread(EventObject object) {
        switch (object.what) {

            case 28:
                boolean isShowJobState = object.getBundle().getBoolean("isShowJobState");
                jobStateLl.setVisibility(isShowJobState ? View.VISIBLE : View.GONE);
                if (isShowJobState) {
                    getJobState();
                }
                break;
            case 20:
                jobStateLl.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }

    /**
     * Privacy settings from the last getJobState reply. Both job-state buttons depend on them.
     */
    PrivacyDetBean privacyDetBean;

    /**
     * Fetches the user's privacy settings, keeps them for the buttons and shows the key text of
     * the job state. Errors leave the text unchanged.
     */
    private void getJobState() {
        UserRequest.GetPrivacySet(context, UserInfoManager.getInstance(context).getUserId(), false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                privacyDetBean = new Gson().fromJson(result, PrivacyDetBean.class);
                if (privacyDetBean.getRs() != null) {
                    BottomItemBean qz = CommonUtil.getQz().get(privacyDetBean.getRs().getJobState());
                    if (qz != null) {
                        jobStateTv.setText(qz.getKey());
                    }
                }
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
     * Bound only to the scroll-to-top icon.
     */
    @OnClick(R.id.iv_scrollTop)
    public void onClick() {
        scrollView.smoothScrollTo(0, 0);
    }


    @Override
    public void onResume() {
        super.onResume();


    }


    @Override
    public void onDestroyView() {
        // Unregisters from the bus joined in initView and drops pending carousel messages, which
        // ends the rotation chain.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        homeHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Base URL of the mobile site, set in initView.
     */
    String h5SiteUrl;

    /**
     * Fetches the server's timestamp and then opens the ranking web page. The URL sends the user
     * through the login page with the ranking page as returnUrl, and the ranking address and
     * timestamp go along as extras. On error nothing happens, so the page is not opened.
     */
    private void getServiceTime() {
        UserRequest.getServiceTime(context, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                GetServiceTime_Bean getServiceTime_bean = new Gson().fromJson(result, GetServiceTime_Bean.class);
                String serviceTimeStamp = getServiceTime_bean.getRs().getUnixServiceTimeStamp();
                startNewActicty(new Intent(context, BaseWebActivity.class)
                        .putExtra("title", "排行榜")
                        .putExtra("url", h5SiteUrl + "Account/LoadInfoToLogin?returnUrl=" + h5SiteUrl + "Design/RankingList")
                        .putExtra("suffix", h5SiteUrl + "Design/RankingList")
                        .putExtra("serviceTimeStamp", serviceTimeStamp));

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
     * Drives the carousel: each message moves the pager one page forward and schedules the next
     * step 5 seconds later, whatever the message's what value, so the chain runs until its
     * messages are removed. The fragment is held weakly so pending messages do not keep it alive.
     * If the fragment is gone or its pager has been cleared, the chain stops.
     */
    static class TabHomeHandler extends Handler {
        private WeakReference<Fragment> reference;

        private TabHomeHandler(Fragment fragment) {
            reference = new WeakReference<Fragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            TabHome_Fragment2 fragment = (TabHome_Fragment2) reference.get();
            if (fragment != null && fragment.vpHomeBnner != null) {
                fragment.vpHomeBnner.setCurrentItem(fragment.vpHomeBnner.getCurrentItem() + 1);
                sendEmptyMessageDelayed(1, 5000);
            }
        }
    }


}
