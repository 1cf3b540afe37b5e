/*
 * Shows one system message as a web page. The static newInstance puts the message id and URL into
 * the Intent, and initView loads that URL into a WebView with JavaScript on, keeping link clicks
 * inside the same WebView. A progress bar follows page loading, and the lifecycle methods resume
 * and pause the WebView and, at the end, detach and destroy it along with the activity.
 */
package com.fenronia.csjt.activity.messge;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;

/**
 * 系统消息详情
 */
public class SysMsgDetActivity extends BaseActivity {

    private int mWebViewHeight;

    public static String MSG_ID = "msg_id";
    public static String MSG_URL = "msg_url";
    @Bind(R.id.webView)
    WebView mWebContent;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;

    private String msgId = "0";
    private String msgUrl = "";

    /**
     * Callers use this instead of building the Intent themselves, so the extra keys match those
     * that initView reads back.
     */
    public static void newInstance(Context context, String msg_id, String msg_url) {
        Intent intent = new Intent(context, SysMsgDetActivity.class);
        intent.putExtra(MSG_ID, msg_id);
        intent.putExtra(MSG_URL, msg_url);
        context.startActivity(intent);
    }

    @Override
    protected int getView() {
        return R.layout.activity_sys_msg_det;
    }

    @Override
    protected void initView() {
        msgId = getIntent().getStringExtra(MSG_ID);
        msgUrl = getIntent().getStringExtra(MSG_URL);
        tvTiitleText.setText("消息");
        // With a null or empty URL nothing is loaded, and the WebView stays blank.
        if (!TextUtils.isEmpty(msgUrl)) {
            mWebContent.getSettings().setJavaScriptEnabled(true);
            mWebContent.loadUrl(msgUrl);
            mWebContent.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Loading the URL here and returning true makes every followed link open in
                    // this WebView rather than in another app.
                    view.loadUrl(url);
                    return true;
                }
            });
        }
        final ProgressBar bar = findViewById(R.id.myProgressBar);
        mWebContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides. Any lower value shows it again if it is hidden, so a new
                // page load after a finished one brings the bar back.
                if (newProgress == 100) {
                    bar.setVisibility(View.GONE);
                } else {
                    if (View.GONE == bar.getVisibility()) {
                        bar.setVisibility(View.VISIBLE);
                    }
                    bar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyBackClick() {
        return super.onKeyBackClick();
    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void initData() {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The first call records the WebView's current height; later calls write that recorded
        // height into its layout params whenever the current height differs.
        if (mWebViewHeight == 0) {
            mWebViewHeight = mWebContent.getHeight();
        }

        if (mWebContent.getHeight() != mWebViewHeight) {
            ViewGroup.LayoutParams params = mWebContent.getLayoutParams();
            params.height = mWebViewHeight;
        }
    }

    @Override
    public void onResume() {
        if (mWebContent != null) {
            mWebContent.onResume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (mWebContent != null) {
            mWebContent.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Before destroy, the WebView is removed from its parent and its child views are cleared,
        // so the layout no longer holds a destroyed view.
        if (mWebContent != null) {
            ((ViewGroup) mWebContent.getParent()).removeView(mWebContent);
            mWebContent.removeAllViews();
            mWebContent.destroy();
        }
        super.onDestroy();
    }
}
