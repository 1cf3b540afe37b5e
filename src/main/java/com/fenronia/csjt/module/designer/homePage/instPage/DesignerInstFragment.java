/*
 * Shows a designer's introduction. newInstance stores the designer id in the arguments. initView
 * reads the id back, creates the presenter, and sets up three lists with their adapters. initData
 * then asks the presenter for data, so it depends on initView having run. getInstSuccess fills
 * five text rows and the education, training and work sections, and hides any row or section whose
 * data is empty. The three data lists are owned here and shared with the adapters.
 */
package com.fenronia.csjt.module.designer.homePage.instPage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseFragment;
import com.fenronia.csjt.bean.DesignerInstBean;

import java.util.ArrayList;
import java.util.List;

public class DesignerInstFragment extends BaseFragment implements DesignerInstContract.View {
    @Bind(R.id.ll_good_design)
    LinearLayout llGoodDesign;
    @Bind(R.id.tv_good_design)
    TextView mTvGoodDesign;
    @Bind(R.id.ll_company)
    LinearLayout llCompany;
    @Bind(R.id.tv_company)
    TextView mTvCompany;
    @Bind(R.id.ll_service)
    LinearLayout llService;
    @Bind(R.id.tv_service)
    TextView mTvService;
    @Bind(R.id.ll_big_data)
    LinearLayout llBigData;
    @Bind(R.id.tv_big_data)
    TextView mTvBigData;
    @Bind(R.id.ll_inst)
    LinearLayout llInst;
    @Bind(R.id.tv_inst)
    TextView mTvInst;
    @Bind(R.id.layout_edu)
    LinearLayout mLayoutEdu;
    @Bind(R.id.rv_edu)
    RecyclerView mRvEdu;
    @Bind(R.id.layout_train)
    LinearLayout mLayoutTrain;
    @Bind(R.id.rv_train)
    RecyclerView mRvTrain;
    @Bind(R.id.layout_work)
    LinearLayout mLayoutWork;
    @Bind(R.id.rv_work)
    RecyclerView mRvWork;

    DesignerInstContract.Presenter mPresenter;

    DesignerInstEduAdapter eduAdapter;
    DesignerInstTrainAdapter trainAdapter;
    DesignerInstWorkAdapter workAdapter;

    /**
     * These are the same list instances handed to the adapters in initView. Adding to them and
     * then notifying the adapter is how rows appear, so they must not be replaced with new lists.
     */
    List<DesignerInstBean.RsBean.WorkExpBean> mDataWork = new ArrayList<>();
    List<DesignerInstBean.RsBean.TrainExpBean> mDataTrain = new ArrayList<>();
    List<DesignerInstBean.RsBean.EducationExpBean> mDataEdu = new ArrayList<>();

    /**
     * Argument key shared by newInstance and initView.
     */
    private static String DESIGNERID = "designer_id";
    /**
     * The default "0" is overwritten in initView with whatever id the arguments hold.
     */
    private String mDesignerId = "0";

    public static Fragment newInstance(String id) {
        DesignerInstFragment designerCaseFragment = new DesignerInstFragment();
        Bundle bundle = new Bundle();
        bundle.putString(DESIGNERID, id);
        designerCaseFragment.setArguments(bundle);
        return designerCaseFragment;
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_designer_inst;
    }

