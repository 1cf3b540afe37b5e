/*
 * Shows a paged list of push messages for the current user, filtered by a message type, and opens
 * a destination screen when a message is tapped. Every full reload sets pageIndex to 1 and calls
 * getMsgDet. Reloads come from a filter change, pull-to-refresh, the new-push banner, resume,
 * event bus events, and the empty and error retries. Load-more instead increments pageIndex.
 * getMsgDet fetches 20 items per page and then either replaces or appends to mData, which the
 * adapter reads directly. mMsgType and pageIndex are shared state read by every request, so
 * callers set them before getMsgDet runs. Tapping an item marks it read both locally and on the
 * server, then routes by message type and content type.
 */
package com.fenronia.csjt.module.msg;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.ContactList_Activity;
import com.fenronia.csjt.activity.curri.CurriPlay_Activity;
import com.fenronia.csjt.activity.me.DemandDetailForDesiner_Activity;
import com.fenronia.csjt.activity.messge.SysMsgDetActivity;
import com.fenronia.csjt.adapter.MsgListAdapter;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.base.BaseFragment;
import com.fenronia.csjt.base.BaseWebActivity;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.CurriInfo_bean;
import com.fenronia.csjt.bean.GetServiceTime_Bean;
import com.fenronia.csjt.bean.GetUserInfo_Bean;
import com.fenronia.csjt.bean.MsgListBean;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.im.ui.ApplyNewFriendActivity;
import com.fenronia.csjt.module.apply.MyApplyDetailsActivity;
import com.fenronia.csjt.module.coupon.MyCouponListActivity;
import com.fenronia.csjt.module.partner.MyPartnerListActivity;
import com.fenronia.csjt.module.whiteList.apply.WhiteListApplyListActivity;
import com.fenronia.csjt.module.whiteList.state.PrivateShopStatePresenter;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.CommonUtil;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.utils.ViewUtil;
import com.fenronia.csjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class NotifyMainFragment extends BaseFragment {

    @Bind(R.id.rg_filter)
    RadioGroup mRgFilter;
    @Bind(R.id.ll_push_refresh)
    LinearLayout llPushRefresh;
    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    /**
     * Adapter built over mData itself, so changing mData and then calling a notify method is how
     * the list updates.
     */
    MsgListAdapter msgAdapter;

    /**
     * Base web address set in initData. Detail pages are built by appending
     * Message/Detail?id=...&type=app to it directly, so it is expected to end with a slash.
     */
    private String h5SiteUrl;

    /**
     * Backing list shared with msgAdapter. It is cleared on a first-page load and appended to on
     * load-more, and item clicks index into it by adapter position.
     */
    private List<MsgListBean.RsBean> mData = new ArrayList<>();
    /**
     * Current filter sent as msgType with every request. -1 is the value the all filter uses, and
     * it is also the default when no argument is given.
     */
    private int mMsgType = -1;

    /**
     * Stores msgType in the arguments under MsgFragment.MSG_TYPE. initView reads it back, falling
     * back to -1.
     */
    public static Fragment newInstance(int msgType) {

        NotifyMainFragment noticeListFragment = new NotifyMainFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(MsgFragment.MSG_TYPE, msgType);
        noticeListFragment.setArguments(bundle);
        return noticeListFragment;
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_notiffy_main;
    }

    @Override
    protected void initView() {
        // Read before any request, so the first load uses the requested type. getArguments() must
        // be non-null here, which holds when the fragment is created through newInstance.
        mMsgType = getArguments().getInt(MsgFragment.MSG_TYPE, -1);
        // Registers this fragment for onEventMainThread. The matching unregister is in
        // onDestroyView.
        EventBus.getDefault().register(this);
        // The overlay wraps the pull-to-refresh layout. stopLoadData, showEmpty and the error
        // handler all switch the state shown over it.
        mLoadHelpView = new LoadHelpView(ptrLayout);
        // The Material header is set as the pull header and also registered as a UI handler, so it
        // animates with the pull progress.
        MaterialHeader header = new MaterialHeader(context);
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The footer starts in its empty state until the first response arrives.
        mRecyclerView.setEmpty();

        msgAdapter = new MsgListAdapter(mData);
        mRecyclerView.setAdapter(msgAdapter);
        // Loading stays visible until the first getMsgDet response arrives. That first request is
        // fired from onResume, not from here.
        mLoadHelpView.showLoading("");
    }

    @Override
    protected void initListerne() {

        // rb_all is checked before the listener is attached, so this initial selection does not
        // fire a request. onResume does the first load.
        mRgFilter.check(R.id.rb_all);
        mRgFilter.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Each filter stores its type in mMsgType, so later refreshes and load-more keep
                // the same filter. It then reloads its first page with isLoadMore false.
                pageIndex = 1;
                switch (checkedId) {
                    // The filter ids map to the type values 0, 99, -1 and 17. An unlisted id
                    // leaves mMsgType and the list unchanged, although pageIndex has already been
                    // reset to 1.
                    case R.id.rb_sys:
                        mMsgType = 0;
                        mLoadHelpView.showLoading("");
                        getMsgDet(UserInfoManager.getInstance(getActivity()).getUserId(), mMsgType, false);

                        break;
                    case R.id.rb_task:
                        mMsgType = 99;
                        mLoadHelpView.showLoading("");
                        getMsgDet(UserInfoManager.getInstance(getActivity()).getUserId(), mMsgType, false);

                        break;
                    case R.id.rb_all:
                        mMsgType = -1;
                        mLoadHelpView.showLoading("");
                        getMsgDet(UserInfoManager.getInstance(getActivity()).getUserId(), mMsgType, false);

                        break;
                    case R.id.rb_job:
                        mMsgType = 17;
                        mLoadHelpView.showLoading("");
                        getMsgDet(UserInfoManager.getInstance(getActivity()).getUserId(), mMsgType, false);
                        break;
                }
            }
        });

        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh is refused while the list is empty. Reloading then goes through
                // the retry on the empty or error overlay instead.
                if (mData.size() <= 0)
                    return false;
                return ViewUtil.booleanRefresh(mRecyclerView);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Hides the new-push banner and broadcasts newPush=false on the NewMsgTipReceiver
                // action before the first page is refetched with the current filter.
                llPushRefresh.setVisibility(View.GONE);
                Intent intent = new Intent(ReceiverActionConfig.NewMsgTipReceiver);
                intent.putExtra("newPush", false);
                context.sendBroadcast(intent);
                pageIndex = 1;
                getMsgDet(UserInfoManager.getInstance(getActivity()).getUserId(), mMsgType, false);
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request. dataError steps it back on failure, so
                // the next load-more asks for the same page again.
                pageIndex++;
                getMsgDet(UserInfoManager.getInstance(getActivity()).getUserId(), mMsgType, true);
            }
        });
        msgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is marked read locally (state 1) and redrawn at once, without waiting
                // for setMsgRead, whose server result is ignored.
                mData.get(position).setState(1);
                msgAdapter.notifyItemChanged(position);
                setMsgRead(mData.get(position).getMsgId() + "");

                // Routing goes by message type first, then by content type within it. For types 0,
                // 15 and 16, an item with isUrl 1 opens its URL as a web page instead.
                switch (mData.get(position).getMessageType()) {
                    case 0:
                        if (mData.get(position).getIsUrl() == 1) {
                            // getServiceTime opens the web page only once the server time arrives.
                            // If that call fails, nothing opens.
                            getServiceTime(mData.get(position).getUrl(), "消息");
                        } else {
                            if (mData.get(position).getContentType() == 47) {
                                // Content type 47 looks up the course for the user and opens
                                // playback, passing the item's dataId as lessonId.
                                getCourseInfo(UserInfoManager.getInstance(getActivity()).getUserId(), mData.get(position).getDataId() + "", false);

                            } else if (mData.get(position).getContentType() == 64 || mData.get(position).getContentType() == 65) {
                                Intent intent = new Intent(context, MyCouponListActivity.class);
                                context.startActivity(intent);
                            } else if (mData.get(position).getContentType() == 51 || mData.get(position).getContentType() == 66
                                    || mData.get(position).getContentType() == 67) {
                                Intent intent = new Intent(context, ApplyNewFriendActivity.class);
                                context.startActivity(intent);
                            } else if (mData.get(position).getContentType() == 68) {
                                Intent intent = new Intent(context, ContactList_Activity.class);
                                context.startActivity(intent);
                            } else if (mData.get(position).getContentType() == 73) {
                                Intent intent = new Intent(context, WhiteListApplyListActivity.class);
                                context.startActivity(intent);
                            } else if (mData.get(position).getContentType() == 74 || mData.get(position).getContentType() == 75) {
                                // context is cast to BaseActivity here, so for content types 74
                                // and 75 the fragment must be hosted by a BaseActivity.
                                PrivateShopStatePresenter privateShopStatePresenter = new PrivateShopStatePresenter((BaseActivity) context, 0);
                                privateShopStatePresenter.getIsPrivateShop();
                            } else if (mData.get(position).getContentType() == 79 || mData.get(position).getContentType() == 80) {
                                // Content types 79 and 80 refresh the partner flag from the server
                                // before choosing a screen; see getUserInfo2.
                                getUserInfo2(UserInfoManager.getInstance(getActivity()).getUserId());
                            } else {
                                // Any other content type of message type 0 falls back to the H5
                                // detail page. For example, message id 42 gives h5SiteUrl +
                                // Message/Detail?id=42&type=app.
                                String url = h5SiteUrl + "Message/Detail?id=" + mData.get(position).getMsgId() + "&type=app";
                                SysMsgDetActivity.newInstance(view.getContext(), mData.get(position).getMsgId() + "", url);
                            }

                        }
                        break;
                    case 15:
                        if (mData.get(position).getIsUrl() == 1) {
                            getServiceTime(mData.get(position).getUrl(), "消息");
                        } else {
                            // Content types 49, 55, 60, 62 and 63 all open the same demand detail
                            // screen, passing dataId as did. Other content types of message type
                            // 15 open nothing.
                            if (mData.get(position).getContentType() == 49) {
                                Intent intent = new Intent(context, DemandDetailForDesiner_Activity.class);
                                intent.putExtra("did", mData.get(position).getDataId() + "");
                                context.startActivity(intent);
                            } else if (mData.get(position).getContentType() == 55) {
                                Intent intent = new Intent(context, DemandDetailForDesiner_Activity.class);
                                intent.putExtra("did", mData.get(position).getDataId() + "");
                                context.startActivity(intent);
                            } else if (mData.get(position).getContentType() == 62) {
                                Intent intent = new Intent(context, DemandDetailForDesiner_Activity.class);
                                intent.putExtra("did", mData.get(position).getDataId() + "");
                                context.startActivity(intent);
                            } else if (mData.get(position).getContentType() == 63) {
                                Intent intent = new Intent(context, DemandDetailForDesiner_Activity.class);
                                intent.putExtra("did", mData.get(position).getDataId() + "");
                                context.startActivity(intent);
                            } else if (mData.get(position).getContentType() == 60) {
                                Intent intent = new Intent(context, DemandDetailForDesiner_Activity.class);
                                intent.putExtra("did", mData.get(position).getDataId() + "");
                                context.startActivity(intent);
                            }
                        }
                        break;
                    case 16:
                        // A non-URL item of message type 16 opens nothing, content type 24
                        // included.
                        if (mData.get(position).getIsUrl() == 1) {
                            getServiceTime(mData.get(position).getUrl(), "消息");
                        } else {
                            if (mData.get(position).getContentType() == 24) {
                            }
                        }

                        break;
                    case 17:
                        int contentType = mData.get(position).getContentType();
                        // Only these four content types of message type 17 open the application
                        // details screen, passing dataId and true. Other content types do nothing.
                        if (contentType == 53 || contentType == 36 || contentType == 58 || contentType == 46) {
                            MyApplyDetailsActivity.newInstance(context, "", mData.get(position).getDataId() + "", true);
                        }
                        break;
                    default:
                        // Any other message type opens demand detail for content type 60 and the
                        // H5 detail page otherwise. isUrl is not checked on this path.
                        if (mData.get(position).getContentType() == 60) {
                            Intent intent = new Intent(context, DemandDetailForDesiner_Activity.class);
                            intent.putExtra("did", mData.get(position).getDataId() + "");
                            context.startActivity(intent);
                        } else {
                            String url = h5SiteUrl + "Message/Detail?id=" + mData.get(position).getMsgId() + "&type=app";
                            SysMsgDetActivity.newInstance(view.getContext(), mData.get(position).getMsgId() + "", url);
                        }

                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Basic info is parsed from a JSON string. Each nesting level is null-checked, and a
        // missing level at any depth selects a fixed fallback site address.
        BasicInfo_Bean basicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        if (basicInfo_bean != null && basicInfo_bean.getRs() != null
                && basicInfo_bean.getRs().getBdConfig() != null)
            h5SiteUrl = basicInfo_bean.getRs().getBdConfig().getH5SiteUrl();
        else
            h5SiteUrl = "http://m.sample-site.example/";
    }

    /**
     * 1-based page number sent with each request. Every full reload sets it to 1 before calling
     * getMsgDet, and load-more adds one.
     */
    private int pageIndex = 1;

    /**
     * EventBus delivers this on the main thread because of the method name. Event codes 3 and 20
     * both reload the first page with the current filter, and other codes are ignored.
     */
    public void onEventMainThread(EventObject eventObject) {
        switch (eventObject.what) {
            case 3:
                pageIndex = 1;
                getMsgDet(UserInfoManager.getInstance(getActivity()).getUserId(), mMsgType, false);
                break;
            case 20:
                pageIndex = 1;
                getMsgDet(UserInfoManager.getInstance(getActivity()).getUserId(), mMsgType, false);
                break;
        }
    }

    /**
     * Public entry point that reloads the first page with the current filter. It sends no request
     * other than that list fetch.
     */
    public void setIgnoreAll() {
        pageIndex = 1;
        getMsgDet(UserInfoManager.getInstance(getActivity()).getUserId(), mMsgType, false);
    }

    @OnClick({R.id.ll_push_refresh})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_push_refresh:
                // The banner is hidden here right away, and stopLoadData hides it again when the
                // response arrives.
                llPushRefresh.setVisibility(View.GONE);
                pageIndex = 1;
                getMsgDet(UserInfoManager.getInstance(getActivity()).getUserId(), mMsgType, false);
                break;
        }
    }

    public void showNewPushRefresh(boolean tip) {
        // The null check covers calls made before the views are bound or after onDestroyView, when
        // ButterKnife.unbind has set the field to null.
        if (llPushRefresh != null)
            if (tip) {
                llPushRefresh.setVisibility(View.VISIBLE);
            } else {
                llPushRefresh.setVisibility(View.GONE);
            }
    }

    public void onShowFilter(boolean isShowFilter) {
        // Guarded the same way as showNewPushRefresh, because callers may reach this when no view
        // is bound.
        if (mRgFilter != null)
            if (isShowFilter) {
                mRgFilter.setVisibility(View.VISIBLE);
            } else {
                mRgFilter.setVisibility(View.GONE);
            }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is refetched from page 1 every time the fragment resumes, including the first
        // time, using whatever filter is current.
        pageIndex = 1;
        getMsgDet(UserInfoManager.getInstance(getActivity()).getUserId(), mMsgType, false);
    }

    private void getMsgDet(String userId, int msgType, final boolean isLoadMore) {
        // Requests page pageIndex with a page size of 20. The same 20 is the threshold below which
        // dataSucceed marks the list as ended.
        UserRequest.GetPushMsg(getActivity(), userId, msgType, pageIndex, 20, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                // The overlay, banner and refresh header are cleared before parsing, so they stop
                // even when rs is null and the list is left unchanged.
                stopLoadData();
                MsgListBean msgListBean = new Gson().fromJson(result, MsgListBean.class);
                if (msgListBean.getRs() != null) {
                    // A first-page load resets the footer and clears the old items, while
                    // load-more appends. For example, a full page 2 after a full page 1 leaves 40
                    // items in mData.
                    if (!isLoadMore) {
                        mRecyclerView. setLoading();
                        mData.clear();
                    }
                    mData.addAll(msgListBean.getRs());
                    msgAdapter.notifyDataSetChanged();
                    // The empty view is shown only when mData is empty after merging, so an empty
                    // load-more page keeps the existing items. A page shorter than 20 marks the
                    // end; for example, 7 items on page 3 shows the end footer.
                    if (mData.size() == 0) {
                        mRecyclerView.setEmpty();
                        showEmpty();
                    } else if (msgListBean.getRs().size() < 20) {
                        mRecyclerView.setEnd("没有更多数据");
                        mRecyclerView.setEndTextPadding();
                    }
                }
            }

            @Override
            public void dataError(String result) {
                stopLoadData();
                // Undoes the load-more increment so pageIndex matches the last page loaded. For
                // example, a failed page 3 goes back to 2, and the guard keeps it at least 1.
                if (isLoadMore && pageIndex > 1)
                    pageIndex--;
                // Retrying from the error overlay always restarts at page 1, even when the failure
                // came from a load-more.
                mLoadHelpView.showError(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        pageIndex = 1;
                        getMsgDet(UserInfoManager.getInstance(getActivity()).getUserId(), mMsgType, false);
                    }
                });
            }

            // A flag-0 reply is treated as no data: the loading state stops and the empty view is
            // shown, with mData left as it was.
            @Override
            public void dataSucceedFlag0(String result) {
                stopLoadData();
                showEmpty();
            }
        });
    }

    /**
     * Public and null-guarded at each step, since it is called from response callbacks that may
     * run after the views are unbound.
     */
    public void stopLoadData() {
        if (llPushRefresh != null)
            llPushRefresh.setVisibility(View.GONE);
        if (mLoadHelpView != null)
            mLoadHelpView.dismiss();
        if (ptrLayout != null)
            ptrLayout.refreshComplete();
    }

    public void showEmpty() {

        // Tapping the empty view shows loading and reloads page 1 with the current filter.
        mLoadHelpView.showEmpty(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                mLoadHelpView.showLoading("");
                pageIndex = 1;
                getMsgDet(UserInfoManager.getInstance(getActivity()).getUserId(), mMsgType, false);
            }
        });
    }

    /**
     * Fetches the server timestamp first, then opens the web page. url is passed as both url and
     * suffix, together with the timestamp and isFinishJudge true. Errors and flag-0 replies open
     * nothing.
     */
    private void getServiceTime(final String url, final String title) {

        UserRequest.getServiceTime(context, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                GetServiceTime_Bean getServiceTime_bean = new Gson().fromJson(result, GetServiceTime_Bean.class);
                String serviceTimeStamp = getServiceTime_bean.getRs().getUnixServiceTimeStamp();

                startNewActicty(new Intent(context, BaseWebActivity.class).putExtra("title",
                        title).putExtra("url", url).putExtra("suffix", url).putExtra("isFinishJudge", true)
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
     * isShowDialog is only forwarded to the request, and dataId is used only as the lessonId
     * extra. Playback opens only when the reply has rs and a non-empty types list.
     */
    private void getCourseInfo(String userId, final String dataId, boolean isShowDialog) {
        UserRequest.getCourseInfo(getActivity(), userId, isShowDialog,
                new HttpTaskListener() {


                    @Override
                    public void dataSucceed(String result) {
                        CurriInfo_bean tempCurriInfo_bean = new Gson().fromJson(result, CurriInfo_bean.class);
                        if (tempCurriInfo_bean != null && tempCurriInfo_bean.getRs() != null) {
                            CurriInfo_bean.RsBean curriInfo_beanRs = tempCurriInfo_bean.getRs();

                            if (curriInfo_beanRs.getTypes() != null &&
                                    curriInfo_beanRs.getTypes().size() > 0) {
                                Intent intent = new Intent(context, CurriPlay_Activity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("isBuy", curriInfo_beanRs.isIsBuy());
                                intent.putExtra("courseFee", curriInfo_beanRs.getCourseFee());
                                intent.putExtra("lessonId", dataId);
                                intent.putExtra("courseId", curriInfo_beanRs.getCourseId() + "");
                                context.startActivity(intent);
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
     * All three callbacks are empty, so the read state set locally on click stays even if this
     * server call fails.
     */
    private void setMsgRead(final String msgId) {
        UserRequest.MessageRead(getActivity(), UserInfoManager.getInstance(getActivity()).getUserId(), msgId, false,
                new HttpTaskListener() {

                    @Override
                    public void dataSucceed(String result) {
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
     * Refreshes the partner flag in UserInfoManager from the server when the reply carries rs,
     * then routes on it. Flag 1 opens the partner list, and any other value goes to
     * CommonUtil.getServiceTimeToPartner. On an error or a flag-0 reply, the cached flag is used
     * unchanged.
     */
    public void getUserInfo2(String userId) {
        UserRequest.getUserInfoFalse(getContext(), userId,
                new HttpTaskListener() {

                    @Override
                    public void dataSucceed(String result) {

                        GetUserInfo_Bean getUserInfo_bean = new Gson().fromJson(result, GetUserInfo_Bean.class);
                        if (getUserInfo_bean.getRs() != null) {
                            GetUserInfo_Bean.RsBean rsBean = getUserInfo_bean.getRs();

                            UserInfoManager userInfoManager = UserInfoManager.getInstance(context);
                            userInfoManager.setIsPartner(rsBean.getIsPartner());
                        }

                        // The flag is read back from the manager, so a reply without rs still
                        // routes by the previously cached value.
                        int isPartnerInt = UserInfoManager.getInstance(context).getIsPartner();
                        switch (isPartnerInt) {
                            case 1:
                                startNewActicty(new Intent(context, MyPartnerListActivity.class));

                                break;
                            default:
                                CommonUtil.getServiceTimeToPartner(context);
                                break;
                        }
                    }

                    @Override
                    public void dataError(String result) {
                        int isPartnerInt = UserInfoManager.getInstance(context).getIsPartner();
                        switch (isPartnerInt) {
                            case 1:
                                startNewActicty(new Intent(context, MyPartnerListActivity.class));

                                break;
                            default:
                                CommonUtil.getServiceTimeToPartner(context);
                                break;
                        }
                    }

                    @Override
                    public void dataSucceedFlag0(String result) {
                        int isPartnerInt = UserInfoManager.getInstance(context).getIsPartner();
                        switch (isPartnerInt) {
                            case 1:
                                startNewActicty(new Intent(context, MyPartnerListActivity.class));

                                break;
                            default:
                                CommonUtil.getServiceTimeToPartner(context);
                                break;
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Pairs with the register in initView, so events stop reaching this fragment once its
        // views have been unbound.
        EventBus.getDefault().unregister(this);
    }


}
