/*
 * Fills each theme row in a case list with a cover image, title, type name and the designer's
 * rounded avatar. All images are loaded through the application-wide loader.
 */
package com.fenronia.csjt.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.CaseProductBean;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

public class CasesProductListAdapter extends BaseQuickAdapter<CaseProductBean.RsBean.ThemeListBean, CustomerViewHold> {
    public CasesProductListAdapter(List<CaseProductBean.RsBean.ThemeListBean> data) {
        super(R.layout.item_case_list, data);
    }

    /**
     * The cover, title and type name are set on every bind with no emptiness check. The cover uses
     * the loader's default options, and the avatar uses a 90-pixel corner radius.
     */
    @Override
    protected void convert(CustomerViewHold helper, CaseProductBean.RsBean.ThemeListBean item) {
        // Both image views are looked up up front; the avatar view is used by either branch below.
        ImageView mIv = helper.getView(R.id.iv_pic);
        ImageView mIvDesignerAvatar = helper.getView(R.id.iv_designerAvatar);
        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(item.getImgUrl(), mIv, SampleApplicationLike.getApplicationLike().getOptions());
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_type, item.getTypeName());
        // The avatar is loaded only when a URL is present. An empty one cancels any pending load
        // and clears the image view.
        if (!TextUtils.isEmpty(item.getUserImg())) {
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(item.getUserImg(), mIvDesignerAvatar, SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
        } else {
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(null, mIvDesignerAvatar, SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
        }
    }
}
