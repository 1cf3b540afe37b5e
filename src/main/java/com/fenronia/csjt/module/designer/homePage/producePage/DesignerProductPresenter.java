/*
 * Loads the designer's creation works page by page for the fragment's view contract. getItems
 * moves mPage (reset on refresh, advanced on load-more), sends the request with the current user's
 * id and a page size of 15, and parses the reply with Gson. Depending on isRefresh and the count
 * returned, the result goes to the empty view, a replaced list, an appended list or the end of the
 * list.
 */
package com.fenronia.csjt.module.designer.homePage.producePage;

import android.content.Context;

import com.fenronia.csjt.bean.WorksList_Bean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;

import java.util.List;

public class DesignerProductPresenter implements  DesignerProductContract.Presenter{
    private DesignerProductContract.View mContractView;
    /**
     * Page requested last; it starts at 1 and is shared by refresh and load-more calls.
     */
    private int mPage = 1;

    private int PAGESIZE=15;

    Context mContext;

    public DesignerProductPresenter(DesignerProductFragment view) {
        this.mContractView=view;
        mContext=view.getContext();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void getItems(final boolean isRefresh,String duserId) {
        if(isRefresh){
            mPage=1;
        }else{
            // Advanced before the request, so a failure must step it back.
            mPage++;
        }
        UserRequest.getDesignerCreationList(
                mContext,
                duserId,
                UserInfoManager.getInstance(mContext).getUserId(),
                "creation",
                mPage,
                PAGESIZE,
                false,
                new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String result) {
                                List<WorksList_Bean.RsBean> tempRsBeanList=new Gson().fromJson(result,WorksList_Bean.class).getRs();
                                // A null or empty list on refresh means the designer has no works;
                                // on load-more it means the previous page was the last.
                                if(tempRsBeanList == null || tempRsBeanList.size() == 0){
                                    if(isRefresh){
                                        mContractView.setEmpty();
                                    }else{
                                        mContractView.setLoadMoreIsLastPage();
                                    }

                                }else{
                                    if(isRefresh){
                                        mContractView.setItems(tempRsBeanList);
                                        mContractView.setLoading();
                                    }else{
                                        mContractView.setLoading();
                                        mContractView.addItems(tempRsBeanList);
                                    }
                                    // A short page ends paging: with 15 per page, a reply of 7
                                    // items also calls setLoadMoreIsLastPage after they are shown.
                                    if(tempRsBeanList.size()<PAGESIZE){
                                        mContractView.setLoadMoreIsLastPage();
                                    }
                                }


                    }

                    @Override
                    public void dataError(String result) {
                        // Rolling back lets the next scroll retry the same page: a failed request
                        // for page 3 leaves mPage at 2, so the next load-more asks for 3 again.
                        if(!isRefresh&&mPage>1){
                            mPage--;
                        }
                        mContractView.getItemsFail();
                    }

                    @Override
                    public void dataSucceedFlag0(String result) {
                        // Same rollback as dataError. A refresh shows the empty view, a
                        // load-more ends the list.
                        if(!isRefresh&&mPage>1){
                            mPage--;
                        }
                        if(isRefresh){
                            mContractView.setEmpty();
                        }else{
                            mContractView.setLoadMoreIsLastPage();
                        }

                    }
                    });
    }




}
