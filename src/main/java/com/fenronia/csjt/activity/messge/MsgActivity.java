/*
 * Message list screen for one message category, chosen by the int extra that newInstance passes.
 * initView sets up the pull-to-refresh header, the list and its adapter, picks the title and
 * request type for the category and loads page one. initListerner wires item taps, refresh and
 * load-more, which all call getMsgDet through the shared pageIndex and RequestType. getMsgDet
 * fills mData in pages of 20, clearing it on a fresh load and appending on load-more, and switches
 * between the empty, error and end-of-list views. Tapping an item marks it read locally and on the
 * server, then opens a screen chosen from its message type and content type.
 */
package com.fenronia.csjt.activity.messge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.ContactList_Activity;
import com.fenronia.csjt.activity.curri.CurriPlay_Activity;
import com.fenronia.csjt.activity.me.DemandDetailForDesiner_Activity;
import com.fenronia.csjt.adapter.MsgListAdapter;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.base.BaseWebActivity;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.CurriInfo_bean;
import com.fenronia.csjt.bean.GetServiceTime_Bean;
import com.fenronia.csjt.bean.MsgListBean;
import com.fenronia.csjt.im.ui.ApplyNewFriendActivity;
import com.fenronia.csjt.module.apply.MyApplyDetailsActivity;
import com.fenronia.csjt.module.coupon.MyCouponListActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.utils.ViewUtil;
import com.fenronia.csjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.google.gson.Gson;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:消息
 */
public class MsgActivity extends BaseActivity {
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    /**
     * The adapter is built on this list instance, so loads clear and refill it in place instead of
     * assigning a new list.
     */
    private List<MsgListBean.RsBean> mData = new ArrayList<>();
    MsgListAdapter msgAdapter;

    /**
     * Base address of message detail pages. initData sets it from cached basic info, or to a fixed
     * fallback when that info or its config is missing.
     */
    private String h5SiteUrl;
    private int mMsgType;
    /**
     * The 1-based page that the next getMsgDet call requests. Refresh and retries reset it to 1,
     * load-more raises it before the request, and a failed load-more steps it back.
     */
    private int pageIndex = 1;
    /**
     * Starts at 0 because mMsgType is still 0 at field initialisation. initView replaces it for
     * categories 0, 15, 16 and 17; for any other category it stays 0 and no initial request is
     * made.
     */
    private int RequestType = mMsgType;
    public static String MSG_TYPE = "msg_type";

