/*
 * Shows either a web page or an HTML string in a WebView, and exposes a JavaScript bridge through
 * which the page opens app screens, shares content and reads login info. handleIntent copies
 * intent extras into fields, both at startup and in onNewIntent. initData then loads either the
 * HTML body or the url. initData also builds a personal invitation link from the configured H5
 * site and replaces it with a shortened one when the server answers; the bridge's coupon-sharing
 * call later hands that link to a dialog. Back presses close the screen on the page given by
 * suffix, and otherwise walk back through the WebView history.
 */
package com.fenronia.csjt.base;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.ShareManager;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.fenronia.csjt.R;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.ShortUrlBean;
import com.fenronia.csjt.dialog.InviteFriendsMoreWayDialog;
import com.fenronia.csjt.module.coupon.buy.BuyCouponsActivity;
import com.fenronia.csjt.module.coupon.poster.PosterShareActivity;
import com.fenronia.csjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.fenronia.csjt.module.partner.MyPartnerListActivity;
import com.fenronia.csjt.module.sms_login.SmsLoginActivity;
import com.fenronia.csjt.module.whiteList.visit.ContactsListActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.CommonUtil;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.prirara.cube.widget.AdvancedWebView;

import de.greenrobot.event.EventBus;

import java.net.URLDecoder;

public class BaseWebActivity2 extends BaseActivity {


