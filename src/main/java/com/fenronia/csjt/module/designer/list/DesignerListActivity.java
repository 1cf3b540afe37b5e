/*
 * Shows a paged, filterable list of designers with pull-to-refresh and load-more, and lets a
 * logged-in user open a chat with a designer, possibly after spending a coupon. The filter pop-ups
 * write into the activity's query fields (address, serviceId, industryId, orderBy and the four
 * flag ints) and then call updateData, which passes all of them to designerSearchList. That method
 * owns pageIndex: a refresh resets it to 1, a load-more raises it, and a failed load-more rolls it
 * back. Results replace or extend mData, the list the adapter was built on. Contacting a designer
 * goes through UseCouponPresenter, which first reports whether a coupon is needed; the screen then
 * either opens ChatActivity or shows a dialog and spends the chosen coupon before chatting.
 */
package com.fenronia.csjt.module.designer.list;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.RecycleViewDivider;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.CommonBean;
import com.fenronia.csjt.bean.DesignerSearchList_Bean;
import com.fenronia.csjt.bean.IsUseCouponsBean;
import com.fenronia.csjt.dialog.ContactDesignerDialog;
import com.fenronia.csjt.dialog.ShowMsgDialog;
import com.fenronia.csjt.im.ui.ChatActivity;
import com.fenronia.csjt.module.coupon.use.UseCouponPresenter;
import com.fenronia.csjt.module.designer.homePage.home.AddFriendsVerifyActivity;
import com.fenronia.csjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.fenronia.csjt.module.search.SearchIndexActivity;
import com.fenronia.csjt.module.sms_login.SmsLoginActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.pop.DesignerTypeChoosePopUp;
import com.fenronia.csjt.pop.PopServiceTypeView;
import com.fenronia.csjt.pop.pop_area.PopAreaView;
import com.fenronia.csjt.pop.pop_design.PopDesignTypeView;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.DimenUtil;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.utils.ViewUtil;
import com.fenronia.csjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.fenronia.csjt.widget.view.FilterView;
import com.google.gson.Gson;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class DesignerListActivity extends BaseActivity {
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    @Bind(R.id.filterView)
    FilterView mFilterView;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.imv_search)
    ImageView imvSearch;

    //设计师集合
    private DesignerListAdapter designerListAdapter;
    /**
     * The adapter was built on this exact instance, so setItems and addItems change it in place
     * rather than replacing it.
     */
    private List<DesignerSearchList_Bean.RsBean> mData = new ArrayList<>();
    private int userCouponId;
    /**
     * Number of the last page requested, starting at 1. The page size is fixed at 15 in
     * designerSearchList.
     */
    int pageIndex = 1;
    //接口入参的值
    int serviceId = 0;//服务类型
    /**
     * As with serviceId, a 0 is the value for which the industry pop-up's handler leaves its
     * filter tab unhighlighted.
     */
    int industryId = 0;//行业分类
    String address = "";//区域
    String orderBy = "0";//排序方式
    String keywords = "";//搜索关键词

    private PopServiceTypeView serviceTypeView;
    private PopDesignTypeView designTypeView;
    private PopAreaView popAreaView;//地域弹窗
    private DesignerTypeChoosePopUp designerTypePopUp;


    /**
     * The screening pop-up overwrites these four flags, together with orderBy, in one go.
     */
    private int isSign=0;//是否为签约设计师
    private int isEnsure=0;//是否签约
    private int isMaster=0;//是否大师
    private int isForeign=0;//是否海外

    /**
     * Taken from the designer tapped most recently, before any login or coupon check runs, so the
     * later asynchronous coupon callbacks and startToChat all act on that same designer.
     */
    private String mDesignerUserId;
    private String mUserName;
    private String mUserImg;
    private UseCouponPresenter useCouponPresenter;

    /**
     * Every reload comes through here, so the current filter values are always sent together. The
     * type argument is fixed at "0", and the user id is read from UserInfoManager.
     */
    private void updateData(boolean isRefresh) {
        designerSearchList(isRefresh, UserInfoManager.getInstance(DesignerListActivity.this).getUserId(), "0",address,orderBy,keywords,isSign,isEnsure,isMaster,isForeign,serviceId,industryId);
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("设计师");
        mFilterView.fillData(new String[]{"所在地区", "服务类型", "行业选择", "筛选"});
        // The later request steps call showLoading, showEmpty and dismiss on this view, so it has
        // to exist before the first request in initData.
        mLoadHelpView =  new LoadHelpView(ptrLayout);
        MaterialHeader materialHeader = new MaterialHeader(context);
        // The header is set as the pull header and also registered as a UI handler, so it can
        // follow the pull as it happens.
        ptrLayout.setHeaderView(materialHeader);
        ptrLayout.addPtrUIHandler(materialHeader);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(10)));
        mRecyclerView.setEmpty();
        designerListAdapter = new DesignerListAdapter(mData);
        mRecyclerView.setAdapter(designerListAdapter);
        // initListerner registers a listener on this presenter and on designerListAdapter, so both
        // must be created here before that method runs.
        useCouponPresenter = new UseCouponPresenter(this);

    }

    @Override
    protected void initData() {
        updateData(true);
    }

    @Override
    protected void initListerner() {
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh is refused while the list is empty. In that state the empty
                // view's click, set up in setEmpty, is what reloads the list.
                if(mData.size() <= 0){
                    return false;
                }

                return ViewUtil.booleanRefresh(mRecyclerView);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                updateData(true);

            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more fetches the next page using the current filters and appends it.
                updateData(false);
            }
        });
        designerListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DesignerHomePageActivity.newInstance(DesignerListActivity.this,mData.get(position).getUserId()+"");
            }
        });

        designerListAdapter.setOnTvAddOrSendListener(new DesignerListAdapter.OnTvAddOrSendListener() {
            @Override
            public void onAddOrSend(DesignerSearchList_Bean.RsBean item) {
                mDesignerUserId=item.getUserId()+"";
                mUserName=item.getUserNm();
                mUserImg=item.getUserImg();
                // The checks run in this order: a user who isn't logged in goes to login,
                // contacting yourself is refused, overseas and signed designers get a notice, and
                // only the remaining designers reach the coupon query.
                if(!UserInfoManager.getInstance(context).isLogin()) {
                    SmsLoginActivity.newInstance(context,false);;

                }else if(TextUtils.equals(UserInfoManager.getInstance(DesignerListActivity.this).getUserId(),mDesignerUserId)){
                    ToastUtils.showBottomToast("不能与自己聊天");
                }else if (item.getIsForeign()==1){//海外设计师
                    ShowMsgDialog.showDialg(context,"该设计师为海外设计师，暂不支持联系","关闭");
                }else if (item.isSign()){//签约设计师
                    ShowMsgDialog.showDialg(context,"该设计师为星选设计师，暂不支持联系","关闭");
                }
                else {
                    // Asks whether contacting this designer costs a coupon. The answer arrives in
                    // getIsUseCouponsSuccess below.
                    useCouponPresenter.isUseCouponse(UserInfoManager.getInstance(DesignerListActivity.this).getUserId(), "", mDesignerUserId, 1);
                }

            }
        });


        useCouponPresenter.setOnUseCouponListener(new UseCouponPresenter.OnUseCouponListener() {
            @Override
            public void getIsUseCouponsSuccess(final IsUseCouponsBean isUseCouponsBean) {
                // A null body or rs does nothing. If isUse is 0 the chat opens at once. Otherwise
                // the dialog is told whether a coupon id came back, for example userCouponId 37
                // gives haveResue true and 0 gives false.
                if (isUseCouponsBean!=null&&isUseCouponsBean.getRs()!=null){
                    if (isUseCouponsBean.getRs().getIsUse()==0){//不需要花费优惠券，可以直接聊天
                        startToChat();
                    }else {
                        boolean haveResue=false;
                        if (isUseCouponsBean.getRs().getUserCouponId()>0){
                            haveResue=true;
                        }else {
                            haveResue=false;
                        }
                        //需要花费优惠券则弹框选择
                        ContactDesignerDialog dialog=new ContactDesignerDialog(DesignerListActivity.this,haveResue,isUseCouponsBean.getRs().getCouponType());
                        dialog.setContactDesignerListener(new ContactDesignerDialog.ContactDesignerListener() {
                            @Override
                            public void onContactListener(int type, int couponId) {
                                // Only type 0 spends a coupon. A couponId of 0 falls back to the
                                // id the server returned: with server id 37 and couponId 0 the
                                // call sends 37, while couponId 52 sends 52.
                                if (type==0){
                                    if (couponId==0){
                                        userCouponId=isUseCouponsBean.getRs().getUserCouponId();//优惠券ID
                                    }else {
                                        userCouponId=couponId;
                                    }
                                    //使用优惠券，成功以后发起聊天
                                    useCouponPresenter.UseCouponse(UserInfoManager.getInstance(context).getUserId(), mDesignerUserId, 1, userCouponId,"");

                                }
                            }
                        });
                        dialog.show();
                    }
                }
            }

            @Override
            public void getIsUseCouponsFail() {

            }

            @Override
            public void useCouponsSuccess(CommonBean commonBean) {
                // The chat opens only after the server confirms the coupon was spent.
                startToChat();

            }

            @Override
            public void useCouponsFail(String commbean) {
                ToastUtils.showBottomToast("使用人脉卡聊天失败，请重试");
            }
        });


        mFilterView.setOnCallBack(new FilterView.Callback() {
            @Override
            public void onItem(int id) {
                // These indexes match the tab labels set in initView: 0 area, 1 service type, 2
                // industry, 3 screening.
                switch (id){
                    case 0:
                        showArea();//所在地区
                        break;
                    case 1:
                        showServiceType();//服务类型
                        break;
                    case 2:
                        showDesignType();//行业选择
                        break;
                    case 3:
                        showChooseTypePop();//筛选弹窗
                        break;
                }
            }
        });

    }
    /**
     * 加好友
     * @param isUserCoupon
     */
    private void addContact(boolean isUserCoupon,int userCouponId){
        //启动加好友认证界面
        AddFriendsVerifyActivity.newInstance(this,mDesignerUserId,isUserCoupon,userCouponId);

    }
    /**
     * 发起聊天
     */
    private void startToChat(){
        // Name, avatar and id come from the fields set in onAddOrSend, that is, from the designer
        // tapped most recently.
        startActivity(new Intent(DesignerListActivity.this, ChatActivity.class).putExtra("userId",mDesignerUserId).putExtra("nickName",mUserName).putExtra("headimg",mUserImg));
    }



    @OnClick({R.id.imv_search})
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.imv_search:
                startNewActicty(new Intent(context, SearchIndexActivity.class).putExtra("currentSelect",4));
                break;
        }
    }



    /**
     * 地域弹窗
     */
    private void showArea() {
        // Each pop-up is built on first use and reused on every later opening.
        if (popAreaView == null) {
            popAreaView = new PopAreaView(DesignerListActivity.this, new PopAreaView.Callback() {
                @Override
                public void onDismiss() {
                    mFilterView.onDismiss();
                }

                @Override
                public void onShow() {

                }

                @Override
                public void onItem(String select,String code) {
                    if(mFilterView != null){
                        mFilterView.setFilterText(0, select);
                        // The code "100000" leaves the area tab unhighlighted. Any other code
                        // highlights it.
                        if("100000".equals(code)){
                            mFilterView.setTextViewType(0,false);
                        }else{
                            mFilterView.setTextViewType(0,true);
                        }
                    }
                    // The query uses the area name as shown, not its code, and every pick reloads
                    // from page 1.
                    address=select;
                    updateData(true);


                }
            });
        }
        popAreaView.showAsDropDown(mFilterView);

    }


    /**
     * 服务类型弹窗
     */
    private void showServiceType() {
        if (serviceTypeView == null) {
            serviceTypeView = new PopServiceTypeView(DesignerListActivity.this, new PopServiceTypeView.Callback() {
                @Override
                public void onDismiss() {
                    mFilterView.onDismiss();
                }

                @Override
                public void onShow() {

                }

                @Override
                public void onItem(int type,String typeName) {
                    if(mFilterView != null){
                        mFilterView.setFilterText(1, typeName);
                        // A type of 0 leaves the service tab unhighlighted. Either way the pick
                        // reloads from page 1 with the new serviceId.
                        if(type == 0){
                            mFilterView.setTextViewType(1,false);
                        }else{
                            mFilterView.setTextViewType(1,true);
                        }
                    }

                    serviceId=type;//服务类型ID
                    updateData(true);

                }
            });
        }
        serviceTypeView.showAsDropDown(mFilterView);

    }

    /**
     * 行业选择弹窗
     */
    private void showDesignType() {
        if (designTypeView == null) {
            designTypeView = new PopDesignTypeView(DesignerListActivity.this, new PopDesignTypeView.Callback() {
                @Override
                public void onDismiss() {
                    mFilterView.onDismiss();
                }

                @Override
                public void onShow() {

                }

                @Override
                public void onItem(int type,String typeName) {
                    if(mFilterView != null){
                        mFilterView.setFilterText(2, typeName);
                        // Same rule as for service type: type 0 leaves the tab unhighlighted, and
                        // any pick reloads from page 1.
                        if(type == 0){
                            mFilterView.setTextViewType(2,false);
                        }else{
                            mFilterView.setTextViewType(2,true);
                        }
                    }
                    industryId=type;//分类ID
                    updateData(true);


                }
            });
        }
        designTypeView.showAsDropDown(mFilterView);


    }

    /**
     * 筛选弹窗
     */
    private void showChooseTypePop(){
        if (designerTypePopUp==null){
            designerTypePopUp=new DesignerTypeChoosePopUp(this);
            designerTypePopUp.setmCallback(new DesignerTypeChoosePopUp.Callback() {
                @Override
                public void onDismiss() {
                    mFilterView.onDismiss();
                }

                @Override
                public void onShow() {

                }

                @Override
                public void getTypeIds(int intSign, int intEnsure, int intMaster, int intForeign, int sortId) {
                    if(mFilterView != null){
                        // The screening tab is highlighted unless all four flags and the sort are
                        // 0.
                        if(intSign==0&&intEnsure==0&&intMaster==0&&intForeign==0&&sortId==0){
                            mFilterView.setTextViewType(3,false);
                        }else{
                            mFilterView.setTextViewType(3,true);
                        }
                    }
                    isSign=intSign;
                    isEnsure=intEnsure;
                    isMaster=intMaster;
                    isForeign=intForeign;
                    // The sort is sent as text, for example sortId 2 becomes "2".
                    orderBy=sortId+"";
                    updateData(true);

                }
            });
        }

        if (designerTypePopUp!=null){
            designerTypePopUp.showAsDropDown(mFilterView);
        }
    }





    /**
     *
     * @param showLoading 是否刷新（重置页码并显示进度条）
     * @param userId 用户Id
     * @param type 设计师分类
     * @param address 设计师地区
     * @param orderBy 排序方式
     * @param keywords 搜索文字
     * @param isSign 是否为签约设计师
     * @param isEnsure 是否签约
     * @param isMaster 是否大师
     * @param isPlatform 是否海外设计师
     * @param serviceType 服务类型
     * @param industryId 行业分类
     */
    public void designerSearchList(boolean showLoading, String userId, String type, String address, String orderBy, String keywords,int isSign,int isEnsure,int isMaster,int isPlatform,int serviceType,int industryId) {
        // A refresh restarts at page 1, shows the loading view and scrolls to the top. A load-more
        // raises the page before the request, for example from 1 to 2, so the request carries the
        // new number.
        if (showLoading) {
            pageIndex = 1;
            mLoadHelpView.showLoading("");
            mRecyclerView.scrollToPosition(0);
        } else {
            pageIndex++;
        }
        // The page size "15" here must match the last-page check below.
        UserRequest.designerSearchList(this,
                userId,
                type,
                address,
                orderBy,
                keywords,
                isSign,
                isEnsure,
                isMaster,
                isPlatform,
                serviceType,//服务
                industryId,//分类
                "15",
                pageIndex + "", false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                DesignerSearchList_Bean designerSearchList_bean = new Gson().fromJson(result,DesignerSearchList_Bean.class);
                hideSwipeLoading();
                // When no rows come back, a refresh shows the empty view and a load-more shows the
                // end text in the footer. mData stays as it was in both cases.
                if (designerSearchList_bean == null || designerSearchList_bean.getRs() == null || designerSearchList_bean.getRs().size() == 0) {
                    if (showLoading) {
                        setEmpty();
                    } else {
                        setLoadMoreIsLastPage();
                    }
                    return;
                }
                // A refresh replaces mData with this page, and a load-more appends it.
                if (showLoading) {
                    setItems(designerSearchList_bean);
                    setLoading();
                } else {
                    setLoading();
                    addItems(designerSearchList_bean);
                }
                // Fewer than 15 rows marks the last page: 9 rows end load-more, while 15 leave it
                // on. A final page of exactly 15 rows is only found out by the next request, which
                // comes back empty.
                boolean booleanLastPage = designerSearchList_bean.getRs().size() < 15;
                if (booleanLastPage) {
                    setLoadMoreIsLastPage();
                }
            }

            @Override
            public void dataError(String msg) {
                // A failed load-more undoes the earlier increment so that a retry asks for the
                // same page. The check pageIndex > 1 keeps the value from dropping below 1.
                if (!showLoading) {
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                }
                // The empty view is shown after a refresh failure. Its click reloads from page 1.
                if (showLoading) {
                    setEmpty();
                } else {
                    // On a failed load-more the footer is reset with setLoading and not given the
                    // end text, so the list isn't marked as finished.
                    setLoading();
                }
            }

            @Override
            public void dataSucceedFlag0(String msg) {
                // This is handled the same way as dataError: a load-more rolls back the page, and
                // a refresh shows the empty view.
                if (!showLoading) {
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                }
                if (showLoading) {
                    setEmpty();
                } else {
                    setLoading();
                }
            }
        });

    }

    /**
     * Clears and refills the shared list in place, then hides the overlay from mLoadHelpView.
     */
    public void setItems(DesignerSearchList_Bean entity) {
        mLoadHelpView.dismiss();
        mData.clear();
        mData.addAll(entity.getRs());
        designerListAdapter.notifyDataSetChanged();
    }

    /**
     * Appends the page without clearing, so the earlier pages stay in the list.
     */
    public void addItems(DesignerSearchList_Bean entity) {
        mLoadHelpView.dismiss();
        mData.addAll(entity.getRs());
        designerListAdapter.notifyDataSetChanged();
    }

    public void setLoading() {
        mRecyclerView.setLoading();
    }

    public void hideSwipeLoading() {
        ptrLayout.refreshComplete();
    }

    public void setEmpty() {
        // This click is the way back from an empty list, because checkCanDoRefresh refuses
        // pull-to-refresh while mData is empty.
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateData(true);
            }
        });
    }

    public void setLoadMoreIsLastPage() {
        // Shows the end text in the footer once the last page has been loaded.
        mRecyclerView.setEnd("没有更多数据");
    }

    @Override
    protected int getView() {
        return R.layout.activity_designer_list;
    }
}
