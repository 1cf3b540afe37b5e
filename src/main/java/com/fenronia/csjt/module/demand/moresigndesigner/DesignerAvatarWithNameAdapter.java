/*
 * Binds each signed-up designer entry to one cell of the item_sign_designer layout. The avatar is
 * loaded from its headImg URL through the application-wide image loader, and the designer name is
 * shown in the same cell.
 */
package com.fenronia.csjt.module.demand.moresigndesigner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.DemandDetail_Bean;
import com.fenronia.csjt.widget.RatioImageView;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

public class DesignerAvatarWithNameAdapter extends BaseQuickAdapter<DemandDetail_Bean.RsBean.PartUserListBean, CustomerViewHold> {

    public DesignerAvatarWithNameAdapter(List<DemandDetail_Bean.RsBean.PartUserListBean> data) {
        super(R.layout.item_sign_designer, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, DemandDetail_Bean.RsBean.PartUserListBean item) {
        RatioImageView mPic = helper.getView(R.id.iv_pic);
        // The avatar is drawn with rounded corners of radius 90 pixels. The loader fetches it
        // asynchronously, so the name is set without waiting for the image.
        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(item.getHeadImg(), mPic,
                SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));

        helper.setText(R.id.tv_name, item.getDesignName());
    }
}
