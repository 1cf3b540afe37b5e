/*
 * Shows a paged list of designers that match a keyword, and lets the user open a designer's page
 * or start a chat. The keyword comes from the launching Intent or from the search box, and every
 * search goes through updateData into getDesignerList. getDesignerList keeps the page counter and
 * routes each response to setItems, addItems, setEmpty or setLoadMoreIsLastPage. Pull-to-refresh,
 * load-more and the empty view's retry share that path and differ only in the refresh flag.
 * Contacting a designer saves that designer's id, name and image in fields, asks
 * UseCouponPresenter whether a coupon is needed, and opens ChatActivity either at once or after a
 * coupon is applied.
 */
package com.fenronia.csjt.module.search.searchDesigner;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.RecycleViewDivider;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.CommonBean;
import com.fenronia.csjt.bean.DesignerSearchList_Bean;
import com.fenronia.csjt.bean.IsUseCouponsBean;
import com.fenronia.csjt.dialog.ContactDesignerDialog;
import com.fenronia.csjt.dialog.ShowMsgDialog;
import com.fenronia.csjt.im.ui.ChatActivity;
import com.fenronia.csjt.module.coupon.use.UseCouponPresenter;
import com.fenronia.csjt.module.designer.homePage.home.AddFriendsVerifyActivity;
import com.fenronia.csjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.fenronia.csjt.module.designer.list.DesignerListAdapter;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.DimenUtil;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.utils.ViewUtil;
import com.fenronia.csjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.google.gson.Gson;
import com.prirara.cube.utils.KeyBoardUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索设计师列表
 */
