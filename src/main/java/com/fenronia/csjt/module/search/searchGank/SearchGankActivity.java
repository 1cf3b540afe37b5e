/*
 * Shows search results for a keyword in a pull-to-refresh list, with a header that shows the total
 * hit count. The keyword comes from the starting intent and can be replaced from the search box.
 * Refresh, load-more, retry, submit and item taps all go through the presenter, which calls back
 * into the view methods at the bottom. The activity owns mData, the list the adapter displays, and
 * the callbacks clear or extend it before notifying the adapter. initListerner and initData use
 * the presenter, adapter and mLoadHelpView that initView creates.
 */
package com.fenronia.csjt.module.search.searchGank;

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
import com.fenronia.csjt.adapter.holders.RecycleViewDivider;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.GankBean;
import com.fenronia.csjt.module.gank.GankAdapter;
import com.fenronia.csjt.utils.DimenUtil;
import com.fenronia.csjt.utils.ToastUtils;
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

/**
 * 搜索设计干货
 */

public class SearchGankActivity extends BaseActivity implements SearchGankContract.View {
    /**
     * Extra name shared by newInstance, which writes the keyword, and initView, which reads it
     * back.
     */
    private static String KEYWORD = "key";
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
    /**
     * Cleared and refilled by setItems, extended by addItems, and indexed by item clicks.
     */
    private List<GankBean.RsBean> mData = new ArrayList<>();
    /**
     * Keyword sent with every request. It is overwritten on each submit from the search box,
     * before the empty check.
     */
    private String seackKey = "";
    SearchGankContract.Presenter mPresenter;
    GankAdapter gankAdapter;
    public static void newInstance(Context context, String keyword) {
        Intent intent = new Intent(context, SearchGankActivity.class);
        intent.putExtra(KEYWORD, keyword);
        context.startActivity(intent);
    }

    @Override
    protected int getView() {
        return R.layout.activity_search_gank;
    }


    @Override
    protected void initView() {
        mPresenter = new SearchGankPresenter(this);
        // Null if the extra was absent; TextUtils.isEmpty below covers that case for the text
        // field.
        seackKey = getIntent().getStringExtra(KEYWORD);
        // The loading and empty states used by initData, the submit handler and setEmpty are drawn
        // through this helper, so it must exist before they run.
        mLoadHelpView = new LoadHelpView(ptrLayout);

        // header
        final MaterialHeader header = new MaterialHeader(context);
        ptrLayout.setHeaderView(header);
        // Registering the header as a UI handler too lets it follow the pull and refresh states,
        // not just sit in the layout.
        ptrLayout.addPtrUIHandler(header);
        // set input
        if(!TextUtils.isEmpty(seackKey)) mEtSearch.setText(seackKey);  // 填充关键词
        // 分割线
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Divider one dip thick, converted to pixels for the current screen density.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, 0, DimenUtil.dip2px(1.0f)));
        mRecyclerView.setEmpty();
        // adapter
        gankAdapter = new GankAdapter(mData);
        mRecyclerView.setAdapter(gankAdapter);

        // 安卓4.4 以上初始化
        if (Build.VERSION.SDK_INT >= 19) {
            // 沉浸式状态栏
            setTranslucentStatus(true);
            tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            // 设置状态栏黑色文字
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
        }
    }


    @Override
    protected void initListerner() {
        // refresh
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling is refused while the list is empty, so an empty result can only be
                // retried through the empty view's click. Otherwise ViewUtil.booleanRefresh
                // decides.
                if (mData.size() <= 0) return false;
                return ViewUtil.booleanRefresh(mRecyclerView);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // true makes the presenter reset to page 1. "0" and 1 fill its userId and cataId
                // parameters and are fixed on this screen.
                mPresenter.getItems(true, "0", 1, seackKey);
            }
        });
        // loadmore
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // false makes the presenter advance its page counter before requesting.
                mPresenter.getItems(false, "0", 1, seackKey);
            }
        });
        //adpter
        gankAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // The news id is turned into a string and the presenter fetches the server time
                // before opening the detail page.
                mPresenter.toGankDetail(""+ mData.get(position).getNewsId());
            }
        });


        // input
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search or done actions, or the key-down of Enter, start a search. Returning false
                // lets the default key handling continue.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                        || (actionId == EditorInfo.IME_NULL && (event == null
                        || event.getAction() == KeyEvent.ACTION_DOWN))) {
                    // Because the key is stored before the empty check, an empty submit still
                    // changes the keyword that later refreshes send.
                    seackKey = mEtSearch.getText().toString();
                    if (TextUtils.isEmpty(seackKey)) {
                        ToastUtils.showBottomToast("请输入关键字");
                    } else {
                        KeyBoardUtils.closeKeybord(SearchGankActivity.this, mEtSearch);

                        // begin refresh
                        mLoadHelpView.showLoading("");
                        // The result header stays hidden until setItems shows it with the new
                        // count.
                        mLayoutResult.setVisibility(View.GONE);
                        mPresenter.getItems(true, "0", 1, seackKey);
                    }



                }
                return false;
            }
        });

    }




    @Override
    protected void initData() {
        mLoadHelpView.showLoading("");
        // The first load uses the keyword from the intent, which may be null or empty.
        mPresenter.getItems(true, "0", 1, seackKey);
    }

    @Override
    public void setItems(GankBean entity) {
        // mLayoutResult is null before bind or after unbind, so a response arriving then is
        // ignored.
        if (mLayoutResult == null) return;
        mLayoutResult.setVisibility(View.VISIBLE);
        // Shows the total count reported by the server, not the size of this page.
        mTvResultNums.setText(entity.getTotalCount()+"");
        // A refresh replaces the whole list rather than merging with the previous search.
        mData.clear();
        mData.addAll(entity.getRs());
        // The adapter is notified with the current keyword along with the changed data.
        gankAdapter.notify(seackKey);
        mLoadHelpView.dismiss();
    }

    @Override
    public void addItems(GankBean entity) {
        // The presenter calls setLoading just before this, so the footer is back in its loading
        // state when the new page appears.
        mData.addAll(entity.getRs());
        gankAdapter.notify(seackKey);
    }

    /**
     * Nothing changes on failure; the presenter has already ended the pull indicator before
     * calling this.
     */
    @Override
    public void getItemsFail(String failMessage) {

    }

    @Override
    public void setLoading() {
        // The presenter calls this after each non-empty page, before its short-page check can
        // switch the footer to the end state.
        mRecyclerView.setLoading();
    }

    @Override
    public void showSwipeLoading() {

    }

    @Override
    public void hideSwipeLoading() {
        if (ptrLayout != null) {
            // The null check covers responses that arrive after unbind.
            ptrLayout.refreshComplete();
        }
    }

    @Override
    public void setEmpty() {
        if (mLayoutResult == null) return;
        mLayoutResult.setVisibility(View.GONE);
        // The empty view doubles as a retry: a click shows loading and repeats a page-1 search
        // with the current keyword.
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLoadHelpView.showLoading("");
                mPresenter.getItems(true, "0", 1, seackKey);
            }
        });
    }

    @Override
    public void setLoadMoreIsLastPage() {
        // Reached when a load-more returns nothing or any page returns fewer items than the
        // presenter's page size.
        mRecyclerView.setEnd("没有更多数据");
        mRecyclerView.setEndTextPadding();
    }
}
