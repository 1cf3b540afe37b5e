/*
 * Binds each image bean to a single-image row by loading its thumbnail URL into the row's
 * ImageView through the application-wide image loader. A second constructor also stores an
 * isSingle flag.
 */
package com.fenronia.csjt.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.ImgsBean;

import java.util.List;

public class SingleShapeImageAdapter extends BaseQuickAdapter<ImgsBean, CustomerViewHold> {
    /**
     * Stays false when the one-argument constructor is used.
     */
    boolean isSingle = false;
    public SingleShapeImageAdapter(List<ImgsBean> data) {
        super(R.layout.item_single_shape_image, data);
    }

    public SingleShapeImageAdapter(List<ImgsBean> data, boolean isSingle) {
        super(R.layout.item_single_shape_image, data);
        this.isSingle = isSingle;
    }

    @Override
    protected void convert(CustomerViewHold helper, ImgsBean item) {
        ImageView mIvPic = helper.getView(R.id.image);

            // Only the thumbnail URL comes from the bean; the loader and the display options both
            // come from the application object.
            SampleApplicationLike.getApplicationLike().getImagerLoader()
                    .displayImage(item.getThumbnailImg(), mIvPic,
                            SampleApplicationLike.getApplicationLike().getOptions());
    }
}
