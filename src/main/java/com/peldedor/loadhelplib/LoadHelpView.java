/*
 * Swaps a host view for a status page (error, empty, loading and their variants) and back, through
 * an IReplaceViewHelper. Every show method inflates its own layout through the helper, fills in
 * the picture, tip text and button text it was given, attaches the click listener and hands the
 * result to showLayout; dismiss asks the helper to take the page down. Each call inflates a fresh
 * layout rather than reusing the previous one.
 */
package com.peldedor.loadhelplib;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldedor.loadhelplib.ReplaceInterface.IReplaceViewHelper;
import com.peldedor.loadhelplib.ReplaceInterface.ReplaceViewHelper;

/**
 * 数据加载帮助页面的提示界面
 */
public class LoadHelpView {
    /**
     * All showing and hiding goes through this helper; this class only builds the layouts.
     */
    private IReplaceViewHelper helper;

    private AnimationDrawable animationDrawable;

    public LoadHelpView(View view) {

        // Wraps the given view in a ReplaceViewHelper, which does the swapping; pass an
        // IReplaceViewHelper to the other constructor to change how layouts are shown.
        this(new ReplaceViewHelper(view));
    }

    public LoadHelpView(IReplaceViewHelper helper) {
        this.helper = helper;
    }

    /**
     * 加载出错
     *
     * @param errorText
     * @param buttonText
     * @param picResId
     */
    public void showError(String errorText, String buttonText, int picResId, View.OnClickListener onClickListener) {
        View layout = helper.inflate(R.layout.load_error);
        ImageView mIvShowPic = layout.findViewById(R.id.mIvShowPic);
        // Picture, tip and button text are set without checks here, so a picResId of 0 clears the
        // picture and null text shows empty instead of falling back to the layout's defaults.
        mIvShowPic.setBackgroundResource(picResId);
        TextView mTvTip = layout.findViewById(R.id.mTvTip);
        mTvTip.setText(errorText);
        TextView mTvBtn = layout.findViewById(R.id.mTvBtn);
        mTvBtn.setText(buttonText);
        // The listener goes on the whole layout, so a tap anywhere on the error page triggers it.
        layout.setOnClickListener(onClickListener);
        helper.showLayout(layout);
    }


    /**
     * Keeps the layout's own picture and texts and only attaches the listener to the whole page.
     */
    public void showError(View.OnClickListener onClickListener) {
        View layout = helper.inflate(R.layout.load_error);
        TextView mTvBtn = layout.findViewById(R.id.mTvBtn);
        layout.setOnClickListener(onClickListener);
        helper.showLayout(layout);
    }

