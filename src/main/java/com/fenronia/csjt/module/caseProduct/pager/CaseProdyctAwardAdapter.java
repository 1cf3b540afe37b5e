/*
 * Fills each award row with name, time, an optional match line, the institution and a two-column
 * grid of honor thumbnails. The nested PicAdapter loads each honor's small image. Tapping a
 * thumbnail opens the picture viewer with that entry's big-image URLs and the tapped index. Rows
 * are recycled, so each bind either installs a fresh grid adapter or removes the old one.
 */
package com.fenronia.csjt.module.caseProduct.pager;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.project.PictureReference_Activity;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.CaseProductDetBean;

import java.util.ArrayList;
import java.util.List;

public class CaseProdyctAwardAdapter extends BaseQuickAdapter<CaseProductDetBean.RsBean.HonorListBean, CustomerViewHold> {

    public CaseProdyctAwardAdapter(List<CaseProductDetBean.RsBean.HonorListBean> data) {
        super(R.layout.item_case_award, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, CaseProductDetBean.RsBean.HonorListBean item) {
        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_time, item.getTime());

        LinearLayout matchLL = helper.getView(R.id.ll_match);
        // Hiding the row when there is no match text stops a recycled row from showing another
        // entry's match.
        if (TextUtils.isEmpty(item.getMatch())) {
            matchLL.setVisibility(View.GONE);
        } else {
            matchLL.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_match, item.getMatch());
        }
        helper.setText(R.id.tv_jigou, item.getJigou());


        // With no honors the grid adapter is set to null, so a recycled row cannot keep showing a
        // previous entry's pictures.
        if (item.getHonor() != null && item.getHonor().size() > 0) {
            RecyclerView mRv = helper.getView(R.id.recycler);
            // A new layout manager and adapter are created on every bind, so each row's grid shows
            // only that entry's honors.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
            mRv.setLayoutManager(gridLayoutManager);
            PicAdapter picAdapter = new PicAdapter(item.getHonor());
            mRv.setAdapter(picAdapter);
            // URLs are collected in the same order as the grid items, so the tapped position
            // indexes the matching big image; for three honors, tapping the second opens at index
            // 1.
            final ArrayList<String> urls = new ArrayList<>();
            for (int i = 0; i < item.getHonor().size(); i++) {
                urls.add(item.getHonor().get(i).getBig());
            }
            picAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    mContext.startActivity(new Intent(mContext, PictureReference_Activity.class).putExtra("position", position)
                            .putStringArrayListExtra("pictureReference", urls));
                }
            });
        } else {
            ((RecyclerView) helper.getView(R.id.recycler)).setAdapter(null);
        }
    }


    /**
     * Binds one honor thumbnail; the small image is shown in the grid, while the big one is what
     * the viewer receives.
     */
    public class PicAdapter extends BaseQuickAdapter<CaseProductDetBean.RsBean.HonorListBean.HonorBean, CustomerViewHold> {

        public PicAdapter(List<CaseProductDetBean.RsBean.HonorListBean.HonorBean> data) {
            super(R.layout.item_shape_image, data);
        }

        @Override
        protected void convert(CustomerViewHold helper, CaseProductDetBean.RsBean.HonorListBean.HonorBean item) {
            ImageView mIvPic = helper.getView(R.id.image);
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(item.getSmall(), mIvPic, SampleApplicationLike.getApplicationLike().getOptions());

        }
    }
}
