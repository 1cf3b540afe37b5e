/*
 * Binds each reference image entry of a case to an item_single_shape_image cell by loading its
 * thumbnail URL into the image view through the application-wide image loader and display options.
 */
package com.fenronia.csjt.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.CaseYunYongBean;

import java.util.List;

public class CaseCanKaoShapeImageAdapter extends BaseQuickAdapter<CaseYunYongBean.RsBean.ThemeDevelopmentListBean.ReferImgsBean, CustomerViewHold> {


    boolean isSingle = false;

    public CaseCanKaoShapeImageAdapter(List<CaseYunYongBean.RsBean.ThemeDevelopmentListBean.ReferImgsBean> data) {
        super(R.layout.item_single_shape_image, data);
    }

    /**
     * Uses the same layout as the one-argument constructor and also records isSingle.
     */
    public CaseCanKaoShapeImageAdapter(List<CaseYunYongBean.RsBean.ThemeDevelopmentListBean.ReferImgsBean> data, boolean isSingle) {
        super(R.layout.item_single_shape_image, data);
        this.isSingle = isSingle;
    }


    @Override
    protected void convert(CustomerViewHold helper, CaseYunYongBean.RsBean.ThemeDevelopmentListBean.ReferImgsBean item) {
        ImageView mIvPic = helper.getView(R.id.image);


        // Only the thumbnail URL is loaded here.
        SampleApplicationLike.getApplicationLike().getImagerLoader()
                .displayImage(item.getThumbnailImg()
                        , mIvPic
                        , SampleApplicationLike.getApplicationLike().getOptions());

    }
}
