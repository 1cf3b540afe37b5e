/*
 * Binds news items to rows of item_collection_designe with title, category, a read count and an
 * image, and highlights a search keyword in the title. The keyword is held in the adapter and
 * applied to every bound row. notify replaces the keyword and rebinds the rows.
 */
package com.fenronia.csjt.module.gank;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.GankBean;
import com.fenronia.csjt.widget.hightLightView.EmphasisTextView;
import com.fenronia.csjt.widget.hightLightView.HighlightMode;

import java.util.List;

public class GankAdapter extends BaseQuickAdapter<GankBean.RsBean, CustomerViewHold> {


    /**
     * Empty by default. With an empty keyword every highlight call is skipped, so titles appear as
     * plain text.
     */
    private String keyWord = "";


    public GankAdapter(List<GankBean.RsBean> data) {
        super(R.layout.item_collection_designe, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, GankBean.RsBean item) {
        EmphasisTextView mTvTitle = helper.getView(R.id.tv_title);

        helper.setText(R.id.tv_title, item.getNewsTitle());

        helper.setText(R.id.tv_categort, item.getCateName());
        helper.setText(R.id.tv_nums, "阅读 : " + item.getViewTime());

        helper.setGlideImage(R.id.iv_pic, item.getNewsImg());


        setUpSixthEmphasisTextView(mTvTitle, keyWord);
    }

    /**
     * Stores the keyword, then calls notifyDataSetChanged so convert runs again and applies it to
     * the rows on screen.
     */
    public void notify(String key) {
        keyWord = key;
        notifyDataSetChanged();
    }

    private void setUpSixthEmphasisTextView(EmphasisTextView sixthEmphasisTextView, String keyWord) {
        // A null or empty keyword skips all styling. Otherwise the red highlight is applied with
        // case-insensitive matching switched off.
        if (!TextUtils.isEmpty(keyWord)) {
            sixthEmphasisTextView.setTextToHighlight(keyWord);
            sixthEmphasisTextView.setTextHighlightColor(android.R.color.holo_red_light);
            sixthEmphasisTextView.setCaseInsensitive(false);
            sixthEmphasisTextView.setHighlightMode(HighlightMode.TEXT);
            sixthEmphasisTextView.highlight();
        }
    }
}
