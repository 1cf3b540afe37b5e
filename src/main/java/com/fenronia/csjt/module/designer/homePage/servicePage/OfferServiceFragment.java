/*
 * Shows the services a designer offers, fetched once when the views are set up and rendered
 * through OfferServiceAdapter into a non-scrolling list. The designer id goes from newInstance
 * into the fragment arguments and is read back in initView. A successful, non-empty response
 * replaces the contents of mData and notifies the adapter. A failure, a flag-zero reply or an
 * empty list goes to setEmpty, which asks the host activity to switch pages and shows an empty
 * state whose click retries the request. The host must be a DesignerHomePageActivity, because
 * onAttach casts its context to that type.
 */
package com.fenronia.csjt.module.designer.homePage.servicePage;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseFragment;
import com.fenronia.csjt.bean.ServiceListBean;
import com.fenronia.csjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class OfferServiceFragment extends BaseFragment {

    @Bind(R.id.ll_present)
    LinearLayout llPresent;
    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    private OfferServiceAdapter offerServiceAdapter;
    /**
     * newInstance stores the designer id under this key, and initView reads it back from the same
     * key.
     */
    private static String DESIGNER_ID = "designer_id";
    /**
     * The adapter holds this same list object, so setItems changes its contents in place instead
     * of assigning a new list.
     */
    private List<ServiceListBean.RsBean> mData = new ArrayList<>();
    private String mDesignerId = "";
    DesignerHomePageActivity activity;

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_offer_service;
    }

    public static Fragment newInstance(String id) {
        OfferServiceFragment offerServiceFragment = new OfferServiceFragment();
        Bundle bundle = new Bundle();
        bundle.putString(DESIGNER_ID, id);
        offerServiceFragment.setArguments(bundle);
        return offerServiceFragment;
    }

    @Override
    protected void initView() {
        // The arguments are read without a null check, so the fragment must be created through
        // newInstance.
        mDesignerId = getArguments().getString(DESIGNER_ID);
        // The load helper wraps llPresent, the container whose content is replaced by the empty
        // message.
        mLoadHelpView = new LoadHelpView(llPresent);
        offerServiceAdapter = new OfferServiceAdapter(mData);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Auto-measure together with disabled nested scrolling lets the list measure to its full
        // content and leave scrolling to its parent.
        mRecyclerView.setHasFixedSize(true);

        mRecyclerView.setAdapter(offerServiceAdapter);

        getServiceListData();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerne() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casting to the host activity throws if the fragment is attached to any other activity.
        // setEmpty uses the reference to switch pages.
        activity = (DesignerHomePageActivity) context;
    }

    /**
     * 获取服务项目接口
     */
    private void getServiceListData() {
        // A response fills the list only through dataSucceed with a non-zero flag and a non-empty
        // rs list. Every other outcome ends in setEmpty.
        UserRequest.GetDesignerDetail(context, mDesignerId, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                mLoadHelpView.dismiss();
                ServiceListBean rsBean = new Gson().fromJson(result, ServiceListBean.class);
                // A null parse result or a flag of 0 both count as having no services.
                if (rsBean == null || rsBean.getFlag() == 0) {
                    setEmpty();
                    return;
                }

                List<ServiceListBean.RsBean> serviceListBean = rsBean.getRs();
                if (serviceListBean == null || serviceListBean.size() == 0) {
                    setEmpty();
                } else {
                    setItems(serviceListBean);
                    // mRecyclerView is checked because the response can arrive after onDestroyView
                    // has unbound it to null.
                    if (mRecyclerView != null) {
                        // All services come in a single response, so the footer goes straight to
                        // its end state with no paging.
                        mRecyclerView.setEnd("没有更多数据");
                        mRecyclerView.setEndTextPadding();
                    }
                }
            }

            @Override
            public void dataError(String result) {
                setEmpty();
            }

            @Override
            public void dataSucceedFlag0(String result) {
                setEmpty();
            }
        });
    }

    public void setEmpty() {
        if (activity != null){
            activity.switchToInst();// 空值时，直接切换到设计师简介页
        }
        mLoadHelpView.dismiss();
        // Clicking the empty view calls getServiceListData again, so a retry goes through the same
        // success and failure paths.
        mLoadHelpView.showTopEmpty(" 设计师暂不提供服务", 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getServiceListData();
            }
        });
    }

    public void setItems(List<ServiceListBean.RsBean> entity) {
        // Clearing and refilling keeps the list object the adapter holds, so notifyDataSetChanged
        // shows the new rows.
        mData.clear();
        mData.addAll(entity);
        offerServiceAdapter.notifyDataSetChanged();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets llPresent and mRecyclerView back to null.
        ButterKnife.unbind(this);
    }
}