    @Override
    protected void initView() {
        mDesignerId = getArguments().getString(DESIGNERID);
        mPresenter = new DesignerInstPresenter(this);
        // Each list gets its own layout manager, because RecyclerView does not allow one manager
        // to be attached to two lists.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayout.VERTICAL);
        // Auto-measure with nested scrolling turned off lets each list size itself to its content
        // and leave scrolling to its parent.
        layoutManager.setAutoMeasureEnabled(true);
        mRvEdu.setLayoutManager(layoutManager);
        mRvEdu.setHasFixedSize(true);
        mRvEdu.setNestedScrollingEnabled(false);

        LinearLayoutManager layoutManagerTrain = new LinearLayoutManager(getActivity());
        layoutManagerTrain.setOrientation(LinearLayout.VERTICAL);
        layoutManagerTrain.setAutoMeasureEnabled(true);
        mRvTrain.setLayoutManager(layoutManagerTrain);
        mRvTrain.setHasFixedSize(true);
        mRvTrain.setNestedScrollingEnabled(false);

        LinearLayoutManager layoutManagerWork = new LinearLayoutManager(getActivity());
        layoutManagerWork.setOrientation(LinearLayout.VERTICAL);
        layoutManagerWork.setAutoMeasureEnabled(true);
        mRvWork.setLayoutManager(layoutManagerWork);
        mRvWork.setHasFixedSize(true);
        mRvWork.setNestedScrollingEnabled(false);

        // The adapters wrap the still-empty field lists, so nothing shows until getInstSuccess
        // fills them.
        eduAdapter = new DesignerInstEduAdapter(mDataEdu);
        mRvEdu.setAdapter(eduAdapter);
        trainAdapter = new DesignerInstTrainAdapter(mDataTrain);
        mRvTrain.setAdapter(trainAdapter);
        workAdapter = new DesignerInstWorkAdapter(mDataWork);
        mRvWork.setAdapter(workAdapter);
    }

    @Override
    protected void initListerne() {

    }

    @Override
    protected void initData() {
        // Relies on mPresenter and mDesignerId having been set in initView.
        mPresenter.getItems(mDesignerId);
    }

    /**
     * The presenter calls this only when bean and getRs are non-null. Each text row is shown only
     * when its value is non-empty; TextUtils.isEmpty also treats null as empty, so a null value
     * hides the row too.
     */
    @Override
    public void getInstSuccess(DesignerInstBean bean) {
        if (!TextUtils.isEmpty(bean.getRs().getMostFields())) {
            mTvGoodDesign.setText(bean.getRs().getMostFields());
            llGoodDesign.setVisibility(View.VISIBLE);
        } else {
            llGoodDesign.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(bean.getRs().getServiceClient())) {
            mTvService.setText(bean.getRs().getServiceClient());
            llService.setVisibility(View.VISIBLE);
        } else {
            llService.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(bean.getRs().getServiceCompany())) {
            mTvCompany.setText(bean.getRs().getServiceCompany());
            llCompany.setVisibility(View.VISIBLE);
        } else {
            llCompany.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(bean.getRs().getTradeTag())) {
            mTvBigData.setText(bean.getRs().getTradeTag());
            llBigData.setVisibility(View.VISIBLE);
        } else {
            llBigData.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(bean.getRs().getIntro())) {
            mTvInst.setText(bean.getRs().getIntro());
            llInst.setVisibility(View.VISIBLE);
        } else {
            llInst.setVisibility(View.GONE);
        }

        // A null or empty list hides the section. Otherwise its entries are appended to the list
        // the adapter holds and the adapter is refreshed; for example, two education entries show
        // the section with those two rows.
        if (bean.getRs().getEducationExp() == null || bean.getRs().getEducationExp().size() == 0) {
            mLayoutEdu.setVisibility(View.GONE);
        } else {
            mLayoutEdu.setVisibility(View.VISIBLE);
            mDataEdu.addAll(bean.getRs().getEducationExp());
            eduAdapter.notifyDataSetChanged();
        }

        if (bean.getRs().getTrainExp() == null || bean.getRs().getTrainExp().size() == 0) {
            mLayoutTrain.setVisibility(View.GONE);
        } else {
            mLayoutTrain.setVisibility(View.VISIBLE);
            mDataTrain.addAll(bean.getRs().getTrainExp());
            trainAdapter.notifyDataSetChanged();
        }

        if (bean.getRs().getWorkExp() == null || bean.getRs().getWorkExp().size() == 0) {
            mLayoutWork.setVisibility(View.GONE);
        } else {
            mLayoutWork.setVisibility(View.VISIBLE);
            mDataWork.addAll(bean.getRs().getWorkExp());
            workAdapter.notifyDataSetChanged();
        }

    }

    /**
     * On failure the views are left exactly as they were.
     */
    @Override
    public void getInstFail() {

    }
}