    @Bind(R.id.wv)
    AdvancedWebView wv;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.tv_invitationDeginer)
    TextView tvInvitationDeginer;
    @Bind(R.id.tv_sendMeg)
    TextView tvSendMeg;
    @Bind(R.id.rl_footerBtn)
    RelativeLayout rlFooterBtn;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;

    String userId = "0";
    /**
     * Overwritten on every handleIntent call, with null when the extra is absent, and handed to
     * the JavaScript bridge in initListerner.
     */
    String serviceTimeStamp = "";
    String title = "";
    String url = "";
    String body = "";
    /**
     * Address of the page on which a back press closes the screen. It is compared with the decoded
     * current URL after appending "?type=app" or "&type=app".
     */
    String suffix = "";
    /**
     * Set from the "unoverload" extra. When true, back presses finish at once, without walking the
     * WebView history or playing the exit animation.
     */
    private boolean unOverLoad = false;

    /**
     * Starts empty and becomes the long invitation link built in initData, then the short form
     * once the server returns it. It stays empty if the user was not logged in when initData ran.
     */
    private String linkUrl = ""; // 邀请链接

    @Override
    protected int getView() {
        return R.layout.activity_base_web;
    }

    @Override
    protected void initView() {

        // Registered here and unregistered in onDestroy, so an event with what == 3 can close this
        // screen while it is alive.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        // Fills title, url, body and suffix before the title bar is set; the page itself is loaded
        // later, in initData.
        handleIntent(intent);
        tvTiitleText.setText(title);

        // Invite mode turns the right header slot into a text button labelled buy. onClick sends a
        // tap on it to coupon purchase, or to SMS login for users who are not logged in.
        boolean isInvite = getIntent().getBooleanExtra("isInvite",false);
        if(isInvite){
            rlRight.setVisibility(View.VISIBLE);
            ivRight.setVisibility(View.GONE);
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText("购买");
            tvRight.setTextColor(Color.parseColor("#333333"));
        }else {
            rlRight.setVisibility(View.GONE);
        }

        userId = UserInfoManager.getInstance(this).getUserId();
        // Drops session cookies here, and below clears cached pages, history and form data and
        // disables the cache, so each opening fetches the page fresh.
        CookieManager.getInstance().removeSessionCookie();
        WebSettings settings = wv.getSettings();
        settings.setJavaScriptEnabled(true); // 设置支持Js
        settings.setSupportZoom(true); // 支持缩放
        settings.setBuiltInZoomControls(true); // 设置出现缩放工具
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true); // 支持viewport
        settings.setLoadWithOverviewMode(true); // 自动缩放
        wv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); // 设置 缓存模式
        wv.clearHistory();
        wv.clearFormData();
        wv.clearCache(true);

        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                String host = Uri.parse(link).getHost();
                if (host != null && !host.equalsIgnoreCase(Uri.parse(url).getHost())) {
                    try {
                        // When no app handles the link, the exception is only logged, and the link
                        // is still consumed.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                return false;
            }
        });
        wv.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return false;
            }
        });

        //加入进度条
        final ProgressBar bar = findViewById(R.id.myProgressBar);
        // Shows and advances the progress bar while a load is below 100 and hides it at 100. It
        // reappears when a later load reports less than 100.
        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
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
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Extras that are absent keep their earlier values, so a body from an earlier intent still
        // takes precedence over a new url here.
        handleIntent(intent);
        if (body != null && !body.equals("")) {
            wv.loadDataWithBaseURL(null, body, "text/html", "UTF-8", null);
        } else {
            wv.loadUrl(url);
        }

    }

    private void handleIntent(Intent intent) {
        if (intent != null) {
            serviceTimeStamp = intent.getStringExtra("serviceTimeStamp");
            unOverLoad = intent.getBooleanExtra("unoverload", false);
            // Each of these four fields changes only when its extra is present; a null extra
            // leaves the previous or restored value in place.
            if (intent.getStringExtra("suffix") != null) {
                suffix = intent.getStringExtra("suffix");
            }
            if (intent.getStringExtra("title") != null) {
                title = intent.getStringExtra("title");
            }
            if (intent.getStringExtra("url") != null) {
                url = intent.getStringExtra("url");
            }
            if (intent.getStringExtra("body") != null) {
                body = intent.getStringExtra("body");
            }
        }
    }

    @Override
    protected void initData() {
        // A non-empty body is rendered as HTML with a null base URL and url is not loaded;
        // otherwise url is loaded.
        if (body != null && !body.equals("")) {
            wv.loadDataWithBaseURL(null, body, "text/html", "UTF-8", null);
        } else {
            wv.loadUrl(url);
        }


        Gson gson = new Gson();
        // 基础信息
        BasicInfo_Bean basicInfo_bean = gson.fromJson(AppUtils.getBasicInfo(this), BasicInfo_Bean.class);

        String h5Url="http://m.apphost.example/";

        if (basicInfo_bean != null && basicInfo_bean.getRs() != null && basicInfo_bean.getRs().getBdConfig() != null) {

            h5Url = basicInfo_bean.getRs().getBdConfig().getH5SiteUrl();

        }
        if (UserInfoManager.getInstance(BaseWebActivity2.this).isLogin()) {
            if (h5Url.endsWith("/")) {
                linkUrl = h5Url
                        + "SharePulse/" + UserInfoManager.getInstance(BaseWebActivity2.this).getUserId();
            } else {
                linkUrl = h5Url
                        + "/SharePulse/" + UserInfoManager.getInstance(BaseWebActivity2.this).getUserId();
            }
            // The request is asynchronous, so linkUrl holds the long link until a successful
            // response replaces it.
            urlTransToShortUrl(linkUrl);
        }
    }

    @Override
    protected void initListerner() {

        // The page reaches these methods under the name BaseH5callAndroid.objects. WebView calls
        // @JavascriptInterface methods on a background thread, not the main thread. Several
        // overrides only delegate to the base class.
        wv.addJavascriptInterface(new BaseH5callAndroid(context, serviceTimeStamp) {
            { wv = BaseWebActivity2.this.wv; } // h5Request answers the page through its WebView
            @Override
            @JavascriptInterface
            public String appLoginInfo() {
                return super.appLoginInfo();
            }

            @Override
            @JavascriptInterface
            public void openMember() {
            }


            @Override
            @JavascriptInterface
            public void shareGanHuoForAndroid(String url, String title, String coverUrl, String desc) {
                // Passes null as the platform name; share substitutes defaults for an empty cover
                // image or title.
                share(null, url, title, coverUrl, desc);
            }

            @Override
            @JavascriptInterface
            public void jumpToDesignForAndroid(String designerId) {
                // A null or empty designer id does nothing.
                if (!TextUtils.isEmpty(designerId)) {
                    DesignerHomePageActivity.newInstance(BaseWebActivity2.this, designerId);
                }
            }

            @Override
            @JavascriptInterface
            public String getVersionForAndroid() {
                return super.getVersionForAndroid();
            }

            @JavascriptInterface
            public void SubPractiseResultForAndroid() {

            }

            @Override
            @JavascriptInterface
            public String checkAppLoginInfo() {
                return super.checkAppLoginInfo();
            }

            @Override
            @JavascriptInterface
            public void openBuyer(String json) {
                super.openBuyer(json);
            }

            @Override
            @JavascriptInterface
            public void openDefaultBrowser(final String url) {
                // Opens the address in whatever app handles ACTION_VIEW; an empty or null url does
                // nothing.
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    BaseWebActivity2.this.startActivity(intent);
                }

            }

            @JavascriptInterface
            public void setPriceForAndroid() {


            }

            /**
             * 从通讯录邀请朋友
             */
            @JavascriptInterface
            public void InviteFriendsForAndroid() {
                // Users who are not logged in go to SMS login first; others go to the contacts
                // list.
                if (!UserInfoManager.getInstance(context).isLogin()) {
                    SmsLoginActivity.newInstance(context, false);
                } else {
                    ContactsListActivity.newInstance(context, 1);
                }

            }

            /**
             * 分享邀请
             */
            @JavascriptInterface
            public void ShareCouponsForAndroid() {
                if (!UserInfoManager.getInstance(context).isLogin()) {
                    SmsLoginActivity.newInstance(context, false);
                } else {

                    // Uses linkUrl as it is at this moment. That is the short link once
                    // urlTransToShortUrl has succeeded, and the long link before that. It is empty
                    // if the user logged in only after initData ran.
                    InviteFriendsMoreWayDialog dialog = new InviteFriendsMoreWayDialog(context, linkUrl);
                    dialog.showDialog();
                }
            }

            @JavascriptInterface
            public void PosterInviteFriendsForAndroid() {
                startNewActicty(new Intent(context, PosterShareActivity.class));
            }

            @JavascriptInterface
            public void WXInviteFriendsForAndroid() {
                // Shares the coupon through the platform named by Wechat.NAME; the next method
                // does the same with WechatMoments.NAME.
                CommonUtil.shareCoupon(context, Wechat.NAME);

            }

            @JavascriptInterface
            public void PengyouquanInviteFriendsForAndroid() {
                CommonUtil.shareCoupon(context, WechatMoments.NAME);
            }
            @Override
            @JavascriptInterface
            public void CheckPassCallback() {
                // Same login gate as above, and then the partner list.
                if (!UserInfoManager.getInstance(context).isLogin()) {
                    SmsLoginActivity.newInstance(context, false);
                } else {
                    startNewActicty(new Intent(context, MyPartnerListActivity.class));
                }
            }

        }, BaseH5callAndroid.objects);

    }


    /**
     * 短连接转换
     *
     * @param longUrl 长链接
     */
    private void urlTransToShortUrl(String longUrl) {

        UserRequest.GetShortUrl(BaseWebActivity2.this, longUrl, false, new HttpTaskListener() {


            @Override
            public void dataSucceedFlag0(String result) {
            }

            @Override
            public void dataSucceed(String result) {
                Gson gson = new Gson();
                ShortUrlBean urlBean = gson.fromJson(result, ShortUrlBean.class);
                // Only a parsed response with flag 1 and a non-empty short URL replaces linkUrl.
                // Error responses and any other flag leave the long link in place.
                if (null != urlBean && urlBean.getFlag() == 1) {
                    if (null != urlBean.getRs() && null != urlBean.getRs().getShortUrl() && !TextUtils.isEmpty(urlBean.getRs().getShortUrl())) {
                        linkUrl = urlBean.getRs().getShortUrl();
                    }
                }

            }

            @Override
            public void dataError(String result) {

            }
        });

    }


    /**
     * EventBus delivers posted EventObjects here on the main thread. what == 3 refreshes the
     * server time and closes the screen; all other codes are ignored.
     */
    public void onEventMainThread(EventObject object) {
        switch (object.what) {
            case 3:
                if (wv != null) {
                    //刷新时间
                    CommonUtil.getServiceTime(this);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so EventBus stops holding this activity once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fills the @Bind fields through the generated binder right after super.onCreate.
		ButterKnife.bind(this);
		// After recreation, the saved title, url, body and suffix replace the current values; the
		// current value is kept when a key is missing.
		if (savedInstanceState != null) {
			title = savedInstanceState.getString("title", title);
			url = savedInstanceState.getString("url", url);
			body = savedInstanceState.getString("body", body);
			suffix = savedInstanceState.getString("suffix", suffix);
		}
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Only these four fields are saved and restored across recreation.
		outState.putString("title", title);
		outState.putString("url", url);
		outState.putString("body", body);
		outState.putString("suffix", suffix);
	}

	@Override
	public boolean onKeyBackClick() {

		// Every path returns true, so the back key is always consumed here.
		if (unOverLoad) {
			finish();
			return true;
		}
		try {
			String enterUrl = URLDecoder.decode(wv.getUrl(), "UTF-8");// 已经进入的url,设置
			if ((enterUrl != null && enterUrl.equals(suffix + "?type=app")) || (enterUrl != null && enterUrl.equals(suffix + "&type=app"))) {
				finish();
				overridePendingTransition(R.anim.translate_horizontal_finish_in, R.anim.translate_horizontal_finish_out);
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Steps back through page history while there is any. Only on the first page does the
		// activity finish, with the slide-out animation.
		if (wv.canGoBack()) {
			wv.goBack();
		} else {
			finish();
			overridePendingTransition(R.anim.translate_horizontal_finish_in, R.anim.translate_horizontal_finish_out);
		}
		return true;
	}

	@Override
	public boolean onMyBackClick() {

		if (unOverLoad) {
			finish();
			return true;
		}
		try {
			String enterUrl = URLDecoder.decode(wv.getUrl(), "UTF-8");// 已经进入的url,设置
			if ((enterUrl != null && enterUrl.equals(suffix + "?type=app")) || (enterUrl != null && enterUrl.equals(suffix + "&type=app"))) {
				finish();
				overridePendingTransition(R.anim.translate_horizontal_finish_in, R.anim.translate_horizontal_finish_out);
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (wv.canGoBack()) {
			wv.goBack();
		} else {
			finish();
			overridePendingTransition(R.anim.translate_horizontal_finish_in, R.anim.translate_horizontal_finish_out);
		}
		return true;
	}

    @OnClick({R.id.tv_invitationDeginer, R.id.rl_right})
    public void onClick(View view) {
        // A tap on rl_right sends users who are not logged in to SMS login and others to the
        // coupon purchase screen.
        switch (view.getId()) {
            case R.id.rl_right:{
                if (!UserInfoManager.getInstance(context).isLogin()) {
                    SmsLoginActivity.newInstance(context, false);
                } else {
                    startNewActicty(new Intent(context,BuyCouponsActivity.class));
                }
            }
                break;
        }
    }

    /***
     *分享
     */
    private void share(String plateName, String url, String title, String image, String text) {
        // An empty image or title falls back to built-in defaults, and null or empty text becomes
        // an empty string, so showShare never receives null text.
        if (TextUtils.isEmpty(image)) {
            image = "http://img.apphost.example/static/images/icon_share.jpg";
        }
        // The callback reports the outcome with a bottom toast for success or for failure.
        ShareManager shareManager = new ShareManager(new ShareManager.ShareCallback() {
            @Override
            public void onComplete(String platform) {
                ToastUtils.showBottomToast("分享成功");
            }

            @Override
            public void onError() {
                ToastUtils.showBottomToast("分享失败");
            }
        });
        if (TextUtils.isEmpty(title))
            title = "彩虹设计通";
		if(TextUtils.isEmpty(text))
			text = "";
        shareManager.showShare(context, plateName, false,
                url, title, image, text);
    }

}
