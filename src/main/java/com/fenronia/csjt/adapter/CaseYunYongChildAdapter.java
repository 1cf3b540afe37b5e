/*
 * Binds one theme-development entry into a row that stacks several sections. The header shows
 * title, category, introduction, creation count and price. Below it come the optional product
 * portfolio, reference images and creative manuscripts. Portfolio rows are inflated by hand into a
 * LinearLayout. Reference images go to a vertical nested list whose taps open the picture viewer.
 * Manuscripts fill a two-column grid through CaseShouGaoAdapter.
 */
package com.fenronia.csjt.adapter;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.project.PictureReference_Activity;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.CaseYunYongBean;

import java.util.ArrayList;
import java.util.List;

public class CaseYunYongChildAdapter extends BaseQuickAdapter<CaseYunYongBean.RsBean.ThemeDevelopmentListBean, CustomerViewHold> {

    public CaseYunYongChildAdapter(List<CaseYunYongBean.RsBean.ThemeDevelopmentListBean> data) {
        super(R.layout.item_case_yunyong_child, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, CaseYunYongBean.RsBean.ThemeDevelopmentListBean item) {
        LinearLayout mLayoutShouGao = helper.getView(R.id.layout_case_shougao);

        helper.setText(R.id.tv_title, item.getDevelopmentTitle());

        helper.setText(R.id.tv_type, "设计分类: " + item.getTypeTitle());
        helper.setText(R.id.tv_desc, item.getIntroduction());
        helper.setText(R.id.tv_CreationNum, "" + item.getCreationNum());

        //商品信息
        helper.setText(R.id.tv_price, "" + item.getBuyerPrice());

        //可选项
        LinearLayout mLayoutProductList = helper.getView(R.id.layout_product_list);
        // Clearing first is needed because the row may be recycled. Without it, the previous
        // entry's portfolio rows would stay and the new rows would be appended after them.
        mLayoutProductList.removeAllViews();
        if (item.getProPortfolioList() != null && item.getProPortfolioList().size() > 0) {
            for (int i = 0; i < item.getProPortfolioList().size(); i++) {
                // A fresh view is inflated for each portfolio item, so three items add three rows.
                // A blank name or note leaves that row's title or description as the layout
                // defines it.
                View productView = LayoutInflater.from(mContext).inflate(R.layout.item_case_product_list, null, false);
                TextView mTvTitle = productView.findViewById(R.id.tv_title);
                TextView mTvNum = productView.findViewById(R.id.tv_num);
                TextView mTvDesc = productView.findViewById(R.id.tv_desc);

                if (!TextUtils.isEmpty(item.getProPortfolioList().get(i).getDeveProductName())) {
                    mTvTitle.setText(item.getProPortfolioList().get(i).getDeveProductName());
                }

                if (!TextUtils.isEmpty(item.getProPortfolioList().get(i).getDeveProductNote())) {
                    mTvDesc.setText(item.getProPortfolioList().get(i).getDeveProductNote());
                }

                // The quantity is set on every row, even when the name and note are blank.
                mTvNum.setText("数量 : " + item.getProPortfolioList().get(i).getDeveProductNum());

                mLayoutProductList.addView(productView);
            }

        }

        //参考图
        if (item.getReferImgs() != null && item.getReferImgs().size() > 0) {
            RecyclerView mRv = helper.getView(R.id.rv);
            LinearLayoutManager mLayoutManagerList = new LinearLayoutManager(mContext);
            mLayoutManagerList.setOrientation(LinearLayoutManager.VERTICAL);
            mRv.setLayoutManager(mLayoutManagerList);
            CaseCanKaoShapeImageAdapter caseCanKaoShapeImageAdapter = new CaseCanKaoShapeImageAdapter(item.getReferImgs());
            mRv.setAdapter(caseCanKaoShapeImageAdapter);

            // urls follows the same order as the adapter data, so the tapped position also indexes
            // the viewer's list.
            ArrayList<String> urls = new ArrayList<>();
            for (int i = 0; i < item.getReferImgs().size(); i++) {
                urls.add(item.getReferImgs().get(i).getImg());
            }

            caseCanKaoShapeImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    mContext.startActivity(new Intent(mContext, PictureReference_Activity.class)
                            .putExtra("position", position)
                            .putStringArrayListExtra("pictureReference", urls)
                    );
                }
            });
        } else {
            ((RecyclerView) helper.getView(R.id.rv)).setAdapter(null);
        }

        //创意手稿
        if (item.getThemeDeskList() != null && item.getThemeDeskList().size() > 0) {
            // The container and its grid are shown together. A null or empty manuscript list hides
            // the whole block.
            mLayoutShouGao.setVisibility(View.VISIBLE);
            RecyclerView mRvShouGao = helper.getView(R.id.rv_shougao);
            mRvShouGao.setLayoutManager(new GridLayoutManager(mContext, 2));
            CaseShouGaoAdapter shouGaoAdapter = new CaseShouGaoAdapter(item.getThemeDeskList());
            mRvShouGao.setAdapter(shouGaoAdapter);
        } else {
            mLayoutShouGao.setVisibility(View.GONE);
        }
    }
}
