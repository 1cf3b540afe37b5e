/*
 * Loads one tab's paged partner list through UserRequest.PartnerList and shows it in a
 * RecyclerViewWithFooter through MyPartnerListAdapter. newInstance stores the tab type in the
 * arguments. initView reads it, builds the list and starts the first refresh, and initListerne
 * hooks load-more to fetch the next page. mPage and mData are shared by both paths: a refresh
 * resets the page to 1 and replaces the data, load-more advances the page and appends, and a
 * failed load-more steps the page back. Type 0 also pushes the commission total to the host, which
 * onAttach requires to be MyPartnerListActivity.
 */
package com.fenronia.csjt.module.partner;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.RecycleViewDivider;
import com.fenronia.csjt.base.BaseFragment;
import com.fenronia.csjt.bean.PartnerListBean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.CommonUtil;
import com.fenronia.csjt.utils.DimenUtil;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"StatementWithEmptyBody", "unchecked"})
public class MyPartnerListFragment extends BaseFragment {
    private MyPartnerListAdapter partnerListAdapter;
    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    private List<PartnerListBean.RsBean> mData = new ArrayList<>();
    // Bundle key carrying the tab type from newInstance to initView.
    private static String PARTNER_TYPE = "partner_type";
    private int mType = 0;
    private MyPartnerListActivity mActivity;
    // Pages are 1-based. pageSize is both the request size and the last-page threshold.
    private int mPage = 1;
    private int pageSize = 15;

    public static Fragment newInstance(int type) {
        MyPartnerListFragment partnerFragment = new MyPartnerListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(PARTNER_TYPE, type);
        partnerFragment.setArguments(bundle);
        return partnerFragment;
    }


    @Override
    protected int getLayoudID() {
        return R.layout.fragment_my_partner_list;
    }

    @Override
    protected void initView() {
        // Falls back to type 0 when the argument is missing.
        mType = getArguments().getInt(PARTNER_TYPE, 0);

        // Drives the loading, empty and dismissed states shown over the list.
        mLoadHelpView = new LoadHelpView(mRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(layoutManager);
        // The 10 dp gap is converted to pixels before it goes to the divider.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), 0,
                (int) DimenUtil.dip2px(10)));
        // The adapter keeps the same mData list, so setItems and addItems only need
        // notifyDataSetChanged to redraw.
        partnerListAdapter = new MyPartnerListAdapter(mData, mType);
        mRecyclerView.setAdapter(partnerListAdapter);

        updateData(true);
    }

    // A refresh always restarts at page 1, whatever the page was; after two load-mores mPage is 3
    // and goes back to 1. Load-more advances it before the request goes out.
    private void updateData(boolean isRefresh) {
        if (isRefresh) {
            mPage = 1;
            mLoadHelpView.showLoading("");
        } else {
            mPage++;
        }

        getPartnerList(isRefresh, UserInfoManager.getInstance(context).getUserId(), mType);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws if the fragment is hosted by any other activity.
        mActivity = (MyPartnerListActivity) context;
    }

    @Override
    protected void initListerne() {
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                updateData(false);
            }
        });
    }

    public void getPartnerList(final boolean isRefresh, String userId, final int type) {
        UserRequest.PartnerList(context, userId, type, mPage, pageSize, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                // Hides the loading state before parsing, so even an early return below leaves it
                // hidden.
                mLoadHelpView.dismiss();
                PartnerListBean partnerListBean = new Gson().fromJson(result, PartnerListBean.class);
                // A null parse result or flag 0 returns without touching the list, footer or page.
                if (partnerListBean == null || partnerListBean.getFlag() == 0) {
                    return;
                }

                Double totalMoney = partnerListBean.getCommissionTotal();

                // Only the "all" tab (type 0) updates the header total, so the three tabs don't
                // overwrite each other.
                if (mActivity != null && mType == 0) {
                    mActivity.showTotalMoney(totalMoney + "");
                }

                List<PartnerListBean.RsBean> listBean = partnerListBean.getRs();
                // An empty page on refresh shows an empty state: the invite version for type 0,
                // the retry version otherwise. On load-more it just marks the end.
                if (listBean == null || listBean.size() == 0) {
                    if (isRefresh) {
                        if (mType == 0) {
                            setHomeEmpty();
                        } else {
                            setPageEmpty();
                        }
                    } else {
                        setLoadMoreIsLastPage();
                    }
                } else {
                    // A refresh replaces the rows, while load-more appends them; both reset the
                    // footer through setLoading.
                    if (isRefresh) {
                        setItems(listBean);
                        setLoading();
                    } else {
                        setLoading();
                        addItems(listBean);
                    }

                    // A short page means the server has no more. For example, 9 of 15 ends the
                    // list here, while exactly 15 lets one more request run, which returns empty
                    // and ends it then.
                    boolean isNoMore = listBean.size() < pageSize;
                    if (isNoMore) {
                        setLoadMoreIsLastPage();
                    }
                }
            }

            @Override
            public void dataError(String result) {
                // A failed load-more undoes its page increment, so the retry asks for the same
                // page: 3 goes back to 2, and the next load-more asks for 3 again. The > 1 guard
                // keeps the page from dropping below 1.
                if (!isRefresh) {
                    if (mPage > 1) {
                        mPage--;
                    }
                    setLoading();
                    return;
                }
                if (mType == 0) {
                    setHomeEmpty();
                } else {
                    setPageEmpty();
                }
            }

            @Override
            public void dataSucceedFlag0(String result) {
                if (!isRefresh) {
                    if (mPage > 1) {
                        mPage--;
                    }
                    setLoading();
                    return;
                }
                if (mType == 0) {
                    setHomeEmpty();
                } else {
                    setPageEmpty();
                }
            }
        });
    }

    // Clears mData before adding, so a refresh never keeps rows from earlier pages.
    public void setItems(List<PartnerListBean.RsBean> entity) {
        mData.clear();
        mData.addAll(entity);
        partnerListAdapter.notifyDataSetChanged();
        mLoadHelpView.dismiss();
    }

    public void addItems(List<PartnerListBean.RsBean> entity) {
        mData.addAll(entity);
        partnerListAdapter.notifyDataSetChanged();
    }

    // Called after every successful page and every failed load-more.
    public void setLoading() {
        mRecyclerView.setLoading();
    }

    // Shown only for type 0. Its action calls CommonUtil.getServiceTime, the same call as the
    // host's invite button.
    public void setHomeEmpty() {
        mLoadHelpView.dismiss();
        mLoadHelpView.showBigLogoEmpty("您暂时还没有客户呢，快去邀请好友吧～", R.mipmap.ic_no_partner_data, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtil.getServiceTime(context);
            }
        });
    }

    public void setPageEmpty() {
        mLoadHelpView.dismiss();
        // Tapping the empty state retries with a full refresh from page 1.
        mLoadHelpView.showEmpty("暂无数据", "", 0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateData(true);
            }
        });
    }

    // Sets the footer's end text once no further page is expected.
    public void setLoadMoreIsLastPage() {
        mRecyclerView.setEnd("没有更多数据");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears mRecyclerView through the generated binder's unbind.
        ButterKnife.unbind(this);
    }
}
