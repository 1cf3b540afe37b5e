/*
 * Search entry screen: it shows a saved keyword history, lets the user pick one of five search
 * categories, and opens the matching result screen for a typed or tapped keyword. initView reads
 * the starting category from the intent, loads the history into the shared data list and sets the
 * category label, and initListerner then handles the keyboard search action. currentSelect is the
 * state that every category switch here reads or writes, and data is the list used by both the
 * adapter and the history-saving code. Clicks arrive through onClickView from the view binder and
 * cover clearing history, leaving the screen and changing category.
 */
package com.fenronia.csjt.module.search;

import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.RecycleViewDivider;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.dialog.BaseDialog;
import com.fenronia.csjt.module.search.searchCase.SearchCaseActivity;
import com.fenronia.csjt.module.search.searchDemand.SearchDemandActivity;
import com.fenronia.csjt.module.search.searchDesigner.SearchDesignerActivity;
import com.fenronia.csjt.module.search.searchGank.SearchGankActivity;
import com.fenronia.csjt.module.search.searchJop.SearchJopActivity;
import com.fenronia.csjt.pop.SearchPopUp;
import com.fenronia.csjt.utils.CommonUtil;
import com.fenronia.csjt.utils.DimenUtil;
import com.fenronia.csjt.utils.ToastUtils;
import com.prirara.cube.utils.KeyBoardUtils;
import com.prirara.cube.utils.SpUtil;
import com.prirara.cube.utils.SystemBarTintManager;
import com.prirara.cube.utils.SystemBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索入口界面，可切换搜索类型，并保存搜索历史
 */
public class SearchIndexActivity extends BaseActivity {
    /**
     * History keywords, newest first because new ones are inserted at index 0; initView replaces
     * it with the stored list, and later changes edit it in place and then call
     * notifyDataSetChanged.
     */
    private List<String> data = new ArrayList<>();
    @Bind(R.id.et_search)
    EditText mEtSearch;
    @Bind(R.id.tv_select)
    TextView mTvSelect;
    @Bind(R.id.ll_spinner)
    LinearLayout llSpinner;
    @Bind(R.id.rv)
    RecyclerView mRv;
    SearchKeyAdapter mSearchKeyAdapter;
    /**
     * Category index from 0 to 4, read by the history tap and the keyboard search to pick the
     * result screen; a value outside that range leaves the label unchanged and starts no screen.
     */
    private int currentSelect = 0;//默认跳转到设计需求

    @Override
    protected int getView() {
        return R.layout.activity_search_index;
    }