public class SearchDesignerActivity extends BaseActivity {
    @Bind(R.id.tv_select)
    TextView tvSelect;
    @Bind(R.id.ll_spinner)
    LinearLayout llSpinner;
    @Bind(R.id.et_search)
    EditText mEtSearch;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.tv_nums)
    TextView mTvResultNums;
    @Bind(R.id.layout_result)
    LinearLayout mLayoutResult;
    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;

    /**
     * Extra key shared by newInstance, which writes the keyword, and initView, which reads it.
     */
    private static String KEYWORD = "key";

    /**
     * The keyword may be empty; initView then leaves the box blank but still runs the first search
     * with that value.
     */
    public static void newInstance(Context context,String keyword){
        Intent intent=new Intent(context,SearchDesignerActivity.class);
        intent.putExtra(KEYWORD,keyword);
        context.startActivity(intent);
    }

    private DesignerListAdapter designerListAdapter;
    /**
     * Backing list handed to the adapter. setItems and addItems change it in place and then
     * notify, and item clicks index into it by position, so it must stay the same list object.
     */
    private List<DesignerSearchList_Bean.RsBean> mData = new ArrayList<>();

    /**
     * Current search keyword. initView replaces the default with the Intent extra, which is null
     * when none was passed, and a search action replaces it with the box text.
     */
    private String seackKey = "";
    /**
     * One-based page number: reset to 1 on refresh, raised before each load-more request and
     * lowered again when that request fails.
     */
    private int mPage = 1;
    /**
     * Designer picked through the contact button. onAddOrSend sets these three fields, and the
     * coupon callbacks and startToChat read them later, so they always describe the latest click.
     */
    private String mDesignerUserId;
    private String mUserName;
    private String mUserImg;
    private UseCouponPresenter useCouponPresenter;

    /**
     * Coupon id sent to UseCouponse, taken from the server response or from the dialog's
     * couponType.
     */
    private int userCouponId;
    @Override
    protected int getView() {
        return R.layout.activity_search_designer;
    }

    @Override
    protected void initView() {
        //获取关键字
        seackKey=getIntent().getStringExtra(KEYWORD);
        // Loading and empty overlay laid over the refresh layout; getDesignerList and setEmpty
        // switch its state.
        mLoadHelpView = new LoadHelpView(ptrLayout);
        MaterialHeader header = new MaterialHeader(context);
        // The header is added as both the header view and a UI handler, so it receives the pull
        // progress it draws.
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);

        //有关键字就显示出来
        if (!TextUtils.isEmpty(seackKey)){
            mEtSearch.setText(seackKey);
        }
        //初始化recycleview
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(10f)));
        mRecyclerView.setEmpty();

        designerListAdapter = new DesignerListAdapter(mData);
        mRecyclerView.setAdapter(designerListAdapter);

        useCouponPresenter = new UseCouponPresenter(this);

        // The first search runs as soon as the screen opens, with or without a keyword.
        updateData(true);
    }

    @Override
    protected void initData() {

    }

    /**
     * Only the user id, the keyword and the refresh flag vary; the category, area and other
     * arguments and all six int filters are fixed.
     */
    private void updateData(boolean toRefresh) {
        //获取搜索的设计师
        getDesignerList(toRefresh, UserInfoManager.getInstance(this).getUserId(), "0", "", "0", seackKey,
                0, 0, 0, 0, 0, 0);
    }

    @Override
    protected void initListerner() {
        //下拉刷新
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh is refused while the list is empty; the empty view's click is
                // then the way to retry.
                return mData.size() <= 0 ? false : ViewUtil.booleanRefresh(mRecyclerView);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                updateData(true);
            }
        });
        //上拉加载更多
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                updateData(false);
            }
        });
        //点击item跳转详情
        designerListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mData directly, and concatenating with "" turns the numeric
                // user id into a string.
                DesignerHomePageActivity.newInstance(SearchDesignerActivity.this,
                        mData.get(position).getUserId() + "");
            }
        });
        //监听联系设计师
        designerListAdapter.setOnTvAddOrSendListener(new DesignerListAdapter.OnTvAddOrSendListener() {
            @Override
            public void onAddOrSend(final DesignerSearchList_Bean.RsBean item) {
                mDesignerUserId = item.getUserId() + "";
                mUserName = item.getUserNm();
                mUserImg = item.getUserImg();
                String userId = UserInfoManager.getInstance(SearchDesignerActivity.this).getUserId();
                //判断是否是自己
                if (TextUtils.equals(userId, mDesignerUserId)) {
                    ToastUtils.showBottomToast("不能与自己聊天");
                }
                //判断是否是海外设计师
                else if (item.getIsForeign() == 1) {
                    ShowMsgDialog.showDialg(context, "该设计师为海外设计师暂不支持联系", "关闭");
                }
                //判断是否是星选设计师
                else if (item.isSign()) {
                    ShowMsgDialog.showDialg(context, "该设计师为星选设计师，暂不支持联系", "关闭");
                }
                else {
                    //不是自己查询是否可以不需要优惠券聊天
                    useCouponPresenter.isUseCouponse(UserInfoManager.getInstance(SearchDesignerActivity.this).getUserId(),
                            "", mDesignerUserId, 1);
                }
            }
        });
        //是否需要使用优惠券监听
        useCouponPresenter.setOnUseCouponListener(new UseCouponPresenter.OnUseCouponListener() {
            @Override
            public void getIsUseCouponsSuccess(IsUseCouponsBean isUseCouponsBean) {
                // A getIsUse of 0 opens the chat at once. Any other value shows the dialog, with
                // canUse true only when the returned coupon id is above zero (id 0 gives false).
                if (isUseCouponsBean != null && isUseCouponsBean.getRs() != null) {
                    if (isUseCouponsBean.getRs().getIsUse() == 0) {
                        startToChat();
                    }
                    else {
                        boolean canUse = isUseCouponsBean.getRs().getUserCouponId() > 0 ? true : false;
                        ContactDesignerDialog contactDesignerDialog = new ContactDesignerDialog(SearchDesignerActivity.this, canUse, isUseCouponsBean.getRs().getCouponType());
                        contactDesignerDialog.setContactDesignerListener(new ContactDesignerDialog.ContactDesignerListener() {
                            @Override
                            public void onContactListener(int position, int couponType) {
                                // Only choice 0 acts. A couponType of 0 sends the server's coupon
                                // id, and any other couponType is itself sent as the id, so
                                // couponType 3 sends userCouponId 3.
                                if (position == 0) {
                                    if (couponType == 0)
                                        userCouponId = isUseCouponsBean.getRs().getUserCouponId();
                                    else
                                        userCouponId = couponType;
                                    useCouponPresenter.UseCouponse(UserInfoManager.getInstance(context).getUserId(), mDesignerUserId, 1, userCouponId, "");

                                }
                            }
                        });
                        contactDesignerDialog.show();
                    }
                }
            }

            @Override
            public void getIsUseCouponsFail() {


            }

            @Override
            public void useCouponsSuccess(CommonBean commonBean) {
                // The chat opens only after the coupon has been applied successfully.
                startToChat();

            }

            @Override
            public void useCouponsFail(String msg) {
                ToastUtils.showBottomToast("使用人脉卡聊天失败，请重试");

            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search or done actions, or the key-down of Enter, start a search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                        || (actionId == EditorInfo.IME_NULL && (event == null
                        || event.getAction() == KeyEvent.ACTION_DOWN))) {
                    // An empty box only shows a toast and keeps the current list. Otherwise the
                    // keyboard closes, the result-count row hides until setItems shows it again,
                    // and the search restarts at page 1.
                    seackKey = mEtSearch.getText().toString();
                    if (TextUtils.isEmpty(seackKey)) {
                        ToastUtils.showBottomToast("请输入关键字");
                    } else {
                        KeyBoardUtils.closeKeybord(SearchDesignerActivity.this, mEtSearch);
                        mLayoutResult.setVisibility(View.GONE);
                        //获取关键字搜索设计师
                        updateData(true);
                    }
                }
                // Returning false lets the editor carry on with its default handling of the
                // action.
                return false;
            }
        });
    }

    /**
     * 添加好友
     *
     * @param isCardChat
     * @param userCouponId
     */
    private void addContact(boolean isCardChat, int userCouponId) {
        AddFriendsVerifyActivity.newInstance(this, mDesignerUserId,isCardChat,userCouponId);
    }

    /**
     * 跳转聊天
     */
    private void startToChat() {
        // Passes the designer fields saved by the latest onAddOrSend.
        startActivity(new Intent(context, ChatActivity.class)
                .putExtra("userId", mDesignerUserId)
                .putExtra("nickName", mUserName)
                .putExtra("headimg", mUserImg));
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked(View view) {
        // tv_cancel is the only bound id, and it closes the screen.
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
        }
    }
    /**
     * A refresh sets page 1 and shows the loading overlay; a load-more raises the page before the
     * request. For example, a refresh followed by two load-mores requests pages 1, 2 and 3. The
     * page size "15" sent here must match the 15 in the last-page check below.
     */
    public void getDesignerList(final boolean isRefresh, String userId, String cateId,
                                String area, String other, String keywords,
                                int isSign, int isEnsure, int isMaster, int isForeign, int serviceId, int industryId) {
        if (isRefresh) {
            mPage = 1;
            mLoadHelpView.showLoading("");//加载中
        } else {
            mPage++;
        }

        //每页15条
        UserRequest.designerSearchList(this, userId, cateId, area, other, keywords, isSign, isEnsure, isMaster, isForeign, serviceId, industryId, "15", mPage+"", false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                Gson gson = new Gson();
                DesignerSearchList_Bean entity = gson.fromJson(result, DesignerSearchList_Bean.class);
                // The refresh spinner stops before branching, whether or not any rows came back.
                hideSwipeLoading();

                // A null or empty rs on refresh shows the empty view, and on load-more marks the
                // footer as ended.
                if (entity != null && entity.getRs() != null && entity.getRs().size() != 0) {
                    if (isRefresh) {
                        setItems(entity);
                        setLoading();
                    } else {
                        setLoading();
                        addItems(entity);
                    }

                    // A page shorter than 15 ends paging, so 7 rows mark the end while 15 rows
                    // allow one more request. If the total is exactly 15, that next request
                    // returns nothing and the else branch marks the end.
                    boolean isLastPage = entity.getRs().size()<15 ? true : false;

                    if (isLastPage) {
                        setLoadMoreIsLastPage();
                    }

                } else {
                    if (isRefresh) {
                        setEmpty();
                    } else {
                        setLoadMoreIsLastPage();
                    }

                }
            }

            @Override
            public void dataError(String result) {
                // Undoes the page increase so the next load-more asks for the same page again, for
                // example page 3 fails and the counter returns to 2. Either way the list is
                // replaced by the empty view.
                if (!isRefresh && mPage > 1) {
                    mPage--;
                }
                hideSwipeLoading();
                setEmpty();

            }

            @Override
            public void dataSucceedFlag0(String result) {
                // Treated like a network error: page rolled back on load-more, spinner stopped,
                // empty view shown.
                if (!isRefresh && mPage > 1) {
                    mPage--;
                }
                hideSwipeLoading();
                setEmpty();

            }
        });
    }

    /**
     * The count shows the server's totalCount rather than the size of this page, and the list is
     * cleared before the first page is added.
     */
    public void setItems(DesignerSearchList_Bean entity) {
        mLayoutResult.setVisibility(View.VISIBLE);
        mTvResultNums.setText(entity.getTotalCount() + "");

        mLoadHelpView.dismiss();
        mData.clear();
        mData.addAll(entity.getRs());
        designerListAdapter.notifyDataSetChanged();
    }

    /**
     * Appends a later page and leaves the result count unchanged.
     */
    public void addItems(DesignerSearchList_Bean entity) {
        mLoadHelpView.dismiss();

        mData.addAll(entity.getRs());
        designerListAdapter.notifyDataSetChanged();

    }

    public void setLoading() {
        mRecyclerView.setLoading();
    }

    public void hideSwipeLoading() {
        ptrLayout.refreshComplete();
    }

    /**
     * Hides the count row; tapping the empty view reruns the search from page 1.
     */
    public void setEmpty() {
        mLayoutResult.setVisibility(View.GONE);

        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateData(true);
            }
        });

    }

    /**
     * Shows the end message in the list footer once the last page has loaded.
     */
    public void setLoadMoreIsLastPage() {
        mRecyclerView.setEnd("没有更多数据");
    }
}