    /**
     * The category must be one of the cases in initView (0, 15, 16 or 17) for the screen to get a
     * title and a first load.
     */
    public static void newInstance(Context context, int msgType) {
        Intent intent = new Intent(context, MsgActivity.class);
        intent.putExtra(MSG_TYPE, msgType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getView() {
        return R.layout.activity_msg;
    }

    @Override
    protected void initView() {
        // A missing extra defaults to 0, the system-message category.
        mMsgType = getIntent().getIntExtra(MSG_TYPE, 0);
        // getMsgDet and showEmpty switch this view between its loading, empty and error states; it
        // wraps ptrLayout.
        mLoadHelpView = new LoadHelpView(ptrLayout);
        MaterialHeader materialHeader = new MaterialHeader(context);
        ptrLayout.setHeaderView(materialHeader);
        ptrLayout.addPtrUIHandler(materialHeader);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list starts in its empty state. A fresh load that returns a list switches it to
        // loading before the items are added.
        mRecyclerView.setEmpty();
        //消息适配器
        msgAdapter = new MsgListAdapter(mData);
        mRecyclerView.setAdapter(msgAdapter);

        // Categories 0, 16 and 17 request their own number, while project messages (15) are
        // requested as type 99. Any other value leaves the title unset and loads nothing.
        switch (mMsgType) {
            case 0://系统消息

                tvTiitleText.setText("系统消息");
                RequestType = mMsgType;
                getMsgDet(UserInfoManager.getInstance(this).getUserId(), RequestType, false);
                break;
            case 16://订阅消息
                tvTiitleText.setText("订阅消息");
                RequestType = mMsgType;
                getMsgDet(UserInfoManager.getInstance(this).getUserId(), RequestType, false);
                break;
            case 17://职位
                tvTiitleText.setText("职位消息");
                RequestType = mMsgType;
                getMsgDet(UserInfoManager.getInstance(this).getUserId(), RequestType, false);
                break;
            case 15://项目
                tvTiitleText.setText("项目消息");
                RequestType = 99;
                getMsgDet(UserInfoManager.getInstance(this).getUserId(), RequestType, false);
                break;

        }


    }

    @Override
    protected void initListerner() {

        msgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //系统消息点击
                mData.get(position).setState(1);
                msgAdapter.notifyItemChanged(position);//更新消息阅读状态 - 已读

                setMsgRead(mData.get(position).getMsgId() + "");//设置消息已读

                // Routing uses each item's own message type, not mMsgType. Where isUrl is 1, the
                // item's url opens in a web page before any content type is checked.
                switch (mData.get(position).getMessageType()) {
                    case 0://系统消息
                        if (mData.get(position).getIsUrl() == 1) {//走接口 url
                            getServiceTime(mData.get(position).getUrl(), "消息");
                        } else if (mData.get(position).getContentType() == 47) {//ContentType为47 走接口 获取课程信息
                            getCourseInfo(UserInfoManager.getInstance(MsgActivity.this).getUserId(), mData.get(position).getDataId() + "", false);
                        } else if (mData.get(position).getContentType() == 64 || mData.get(position).getContentType() == 65) {
                            Intent intent = new Intent(context, MyCouponListActivity.class);
                            context.startActivity(intent);
                        } else if (mData.get(position).getContentType() == 51 || mData.get(position).getContentType() == 66 || mData.get(position).getContentType() == 67) {
                            Intent intent = new Intent(context, ApplyNewFriendActivity.class);
                            context.startActivity(intent);
                        } else if (mData.get(position).getContentType() == 68) {
                            Intent intent = new Intent(context, ContactList_Activity.class);
                            context.startActivity(intent);
                        } else {
                            // Any other system message opens its detail page built from h5SiteUrl;
                            // for example msgId 42 gives h5SiteUrl +
                            // "Message/Detail?id=42&type=app".
                            String URL = h5SiteUrl + "Message/Detail?id=" + mData.get(position).getMsgId() + "&type=app";
                            SysMsgDetActivity.newInstance(view.getContext(), mData.get(position).getMsgId() + "", URL);
                        }

                        break;

                    case 15://项目消息
                        if (mData.get(position).getIsUrl() == 1) {//走接口 url
                            getServiceTime(mData.get(position).getUrl(), "消息");
                        } else if (mData.get(position).getContentType() == 49) {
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

                        break;
                    case 17://职位消息
                        //这些内容类型打开申请详情
                        switch (mData.get(position).getContentType()) {
                            case 53:
                            case 36:
                            case 58:
                            case 46:
                                MyApplyDetailsActivity.newInstance(context, "", mData.get(position).getDataId() + "", true);
                                break;
                        }
                        break;

                    case 16://订阅消息
                        if (mData.get(position).getIsUrl() == 1) {
                            getServiceTime(mData.get(position).getUrl(), "消息");
                        } else {
                            if (mData.get(position).getContentType() == 24) {
                            }

                        }
                        break;
                    default:
                        if (mData.get(position).getContentType() == 60) {
                            Intent intent = new Intent(context, DemandDetailForDesiner_Activity.class);
                            intent.putExtra("did", mData.get(position).getDataId() + "");
                            context.startActivity(intent);
                        }
                        break;
                }
            }
        });

        //刷新
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh is refused while the list is empty, where the empty view offers
                // its own reload. Otherwise ViewUtil.booleanRefresh decides whether the list can
                // accept it.
                return mData.size() <= 0 ? false : ViewUtil.booleanRefresh(mRecyclerView);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh restarts from page 1 and passes isLoadMore false, so getMsgDet
                // replaces mData instead of appending to it.
                pageIndex = 1;
                getMsgDet(UserInfoManager.getInstance(MsgActivity.this).getUserId(), RequestType, false);
            }
        });
        //加载更多
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number goes up before the request, and dataError steps it back on
                // failure, so the next attempt asks for the same page.
                pageIndex++;
                getMsgDet(UserInfoManager.getInstance(MsgActivity.this).getUserId(), RequestType, true);
            }
        });
    }


    @Override
    protected void initData() {
        // Gson gives null for a null JSON string; a null result, rs or bdConfig selects the
        // fallback site below.
        BasicInfo_Bean basicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        if (basicInfo_bean != null && basicInfo_bean.getRs() != null && basicInfo_bean.getRs().getBdConfig() != null) {
            h5SiteUrl = basicInfo_bean.getRs().getBdConfig().getH5SiteUrl();
        } else {
            h5SiteUrl = "http://m.h5site.example/";
        }
    }

    private void getMsgDet(String userId, int msgType, final boolean isLoadMore) {
        // Requests pageIndex with a page size of 20. That size must match the 20 in the
        // end-of-list check below.
        UserRequest.GetPushMsg(this, userId, msgType, pageIndex, 20, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                stopLoadData();
                MsgListBean msgListBean = new Gson().fromJson(result, MsgListBean.class);
                // A null rs list leaves the list untouched; only the refresh indicator is stopped.
                if (msgListBean.getRs() != null) {
                    // A first load, refresh or retry resets the footer to loading and empties
                    // mData before adding, so the new page replaces the old ones.
                    if (!isLoadMore) {//首次加载
                        mRecyclerView.setLoading();
                        mData.clear();
                    }
                    mData.addAll(msgListBean.getRs());
                    msgAdapter.notifyDataSetChanged();
                    // Emptiness is judged on the whole list, so an empty load-more page after
                    // earlier pages keeps those pages on screen.
                    if (mData.size() == 0) {
                        mRecyclerView.setEmpty();
                        showEmpty();
                    } else {
                        // Messages to show take down the empty, error or loading view.
                        mLoadHelpView.dismiss();
                        // A page shorter than 20 marks the end. For example 45 messages come as
                        // pages of 20, 20 and 5, and the third sets the footer to "没有更多数据". With
                        // an exact multiple of 20, the end only shows once a later page comes back
                        // shorter.
                        if (msgListBean.getRs().size() < 20) {
                            mRecyclerView.setEnd("没有更多数据");
                            mRecyclerView.setEndTextPadding();
                        }
                    }
                }
            }

            @Override
            public void dataError(String result) {
                stopLoadData();
                // Only a load-more past page 1 rolls pageIndex back; a failed first load or
                // refresh keeps page 1.
                if (isLoadMore && pageIndex > 1) {
                    pageIndex--;
                }
                // The error view's retry restarts from page 1 as a fresh load.
                mLoadHelpView.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //重新加载数据
                        pageIndex = 1;
                        getMsgDet(UserInfoManager.getInstance(MsgActivity.this).getUserId(), RequestType, false);
                    }
                });
            }

            @Override
            public void dataSucceedFlag0(String result) {
                // Flag 0 leaves mData unchanged. On a load-more it ends the list as an empty page
                // does; otherwise it shows the empty view.
                stopLoadData();
                if (!isLoadMore) {
                    showEmpty();
                } else {
                    mRecyclerView.setEnd("没有更多数据");
                    mRecyclerView.setEndTextPadding();
                }
            }
        });
    }

    /**
     * Ends the pull-to-refresh animation once a response arrives. The call is skipped when
     * ptrLayout is null, as it is after unbind.
     */
    public void stopLoadData() {
        if (ptrLayout != null) {
            ptrLayout.refreshComplete();
        }
    }

    /**
     * A retry from the empty view shows the loading state first, then reloads page 1 as a fresh
     * load.
     */
    public void showEmpty() {
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadHelpView.showLoading("");
                pageIndex = 1;
                //重新加载数据
                getMsgDet(UserInfoManager.getInstance(MsgActivity.this).getUserId(), RequestType, false);
            }
        });
    }

    //获取服务器时间 跳转H5界面
    private void getServiceTime(String url, String title) {
        // The web page is opened with the server's Unix timestamp, so it opens only after this
        // request succeeds. On either failure callback the tap has no further effect.
        UserRequest.getServiceTime(context, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                GetServiceTime_Bean bean = new Gson().fromJson(result, GetServiceTime_Bean.class);
                String serviceTimeStamp = bean.getRs().getUnixServiceTimeStamp();
                startNewActicty(new Intent(context, BaseWebActivity.class)
                        .putExtra("title", title)
                        .putExtra("url", url)
                        .putExtra("suffix", "")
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
     * dataId is handed to the player as the lesson id; the request itself sends only the user id.
     */
    private void getCourseInfo(String userId, final String dataId, boolean isShowLoading) {
        UserRequest.getCourseInfo(this, userId, isShowLoading, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                CurriInfo_bean tempCurriInfo_bean = new Gson().fromJson(result, CurriInfo_bean.class);
                if (tempCurriInfo_bean != null && tempCurriInfo_bean.getRs() != null) {
                    CurriInfo_bean.RsBean curriInfo_beanRs = tempCurriInfo_bean.getRs();
                    // The player opens only when the response lists at least one type; otherwise
                    // the tap does nothing more.
                    if (curriInfo_beanRs.getTypes() != null && curriInfo_beanRs.getTypes().size() > 0) {//有视频
                        Intent intent = new Intent(context, CurriPlay_Activity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("isBuy", curriInfo_beanRs.isIsBuy());
                        intent.putExtra("courseFee", curriInfo_beanRs.getCourseFee());
                        intent.putExtra("lessonId", dataId);
                        intent.putExtra("courseId", "" + curriInfo_beanRs.getCourseId());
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
     * All three callbacks are empty, so a failed request leaves the item marked read only on this
     * device.
     */
    private void setMsgRead(String msgId) {
        UserRequest.MessageRead(this, UserInfoManager.getInstance(this).getUserId(), msgId, false, new HttpTaskListener() {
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
}
