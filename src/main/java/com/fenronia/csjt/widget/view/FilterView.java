/*
 * Draws a bar of up to four filter tabs, each a text label with an arrow icon, inflated from
 * layout_filter and bound by ButterKnife. A tap reports the tab index 0 to 3 through
 * Callback.onItem, remembers it in selectionPosition and highlights that tab. setFilterText puts a
 * chosen value into a tab's label, and setTextViewType records whether a tab has an active choice.
 * The two onDismiss methods later restyle the tabs from selectionPosition and those flags.
 */
package com.fenronia.csjt.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.csjt.R;

public class FilterView extends FrameLayout {

    @Bind(R.id.layout_third)
    LinearLayout mLayoutThird;
    @Bind(R.id.layout_four)
    LinearLayout mLayoutFour;
    @Bind(R.id.tv_first)
    TextView mTvFirst;
    @Bind(R.id.tv_second)
    TextView mTvSecond;
    @Bind(R.id.tv_third)
    TextView mTvThird;
    @Bind(R.id.tv_four)
    TextView mTvFour;
    @Bind(R.id.iv_first)
    ImageView mIvFirst;
    @Bind(R.id.iv_second)
    ImageView mIvSecond;
    @Bind(R.id.iv_third)
    ImageView mIvThird;
    @Bind(R.id.iv_four)
    ImageView mIvFour;
    /**
     * Public, and also settable through setOnCallBack; while null, taps on the tabs change
     * nothing.
     */
    public Callback mCallback;

    /**
     * Index of the last tapped or filled tab; -1 until then, which makes both onDismiss methods
     * skip the per-tab styling.
     */
    private int selectionPosition = -1;
    /**
     * Per-tab flag written only by setTextViewType and read by onDismiss(); false until set.
     */
    private boolean firstSelect = false;
    private boolean secondSelect = false;
    private boolean thirdSelect = false;
    private boolean fourSelect = false;

    public FilterView(@NonNull Context context) {
        super(context);
        initView();
    }

    public FilterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FilterView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public FilterView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Resets all four tabs to the plain look first, then gives the selected tab the theme color
     * and the click_dowm icon.
     */
    public void onDismiss(boolean dotDismiss) {
        setTextView(mTvFirst, mIvFirst, false);
        setTextView(mTvSecond, mIvSecond, false);
        setTextView(mTvThird, mIvThird, false);
        setTextView(mTvFour, mIvFour, false);

        if (selectionPosition > -1) {
            switch (selectionPosition) {
                case 0:
                    mTvFirst.setTextColor(getResources().getColor(R.color.theme_color));
                    mIvFirst.setBackgroundResource(R.drawable.click_dowm);
                    break;
                case 1:
                    mTvSecond.setTextColor(getResources().getColor(R.color.theme_color));
                    mIvSecond.setBackgroundResource(R.drawable.click_dowm);
                    break;
                case 2:
                    mTvThird.setTextColor(getResources().getColor(R.color.theme_color));
                    mIvThird.setBackgroundResource(R.drawable.click_dowm);
                    break;
                case 3:
                    mTvFour.setTextColor(getResources().getColor(R.color.theme_color));
                    mIvFour.setBackgroundResource(R.drawable.click_dowm);
                    break;
            }
        }
    }

