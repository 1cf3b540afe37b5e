/*
 * Binds one searched work per row into item_tabhome_recycler: title, user name, view count, a
 * badge shown only when the prize flag equals 1, and a cover and an avatar loaded through the
 * application's shared image loader. The adapter holds the current keyword itself, and notify
 * swaps it and rebinds every row so the title highlight follows the latest search. The price view
 * is hidden on every bind.
 */
package com.fenronia.csjt.module.search.searchCase;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.WorksList_Bean;
import com.fenronia.csjt.widget.hightLightView.EmphasisTextView;
import com.fenronia.csjt.widget.hightLightView.HighlightMode;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

public class SearchCaseAdapter extends BaseQuickAdapter<WorksList_Bean.RsBean, CustomerViewHold> {

    /**
     * Starts empty, so rows bind without a highlight until notify supplies a keyword.
     */
    private String keyWord = "";

    public SearchCaseAdapter( List<WorksList_Bean.RsBean> data) {
        super(R.layout.item_tabhome_recycler, data);
    }

    @Override
    protected void convert(CustomerViewHold holder, WorksList_Bean.RsBean rsBean) {
        holder.setText(R.id.tv_title, rsBean.getTitle());
        EmphasisTextView mTvTitle = holder.getView(R.id.tv_title);

        holder.setText(R.id.tv_userName, rsBean.getUserName());
        holder.setText(R.id.tv_browserCount, rsBean.getViewTimes() + "");
        TextView mTvPrice = holder.getView(R.id.tv_price);
        mTvPrice.setVisibility(View.GONE);
        // Runs after the title text is set, so the highlight is matched against this row's title.
        setUpSixthEmphasisTextView(mTvTitle, keyWord);

        if (rsBean.getPrizeFlag() == 1) {
            holder.getView(R.id.iv_jiang).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_jiang).setVisibility(View.GONE);
        }

        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(
                rsBean.getBigImg(),
                ((ImageView) holder.getView(R.id.iv_photo)),
                SampleApplicationLike.getApplicationLike().getOptions());
        // The avatar uses options built with a RoundedBitmapDisplayer of 90, while the cover above
        // uses the loader's default options.
        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(
                rsBean.getHeadImg(),
                ((ImageView) holder.getView(R.id.iv_itemAvatar)),
                SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
    }

    /**
     * The keyword is stored before notifyDataSetChanged, so every rebound row reads the new value;
     * an empty key skips the highlight setup.
     */
    public void notify(String key) {
        keyWord = key;
        notifyDataSetChanged();
    }

    /**
     * Matches are case-sensitive and drawn in red; a null or empty keyword leaves the view
     * unchanged.
     */
    private void setUpSixthEmphasisTextView(EmphasisTextView sixthEmphasisTextView, String keyWord) {
        //Highlight
        if (!TextUtils.isEmpty(keyWord)) {
            sixthEmphasisTextView.setTextToHighlight(keyWord);
            sixthEmphasisTextView.setTextHighlightColor(android.R.color.holo_red_light);
            sixthEmphasisTextView.setCaseInsensitive(false);
            sixthEmphasisTextView.setHighlightMode(HighlightMode.TEXT);
            sixthEmphasisTextView.highlight();
        }
    }
}
