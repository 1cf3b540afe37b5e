/*
 * Shows a paged list of lessons with pull-to-refresh and load-more, and loads course details (id,
 * purchase flag, fee) that go along with a lesson when one is opened. getLessonList fills mData,
 * the list the adapter displays, and uses pageIndex to choose the page; the refresh, load-more,
 * retry and broadcast paths all drive it by setting pageIndex first. getCourseInfo overwrites the
 * course fields, caches some of them in SpUtil and sends the refresh broadcast that
 * RefreshCurriDataReceiver turns into a reload of page 1. initView must run before initListerne
 * and initData, because it creates currListAdapter and mLoadHelpView, which they use.
 */
package com.fenronia.csjt.fragment.curri;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.ConversationList_Activity;
import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.activity.curri.CurriPlay_Activity;
import com.fenronia.csjt.adapter.CurrListAdapter;
import com.fenronia.csjt.base.BaseFragment;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.CurriInfo_bean;
import com.fenronia.csjt.bean.NewCurriList_Bean;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.module.search.SearchIndexActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.utils.ViewUtil;
import com.fenronia.csjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.google.gson.Gson;
import com.prirara.cube.utils.SpUtil;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class Curri_Fragment extends BaseFragment {
    @Bind(R.id.iv_msgPoint)
    ImageView ivMsgPoint;
    @Bind(R.id.ll_newMsg)
    LinearLayout llNewMsg;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    private CurrListAdapter currListAdapter;
    /**
     * Changed only in place with clear and addAll, so the adapter built over this list sees each
     * update after notifyDataSetChanged.
     */
    List<NewCurriList_Bean.RsBean> mData = new ArrayList<>();
    CurriInfo_bean curriInfo_bean;
    String h5SiteUrl;
    /**
     * courseId, isBuy and courseFee keep these defaults until getCourseInfo succeeds with at least
     * one type; every lesson click passes their current values on.
     */
    String courseId = "0";
    boolean isBuy= false;
    int courseFee = 0;
    LoginSuccessReceiver loginSuccessReceiver;
    RefreshCurriDataReceiver refreshCurriDataReceiver;
    /**
     * One-based page number. Load-more raises it before the request, a failed load-more lowers it
     * again, and a refresh or retry resets it to 1.
     */
    int pageIndex = 1;
    /**
     * A page that returns fewer rows than this is taken as the last one.
     */
    private int PAGESIZE = 10;
    @Override
    protected int getLayoudID() {
        return R.layout.fragment_curri;
    }

    @Override
    protected void initView() {
        // If the parsed result, its rs or its bdConfig is null, the built-in default URL is used
        // instead.
        BasicInfo_Bean basicInfoBean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        if(basicInfoBean!=null && basicInfoBean.getRs()!=null && basicInfoBean.getRs().getBdConfig()!=null){
            h5SiteUrl = basicInfoBean.getRs().getBdConfig().getH5SiteUrl();
        }else{
            h5SiteUrl = "http://m.site.example/";
        }

        llNewMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, ConversationList_Activity.class));
            }
        });
        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startNewActicty(new Intent(context,SearchIndexActivity.class));
            }
        });
        //注册广播，收到后重新获取课程信息
        IntentFilter loginSuccessFilter = new IntentFilter(ReceiverActionConfig.LoginSuccessReceiver);
        loginSuccessReceiver = new LoginSuccessReceiver();
        context.registerReceiver(loginSuccessReceiver, loginSuccessFilter);

        MobclickAgent.onEvent(context,"kechenglist_sj_and");


        //注册广播，收到后刷新课程列表
        IntentFilter intentFilterCourse = new IntentFilter(ReceiverActionConfig.RefreshCurriDataReceiver);
        // Unregisters the receiver left from an earlier initView before replacing it, so only one
        // instance stays registered for this action.
        if(refreshCurriDataReceiver!=null){
            context.unregisterReceiver(refreshCurriDataReceiver);
        }
        refreshCurriDataReceiver = new RefreshCurriDataReceiver();
        context.registerReceiver(refreshCurriDataReceiver,intentFilterCourse);


        // Wraps ptrLayout to show the loading, empty and error states; initData, the lesson
        // callbacks and showEmpty all rely on it being set here.
        mLoadHelpView = new LoadHelpView(ptrLayout);
        //初始化下拉刷新
        final MaterialHeader materialHeader = new MaterialHeader(context);
        ptrLayout.setHeaderView(materialHeader);
        ptrLayout.addPtrUIHandler(materialHeader);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Puts the footer in its empty state first; a fresh successful load switches it to loading
        // before filling the list.
        mRecyclerView.setEmpty();
        currListAdapter = new CurrListAdapter(mData);
        mRecyclerView.setAdapter(currListAdapter);

    }

    @Override
    protected void initListerne() {


        // position indexes mData, which is the same list the adapter shows.
        currListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //进行播放页面
                NewCurriList_Bean.RsBean rsBean = mData.get(position);
                String lessonId = rsBean.getLessonID()+"";

                Intent intent = new Intent(context, CurriPlay_Activity.class);
                intent.putExtra("isBuy",isBuy);
                intent.putExtra("courseFee",courseFee);
                intent.putExtra("lessonId",lessonId);
                intent.putExtra("courseId",courseId);
                // Only an isFree value of 1 counts as free; 0 or any other value sends isFee
                // false.
                if(rsBean.getIsFree() == 1){
                    //免费
                    intent.putExtra("isFee",true);
                }else{
                    intent.putExtra("isFee",false);
                }
                startNewActicty(intent);

            }
        });

        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh is blocked while the list is empty, leaving reloads to the empty
                // and error retry buttons; otherwise ViewUtil.booleanRefresh decides from the
                // list's state.
                if(mData.size()<=0){
                    return false;
                }
                return ViewUtil.booleanRefresh(mRecyclerView);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resets to page 1 so the result replaces the list instead of being appended.
                pageIndex = 1;
                getLessonList(false);
            }
        });

        //上拉加载
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // For example, if loading page 3 fails, dataError sets the page back to 2, so the
                // next load-more asks for page 3 again.
                pageIndex++;
                getLessonList(true);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The analytics event is sent only when the fragment becomes visible, not when it is
        // hidden.
        if(isVisibleToUser){
            MobclickAgent.onEvent(context,"kechenghome_sj_and");
        }
    }

    @Override
    protected void initData() {
        // The two requests run independently; only the lesson list callbacks dismiss this loading
        // view or replace it with the empty or error state.
        mLoadHelpView.showLoading("");
        //获取课程的相关信息
        getCourseInfo(UserInfoManager.getInstance(context).getUserId(),false,false);
        getLessonList(false);

        // hasNewMsg may have set hasNew before the views were bound, so the dot is brought up to
        // date here.
        if(hasNew){
            ivMsgPoint.setVisibility(View.VISIBLE);
        }else{
            ivMsgPoint.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (loginSuccessReceiver != null) {
            context.unregisterReceiver(loginSuccessReceiver);
        }


    }


    /**
     * isShowLoading goes to the request; on success, course state changes only if the response has
     * a non-empty type list.
     */
    private void getCourseInfo(String userId,boolean isShowLoading,boolean isJump){
        UserRequest.getCourseInfo(context, userId, isShowLoading, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {

                CurriInfo_bean tempCurriInfo_bean = new Gson().fromJson(result, CurriInfo_bean.class);
                // A null parse or a missing rs returns early, so the earlier course values stay as
                // they are.
                if(tempCurriInfo_bean == null || tempCurriInfo_bean.getRs() == null){
                    return;
                }
                CurriInfo_bean.RsBean curriInfo_beanRs = tempCurriInfo_bean.getRs();

                //没有分类时不更新课程信息
                if(curriInfo_beanRs.getTypes() == null || curriInfo_beanRs.getTypes().size()<=0){
                    return;
                }
                // The fields are overwritten only after the type check has passed, so a partial
                // response never replaces good values.
                curriInfo_bean = tempCurriInfo_bean;
                courseId = curriInfo_beanRs.getCourseId() + "";
                isBuy = curriInfo_beanRs.isIsBuy();
                courseFee = curriInfo_beanRs.getCourseFee();
                // The purchase flag is keyed by user id plus course id (user "7" and course 12
                // give "712isBuy"), while image, title and fee are keyed by course id alone.
                SpUtil.setBoolean(context,UserInfoManager.getInstance(context).getUserId()+curriInfo_beanRs.getCourseId()+"isBuy",curriInfo_beanRs.isIsBuy());
                SpUtil.setString(context,curriInfo_beanRs.getCourseId()+"courseImg",curriInfo_beanRs.getCourseImg());
                SpUtil.setString(context,curriInfo_beanRs.getCourseId()+"courseTitle",curriInfo_beanRs.getCourseTitle());
                SpUtil.setString(context,curriInfo_beanRs.getCourseId()+"courseFee",curriInfo_beanRs.getCourseFee()+"");
                // This fragment's own RefreshCurriDataReceiver picks this up and reloads lesson
                // page 1.
                context.sendBroadcast(new Intent(ReceiverActionConfig.RefreshCurriDataReceiver));
            }

            // Errors and flag-0 replies are ignored here, so the course fields keep their previous
            // values.
            @Override
            public void dataError(String result) {

            }

            @Override
            public void dataSucceedFlag0(String result) {

            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The refresh receiver is removed only when the fragment is destroyed, while the login
        // receiver is removed in onDestroyView.
        if(refreshCurriDataReceiver!=null){
            context.unregisterReceiver(refreshCurriDataReceiver);
        }

    }

    class LoginSuccessReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // After a login, the course details are fetched again for the current user id, without
            // showing loading.
            if (intent.getAction().equals(ReceiverActionConfig.LoginSuccessReceiver)) {
                //初始化课程相关信息
                getCourseInfo(UserInfoManager.getInstance(context).getUserId(),false,false);

            }
        }
    }

    boolean hasNew = false;

    /**
     * Records the chat flag for initData and updates the dot if the view is bound. MainActivity is
     * told to show its new-message mark when either flag is true; for example, (false, true) hides
     * the dot here but sets MainActivity to true.
     */
    public void hasNewMsg(boolean showChatPoint,boolean showNotifyPoint){
        hasNew = showChatPoint;
        if (ivMsgPoint != null) {
            ivMsgPoint.setVisibility(showChatPoint ? View.VISIBLE : View.INVISIBLE);
        }
        // When the fragment is not attached there is no activity to cast, so only the local state
        // is updated.
        if (getActivity() == null) {
            return;
        }
       if(!showChatPoint && !showNotifyPoint){
           ((MainActivity) getActivity()).setIsShowNewMsg(false);
       }else {
           ((MainActivity) getActivity()).setIsShowNewMsg(true);
       }

    }
    class RefreshCurriDataReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads from page 1 and replaces the list rather than appending to
            // it.
            if (intent.getAction().equals(ReceiverActionConfig.RefreshCurriDataReceiver)) {
                //跟新ui
                pageIndex = 1;
                getLessonList(false);
            }
        }
    }

    /**
     * 获取课程列表
     * @param isLoadMore 是否为加载更多
     */
    private void getLessonList(final boolean isLoadMore){
        // Requests page pageIndex with PAGESIZE rows for the current user; isLoadMore decides
        // whether the rows are appended or replace the list.
        UserRequest.getLessonList(context, UserInfoManager.getInstance(getActivity()).getUserId(), "0", pageIndex, PAGESIZE, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                stopLoadData();
                mLoadHelpView.dismiss();
                NewCurriList_Bean newCurriList_bean = new Gson().fromJson(result, NewCurriList_Bean.class);
                // A missing rs shows the empty state and leaves mData unchanged.
                if (newCurriList_bean.getRs() != null) {
                    // A fresh load clears the list and resets the footer to loading; load-more
                    // keeps the rows already shown.
                    if(!isLoadMore){
                        mRecyclerView.setLoading();
                        mData.clear();
                    }
                    mData.addAll(newCurriList_bean.getRs());
                    currListAdapter.notifyDataSetChanged();
                    // The empty check uses the whole list, while the end check uses only this
                    // page's size. For example, 10 rows followed by a page of 4 gives 14 rows and
                    // the "no more data" footer.
                    if(mData.size() == 0){
                        mRecyclerView.setEmpty();
                        showEmpty();
                    }else if(newCurriList_bean.getRs().size() < PAGESIZE){
                        mRecyclerView.setEnd("没有更多数据");
                        mRecyclerView.setEndTextPadding();
                    }
                } else {
                    showEmpty();
                }
            }

            @Override
            public void dataError(String result) {
                stopLoadData();
                // Only a failed load-more is rolled back, and pageIndex never drops below 1.
                if (isLoadMore && pageIndex > 1) {
                    pageIndex--;
                }
                // The error view's retry starts again from page 1.
                mLoadHelpView.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pageIndex = 1;
                        getLessonList(false);
                    }
                });

            }

            // A flag-0 reply is shown as an empty list.
            @Override
            public void dataSucceedFlag0(String result) {
                stopLoadData();
                showEmpty();

            }
        });
    }

    /**
     * ptrLayout is null once the views are unbound, so late callbacks skip finishing the refresh.
     */
    public void stopLoadData(){
        if(ptrLayout!=null){
            ptrLayout.refreshComplete();
        }
    }
    /**
     * The empty view's retry shows loading and reloads page 1, replacing the list.
     */
    public void showEmpty() {
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLoadHelpView.showLoading("");
                pageIndex = 1;
                getLessonList(false);
            }
        });
    }
}
