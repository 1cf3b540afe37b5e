/*
 * Binds each participating designer into a cell with a rounded head image and the designer's name.
 */
package com.fenronia.csjt.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.DemandDetail_Bean;
import com.fenronia.csjt.widget.RatioImageView;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

public class DesignerAvatarAdapter extends BaseQuickAdapter<DemandDetail_Bean.RsBean.PartUserListBean, CustomerViewHold> {

    public DesignerAvatarAdapter(List<DemandDetail_Bean.RsBean.PartUserListBean> data) {
        super(R.layout.item_designer_pic, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, DemandDetail_Bean.RsBean.PartUserListBean item) {
        RatioImageView mPic = helper.getView(R.id.iv_pic);
        // RoundedBitmapDisplayer(90) rounds corners with a 90-pixel radius, so small square
        // avatars come out circular. The other display options come from the application's shared
        // settings.
        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(item.getHeadImg(), mPic, SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
        helper.setText(R.id.tv_designer_name, item.getDesignName());
    }
}
