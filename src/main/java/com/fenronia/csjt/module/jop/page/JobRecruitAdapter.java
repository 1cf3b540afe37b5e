/*
 * Binds each row of the job recruitment list, filling in its text fields, the applied marker, the
 * company logo or a default icon, the certification badge, up to three keyword chips and an
 * optional highlight of a search keyword in the job title. BaseQuickAdapter calls convert for each
 * visible row, and because row holders are reused, every visibility and chip container is set anew
 * each time. notify stores the search keyword and rebinds all rows, so that convert applies the
 * highlight to every title.
 */
package com.fenronia.csjt.module.jop.page;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.JobRecruitList_Bean;
import com.fenronia.csjt.widget.fluidLayout.FluidLayout;
import com.fenronia.csjt.widget.hightLightView.EmphasisTextView;
import com.fenronia.csjt.widget.hightLightView.HighlightMode;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

public class JobRecruitAdapter extends BaseQuickAdapter<JobRecruitList_Bean.RsBean, CustomerViewHold> {
    private Context mContext;

    public JobRecruitAdapter(List<JobRecruitList_Bean.RsBean> data, Context context) {
        super(R.layout.item_job_recruit, data);
        mContext = context;
    }

    /**
     * Search text to highlight in job titles; an empty value means no highlight.
     */
    private String keyWord = "";

    @Override
    protected void convert(CustomerViewHold helper, JobRecruitList_Bean.RsBean item) {

        // The title view is kept so that the highlight can be applied after its text is set.
        EmphasisTextView mTvJobName = helper.getView(R.id.tv_job_name);
        helper.setText(R.id.tv_job_name, item.getPostName());
        helper.setText(R.id.tv_salary, item.getSalaryRange());
        helper.setText(R.id.tv_work_city, item.getWorkArea());
        helper.setText(R.id.tv_work_exp, item.getWorkExperience());
        helper.setText(R.id.tv_work_edu, item.getEducation());
        helper.setText(R.id.tv_upd_time, item.getUpdTime());

        boolean isApply = item.isApply();
        //true: 申请过
        if (isApply) {
            helper.getView(R.id.tv_is_apply).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_is_apply).setVisibility(View.GONE);
        }

        ImageView imageView = helper.getView(R.id.iv_avatar);
        // A null or empty logo falls back to the default icon; otherwise the image loads with
        // corners rounded by 10.
        if (item.getLogo() != null && !item.getLogo().equals("")) {
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(
                    item.getLogo(), imageView,
                    SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(10)));
        } else {
            imageView.setImageResource(R.mipmap.ic_qy_default);
        }

        helper.setText(R.id.tv_comp_name, item.getCompany());
        helper.setText(R.id.tv_property, item.getCompanyType());
        helper.setText(R.id.tv_scale, item.getCompanyScale());

        boolean isCertified = item.isCertified();
        //true,已认证
        if (isCertified) {
            helper.getView(R.id.imv_license).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.imv_license).setVisibility(View.GONE);
        }

        FluidLayout fluidLayout = helper.getView(R.id.flow);

        //关键词
        List<String> keyWords = item.getKeywords();
        // Only the first three keywords are shown; with five keywords, just the first three become
        // chips.
        if (keyWords.size() > 3) {
            keyWords = keyWords.subList(0, 3);
        }
        showKeyWords(fluidLayout, keyWords);

        setUpSixthEmphasisTextView(mTvJobName, keyWord);
    }

    private void showKeyWords(FluidLayout fluidLayout, List<String> keyWords) {
        // Chips from the item this reused row last showed are removed before new ones are added.
        fluidLayout.removeAllViews();

        for (int i = 0; i < keyWords.size(); i++) {
            TextView tv = new TextView(mContext);
            // A null or empty keyword still adds a chip without text, so the number of chips
            // always equals the list size.
            if (keyWords.get(i) != null && !keyWords.get(i).equals("")) {
                tv.setText(keyWords.get(i));
            }
            tv.setTextSize(14.0f);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(Color.parseColor("#999999"));
            tv.setBackgroundResource(R.drawable.shape_solid_corner_gray);
            // Padding and margins are given in pixels, so the chips look smaller on screens with
            // higher density.
            tv.setPadding(14, 8, 14, 8);
            FluidLayout.LayoutParams params = new FluidLayout.LayoutParams(FluidLayout.LayoutParams.WRAP_CONTENT,
                    FluidLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(8, 5, 8, 5);
            fluidLayout.addView(tv, params);
        }
    }


    /**
     * Replaces the keyword and rebinds every row, because the highlight is applied only during
     * convert.
     */
    public void notify(String key) {
        keyWord = key;
        notifyDataSetChanged();
    }

    private void setUpSixthEmphasisTextView(EmphasisTextView sixthEmphasisTextView, String keyWord) {
        // Highlighting is skipped for an empty keyword; when it is applied, matching is
        // case-sensitive and the color is given as a resource id.
        if (!TextUtils.isEmpty(keyWord)) {
            sixthEmphasisTextView.setTextToHighlight(keyWord);
            sixthEmphasisTextView.setTextHighlightColor(android.R.color.holo_red_light);
            sixthEmphasisTextView.setCaseInsensitive(false);
            sixthEmphasisTextView.setHighlightMode(HighlightMode.TEXT);
            sixthEmphasisTextView.highlight();
        }
    }

}
