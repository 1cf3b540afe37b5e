/*
 * Binds one case-inspiration record to a list row inflated from item_case_inst in a multi-type
 * list. Each non-empty text field is copied into its view. The publish time is converted from
 * seconds to a formatted string. The avatar is loaded with rounded corners through the
 * application-wide image loader. The reference images feed an XBanner whose pages show thumbnails,
 * and tapping a page opens the picture viewer with the full-size URLs and the tapped index.
 * Tapping the designer area opens that designer's home page by id.
 */
package com.fenronia.csjt.adapter;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.project.PictureReference_Activity;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.CaseInstBean;
import com.fenronia.csjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.prirara.cube.utils.TimeUtil;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class CaseInstItemViewBinder extends ItemViewBinder<CaseInstBean.RsBean, CaseInstItemViewBinder.CaseHolder> {


    /**
     * Inflates the row without attaching it to the parent, because the RecyclerView attaches the
     * row itself.
     */
    @NonNull
    @Override
    protected CaseHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_case_inst, parent, false);
        return new CaseHolder(root);
    }

    /**
     * Blank or null fields are skipped rather than written, so their views are not touched on that
     * bind.
     */
    @Override
    protected void onBindViewHolder(@NonNull CaseHolder holder, @NonNull CaseInstBean.RsBean textItem) {
        if (textItem != null) {
            if (!TextUtils.isEmpty(textItem.getTitle())) {
                holder.title.setText(textItem.getTitle());
            }
            if (!TextUtils.isEmpty(textItem.getType())) {
                holder.mTvType.setText("类型: " + textItem.getType());
            }
            if (!TextUtils.isEmpty(textItem.getPublishTime())) {

                // publishTime holds seconds as a numeric string, and multiplying by 1000 gives the
                // milliseconds the formatter takes. For example, "1500000000" becomes
                // 1500000000000L. A non-numeric value makes Long.valueOf throw
                // NumberFormatException.
                String stringByFormat = TimeUtil.getStringByFormat(Long.valueOf(textItem.getPublishTime()) * 1000L, "yyyy-MM-dd HH:mm:ss");
                holder.mTvDate.setText(stringByFormat);
            }

            if (!TextUtils.isEmpty(textItem.getMarket())) {
                holder.mTvMarket.setText(textItem.getMarket());
            }
            if (!TextUtils.isEmpty(textItem.getReference())) {
                holder.mTvReference.setText(textItem.getReference());
            }
            if (!TextUtils.isEmpty(textItem.getThemeOrigin())) {
                holder.mTvThemeOrigin.setText(textItem.getThemeOrigin());
            }
            if (!TextUtils.isEmpty(textItem.getAvatar())) {
                // RoundedBitmapDisplayer(90) rounds the avatar's corners with a 90-pixel radius.
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(textItem.getAvatar(), holder.mIvAvatar, SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
            }
            if (!TextUtils.isEmpty(textItem.getDesignName())) {
                holder.mTvUserName.setText(textItem.getDesignName());
            }
            if (!TextUtils.isEmpty(textItem.getArea())) {
                holder.mTvArea.setText(textItem.getArea());
            }
            // Only a null list skips the banner. An empty list still reaches setBannerData.
            if (textItem.getReferImgs() != null) {
                setBannerData(holder.mBanner, textItem.getReferImgs());
            }

            // The listener is set again on every bind so that it captures the current item. The
            // designer id is turned into a string by concatenation, whatever type getDesignId
            // returns.
            holder.mLayoutDesigner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DesignerHomePageActivity.newInstance(view.getContext(), "" + textItem.getDesignId());
                }
            });
        }
    }

    /**
     * Builds two lists in one pass over the images. urls takes each full-size image URL for the
     * viewer. tips takes one empty caption per image so the caption count matches the page count;
     * three images give three empty tips.
     */
    public void setBannerData(XBanner mBannerView, List<CaseInstBean.RsBean.ReferImgsBean> imageUrls) {

        if (imageUrls != null) {
            ArrayList<String> urls = new ArrayList<>();
            List<String> tips = new ArrayList<>();

            for (int i = 0; i < imageUrls.size(); i++) {
                tips.add("");
                urls.add(imageUrls.get(i).getImgUrl());
            }


            // The bean list itself is passed as the banner models. loadBanner reads the thumbnail
            // from imageUrls by position and does not use the model argument.
            mBannerView.setData(R.layout.layout_banner_imageview, imageUrls, tips);

            mBannerView.setmAdapter(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    ImageView glideImageView = (ImageView) view;
                    Glide.with(mBannerView.getContext())
                            .load(imageUrls.get(position).getThumbnailImg())
                            .into(glideImageView);
                }
            });

            mBannerView.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, int position) {
                    // The extras are keyed "position" and "pictureReference". The tapped index
                    // matches both the banner page and the urls entry, because both lists were
                    // built in the same order.
                    banner.getContext().startActivity(new Intent(banner.getContext(), PictureReference_Activity.class)
                            .putExtra("position", position)
                            .putStringArrayListExtra("pictureReference", urls)
                    );
                }
            });
        }

    }

    /**
     * Looks up the row's child views once at creation, so each bind reuses them without calling
     * findViewById again.
     */
    static class CaseHolder extends RecyclerView.ViewHolder {
        RelativeLayout mLayoutDesigner;
        TextView title;
        TextView mTvType;
        TextView mTvDate;
        TextView mTvMarket;
        TextView mTvReference;
        TextView mTvThemeOrigin;
        ImageView mIvAvatar;
        TextView mTvUserName;
        TextView mTvArea;
        XBanner mBanner;


        CaseHolder(@NonNull View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.tv_tiitle_text);
            mTvType = itemView.findViewById(R.id.tv_type);

            mTvDate = itemView.findViewById(R.id.tv_date);
            mTvMarket = itemView.findViewById(R.id.tv_market);
            mTvReference = itemView.findViewById(R.id.tv_reference);
            mTvThemeOrigin = itemView.findViewById(R.id.tv_themeOrigin);
            mIvAvatar = itemView.findViewById(R.id.iv_avatar);
            mTvUserName = itemView.findViewById(R.id.tv_userName);
            mTvArea = itemView.findViewById(R.id.tv_area);
            mBanner = itemView.findViewById(R.id.xbanner);
            mLayoutDesigner = itemView.findViewById(R.id.layot_designer);

        }
    }

}
