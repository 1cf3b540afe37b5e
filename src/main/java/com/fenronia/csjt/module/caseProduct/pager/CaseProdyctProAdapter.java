/*
 * Binds product rows, each showing an optional intro and an image. Tapping an image rebuilds the
 * shared URL list from every item in the adapter and opens the picture viewer at the tapped item's
 * data index. The viewer can then page through all of this list's images.
 */
package com.fenronia.csjt.module.caseProduct.pager;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.project.PictureReference_Activity;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.CaseProductDetBean;

import java.util.ArrayList;
import java.util.List;

public class CaseProdyctProAdapter extends BaseQuickAdapter<CaseProductDetBean.RsBean.ProListBean, CustomerViewHold> {

    /**
     * Rebuilt from the adapter data on each click, in data order. Every click hands the viewer this whole
     * list.
     */
    private ArrayList<String> urls = new ArrayList<>();

    public CaseProdyctProAdapter(List<CaseProductDetBean.RsBean.ProListBean> data) {
        super(R.layout.item_case_pro, data);
    }

    @Override
    protected void convert(final CustomerViewHold helper, CaseProductDetBean.RsBean.ProListBean item) {
        TextView tv= helper.getView(R.id.tv_title);
        // The intro view is hidden when empty so a recycled row does not keep stale text.
        if (TextUtils.isEmpty(item.getIntro())) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(item.getIntro());
        }
        final ImageView mIvPic = helper.getView(R.id.img);
        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(item.getImg(), mIvPic, SampleApplicationLike.getApplicationLike().getOptions());
        mIvPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing first keeps the list from growing with each tap; without it, a second
                // tap would pass every URL twice.
                urls.clear();
                for (CaseProductDetBean.RsBean.ProListBean bean : getData()) {
                    urls.add(bean.getImg());
                }
                // For example, with one header view, the row at layout position 3 maps to data
                // index 2.
                int position=helper.getLayoutPosition()-getHeaderLayoutCount(); //这里保持和原有数据index一致
                mContext.startActivity(new Intent(mContext, PictureReference_Activity.class).putExtra("position", position)
                        .putStringArrayListExtra("pictureReference", urls));
            }
        });

    }
}
