/*
 * Binds one WorksList_Bean.RsBean to each item_designer_product row. It loads the big image
 * through the application's shared image loader, fills in the title and date, styles the price as
 * a red sale price or a grey produced label, and toggles a prize badge.
 */
package com.fenronia.csjt.module.designer.homePage.producePage;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.WorksList_Bean;

import java.util.List;

public class DesignerProductAdapter extends BaseQuickAdapter<WorksList_Bean.RsBean,CustomerViewHold> {
    public DesignerProductAdapter(List<WorksList_Bean.RsBean> data) {
        super(R.layout.item_designer_product, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, WorksList_Bean.RsBean item) {
        /**
         * 设置数据
         */
        ImageView mIvPic=helper.getView(R.id.iv_photo);
        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(item.getBigImg(), mIvPic, SampleApplicationLike.getApplicationLike().getOptions());
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_date,item.getAddTime());
        TextView mTvPrice=helper.getView(R.id.tv_price);
        // A buy price above zero marks an item for sale, so 199 shows as "¥ 199" in red; zero or a
        // negative price gets the grey label.
        if(item.getBuyPrice()>0){//出售品
            mTvPrice.setTextColor(Color.parseColor("#df3130"));
            mTvPrice.setText("¥ "+item.getBuyPrice()+"");
        }else{//生产品
            mTvPrice.setText("已生产");
            mTvPrice.setTextColor(Color.parseColor("#999999"));

        }
        // Both branches set visibility because recycled rows keep the state of the item they last
        // showed.
        if(item.getPrizeFlag()==1){
            helper.getView(R.id.iv_jiang).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.iv_jiang).setVisibility(View.GONE);
        }
    }
}
