/*
 * Shows case search results for a keyword in a two-column staggered grid, with pull-to-refresh and
 * load-more, and acts as the view side of SearchCaseContract. The keyword arrives through
 * newInstance's intent extra, and initData runs the first fetch. Results come back through the
 * contract callbacks: setItems for a fresh page, addItems for an appended page, and setEmpty and
 * setLoadMoreIsLastPage. mData is the shared list that the adapter shows, that the result
 * callbacks fill, and that the item click turns into an id list for the detail screen.
 * initListerner and initData rely on the presenter, adapter and loading view that initView
 * creates.
 */
package com.fenronia.csjt.module.search.searchCase;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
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
import com.fenronia.csjt.bean.CaseProductTypeBean;
import com.fenronia.csjt.bean.WorksList_Bean;
import com.fenronia.csjt.module.caseProduct.CaseProductDetActivity;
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

public class SearchCaseActivity extends BaseActivity implements SearchCaseContract.View {
    /**
     * Type argument sent with every getItems call from this screen.
     */
    private String mTypeStr = "case";

    SearchCaseContract.Presenter mPresenter;
    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    @Bind(R.id.tv_nums)
    TextView mTvResultNums;
    @Bind(R.id.layout_result)
    LinearLayout mLayoutResult;
    @Bind(R.id.et_search)
    EditText mEtSearch;

    SearchCaseAdapter searchCaseAdapter;
    private List<WorksList_Bean.RsBean> mData = new ArrayList<>();
    private String seackKey = "";
    /**
     * Paging values start at 1 and 15 and are overwritten by setItems and addItems; this class
     * reads them only to hand them to the detail screen.
     */
    private int pageIndex = 1;
    private int pageSize = 15;

    /**
     * Intent extra key shared by newInstance and initView.
     */
    private static String KEYWORD = "key_word";

    public static void newInstance(Context context, String keyword) {
        Intent intent = new Intent(context, SearchCaseActivity.class);
        intent.putExtra(KEYWORD, keyword);
        context.startActivity(intent);
    }


    @Override
    protected int getView() {
        return R.layout.activity_search_case;
    }

