/*
 * Shows a designer's orders as a paged list under a header of summary statistics, as the view half
 * of a presenter pairing. newInstance packs the designer id and four preformatted statistics into
 * the arguments. initView reads them back, builds the list with its header and fills the header.
 * initData then asks the presenter for the first page, and onLoadMore asks for each later page.
 * The presenter reports back through setItems, addItems and the footer-state methods. Those
 * methods check mRecyclerView for null because responses can arrive after the views are unbound.
 */
package com.fenronia.csjt.module.designer.homePage.taskPage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.RecycleViewDivider;
import com.fenronia.csjt.base.BaseFragment;
import com.fenronia.csjt.bean.DesignerOrderBean;
import com.fenronia.csjt.utils.DimenUtil;
import com.fenronia.csjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

import java.util.ArrayList;
import java.util.List;

public class DesignerTaskFragment extends BaseFragment implements DesignerTaskContract.View, OnLoadMoreListener {

    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    private static String DESIGNERID = "designer_id";
    DesignerTaskAdapter caseAdapter;
    List<DesignerOrderBean.RsBean> mData = new ArrayList<>();
    DesignerTaskContract.Presenter mPresenter;
    /**
     * The id stays "0" when the fragment has no arguments.
     */
    private String mDesignerId = "0";
    /**
     * These header text views come from the separately inflated header layout, not from the
     * fragment layout, so they are looked up by hand rather than bound.
     */
    TextView mTvIncome,mTvSuccess, mTvJoin,mTvAllSuccess;
    private String joinOrderNum,successStr,allSuccess,earnOrder;

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_designer_task;
    }

    public static Fragment newInstance(String id, String joinOrderNum, String successStr,String allSuccess,String earnOrder) {
        DesignerTaskFragment designerCaseFragment = new DesignerTaskFragment();
        Bundle bundle = new Bundle();
        bundle.putString(DESIGNERID, id);
        bundle.putString("joinOrderNum",joinOrderNum);
        bundle.putString("successStr",successStr);
        bundle.putString("allSuccess",allSuccess);
        bundle.putString("earnOrder",earnOrder);
        designerCaseFragment.setArguments(bundle);
        return designerCaseFragment;
    }

    @Override
    protected void initView() {
        // Without arguments the statistics stay null, and setData then leaves the header's layout
        // defaults in place.
        if (getArguments()!=null){
            mDesignerId = getArguments().getString(DESIGNERID);
            joinOrderNum =  getArguments().getString("joinOrderNum");
            successStr = getArguments().getString("successStr");
            allSuccess = getArguments().getString("allSuccess");
            earnOrder = getArguments().getString("earnOrder");
        }

        // The presenter is created here, so initData and onLoadMore depend on initView having run
        // first.
        mPresenter = new DesignerTaskPresenter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Draws a 1dp divider, converted to pixels, between rows.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(1)));
        mRecyclerView.setLayoutManager(layoutManager);


        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_designer_task, null, false);
        mTvIncome = headerView.findViewById(R.id.tv_income);
        mTvSuccess= headerView.findViewById(R.id.tv_success);
        mTvJoin= headerView.findViewById(R.id.tv_join);
        mTvAllSuccess= headerView.findViewById(R.id.tv_all_success);
        layoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setOnLoadMoreListener(this);
        caseAdapter = new DesignerTaskAdapter(mData);
        // The header takes adapter position 0, and the order rows follow it.
        caseAdapter.addHeaderView(headerView);
        mRecyclerView.setAdapter(caseAdapter);

        // The header is filled from the arguments. A later call to setData can update it.
        setData(joinOrderNum,successStr,allSuccess,earnOrder);
    }

    @Override
    protected void initListerne() {

    }

    @Override
    protected void initData() {
        mPresenter.getItems(true, mDesignerId);
    }

    @Override
    public void setItems(List<DesignerOrderBean.RsBean> entity) {
        mData.clear();
        mData.addAll(entity);
        caseAdapter.notifyDataSetChanged();
    }

    @Override
    public void addItems(List<DesignerOrderBean.RsBean> entity) {
        mData.addAll(entity);
        caseAdapter.notifyDataSetChanged();
    }

    @Override
    public void getItemsFail(String failMessage) {
        // A failed load switches the footer to its default empty state.
        if (mRecyclerView != null) {
            mRecyclerView.setEmpty();
        }
    }

    @Override
    public void setLoading() {
        if (mRecyclerView != null) {
            mRecyclerView.setLoading();
        }
    }

    @Override
    public void setEmpty() {
        if (mRecyclerView != null) {
            mRecyclerView.setEmpty("暂无数据", R.drawable.load_no_data);
        }
    }

    @Override
    public void setLoadMoreIsLastPage() {
        if (mRecyclerView != null) {
            mRecyclerView.setEnd("没有更多数据");
            mRecyclerView.setEndTextPadding();
        }
    }

    @Override
    public void onLoadMore() {
        // Passing false tells the presenter to move to the next page instead of resetting to page
        // one.
        mPresenter.getItems(false, mDesignerId);
    }

    /**
     * 设置头部统计数据
     */
    public void setData(String num,String success,String allSuccess,String income) {
        // Each value is written only when it is non-empty and its view exists, so null arguments
        // keep what the header layout shows. The arguments map to the join, success, income and
        // all-success views; income gets a ¥ prefix, e.g. "1200" shows as ¥1200.
        if (!TextUtils.isEmpty(num) && mTvJoin != null)
            mTvJoin.setText(num);
        if (!TextUtils.isEmpty(success) && mTvSuccess != null)
            mTvSuccess.setText(success);
        if (!TextUtils.isEmpty(income) && mTvIncome != null)
            mTvIncome.setText("¥"+income);
        if (!TextUtils.isEmpty(allSuccess) && mTvAllSuccess != null)
            mTvAllSuccess.setText(allSuccess);

    }
}
