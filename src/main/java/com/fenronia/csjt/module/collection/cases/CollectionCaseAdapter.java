/*
 * Binds each collected-case record to one grid row. The title, user name and view count are set as
 * text. The big image goes into the photo view and the head image into the avatar view, both
 * through the application-wide image loader.
 */
package com.fenronia.csjt.module.collection.cases;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.WorksList_Bean;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

public class CollectionCaseAdapter extends BaseQuickAdapter<WorksList_Bean.RsBean, CustomerViewHold> {

    public CollectionCaseAdapter(List<WorksList_Bean.RsBean> data) {
        super(R.layout.item_collection_case, data);
    }

    @Override
    protected void convert(CustomerViewHold holder, WorksList_Bean.RsBean item) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_userName, item.getUserName());
        // Appending an empty string turns the view count into text before it is set on the row.
        holder.setText(R.id.tv_browserCount, item.getViewTimes() + "");
        SampleApplicationLike.getApplicationLike().getImagerLoader()
                .displayImage(item.getBigImg(), (ImageView) holder.getView(R.id.iv_photo),
                        SampleApplicationLike.getApplicationLike().getOptions());

        // The avatar uses display options built with a rounded displayer of radius 90, while the
        // photo above uses the default options.
        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(item.getHeadImg(), (ImageView) holder.getView(R.id.iv_itemAvatar),
                SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));

    }
}