    /***
     * 全部为空，距离 top distance
     *
     * @param errorText
     * @param picResId
     */
    public void showTopEmpty(String errorText, int picResId, View.OnClickListener onClickListener) {
        View layout = helper.inflate(R.layout.load_top_empty);
        ImageView mIvShowPic = layout.findViewById(R.id.mIvShowPic);
        // A picResId of 0 falls back to the library's no-data picture; unlike the other empty
        // pages, this sets the image source rather than the background.
        if (picResId != 0) {
            mIvShowPic.setImageResource(picResId);
        } else
            mIvShowPic.setImageResource(R.drawable.load_no_data);
        TextView mTvTip = layout.findViewById(R.id.mTvTip);
        // With null or empty text, the tip keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(errorText)) {
            mTvTip.setText(errorText);
        }
        layout.setOnClickListener(onClickListener);
        helper.showLayout(layout);
    }


    /**
     * 暂无数据实体
     *
     * @param errorText
     * @param buttonText
     * @param picResId
     */
    public void showEmpty(String errorText, String buttonText, int picResId, View.OnClickListener onClickListener) {
        View layout = helper.inflate(R.layout.load_empty);
        // Each argument is optional: 0 or empty text keeps the layout's own picture, tip or button
        // text.
        if (picResId != 0) {
            ImageView mIvShowPic = layout.findViewById(R.id.mIvShowPic);
            mIvShowPic.setBackgroundResource(picResId);
        }
        if (!TextUtils.isEmpty(errorText)) {
            TextView mTvTip = layout.findViewById(R.id.mTvTip);
            mTvTip.setText(errorText);
        }

        if (!TextUtils.isEmpty(buttonText)) {
            TextView mTvBtn = layout.findViewById(R.id.mTvBtn);
            mTvBtn.setText(buttonText);
        }

        layout.setOnClickListener(onClickListener);
        helper.showLayout(layout);
    }

    /**
     * 暂无数据，没有图片，没有按钮
     */
    public void showEmpty(String showText, View.OnClickListener onClickListener) {

        View layout = helper.inflate(R.layout.load_empty);
        TextView mTvTip = layout.findViewById(R.id.mTvTip);
        // Null or empty text falls back to the built-in default tip.
        if (TextUtils.isEmpty(showText)) {
            mTvTip.setText("暂无数据");
        } else {
            mTvTip.setText(showText);
        }
        layout.setOnClickListener(onClickListener);
        helper.showLayout(layout);
    }

    /**
     * 有按钮，没有提示，没有图片
     * @param onClickListener
     */
    public void showEmpty(View.OnClickListener onClickListener) {

        View layout = helper.inflate(R.layout.load_empty);
        TextView mTvBtn = layout.findViewById(R.id.mTvBtn);
        layout.setOnClickListener(onClickListener);
        helper.showLayout(layout);
    }

    /**
     * 大logo 暂无数据
     *
     * @param errorText
     * @param picResId
     */
    public void showBigLogoEmpty(String errorText, int picResId, View.OnClickListener onClickListener) {
        View layout = helper.inflate(R.layout.load_big_logo_empty);
        ImageView mIvShowPic = layout.findViewById(R.id.mIvShowPic);
        if (picResId != 0) {
            mIvShowPic.setBackgroundResource(picResId);
        }
        if (!TextUtils.isEmpty(errorText)) {
            TextView mTvTip = layout.findViewById(R.id.mTvTip);
            mTvTip.setText(errorText);
        }
        // Only the picture reacts to taps here, not the whole page.
        mIvShowPic.setOnClickListener(onClickListener);
        helper.showLayout(layout);
    }

    /**
     * 特定空页面
     *
     * @param picResId
     * @param errorText
     * @param buttonText
     */
    public void showSpecificEmpty(int picResId, String errorText, String buttonText, View.OnClickListener onClickListener) {

        View layout = helper.inflate(R.layout.load_specific_empty);
        ImageView mIvShowPic = layout.findViewById(R.id.mIvShowPic);
        if (picResId != 0) {
            mIvShowPic.setBackgroundResource(picResId);
        } else {
            mIvShowPic.setBackgroundResource(R.drawable.load_no_data);
        }
        TextView mTvTip = layout.findViewById(R.id.mTvTip);
        mTvTip.setText(errorText);
        TextView mTvBtn = layout.findViewById(R.id.mTvBtn);
        mTvBtn.setText(buttonText);
        // On this page and the coupon page the listener sits on the button only, so taps elsewhere
        // are not passed to it.
        mTvBtn.setOnClickListener(onClickListener);

        helper.showLayout(layout);
    }

    /**
     * 优惠券空页面
     *
     * @param picResId
     * @param errorText
     * @param buttonText
     */
    public void showCouponEmpty(int picResId, String errorText, String buttonText, View.OnClickListener onClickListener) {

        // Same as showSpecificEmpty except for the layout it inflates.
        View layout = helper.inflate(R.layout.load_specific_empty2);
        ImageView mIvShowPic = layout.findViewById(R.id.mIvShowPic);
        if (picResId != 0) {
            mIvShowPic.setBackgroundResource(picResId);
        } else {
            mIvShowPic.setBackgroundResource(R.drawable.load_no_data);
        }
        TextView mTvTip = layout.findViewById(R.id.mTvTip);
        mTvTip.setText(errorText);
        TextView mTvBtn = layout.findViewById(R.id.mTvBtn);
        mTvBtn.setText(buttonText);
        mTvBtn.setOnClickListener(onClickListener);

        helper.showLayout(layout);
    }

    /**
     * 正在加载
     *
     * @param loadText
     */
    public void showLoading(String loadText) {
        View layout = helper.inflate(R.layout.load_ing);

        TextView mTvTip = layout.findViewById(R.id.mTvTip);
        // Null or empty text falls back to the default loading tip.
        if (loadText == null || loadText.equals("")) {
            mTvTip.setText("正在为您拼命加载");
        } else {
            mTvTip.setText(loadText);
        }

        helper.showLayout(layout);

    }

    public void dismiss() {
        // Asks the helper to take down the status page it is showing.
        helper.dismissView();
    }
}
