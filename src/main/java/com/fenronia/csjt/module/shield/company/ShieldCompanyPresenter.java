/*
 * Supplies the shield list to the fragment through the View callbacks. getItems builds a single
 * company entry and delivers it as the full list. It then stops the refresh animation and marks
 * the last page, the same way whatever the refresh flag, user id or type.
 */
package com.fenronia.csjt.module.shield.company;

import android.content.Context;

import com.fenronia.csjt.bean.MsgListBean;

import java.util.ArrayList;
import java.util.List;

public class ShieldCompanyPresenter implements ShieldCompanyContract.Presenter {
    private ShieldCompanyContract.View mContractView;
    private int mPage;
    private int pageSize;
    private Context context;

    /**
     * Paging starts at page 1 with 15 rows per page.
     */
    public ShieldCompanyPresenter(ShieldCompanyFragment view) {
        this.mContractView = view;
        this.mPage = 1;
        this.pageSize = 15;
        this.context = view.getContext();
    }

    @Override
    public void getItems(boolean isRefresh, String userId, int type) {
        List<MsgListBean.RsBean> list = new ArrayList<>();
        MsgListBean.RsBean rsBean = new MsgListBean.RsBean();
        rsBean.setTitle("米奇股份有限公司");
        rsBean.setMsg("单向屏蔽");
        list.add(rsBean);
        mContractView.setItems(list);
        mContractView.hideSwipeLoading();
        mContractView.setLoadMoreIsLastPage();
    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void subscribe() {

    }
}
