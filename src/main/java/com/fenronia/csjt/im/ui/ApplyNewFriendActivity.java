/*
 * Shows incoming friend requests as a paged list with pull-to-refresh and load-more, and lets the
 * user accept or refuse each one. initView builds the adapter over mData, so it must run before
 * initListerner, which attaches to that adapter. Every load goes through UserInteractiveList and
 * is driven by mPage. Refresh and each successful accept or refuse reset it to 1, load-more raises
 * it, and a failed later page lowers it again. Accepting also records an interaction and sends a
 * chat text to the requester.
 */
package com.fenronia.csjt.im.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.RecycleViewDivider;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.ApplyFriendBean;
import com.fenronia.csjt.bean.CommonBean;
import com.fenronia.csjt.im.adapter.ApplyNewFriendAdapter;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.CommonUtil;
import com.fenronia.csjt.utils.DimenUtil;
import com.fenronia.csjt.utils.ViewUtil;
import com.fenronia.csjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.prirara.cube.utils.SpUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class ApplyNewFriendActivity extends BaseActivity {
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRv;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;

    /**
     * Wraps mData itself, so rows change only after mData is edited and notifyDataSetChanged is
     * called.
     */
    ApplyNewFriendAdapter newFriendAdapter;

    /**
     * Holds every page loaded so far; it is cleared only when a first page arrives.
     */
    List<ApplyFriendBean.RsBean.UserInteractiveListBean> mData=new ArrayList<>();
    /**
     * The 1-based page to request. The first load asks for page 1 and one load-more asks for page
     * 2. If page 2 fails, the value drops back to 1, so the next load-more asks for page 2 again.
     */
    private int mPage = 1;
    /**
     * The page size sent to the server; a page with fewer items than this ends paging.
     */
    private int PAGESIZE = 20;

    @Override
    protected int getView() {
        return R.layout.activity_apply_new_friend;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("新的好友请求");
        mLoadHelpView = new LoadHelpView(ptrLayout);
        final MaterialHeader materialHeader = new MaterialHeader(context);
        ptrLayout.setHeaderView(materialHeader);
        ptrLayout.addPtrUIHandler(materialHeader);
        rlRight.setVisibility(View.GONE);
        // Writes false under the newContactTip key every time the view is set up.
        SpUtil.setBoolean(context, "newContactTip", false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(linearLayoutManager);
        // The divider is 1dp, converted to pixels.
        mRv.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(1)));
        newFriendAdapter = new ApplyNewFriendAdapter(mData);
        mRv.setAdapter(newFriendAdapter);
    }

    @Override
    protected void initListerner() {
        newFriendAdapter.setOnEventListener(new ApplyNewFriendAdapter.OnEventListener() {
            @Override
            public void onItemListener(boolean isAgreen, int sendUiId, int receiverId) {
               // Both handlers receive the ids as strings; refusing passes only the sender id.
               if(isAgreen){
                   addContact(sendUiId+"",receiverId+"");
               }else{
                   UnAcceptHXFriend(sendUiId+"");
               }
            }
        });
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh is refused while the list is empty; otherwise ViewUtil decides
                // from the recycler view.
                if (mData.size() <= 0) {
                    return false;
                }
                return ViewUtil.booleanRefresh(mRv);

            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // Refresh always restarts from the first page, whose result replaces mData.
                mPage = 1;
                UserInteractiveList(false);
            }
        });
        mRv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Raised before the request; the error callbacks lower it again if this page
                // fails.
                mPage++;
                UserInteractiveList(false);
            }
        });
    }

    @Override
    protected void initData() {
        UserInteractiveList(true);
    }
    /**
     * Requests page mPage. The full-screen loading view is shown only when showDialog is true,
     * which is the first load and retries from the empty view. Refresh, load-more and reloads
     * after accept or refuse pass false.
     */
    public void UserInteractiveList(boolean showDialog) {
        if (showDialog) {
            mLoadHelpView.showLoading("");
        }
        UserRequest.UserInteractiveList(context, mPage, PAGESIZE, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(final String result) {
                // Both indicators end before parsing, whatever the body holds.
                mLoadHelpView.dismiss();
                ptrLayout.refreshComplete();
                ApplyFriendBean applyFriendBean=    new Gson().fromJson(result, ApplyFriendBean.class);
                if (applyFriendBean!= null && applyFriendBean.getRs()!=null&& applyFriendBean.getRs().getUserInteractiveList()!= null) {
                    // A first page replaces the list and later pages append, so pages 1 and 2 of
                    // 20 items each give 40 rows.
                    if (mPage == 1) {
                        mData.clear();
                    }
                    mRv.setLoading();
                    mData.addAll(applyFriendBean.getRs().getUserInteractiveList());
                    newFriendAdapter.notifyDataSetChanged();
                    // An empty list after merging means there are no requests at all; the retry
                    // reloads with the loading view.
                    if (mData.size() == 0) {
                        mLoadHelpView.showEmpty("您当前还没有好友请求","", 0, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UserInteractiveList(true);
                            }
                        });
                    }else if (applyFriendBean.getRs().getUserInteractiveList().size() < PAGESIZE) {
                        // Reached when this page held fewer than PAGESIZE items, for example 15 of
                        // 20, so no further page is expected.
                        mRv.setEnd("没有更多数据");
                        mRv.setEndTextPadding();
                    }
                } else if (mPage == 1) {
                    // A body without the list shows the retryable empty view on the first page; on
                    // later pages nothing is changed.
                    mLoadHelpView.showEmpty(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UserInteractiveList(true);
                        }
                    });
                }
            }


            @Override
            public void dataError(String result) {
                ptrLayout.refreshComplete();
                // A first-page failure shows the retryable empty view. A later page undoes the
                // load-more increment, so the same page is requested next time.
                if (mPage == 1) {
                    mLoadHelpView.showEmpty(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UserInteractiveList(true);
                        }
                    });
                } else {
                    mPage--;
                    mRv.setLoading();
                    mLoadHelpView.dismiss();
                }
            }

            @Override
            public void dataSucceedFlag0(String result) {
                // Handled the same way as dataError for a response the listener reports through
                // this callback.
                ptrLayout.refreshComplete();
                if (mPage == 1) {
                    mLoadHelpView.showEmpty(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            UserInteractiveList(true);
                        }
                    });
                } else {
                    mPage--;
                    mRv.setLoading();
                    mLoadHelpView.dismiss();
                }
            }
        });
    }

    /**
     * userId is the requester and ruserId is the receiver. Only a response with flag 1 has any
     * effect, and errors are ignored.
     */
    public void addContact(final  String userId,final  String ruserId) {
        UserRequest.addContact(this,userId,ruserId, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                CommonBean commonBean= new Gson().fromJson(result,CommonBean.class);
                if(commonBean!=null&&commonBean.getFlag()==1){
                    // Reloads the first page so the list reflects the accepted request.
                    mPage = 1;
                    UserInteractiveList(false);
                    //发送互动消息
                    CommonUtil.SetInteractiveRecord(ApplyNewFriendActivity.this,ruserId,2,"我已经通过了您的好友请求");
                    // The notice is addressed to the requester, with the receiver set as its
                    // sender.
                    EMMessage txtMessage= EMMessage.createTxtSendMessage("我已经通过了您的好友请求", userId);
                    txtMessage.setFrom(ruserId);
                    EMClient.getInstance().chatManager().sendMessage(txtMessage);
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
     * Refuses the request from ruserId. On flag 1 it refetches the first page; errors and flag 0
     * are ignored.
     */
    public void UnAcceptHXFriend(final  String ruserId) {
        UserRequest.UnAcceptHXFriend(this,ruserId,true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                CommonBean commonBean= new Gson().fromJson(result,CommonBean.class);
                if(commonBean!=null&&commonBean.getFlag()==1){
                    mPage = 1;
                    UserInteractiveList(false);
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

}
