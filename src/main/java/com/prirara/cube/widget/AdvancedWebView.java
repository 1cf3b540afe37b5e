/*
 * A WebView that turns on DOM storage and the database API as soon as it is inflated.
 */
package com.prirara.cube.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * @ClassName AdvancedWebView
 * @Description 打开了 DOM Storage 和数据库的 WebView（H5 页面的本地存储）；JavaScript、缩放等由使用它的界面设置
 */
public class AdvancedWebView extends WebView {

    /**
     * Only the XML inflation constructor exists, so this view is created from layouts.
     */
    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
    }
}
