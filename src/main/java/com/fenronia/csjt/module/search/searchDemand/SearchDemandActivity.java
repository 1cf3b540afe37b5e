/*
 * Searches demands by keyword and lists them with pull-to-refresh and load-more paging. initView
 * reads the starting keyword from the intent and creates the presenter, the loading/empty helper,
 * the refresh header and the adapter over mData. initListerner wires refresh, load-more, item
 * clicks and the keyboard search action, and initData starts the first load; both rely on objects
 * created in initView. Every request goes through mPresenter.getItems with the current seackKey.
 * The presenter answers through setItems, addItems, setEmpty or setLoadMoreIsLastPage, which
 * update mData, the result count and the helper view.
 */
package com.fenronia.csjt.module.search.searchDemand;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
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
import com.fenronia.csjt.activity.me.DemandDetailForDesiner_Activity;
import com.fenronia.csjt.adapter.holders.RecycleViewDivider;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.FindDemandList_Bean;
import com.fenronia.csjt.utils.DimenUtil;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.utils.ViewUtil;
import com.fenronia.csjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.prirara.cube.utils.KeyBoardUtils;
import com.prirara.cube.utils.SystemBarTintManager;
import com.prirara.cube.utils.SystemBarUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class SearchDemandActivity extends BaseActivity implements SearchDemandContract.View {
    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    @Bind(R.id.et_search)
    EditText mEtSearch;
    @Bind(R.id.tv_nums)
    TextView mTvResultNums;
    @Bind(R.id.layout_result)
    LinearLayout mLayoutResult;


    SearchDemandContract.Presenter mPresenter;
    SearchDemandAdapter demandAdapter;

    /**
     * Intent extra key shared by newInstance, which writes it, and initView, which reads it.
     */
    private static String KEYWORD = "key";
    /**
     * Current keyword, sent with every request and passed to the adapter for highlighting; it
     * changes only when the keyboard search action fires.
     */
    private String seackKey = "";

    /**
     * Opens the screen with the field prefilled; a null or empty name leaves the field blank, and
     * the first load runs with the value as given.
     */
    public static void newInstance(Context context, String demandName) {
        Intent intent = new Intent(context, SearchDemandActivity.class);
        intent.putExtra(KEYWORD, demandName);
        context.startActivity(intent);
    }


    @Override
    protected int getView() {
        return R.layout.activity_search_demand;
    }

    @Override
    protected void initView() {
        mPresenter = new SearchDemandPresenter(this);
        seackKey = getIntent().getStringExtra(KEYWORD);

        // Wraps the refresh layout so that loading and empty states can cover the list; initData,
        // setItems and setEmpty all use it.
        mLoadHelpView = new LoadHelpView(ptrLayout);

        ///----------------------------------ptr相关---------------------------------------------------------------------------
        final MaterialHeader materialHeader = new MaterialHeader(context);
        ptrLayout.setHeaderView(materialHeader);
        ptrLayout.addPtrUIHandler(materialHeader);


        if (!TextUtils.isEmpty(seackKey)) {
            mEtSearch.setText(seackKey);
        }

        ///----------------------------------recycler\adapter相关---------------------------------------------------------------------------
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, 0, DimenUtil.dip2px(1)));
        mRecyclerView.setEmpty();
        // The adapter is given mData itself, so setItems and addItems change that list and then
        // only ask the adapter to rebind.
        demandAdapter = new SearchDemandAdapter(mData);
        mRecyclerView.setAdapter(demandAdapter);
        //沉浸式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            setTranslucentStatus(true);
            //状态栏着色
            tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            SystemBarUtils.StatusBarLightMode(this);
        } else {
            setTranslucentStatus(false);
        }
    }


    @OnClick({R.id.tv_cancel})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    protected void initListerner() {
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh is refused while the list is empty, so an empty result can be
                // retried only through the empty view's click; otherwise ViewUtil.booleanRefresh
                // decides.
                if (mData.size() <= 0) return false;
                return ViewUtil.booleanRefresh(mRecyclerView);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The two "0" arguments fill the presenter's designType and orderType parameters.
                mPresenter.getItems(true, UserInfoManager.getInstance(context).getUserId(), "0", "0", seackKey);
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mPresenter.getItems(false, UserInfoManager.getInstance(context).getUserId(), "0", "0", seackKey);
            }
        });
        demandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Takes the row from mData at the clicked position and opens the detail screen
                // with its id as a string and its task status.
                FindDemandList_Bean.RsBean.DemandInfoListBean demandInfoListBean = mData.get(position);
                startNewActicty(new Intent(context, DemandDetailForDesiner_Activity.class)
                        .putExtra("did", "" + demandInfoListBean.getId())
                        .putExtra("status", demandInfoListBean.getTaskStatus()));
            }
        });


        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search or done actions, or the key-down of Enter, start a search. The keyword is
                // read from the field at that moment.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                        || (actionId == EditorInfo.IME_NULL && (event == null
                        || event.getAction() == KeyEvent.ACTION_DOWN))) {
                    // The field text is read only on this action; text typed but not submitted is
                    // not used by refresh or load-more.
                    seackKey = mEtSearch.getText().toString();
                    if (TextUtils.isEmpty(seackKey)) {
                        // Empty input only shows a toast, and no request is sent.
                        ToastUtils.showBottomToast("请输入关键字");
                    } else {
                        KeyBoardUtils.closeKeybord(SearchDemandActivity.this, mEtSearch);
                        mLoadHelpView.showLoading("");
                        // The count row stays hidden until setItems shows it again with the new
                        // total.
                        mLayoutResult.setVisibility(View.GONE);
                        mPresenter.getItems(true, UserInfoManager.getInstance(context).getUserId(), "0", "0", seackKey);
                    }
                }
                // Returning false lets the editor go on with its default handling of the action.
                return false;
            }
        });

    }


    @Override
    protected void initData() {
        // Shows the loading state and requests page 1 with the keyword taken from the intent.
        mLoadHelpView.showLoading("");
        mPresenter.getItems(true, UserInfoManager.getInstance(context).getUserId(), "0", "0", seackKey);
    }

    /**
     * Rows backing the adapter: cleared and refilled on refresh, appended to on load-more.
     */
    private List<FindDemandList_Bean.RsBean.DemandInfoListBean> mData = new ArrayList<>();

    @Override
    public void setItems(FindDemandList_Bean.RsBean entity) {
        mLayoutResult.setVisibility(View.VISIBLE);
        // Shows the server's total match count rather than the number of rows loaded so far.
        mTvResultNums.setText(entity.getTotalCount() + "");
        mData.clear();
        mData.addAll(entity.getDemandInfoList());
        // Passing seackKey highlights the titles with the keyword that produced these rows.
        demandAdapter.notify(seackKey);
        mLoadHelpView.dismiss();
    }

    @Override
    public void addItems(FindDemandList_Bean.RsBean entity) {
        mData.addAll(entity.getDemandInfoList());
        demandAdapter.notify(seackKey);
    }

    @Override
    public void getItemsFail(String msg) {

    }

    @Override
    public void setLoading() {
        // Puts the footer back into its loading state after a page arrives, so more pages can be
        // requested.
        mRecyclerView.setLoading();
    }

    @Override
    public void showSwipeLoading() {
    }

    @Override
    public void hideSwipeLoading() {
        // unbind sets ptrLayout to null, so a callback arriving after that must skip it.
        if (ptrLayout != null) {
            ptrLayout.refreshComplete();
        }
    }

    @Override
    public void setEmpty() {
        mLayoutResult.setVisibility(View.GONE);
        // Tapping the empty view shows loading again and retries the refresh with the current
        // keyword.
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLoadHelpView.showLoading("");
                mPresenter.getItems(true, UserInfoManager.getInstance(context).getUserId(), "0", "0", seackKey);
            }
        });
    }

    @Override
    public void setLoadMoreIsLastPage() {
        // Puts the footer into its end state with a fixed message, then adjusts that text's
        // padding.
        mRecyclerView.setEnd("没有更多数据");
        mRecyclerView.setEndTextPadding();
    }

}
