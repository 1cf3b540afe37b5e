/*
 * Shows each DisplayBean's image on its own card, loading it through the application's shared
 * ImageLoader.
 */
package com.fenronia.csjt.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.AdsMicroknowsBean;

import java.util.List;

/**
 * 设计微知：一张卡片一张图
 */
public class MicroknowAdapter extends RecyclerView.Adapter<MicroknowAdapter.ViewHolder> {

    /**
     * The given list is kept by reference, so callers change it and then call a notify method to
     * refresh the rows.
     */
    private List<AdsMicroknowsBean.RsBean.DisplayBean> mData;

    public MicroknowAdapter(List<AdsMicroknowsBean.RsBean.DisplayBean> data) {
        this.mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_microknow_own, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AdsMicroknowsBean.RsBean.DisplayBean displayBean = mData.get(position);
        // Uses the default options, which cache in memory and on disk. The ImageView is handed to
        // the loader again on each bind, so a recycled holder gets the image for its new position.
        SampleApplicationLike.getApplicationLike().getImagerLoader()
                .displayImage(displayBean.getImg(), holder.ivPic, SampleApplicationLike.getApplicationLike().getOptions());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;

        ViewHolder(View itemView) {
            super(itemView);
            // iv_microknow_own in adapter_microknow_own is the only view a row binds.
            ivPic = itemView.findViewById(R.id.iv_microknow_own);
        }
    }
}
