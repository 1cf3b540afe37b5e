/*
 * Binds each training-experience entry to an item_designer_ed row of a quick-adapter list. For
 * every row, convert fills in the training name, a date text, the subject and the certificate, and
 * shows or hides a dot image. Each field is written on every call, with an empty string when the
 * value is missing, so a recycled row never keeps the text of an earlier item.
 */
package com.fenronia.csjt.module.designer.homePage.instPage;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.DesignerInstBean;

import java.util.List;

public class DesignerInstTrainAdapter extends BaseQuickAdapter<DesignerInstBean.RsBean.TrainExpBean, CustomerViewHold> {


    public DesignerInstTrainAdapter(List<DesignerInstBean.RsBean.TrainExpBean> data) {
        super(R.layout.item_designer_ed, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, DesignerInstBean.RsBean.TrainExpBean item) {
        if (!TextUtils.isEmpty(item.getTrainName())) {
            helper.setText(R.id.tv_unvi, item.getTrainName());
        } else {
            helper.setText(R.id.tv_unvi, "");
        }

        // Builds the date text from whichever ends are present: both give "begin - end", one gives
        // just that one, and neither gives an empty string. For example, "2015" and "2016" show as
        // "2015 - 2016".
        if (!TextUtils.isEmpty(item.getTrainBtime()) && !TextUtils.isEmpty(item.getTrainEtime())) {
            helper.setText(R.id.tv_date, item.getTrainBtime() + " - " + item.getTrainEtime());
        } else if (TextUtils.isEmpty(item.getTrainBtime()) && !TextUtils.isEmpty(item.getTrainEtime())) {
            helper.setText(R.id.tv_date, item.getTrainEtime());
        } else if (!TextUtils.isEmpty(item.getTrainBtime()) && TextUtils.isEmpty(item.getTrainEtime())) {
            helper.setText(R.id.tv_date, item.getTrainBtime());
        } else {
            helper.setText(R.id.tv_date, "");
        }

        // The dot shows only when both subject and certificate are present. The certificate is
        // trimmed before the test, so one made only of spaces counts as missing here and for the
        // certificate text below.
        if (!TextUtils.isEmpty(item.getTrainSubject()) && !TextUtils.isEmpty(item.getCertificate().trim())) {
            helper.setVisiable(R.id.imv_gray_point, true);
        } else {
            helper.setVisiable(R.id.imv_gray_point, false);
        }

        if (!TextUtils.isEmpty(item.getTrainSubject())) {
            helper.setText(R.id.tv_zy, item.getTrainSubject());
        } else {
            helper.setText(R.id.tv_zy, "");

        }
        if (!TextUtils.isEmpty(item.getCertificate().trim())) {
            helper.setText(R.id.tv_edu, item.getCertificate());
        } else {
            helper.setText(R.id.tv_edu, "");
        }
    }
}