    /**
     * Restyles only the selected tab from its stored flag: true gives the theme color and
     * click_dowm, false the plain look. Other tabs keep their current look.
     */
    public void onDismiss() {
        if (selectionPosition > -1) {
            switch (selectionPosition) {
                case 0:
                    setTextAfterChoose(mTvFirst, mIvFirst, firstSelect);
                    break;
                case 1:
                    setTextAfterChoose(mTvSecond, mIvSecond, secondSelect);
                    break;
                case 2:
                    setTextAfterChoose(mTvThird, mIvThird, thirdSelect);
                    break;
                case 3:
                    setTextAfterChoose(mTvFour, mIvFour, fourSelect);
                    break;
            }
        }
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_filter, this);
        // Binding has to follow inflate, since the fields are looked up among the children that
        // inflate just added to this view.
        ButterKnife.bind(this, this);
    }

    /**
     * Needs at least two entries, since datas[0] and datas[1] are read before the length is
     * checked.
     */
    public void fillData(String... datas) {
        if (null != datas) {
            mTvFirst.setText(datas[0]);
            mTvSecond.setText(datas[1]);
            if (datas.length == 4) {
                mTvThird.setText(datas[2]);
                mLayoutThird.setVisibility(View.VISIBLE);
                mTvFour.setText(datas[3]);
                mLayoutFour.setVisibility(View.VISIBLE);
            }

            // With three entries the fourth tab's visibility is left as it was. With more than
            // four, none of these branches runs, so the third and fourth tabs keep their previous
            // text and visibility.
            if (datas.length == 3) {
                mTvThird.setText(datas[2]);
                mLayoutThird.setVisibility(View.VISIBLE);
            }

            if (datas.length < 3) {
                mLayoutThird.setVisibility(View.GONE);
                mLayoutFour.setVisibility(View.GONE);
            }

        }
    }

    public void setFilterText(int key, String text) {
        // The key is stored even when text is empty, so a later onDismiss styles that tab without
        // its label changing.
        selectionPosition = key;
        if (!TextUtils.isEmpty(text)) {
            StringBuilder sb = new StringBuilder();
            // Text of five or more characters keeps its first three plus an ellipsis: 'Monday'
            // becomes 'Mon...', while 'Sun' or 'Tues' stay whole.
            if (text.length() >= 5) {
                sb.append(text.substring(0, 3)).append("...");
            } else {
                sb.append(text);
            }
            switch (key) {
                case 0:
                    mTvFirst.setText(sb.toString());
                    break;
                case 1:
                    mTvSecond.setText(sb.toString());
                    break;
                case 2:
                    mTvThird.setText(sb.toString());
                    break;
                case 3:
                    mTvFour.setText(sb.toString());
                    break;
            }
        }
    }

    @OnClick({R.id.layout_first, R.id.layout_second, R.id.layout_third, R.id.layout_four})
    public void onClickView(View v) {
        if (null != mCallback) {
            switch (v.getId()) {
                case R.id.layout_first:
                    // onItem runs before selectionPosition is updated, so anything it calls on
                    // this view still sees the previous tab.
                    mCallback.onItem(0);
                    selectionPosition = 0;
                    setTextView(mTvFirst, mIvFirst, true);
                    break;
                case R.id.layout_second:
                    mCallback.onItem(1);
                    selectionPosition = 1;
                    setTextView(mTvSecond, mIvSecond, true);
                    break;
                case R.id.layout_third:
                    mCallback.onItem(2);
                    selectionPosition = 2;
                    setTextView(mTvThird, mIvThird, true);
                    break;
                case R.id.layout_four:
                    mCallback.onItem(3);
                    selectionPosition = 3;
                    setTextView(mTvFour, mIvFour, true);
                    break;
            }
        }
    }

    public void setOnCallBack(Callback mCallback) {
        this.mCallback = mCallback;
    }

    /**
     * Styling for a freshly tapped tab: the theme color with the click icon, or #333333 text with
     * def.
     */
    public void setTextView(TextView view, ImageView mIvOne, boolean isChose) {
        if (isChose) {
            view.setTextColor(getResources().getColor(R.color.theme_color));
            mIvOne.setBackgroundResource(R.drawable.click);
        } else {
            view.setTextColor(Color.parseColor("#333333"));
            mIvOne.setBackgroundResource(R.drawable.def);
        }

    }

    /**
     * Keys outside 0 to 3 match no case and change nothing.
     */
    public void setTextViewType(int type, boolean isChose) {
        switch (type) {
            case 0:
                firstSelect = isChose;
                setTextAfterChoose(mTvFirst, mIvFirst, isChose);

                break;
            case 1:
                secondSelect = isChose;
                setTextAfterChoose(mTvSecond, mIvSecond, isChose);
                break;
            case 2:
                thirdSelect = isChose;
                setTextAfterChoose(mTvThird, mIvThird, isChose);

                break;
            case 3:
                fourSelect = isChose;
                setTextAfterChoose(mTvFour, mIvFour, isChose);
                break;
        }
    }

    /**
     * Same as setTextView, except that the chosen look uses the click_dowm icon instead of click.
     */
    public void setTextAfterChoose(TextView view, ImageView mIvOne, boolean isChose) {
        if (isChose) {
            view.setTextColor(getResources().getColor(R.color.theme_color));
            mIvOne.setBackgroundResource(R.drawable.click_dowm);
        } else {
            view.setTextColor(Color.parseColor("#333333"));
            mIvOne.setBackgroundResource(R.drawable.def);
        }
    }

    /**
     * position is the tab index 0 to 3 passed by onClickView.
     */
    public interface Callback {
        void onItem(int position);
    }
}
