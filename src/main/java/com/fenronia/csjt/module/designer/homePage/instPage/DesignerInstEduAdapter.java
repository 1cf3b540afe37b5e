/*
 * Renders one education entry per row: school, a date span, profession and education, with a gray
 * dot shown between the last two only when both are present. Every branch sets its view, blanking
 * it when the field is empty, so a recycled row never keeps text from the entry it showed before.
 */
package com.fenronia.csjt.module.designer.homePage.instPage;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.DesignerInstBean;

import java.util.List;

public class DesignerInstEduAdapter extends BaseQuickAdapter<DesignerInstBean.RsBean.EducationExpBean, CustomerViewHold> {

    public DesignerInstEduAdapter(List<DesignerInstBean.RsBean.EducationExpBean> data) {
        super(R.layout.item_designer_ed, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, DesignerInstBean.RsBean.EducationExpBean item) {

        if (!TextUtils.isEmpty(item.getSchool())) {
            helper.setText(R.id.tv_unvi,item.getSchool());
        } else {
            helper.setText(R.id.tv_unvi,"");
        }
        // Dates join as "start - end" when both exist, so 2010 and 2014 give "2010 - 2014". When
        // one side is missing only the other is shown, and when both are missing the field is
        // blanked.
        if (!TextUtils.isEmpty(item.getStartTime())&&!TextUtils.isEmpty(item.getEndTime())) {
            helper.setText(R.id.tv_date,item.getStartTime()+" - "+item.getEndTime());
        }else if (TextUtils.isEmpty(item.getStartTime())&&!TextUtils.isEmpty(item.getEndTime())) {
            helper.setText(R.id.tv_date,item.getEndTime());
        }else if (!TextUtils.isEmpty(item.getStartTime())&&TextUtils.isEmpty(item.getEndTime())) {
            helper.setText(R.id.tv_date,item.getStartTime());
        }else {
            helper.setText(R.id.tv_date,"");
        }
        // Education is checked after trimming, so a value of only spaces counts as missing;
        // profession is not trimmed.
        if (!TextUtils.isEmpty(item.getProfession())&&item.getEducation()!=null&&!TextUtils.isEmpty(item.getEducation().trim())){
            helper.setVisiable(R.id.imv_gray_point,true);
        }else {
            helper.setVisiable(R.id.imv_gray_point,false);
        }
        if(!TextUtils.isEmpty(item.getProfession())){
            helper.setText(R.id.tv_zy,item.getProfession());
        }else {
            helper.setText(R.id.tv_zy,"");

        }
        if(item.getEducation()!=null&&!TextUtils.isEmpty(item.getEducation().trim())){
            // The trimmed value decides visibility, but the untrimmed value is what gets
            // displayed.
            helper.setText(R.id.tv_edu,item.getEducation());
        }else {
            helper.setText(R.id.tv_edu,"");
        }

    }
}
