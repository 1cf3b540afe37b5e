/*
 * Binds each case description section to its title, its description and a vertical nested list of
 * images. When a section has images, convert builds a SingleShapeImageAdapter over them and a
 * parallel list of their reference image URLs. A tap on an image opens PictureReference_Activity
 * with that list and the tapped index.
 */
package com.fenronia.csjt.adapter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.project.PictureReference_Activity;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.CaseDescBean;
import com.fenronia.csjt.bean.ImgsBean;

import java.util.ArrayList;
import java.util.List;

public class CaseDescChildAdapter extends BaseQuickAdapter<CaseDescBean.RsBean, CustomerViewHold> {


    public CaseDescChildAdapter(List<CaseDescBean.RsBean> data) {
        super(R.layout.item_cases_desc_child, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, CaseDescBean.RsBean item) {
        RecyclerView mRv = helper.getView(R.id.rv);
        // A null item leaves the recycled row untouched.
        if (item != null) {
            if (item.getImgs() != null && item.getImgs().size() > 0) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                mRv.setLayoutManager(linearLayoutManager);

                SingleShapeImageAdapter singleShapeImageAdapter = new SingleShapeImageAdapter(item.getImgs(),true);
                mRv.setAdapter(singleShapeImageAdapter);

                // Built in the same order as getImgs, so the adapter position of a tapped image
                // indexes its URL here.
                ArrayList<String> urls = new ArrayList<>();
                for (int i = 0; i < item.getImgs().size(); i++) {
                    // The image list must hold ImgsBean elements, because each one is cast before
                    // its URL is read.
                    urls.add(((ImgsBean) item.getImgs().get(i)).getReferImgs());

                }
                singleShapeImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        mContext.startActivity(new Intent(mContext, PictureReference_Activity.class).putExtra("position", position).putStringArrayListExtra("pictureReference", urls));
                    }
                });

            } else {
                // Clearing the adapter keeps a recycled row from showing the images of an earlier
                // section.
                mRv.setAdapter(null);
            }
            helper.setText(R.id.tv_title, item.getTitle());
            helper.setText(R.id.tv_desc, item.getDesc());
        }
    }

}
