/*
 * Shows one case work per grid cell using item_designer_case. convert fills the title and date,
 * loads the large image through the application's shared image loader and display options, and
 * shows or hides an award icon. The adapter keeps the list it is given, so its owner changes that
 * list and then calls notifyDataSetChanged.
 */
package com.fenronia.csjt.module.designer.homePage.casePage;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.WorksList_Bean;

import java.util.List;

public class DesignerCaseAdapter extends BaseQuickAdapter<WorksList_Bean.RsBean, CustomerViewHold> {

    public DesignerCaseAdapter(List<WorksList_Bean.RsBean> data) {
        super(R.layout.item_designer_case, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, WorksList_Bean.RsBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        ImageView mIvPic = helper.getView(R.id.iv_pic);
        SampleApplicationLike
                .getApplicationLike()
                .getImagerLoader()
                .displayImage(item.getBigImg(), mIvPic, SampleApplicationLike.getApplicationLike().getOptions());
        helper.setText(R.id.tv_date, item.getAddTime());
        // Both branches set visibility because rows are recycled. Only a prize flag of 1 shows the
        // icon, and any other value hides it.
        if (item.getPrizeFlag() == 1)
            helper.getView(R.id.iv_jiang).setVisibility(View.VISIBLE);
        else
            helper.getView(R.id.iv_jiang).setVisibility(View.GONE);

    }
}
