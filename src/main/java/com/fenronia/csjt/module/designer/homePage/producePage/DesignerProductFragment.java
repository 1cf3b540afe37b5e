/*
 * Shows one designer's works in a two-column grid inside a scroll view, with on-sale, sold and
 * rate figures above it. initView reads the designer id and figures from the arguments, builds the
 * presenter and an adapter over the shared mData list, and fills in the figures. initData then
 * asks for the first page. The presenter calls back into setItems, addItems, setEmpty, setLoading
 * and setLoadMoreIsLastPage, which change mData in place and notify the adapter. Scrolling to the
 * bottom requests the next page until hasMore is cleared.
 */
package com.fenronia.csjt.module.designer.homePage.producePage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseFragment;
import com.fenronia.csjt.bean.CaseProductTypeBean;
import com.fenronia.csjt.bean.WorksList_Bean;
import com.fenronia.csjt.module.caseProduct.CaseProductDetActivity;
import com.fenronia.csjt.module.sms_login.SmsLoginActivity;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.lvr.library.layoutManager.FullyGridLayoutManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class DesignerProductFragment extends BaseFragment implements DesignerProductContract.View ,OnLoadMoreListener {
    /**
     * Argument key for the designer id; the three figures use literal keys that must match between
     * newInstance and initView.
     */
    private static String DESIGNERID = "designer_id";
    DesignerProductContract.Presenter mPresenter;
    public LoadHelpView mLoadHelpView;
    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    @Bind(R.id.net_speedScrollView)
    NestedScrollView netScrollView;
    @Bind(R.id.tv_sale_precent)
    TextView mTvSalePrecent;
    @Bind(R.id.tv_has_sale)
    TextView mTvHasSale;
    @Bind(R.id.tv_onsale)
    TextView mTvOnSale;

    DesignerProductAdapter caseAdapter;
    /**
     * Shared with the adapter, so it is cleared and filled in place rather than replaced.
     */
    List<WorksList_Bean.RsBean> mData=new ArrayList<>();
    /**
     * Stays "0" only when the fragment was created without arguments.
     */
    private String mDesignerId="0";

    /**
     * 用户提交成品销售数量
     */
    private String inSaleNum;
    private String saleEndNum;
    private String adoptionRate;

    /**
     * Cleared by setLoadMoreIsLastPage; while false, reaching the bottom shows the end text
     * instead of requesting a page.
     */
    private boolean hasMore=true;
    //创建一个实例
    public static Fragment newInstance(String id,String inSaleNum,String saleEndNum,String adoptionRate) {
        DesignerProductFragment designerCaseFragment=new DesignerProductFragment();
        Bundle bundle=new Bundle();
        bundle.putString(DESIGNERID,id);
        bundle.putString("inSaleNum",inSaleNum);
        bundle.putString("saleEndNum",saleEndNum);
        bundle.putString("adoptionRate",adoptionRate);
        designerCaseFragment.setArguments(bundle);
        return  designerCaseFragment;
    }
    @Override
    protected int getLayoudID() {
        return R.layout.fragment_designer_product;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        if(getArguments()!=null){
            mDesignerId=getArguments().getString(DESIGNERID);
            inSaleNum=getArguments().getString("inSaleNum");
            saleEndNum=getArguments().getString("saleEndNum");
            adoptionRate=getArguments().getString("adoptionRate");
        }
        mLoadHelpView=new LoadHelpView(mRecyclerView);
        mPresenter=new DesignerProductPresenter(this);
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        // Nested scrolling is off so the outer NestedScrollView does the scrolling, and its scroll
        // listener drives paging.
        mRecyclerView.setNestedScrollingEnabled(false);
        caseAdapter=new DesignerProductAdapter(mData);
        mRecyclerView.setAdapter(caseAdapter);
        // Runs after the views are bound; setData skips any figure that is empty or whose view is
        // null.
        setData(inSaleNum,saleEndNum,adoptionRate);
    }

    @Override
    protected void initListerne() {
        caseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guests are sent to the SMS login screen; logged-in users other than the designer
                // get no response to the tap.
                if(!UserInfoManager.getInstance(view.getContext()).isLogin()){
                    SmsLoginActivity.newInstance(view.getContext(),false);
                }else{
                    String userId= UserInfoManager.getInstance(v.getContext()).getUserId();
                    if(userId.equals(mDesignerId)){//只有设计师本人点进去可以查看自己的作品
                        CaseProductTypeBean caseProductTypeBean=new CaseProductTypeBean();
                        caseProductTypeBean.duserId=mDesignerId;
                        caseProductTypeBean.type="creation";
                        caseProductTypeBean.pageSize=15;

                        // The detail screen receives every loaded art id plus the tapped position,
                        // so it can open on that work among its neighbours.
                        List<Integer> list=new ArrayList<>();
                        for(WorksList_Bean.RsBean bean:mData){
                            list.add(bean.getArtId());
                        }
                        CaseProductDetActivity.newInstance(context,1,list,position,caseProductTypeBean);
                    }

                }
            }
        });
        netScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 滚到底部 加载更多
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    if(hasMore){
                        mPresenter.getItems(false,mDesignerId);
                    }else{
                        if(mRecyclerView!=null){
                            mRecyclerView.setEnd("没有更多数据");
                        }
                    }

                }
            }
        });
    }

    @Override
    protected void initData() {
        // Passing true resets the presenter to page 1.
        mPresenter.getItems(true,mDesignerId);
    }


    @Override
    public void setItems(List<WorksList_Bean.RsBean> entity) {
        // A refresh replaces the list contents, while addItems appends instead.
        mData.clear();
        mData.addAll(entity);
        caseAdapter.notifyDataSetChanged();
    }

    @Override
    public void addItems(List<WorksList_Bean.RsBean> entity) {
        mData.addAll(entity);
        caseAdapter.notifyDataSetChanged();
    }

    @Override
    public void getItemsFail() {
        if (mRecyclerView != null) {
            mRecyclerView.setLoading();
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
        // Hides the current load state before showing the empty view at the top.
        mLoadHelpView.dismiss();
        mLoadHelpView.showTopEmpty("",0,null);
    }

    @Override
    public void setLoadMoreIsLastPage() {
        hasMore=false;
        if (mRecyclerView != null) {
            mRecyclerView.setEnd("没有更多数据");
            mRecyclerView.setEndTextPadding();
        }
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this); //反注册EventBus
    }
    /**
     * EventBus获取属性数据执行回调
     */
    public void onEventMainThread(EventObject object){
        int what = object.what;
    }

    /**
     * Each figure overwrites its TextView only when the string is non-empty and the view is bound,
     * so missing values leave the layout's own text.
     */
    public void setData(String onSaleNum,String saleedNum,String precent) {
        if(!TextUtils.isEmpty(onSaleNum)&&mTvOnSale!=null){
            mTvOnSale.setText(onSaleNum);
        }
        if(!TextUtils.isEmpty(saleedNum)&&mTvHasSale!=null){
            mTvHasSale.setText(saleedNum);
        }
        if(!TextUtils.isEmpty(precent)&&mTvSalePrecent!=null){
            mTvSalePrecent.setText(precent);
        }

    }
}
