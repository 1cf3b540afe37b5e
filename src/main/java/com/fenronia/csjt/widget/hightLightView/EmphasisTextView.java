/*
 * Colours matches of a keyword in the view's text with ForegroundColorSpans. highlight() rebuilds
 * the text as a fresh SpannableString from its plain string, marks each non-overlapping match and
 * sets the result back. setText calls highlight again for any non-Spannable text while a keyword
 * is set, which is why setting the keyword before the text is enough. Only HighlightMode.TEXT
 * marks anything; in other modes the text is set back plain.
 */
package com.fenronia.csjt.widget.hightLightView;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 可以把文字中的关键词标出颜色的 TextView：设关键词、颜色后 highlight() 标出当前文字里的关键词，
 * 之后 setText 的文字也会标色（列表的行先设关键词再设文字）。
 */
public class EmphasisTextView extends TextView {

    private String textToHighlight;
    /**
     * Holds a resolved colour value, not a resource id.
     */
    private int textHighlightColor;
    private boolean caseInsensitive;
    private HighlightMode highlightMode = HighlightMode.TEXT;

    public EmphasisTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // TextView's constructor can call this before the fields are set; textToHighlight is still
        // null then, so nothing is highlighted.
        super.setText(text, type);
        // highlight() sets a Spannable, so this runs once per plain text.
        if (!TextUtils.isEmpty(textToHighlight) && !(text instanceof Spannable)) {
            highlight();
        }
    }

    public void setTextToHighlight(String textToHighlight) {
        this.textToHighlight = textToHighlight;
    }

    /**
     * @param colorResId 颜色资源 id，例如 android.R.color.holo_red_light
     */
    public void setTextHighlightColor(int colorResId) {
        // The resource is resolved to a colour once, with the view's context, at the time of this
        // call.
        this.textHighlightColor = ContextCompat.getColor(getContext(), colorResId);
    }

    public void setCaseInsensitive(boolean caseInsensitive) {
        this.caseInsensitive = caseInsensitive;
    }

    public void setHighlightMode(HighlightMode highlightMode) {
        this.highlightMode = highlightMode;
    }

    /**
     * 把当前文字里出现的每一处关键词标色（上次的标色先去掉）
     */
    public void highlight() {
        CharSequence text = getText();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Building from toString() drops every span the text had, including earlier highlights.
        SpannableString spannable = new SpannableString(text.toString());
        if (!TextUtils.isEmpty(textToHighlight) && highlightMode == HighlightMode.TEXT) {
            String source = caseInsensitive ? spannable.toString().toLowerCase() : spannable.toString();
            String target = caseInsensitive ? textToHighlight.toLowerCase() : textToHighlight;
            // Each search resumes after the end of the last match. For example, "abcab" with "ab"
            // marks 0-2 and 3-5, while "aaa" with "aa" marks only 0-2.
            int index = source.indexOf(target);
            while (index >= 0) {
                spannable.setSpan(new ForegroundColorSpan(textHighlightColor), index, index + target.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                index = source.indexOf(target, index + target.length());
            }
        }
        // This also runs when the mode is not TEXT or the keyword is empty, which leaves the text
        // with no spans.
        setText(spannable);
    }
}
