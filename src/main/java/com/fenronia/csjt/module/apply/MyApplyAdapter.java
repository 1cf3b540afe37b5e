/*
 * Binds each applied-job record to one row of item_my_apply by filling the position, salary, area,
 * experience, education and company text fields. It toggles two badges: the stop image shows when
 * the post status equals 3, and the license image shows when the record is certified. The company
 * logo loads through the application-wide image loader with rounded corners, or falls back to a
 * default icon. Up to three keywords are drawn as gray chips by showKeyWords.
 */
package com.fenronia.csjt.module.apply;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.MyApplyList_Bean;
import com.fenronia.csjt.widget.fluidLayout.FluidLayout;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

public class MyApplyAdapter extends BaseQuickAdapter<MyApplyList_Bean.RsBean, CustomerViewHold> {

    /**
     * Context used only to create the keyword TextViews in showKeyWords.
     */
    private Context mContext;

    public MyApplyAdapter(List<MyApplyList_Bean.RsBean> data, Context context) {
        super(R.layout.item_my_apply, data);
        this.mContext = context;
    }

    @Override
    protected void convert(CustomerViewHold helper, MyApplyList_Bean.RsBean item) {
        helper.setText(R.id.tv_is_apply, item.getDeliveryStatus());
        helper.setText(R.id.tv_job_name, item.getPostName());
        helper.setText(R.id.tv_salary, item.getSalaryRange());
        helper.setText(R.id.tv_work_city, item.getWorkArea());
        helper.setText(R.id.tv_work_exp, item.getWorkExperience());
        helper.setText(R.id.tv_work_edu, item.getEducation());

        // Rows are recycled, so both branches set visibility explicitly, or a badge from a
        // previous item would linger.
        if (item.getPostStatus()==3){
            helper.getView(R.id.imv_stop_rec).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.imv_stop_rec).setVisibility(View.GONE);
        }

        ImageView imageView = helper.getView(R.id.iv_avatar);

        // A null or empty logo uses the default icon, which also overwrites any image left in a
        // recycled row.
        if (item.getLogo() != null && !item.getLogo().equals("")) {
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(item.getLogo(), imageView, SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(10)));
        } else {
            imageView.setImageResource(R.mipmap.ic_qy_default);
        }
        helper.setText(R.id.tv_comp_name, item.getCompany());
        helper.setText(R.id.tv_property, item.getCompanyType());
        helper.setText(R.id.tv_scale, item.getCompanyScale());

        boolean certified = item.isCertified();
        if (certified) {
            helper.getView(R.id.imv_license).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.imv_license).setVisibility(View.GONE);
        }
        /**
         * 关键字
         */
        FluidLayout mFlow = helper.getView(R.id.flow);
        List<String> keywords = item.getKeywords();
        // A list of five keywords keeps only the first three; subList returns a view of the item's
        // list, not a copy.
        if (keywords.size() > 3) {
            keywords = keywords.subList(0, 3);
        }
        showKeyWords(mFlow, keywords);
    }



    private void showKeyWords(FluidLayout mFlow, List<String> key) {
        // Clearing first is required because a recycled row still holds the previous item's chips,
        // which would otherwise accumulate.
        mFlow.removeAllViews();
        for (int i = 0; i < key.size(); i++) {

            TextView view = new TextView(mContext);
            // A null or empty keyword still adds a chip, just without text.
            if (key.get(i) != null && !key.get(i).equals("")) {
                view.setText(key.get(i));
            }
            view.setTextSize(14);
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.parseColor("#999999"));
            view.setBackgroundResource(R.drawable.shape_solid_corner_gray);
            // setPadding and setMargins take raw pixels, while setTextSize(14) is in scaled
            // pixels.
            view.setPadding(14, 8, 14, 8);
            FluidLayout.LayoutParams params
                    = new FluidLayout.LayoutParams(FluidLayout.LayoutParams.WRAP_CONTENT, FluidLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(8, 5, 8, 5);

            mFlow.addView(view, params);
        }
    }
}
