/*
 * Fills the cells of a product grid from creation-list entries: cover image, title, author name,
 * rounded avatar, view count and price.
 */
package com.fenronia.csjt.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.CaseProductBean;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

public class CaseProductAdapter extends BaseQuickAdapter<CaseProductBean.RsBean.CreaitonListBean, CustomerViewHold> {
    public CaseProductAdapter(List<CaseProductBean.RsBean.CreaitonListBean> data) {
        super(R.layout.item_tabhome_recycler, data);
    }

    /**
     * The cover uses the loader's default options, while the avatar uses corners rounded to a
     * 90-pixel radius. Counts and prices become text by string concatenation: a view count of 5
     * becomes "5", and a price of 12.5 becomes "¥ 12.5".
     */
    @Override
    protected void convert(CustomerViewHold helper, CaseProductBean.RsBean.CreaitonListBean item) {
        ImageView mIvPic = helper.getView(R.id.iv_photo);

        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(item.getBigImg(), mIvPic, SampleApplicationLike.getApplicationLike().getOptions());

        helper.setText(R.id.tv_title, item.getTitle());

        ImageView mIvAvatar = helper.getView(R.id.iv_itemAvatar);
        helper.setText(R.id.tv_userName, item.getUserName());
        helper.setText(R.id.tv_browserCount, "" + item.getViewTimes());
        helper.setText(R.id.tv_price, "¥ " + item.getBuyPrice());
        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(item.getHeadImg(), mIvAvatar, SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));

    }
}