    @Override
    protected void initView() {

        seackKey = getIntent().getStringExtra(KEYWORD);
        mPresenter = new SearchCasePresenter(this);
        // mLoadHelpView wraps the pull-to-refresh layout; the search, setItems and setEmpty paths
        // switch it between the loading, dismissed and empty states.
        mLoadHelpView = new LoadHelpView(ptrLayout);
        MaterialHeader materialHeader = new MaterialHeader(context);
        ptrLayout.setHeaderView(materialHeader);
        ptrLayout.addPtrUIHandler(materialHeader);

        // The search box is filled only for a non-empty keyword, but the fetch in initData still
        // uses whatever value came in.
        if (!TextUtils.isEmpty(seackKey)) {
            mEtSearch.setText(seackKey);
        }


        StaggeredGridLayoutManager mLayoutManager =
                new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(1)));


        mRecyclerView.setEmpty();

        searchCaseAdapter = new SearchCaseAdapter(mData);

        mRecyclerView.setAdapter(searchCaseAdapter);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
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
        }
    }

    @Override
    protected void initListerner() {
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame,
                                             View content, View header) {
                // Pull-to-refresh is refused while no results are loaded; otherwise the decision
                // is left to ViewUtil.booleanRefresh on the list.
                if (mData.size() <= 0)
                    return false;
                return ViewUtil.booleanRefresh(mRecyclerView);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh reloads with the first argument true, and load-more below passes
                // false. The fixed arguments after the keyword and the final sort code are the
                // same at every call site here and should be changed together.
                mPresenter.getItems(true, UserInfoManager.getInstance(context).getUserId(), mTypeStr, seackKey, "0", "0", "0", "0", "0", "0", "0", "zhpx");

            }
        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mPresenter.getItems(false, UserInfoManager.getInstance(context).getUserId(), mTypeStr, seackKey, "0", "0", "0", "0", "0",
                        "0", "0", "zhpx");
            }
        });

        searchCaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen gets the current paging and keyword plus the art ids of all
                // loaded items, with position indexing that list: with three items loaded, tapping
                // the second sends three ids and position 1.
                CaseProductTypeBean caseProductTypeBean = new CaseProductTypeBean();
                caseProductTypeBean.pageSize = pageSize;
                caseProductTypeBean.pageIndex = pageIndex;
                caseProductTypeBean.keyword = seackKey;
                List<Integer> list = new ArrayList<>();
                for (WorksList_Bean.RsBean bean : mData) {
                    list.add(Integer.valueOf(bean.getArtId()));
                }
                CaseProductDetActivity.newInstance(context, 0, list, position, caseProductTypeBean);
            }
        });


        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                        || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED && (event == null
                        || event.getAction() == KeyEvent.ACTION_DOWN))) {
                    seackKey = mEtSearch.getText().toString();

                    // An empty keyword shows a toast and sends no request.
                    if (seackKey == null || seackKey.equals("")) {
                        ToastUtils.showBottomToast("请输入关键字");
                        return false;
                    }

                    // A new search hides the keyboard, shows the loading state and hides the
                    // result count bar until setItems shows it again.
                    KeyBoardUtils.closeKeybord(SearchCaseActivity.this, mEtSearch);
                    mLoadHelpView.showLoading("");
                    mLayoutResult.setVisibility(View.GONE);

                    mPresenter.getItems(true, UserInfoManager.getInstance(context).getUserId(), mTypeStr, seackKey, "0", "0", "0", "0", "0", "0",
                            "0", "zhpx");

                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        mLoadHelpView.showLoading("");
        mPresenter.getItems(true, UserInfoManager.getInstance(context).getUserId(), mTypeStr, seackKey, "0", "0", "0", "0", "0", "0",
                "0", "zhpx");
    }

    @Override
    public void setItems(WorksList_Bean entity, int pageIndex, int pageSize) {
        // A fresh result replaces all of mData, updates the total count, passes the keyword to the
        // adapter's notify and dismisses the loading state.
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        mLayoutResult.setVisibility(View.VISIBLE);
        mTvResultNums.setText(entity.getTotalCount() + "");
        mData.clear();
        mData.addAll(entity.getRs());
        searchCaseAdapter.notify(seackKey);
        mLoadHelpView.dismiss();
    }

    @Override
    public void addItems(WorksList_Bean entity, int pageIndex, int pageSize) {
        // An appended page only extends mData and leaves the count bar and loading state as they
        // are.
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        mData.addAll(entity.getRs());
        searchCaseAdapter.notify(seackKey);
    }

    @Override
    public void getItemsFail(String failMessage) {

    }

    @Override
    public void setLoading() {
        mRecyclerView.setLoading();
    }

    @Override
    public void showSwipeLoading() {

    }

    @Override
    public void hideSwipeLoading() {
        // unbind can null ptrLayout, so a late callback finds nothing to complete.
        if (ptrLayout != null) {
            ptrLayout.refreshComplete();
        }
    }

    @Override
    public void setEmpty() {
        // When there are no results the count bar is hidden; tapping the empty view shows loading
        // again and retries the first page with the current keyword.
        mLayoutResult.setVisibility(View.GONE);
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadHelpView.showLoading("");
                mPresenter.getItems(true, UserInfoManager.getInstance(context).getUserId(), mTypeStr, seackKey, "0", "0", "0", "0", "0", "0",
                        "0", "zhpx");
            }
        });
    }

    @Override
    public void setLoadMoreIsLastPage() {
        // The footer shows an end message once the last page is reported.
        mRecyclerView.setEnd("没有更多数据");
        mRecyclerView.setEndTextPadding();
    }


}