    @Override
    protected void initView() {


        // A caller can open the screen on a given category with the currentSelect extra; without
        // that extra the default 0 is used.
        currentSelect = getIntent().getIntExtra("currentSelect", 0);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置布局管理器
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(layoutManager);

        mRv.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(1)));

        // The adapter is built on this same list, which is why later edits to data are followed by
        // notifyDataSetChanged.
        data = CommonUtil.getSearchKey(this);
        mSearchKeyAdapter = new SearchKeyAdapter(data);
        mRv.setAdapter(mSearchKeyAdapter);

        mSearchKeyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tapped history key fills the search box and opens the result screen for the
                // current category, but unlike a typed search it is not moved to the front or
                // saved again.
                String key = data.get(position);
                mEtSearch.setText(key);

                switch (currentSelect) {
                    case 0:
                        SearchDemandActivity.newInstance(SearchIndexActivity.this, key);
                        break;
                    case 1:
                        SearchJopActivity.newInstance(SearchIndexActivity.this, key);
                        break;
                    case 2:
                        SearchCaseActivity.newInstance(SearchIndexActivity.this, key);
                        break;
                    case 3:
                        SearchGankActivity.newInstance(SearchIndexActivity.this, key);
                        break;
                    case 4:
                        SearchDesignerActivity.newInstance(SearchIndexActivity.this, key);
                        break;
                }

            }
        });


        // This label mapping must stay in step with the pop-up handler below and with both
        // navigation switches: 0 SearchDemandActivity, 1 SearchJopActivity, 2 SearchCaseActivity,
        // 3 SearchGankActivity, 4 SearchDesignerActivity.
        switch (currentSelect) {
            case 0:
                mTvSelect.setText("设计需求");
                break;
            case 1:
                mTvSelect.setText("设计招聘");
                break;
            case 2:
                mTvSelect.setText("设计案例");
                break;
            case 3:
                mTvSelect.setText("设计干货");
                break;
            case 4:
                mTvSelect.setText("设计师");
                break;
        }
        // From API 19 the status bar is made translucent with a tint and light mode; older
        // versions turn translucency off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);

            SystemBarUtils.StatusBarLightMode(this);

        } else {
            setTranslucentStatus(false);
        }
    }

    @Override
    protected void initListerner() {
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search or done actions, or the key-down of Enter, start a search. Returning false
                // lets the editor's default handling run as well.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                        || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED && (event == null
                        || event.getAction() == KeyEvent.ACTION_DOWN))) {
                    String key = mEtSearch.getText().toString();
                    // An empty box shows a toast and returns before the history or the navigation
                    // is touched.
                    if (TextUtils.isEmpty(key)) {
                        ToastUtils.showBottomToast("请输入关键字");
                        return false;
                    }

                    // New keys go to the front of the history, which is capped at 20: with 20
                    // stored, the entry at index 19 is dropped before the insert, so the size
                    // stays 20. A key already in the list keeps its place, and nothing is saved.
                    if (!data.contains(key)) {
                        if (data.size() >= 20)
                            data.remove(data.size() - 1);
                        data.add(0, key);
                        // The whole list is written out each time, not just the new key.
                        CommonUtil.saveKeyWords(SearchIndexActivity.this, data);
                        mSearchKeyAdapter.notifyDataSetChanged();
                    }

                    switch (currentSelect) {
                        case 0:
                            SearchDemandActivity.newInstance(SearchIndexActivity.this, key);
                            break;
                        case 1:
                            SearchJopActivity.newInstance(SearchIndexActivity.this, key);
                            break;
                        case 2:
                            SearchCaseActivity.newInstance(SearchIndexActivity.this, key);
                            break;
                        case 3:
                            SearchGankActivity.newInstance(SearchIndexActivity.this, key);
                            break;
                        case 4:
                            SearchDesignerActivity.newInstance(SearchIndexActivity.this, key);
                            break;
                    }

                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.ic_clear, R.id.tv_cancel, R.id.ll_spinner})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ic_clear:
                // History is cleared only when the dialog's confirm button runs click(): the
                // in-memory list, the adapter and the stored SEARCH_KEY value are all reset.
                BaseDialog.showDialg(context, "确定清除搜索记录？", "确定",
                        "取消", new BaseDialog.SubmitClickListner() {
                            @Override
                            public void click() {
                                data.clear();
                                mSearchKeyAdapter.notifyDataSetChanged();
                                SpUtil.setString(context, "SEARCH_KEY", "");
                            }
                        });

                break;
            case R.id.tv_cancel:
                // Cancel closes the keyboard on the search box and then finishes the screen.
                KeyBoardUtils.closeKeybord(this,mEtSearch);
                finish();
                break;
            case R.id.ll_spinner:
                // A new pop-up is created on each click; the choice rewrites currentSelect, so
                // later searches, whether typed or tapped, go to the newly picked screen.
                SearchPopUp searchPopUp = new SearchPopUp(context);
                searchPopUp.setOnItemSelectedListener(new SearchPopUp.OnItemSelectedListener() {
                    //type:0 设计需求;1-设计招聘;2-设计案例;3-设计干货;4-设计师
                    @Override
                    public void onItemSelected(int position) {
                        currentSelect = position;
                        switch (position) {
                            case 0:
                                mTvSelect.setText("设计需求");
                                break;
                            case 1:
                                mTvSelect.setText("设计招聘");
                                break;
                            case 2:
                                mTvSelect.setText("设计案例");
                                break;
                            case 3:
                                mTvSelect.setText("设计干货");
                                break;
                            case 4:
                                mTvSelect.setText("设计师");
                                break;
                        }
                    }
                });
                searchPopUp.showPopup(llSpinner);
                break;
        }
    }
}
