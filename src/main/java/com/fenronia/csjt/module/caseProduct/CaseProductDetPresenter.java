/*
 * Fetches one page of work ids for the detail pager from one of three sources: the filtered
 * creation list, a designer's works, or the user's collection. Each method sends a request through
 * UserRequest with the signed-in user's id. It parses the reply with Gson into WorksList_Bean and
 * turns each entry's artId into an Integer. The caller's left flag travels into the callback: true
 * prepends through setBeaforItems, false appends through setAfterItems, and a failure goes to
 * getItemsFail so the caller can undo its page step. An empty first page calls setEmpty, and an
 * empty later page calls setLoadMoreIsLastPage.
 */
package com.fenronia.csjt.module.caseProduct;

import android.content.Context;
import android.text.TextUtils;

import com.fenronia.csjt.bean.WorksList_Bean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 案例、产品详情的分页数据
 */

public class CaseProductDetPresenter implements CaseProductDetContract.Presenter {

    private Context mContext;

    private CaseProductDetContract.View mContractView;

    /**
     * The activity serves both as the view for callbacks and as the Context for requests and the
     * user lookup.
     */
    public CaseProductDetPresenter(CaseProductDetActivity view) {
        this.mContractView = view;
        this.mContext = view;
    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void subscribe() {

    }

    @Override
    public void getDet(final boolean left, String type, final String pageIndex, String pageSize, String keyword,
                       String sjlx, String sysc, String jgfw, String ztys, String gnx,
                       String cpcz, String sjfg, String orderby) {
        // The page number arrives as text, so the first-page check below compares it with the
        // string "1".
        UserRequest.getCreationList(mContext, UserInfoManager.getInstance(mContext).getUserId(), type, pageIndex+"", pageSize, keyword,
                sjlx, sysc, jgfw, ztys, gnx, cpcz, sjfg, orderby, true, new HttpTaskListener() {

                    @Override
                    public void dataSucceed(String result) {
                        WorksList_Bean resultBean = new Gson().fromJson(result, WorksList_Bean.class);
                        List<WorksList_Bean.RsBean> workList = resultBean.getRs();
                        // A missing or empty list ends the load: on page "1" nothing exists at
                        // all; on any later page the end has been passed.
                        if (workList == null || workList.size() == 0) {
                            if (TextUtils.equals("1", pageIndex)) {
                                mContractView.setEmpty();
                            } else {
                                mContractView.setLoadMoreIsLastPage();
                            }
                            return;
                        }
                        // Only the ids are kept; the rest of each entry is dropped because each
                        // fragment loads its own details.
                        List<Integer> list = new ArrayList<>();
                        for (WorksList_Bean.RsBean bean : workList) {
                            list.add(Integer.valueOf(bean.getArtId()));
                        }
                        // left is captured final so the reply reaches the end of the list it was
                        // requested for.
                        if (left) {
                            mContractView.setBeaforItems(list);
                        } else {
                            mContractView.setAfterItems(list);
                        }
                    }

                    @Override
                    public void dataError(String result) {
                        // The error text is not forwarded; the view only needs the direction to
                        // restore its page counter.
                        mContractView.getItemsFail(left, "");
                    }

                    @Override
                    public void dataSucceedFlag0(String result) {
                        // This reply counts as empty for any page, unlike an empty list in
                        // dataSucceed, which depends on the page.
                        mContractView.setEmpty();
                    }
                });
    }

    @Override
    public void getListFromDesignerHome(final boolean left, String duserId, String type, final int mPage, int PAGESIZE) {
        // Same flow as getDet, with the page as an int and the designer id passed ahead of the
        // user id.
        UserRequest.getDesignerCreationList(mContext, duserId, UserInfoManager.getInstance(mContext).getUserId(), type, mPage, PAGESIZE, true, new HttpTaskListener() {

            @Override
            public void dataSucceed(String result) {
                WorksList_Bean resultBean = new Gson().fromJson(result, WorksList_Bean.class);
                List<WorksList_Bean.RsBean> workList = resultBean.getRs();
                if (workList == null || workList.size() == 0) {
                    // An int page, so the first-page check is a numeric comparison here.
                    if (mPage == 1) {
                        mContractView.setEmpty();
                    } else {
                        mContractView.setLoadMoreIsLastPage();
                    }
                    return;
                }
                List<Integer> list = new ArrayList<>();
                for (WorksList_Bean.RsBean bean : workList) {
                    list.add(Integer.valueOf(bean.getArtId()));
                }
                if (left) {
                    mContractView.setBeaforItems(list);
                } else {
                    mContractView.setAfterItems(list);
                }
            }

            @Override
            public void dataError(String result) {
                mContractView.getItemsFail(left, "");
            }

            @Override
            public void dataSucceedFlag0(String result) {
                mContractView.setEmpty();
            }
        });
    }

    @Override
    public void getListFromCollection(final boolean left, final int mPage, String type) {
        //获取个人收藏的数据
        UserRequest.MyCollectionList(mContext, UserInfoManager.getInstance(mContext).getUserId(), mPage, type,false,
                new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String result) {
                        WorksList_Bean resultBean = new Gson().fromJson(result, WorksList_Bean.class);
                        List<WorksList_Bean.RsBean> workList = resultBean.getRs();
                        if (workList == null || workList.size() == 0) {
                            if (mPage == 1) {
                                mContractView.setEmpty();
                            } else {
                                mContractView.setLoadMoreIsLastPage();
                            }
                            return;
                        }
                        List<Integer> list = new ArrayList<>();
                        for (WorksList_Bean.RsBean bean : workList) {
                            list.add(Integer.valueOf(bean.getArtId()));
                        }
                        if (left) {
                            mContractView.setBeaforItems(list);
                        } else {
                            mContractView.setAfterItems(list);
                        }
                    }

                    @Override
                    public void dataError(String result) {
                        mContractView.getItemsFail(left, "");
                    }

                    @Override
                    public void dataSucceedFlag0(String result) {
                        // As in the other two requests, this reply ends in setEmpty whatever the
                        // page.
                        mContractView.setEmpty();
                    }
                });
    }

}
