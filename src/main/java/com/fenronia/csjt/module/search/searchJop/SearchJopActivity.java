/*
 * Shows a searchable, paged job list. newInstance opens the screen with a keyword. initView puts
 * that keyword in the search box and wires the list, adapter and loading view, and initData asks
 * the presenter for page one. The presenter answers through setItems, addItems, setEmpty,
 * setLoadMoreIsLastPage and hideSwipeLoading, which all work on the shared mData list behind the
 * adapter. initView has to run before initListerner and initData, because it creates the
 * presenter, adapter and load view they use.
 */
package com.fenronia.csjt.module.search.searchJop;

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
import com.fenronia.csjt.bean.JobRecruitList_Bean;
import com.fenronia.csjt.module.jop.details.JobDetailsActivity;
import com.fenronia.csjt.module.jop.page.JobRecruitAdapter;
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

public class SearchJopActivity extends BaseActivity implements SearchJopContract.View {

    /**
     * This is the extra key that newInstance writes and initView reads, so the two must stay in
     * step.
     */
    private static String KEYWORD ="key";
    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    /**
     * Holds the current keyword. It starts from the intent and is replaced by each editor search,
     * and it is sent with every getItems call and passed to the adapter on each update.
     */
    private String seackKey = "";
    @Bind(R.id.et_search)
    EditText mEtSearch;
    @Bind(R.id.tv_nums)
    TextView mTvResultNums;
    @Bind(R.id.layout_result)
    LinearLayout mLayoutResult;
    JobRecruitAdapter jobRecruitAdapter;
    SearchJopContract.Presenter mPresenter;
    //职位列表
    private List<JobRecruitList_Bean.RsBean> mData = new ArrayList<>();

    @Override
    protected int getView() {
        return R.layout.activity_search_jop;
    }

    /**
     * 入口
     * @param context
     * @param KEY 关键字
     */
    public static void newInstance(Context context,String KEY) {
        Intent intent = new Intent(context, SearchJopActivity.class);
        intent.putExtra(KEYWORD,KEY);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        mPresenter = new SearchJopPresenter(this);
        // Null when the extra is absent. TextUtils.isEmpty treats null as empty, so the box is
        // then left unset.
        seackKey = getIntent().getStringExtra(KEYWORD);
        // The load view wraps ptrLayout and swaps in the loading or empty state over it.
        mLoadHelpView = new LoadHelpView(ptrLayout);
        MaterialHeader materialHeader = new MaterialHeader(context);
        ptrLayout.setHeaderView(materialHeader);
        // The header is both shown and registered as a UI handler, so it animates with the pull
        // progress.
        ptrLayout.addPtrUIHandler(materialHeader);
        if(!TextUtils.isEmpty(seackKey)){
            mEtSearch.setText(seackKey);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(1)));
        mRecyclerView.setEmpty();
        jobRecruitAdapter = new JobRecruitAdapter(mData, this);
        mRecyclerView.setAdapter(jobRecruitAdapter);

        if (Build.VERSION.SDK_INT >= 19) {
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
            default:
                break;
        }
    }

    @Override
    protected void initListerner() {

        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh is refused while the list is empty. Otherwise
                // ViewUtil.booleanRefresh decides from the recycler's state.
                if (mData.size() <= 0) {
                    return false;
                } else {
                    return ViewUtil.booleanRefresh(mRecyclerView);
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Passing true makes the presenter reset to page 1 with the current keyword and
                // the filter defaults.
                mPresenter.getItems(true, UserInfoManager.getInstance(context).getUserId(),workArea,workAreaCode,salaryMin,salaryMax,education,workAge,kwids,seackKey);

            }
        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Passing false makes the presenter request the next page after the last one
                // loaded.
                mPresenter.getItems(false, UserInfoManager.getInstance(context).getUserId(),workArea,workAreaCode,salaryMin,salaryMax,education,workAge,kwids,seackKey);
            }
        });


        jobRecruitAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The position maps straight into mData because the adapter is backed by that
                // list.
                JobRecruitList_Bean.RsBean recruitBean = mData.get(position);

                Intent intent = new Intent(context, JobDetailsActivity.class);
                intent.putExtra("pid", recruitBean.getPid());
                startNewActicty(intent);
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search or done actions, or the key-down of Enter, run the search. Returning false
                // lets the default editor handling continue.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                        || (actionId == EditorInfo.IME_NULL && (event == null
                        || event.getAction() == KeyEvent.ACTION_DOWN))) {
                    // The keyword is re-read from the box on each action. An empty box only shows
                    // a toast and sends no request.
                    seackKey = mEtSearch.getText().toString();
                    if(TextUtils.isEmpty(seackKey)){
                        ToastUtils.showBottomToast("请输入关键字");
                    }else {
                        KeyBoardUtils.closeKeybord(SearchJopActivity.this, mEtSearch);
                        mLoadHelpView.showLoading("");
                        // The result count stays hidden until setItems shows it for the new
                        // results.
                        mLayoutResult.setVisibility(View.GONE);
                        mPresenter.getItems(true, UserInfoManager.getInstance(context).getUserId(), workArea,workAreaCode,salaryMin,salaryMax,education,workAge,kwids,seackKey);
                    }

                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        // The first load sends seackKey as taken from the intent, which may be empty or null.
        mLoadHelpView.showLoading("");
        mPresenter.getItems(true, UserInfoManager.getInstance(context).getUserId(),workArea,workAreaCode,salaryMin,salaryMax,education,workAge,kwids,seackKey);
    }

    @Override
    public void setItems(JobRecruitList_Bean entity) {
        // After unbind the view fields are null, so a late presenter callback returns here instead
        // of touching views.
        if (mLayoutResult == null) {
            return;
        }
        mLayoutResult.setVisibility(View.VISIBLE);
        // Concatenating with "" turns the int into a String, so setText takes text rather than
        // treating the number as a resource id.
        mTvResultNums.setText(entity.getTotalCount()+"");
        mData.clear();
        mData.addAll(entity.getRs());
        // Tells the adapter the data changed and hands it the current keyword.
        jobRecruitAdapter.notify(seackKey);
        mLoadHelpView.dismiss();
    }

    @Override
    public void addItems(JobRecruitList_Bean entity) {
        // Appends the page without clearing, so earlier rows stay and positions keep lining up
        // with mData.
        mData.addAll(entity.getRs());
        jobRecruitAdapter.notify(seackKey);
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
        // Guarded because this can arrive after unbind has nulled the field.
        if (ptrLayout != null) {
            ptrLayout.refreshComplete();
        }
    }

    @Override
    public void setEmpty() {
        // Tapping the empty view retries from page 1 with the same keyword and filters.
        mLayoutResult.setVisibility(View.GONE);
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadHelpView.showLoading("");
                mPresenter.getItems(true, UserInfoManager.getInstance(context).getUserId(), workArea,workAreaCode,salaryMin,salaryMax,education,workAge,kwids,seackKey);
            }
        });
    }

    @Override
    public void setLoadMoreIsLastPage() {
        // Marks the footer as ended with a message, which stops further load-more calls for this
        // result set.
        mRecyclerView.setEnd("没有更多数据");
        mRecyclerView.setEndTextPadding();
    }
    /**
     * These filter values go with every request. Nothing in this class changes them, so each
     * search uses these defaults.
     */
    private String workArea="";
    private String workAreaCode= "100000";
    private int salaryMin = 0;
    private int salaryMax=0;
    private int education=0;
    private int workAge=0;
    private String kwids="0";//关键词

}
