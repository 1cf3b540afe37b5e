/*
 * Shows one web page in an AdvancedWebView with a title bar, an optional share button and, on a
 * designer's main page, a footer for messaging, inviting or adding that designer as a friend.
 * initView copies the launching intent's extras into fields, sets the footer state and configures
 * the WebView. initListerner exposes a JavaScript bridge to the page. initData then loads either
 * the inline body or url, so it depends on those fields being filled first. onSaveInstanceState
 * and onCreate carry the string fields across recreation. Both back handlers apply one rule chain
 * to choose between finishing the activity and stepping back in WebView history.
 */
package com.fenronia.csjt.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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

import com.fenronia.csjt.R;
import com.fenronia.csjt.bean.ContactList_Bean;
import com.fenronia.csjt.bean.GetServiceTime_Bean;
import com.fenronia.csjt.bean.GetUserInfo_Bean;
import com.fenronia.csjt.dialog.BaseDialog;
import com.fenronia.csjt.im.DemoHelper;
import com.fenronia.csjt.im.ImHelp;
import com.fenronia.csjt.im.ui.ChatActivity;
import com.fenronia.csjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.fenronia.csjt.module.sms_login.SmsLoginActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.prirara.cube.widget.AdvancedWebView;

import java.net.URLDecoder;
import java.util.List;

public class BaseWebActivity extends BaseActivity {
    @Bind(R.id.wv)
    AdvancedWebView wv;
    /**
     * Comes straight from the intent and is handed to the JavaScript bridge's constructor; it is
     * null when the extra is missing.
     */
    String serviceTimeStamp = "";
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    /**
     * title, url and body start empty and are replaced only by non-null extras, so they never
     * become null in initView.
     */
    String title = "";
    String url = "";
    String body = "";
    /**
     * Base of an exit URL: a back press finishes when the decoded page URL equals suffix +
     * "?type=app" or suffix + "&type=app". It is assigned without a null check.
     */
    String suffix = "";
    boolean isDesignerMainPage = false;
    boolean isShare = false;
    //是否点击返回直接finish页面
    private boolean unOverLoad = false;
    @Bind(R.id.tv_invitationDeginer)
    TextView tvInvitationDeginer;
    @Bind(R.id.tv_sendMeg)
    TextView tvSendMeg;
    /**
     * These three designer fields are only written and read through the saved-state bundle in this
     * class.
     */
    String designID = "";
    String designHeanImg = "";
    String designNickName = "";
    String fromUserId = "";
    String myUserType = "";
    /**
     * Expected to hold two comma-separated parts, from which the back handlers build an exit URL.
     */
    String tag = "";
    /**
     * When true, back finishes as soon as the WebView's current URL equals its original URL,
     * instead of walking back through history.
     */
    private boolean isFinishJudge = false;
    @Bind(R.id.rl_footerBtn)
    RelativeLayout rlFooterBtn;
    /**
     * Filled asynchronously by getUserInfo; it stays null until that request succeeds with a
     * non-null rs.
     */
    GetUserInfo_Bean.RsBean userInfoBean;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;

    @Override
    protected int getView() {
        return R.layout.activity_base_web;
    }

    @Override
    protected void initView() {
        serviceTimeStamp = getIntent().getStringExtra("serviceTimeStamp");
        isFinishJudge = getIntent().getBooleanExtra("isFinishJudge", false);
        unOverLoad = getIntent().getBooleanExtra("unoverload", false);
        isDesignerMainPage = getIntent().getBooleanExtra("isDesignerMainPage", false);
        // The footer appears only for a designer page that names a fromUserId; a null or empty id
        // keeps it hidden.
        if (isDesignerMainPage) {
            fromUserId = getIntent().getStringExtra("fromUserId");
            if (fromUserId == null || fromUserId.equals("")) {
                rlFooterBtn.setVisibility(View.GONE);
            } else {
                getUserInfo(context, fromUserId);//获取该设计师用户信息
                rlFooterBtn.setVisibility(View.VISIBLE);
                // This extra must be present here, because equals is called on it. Type "1" hides
                // the invite button and leaves only the message button; any other value shows
                // both.
                myUserType = getIntent().getStringExtra("myUserType");
                if (myUserType.equals("1")) {
                    tvInvitationDeginer.setVisibility(View.GONE);
                    tvSendMeg.setVisibility(View.VISIBLE);
                    // The button label also serves as state: onClick compares it with the
                    // send-message label to choose between opening a chat and adding a friend.
                    if (isFriends(fromUserId)) {
                        tvSendMeg.setText("发消息");
                    } else {
                        tvSendMeg.setText("加好友");
                    }
                } else {
                    tvInvitationDeginer.setVisibility(View.VISIBLE);
                    tvSendMeg.setVisibility(View.VISIBLE);
                    if (isFriends(fromUserId)) {
                        tvSendMeg.setText("发消息");
                    } else {
                        tvSendMeg.setText("加好友");
                    }
                }
            }

        }
        tag = getIntent().getStringExtra("tag");
        suffix = getIntent().getStringExtra("suffix");
        if (getIntent().getStringExtra("title") != null) {
            title = getIntent().getStringExtra("title");
        }
        if (getIntent().getStringExtra("url") != null) {
            url = getIntent().getStringExtra("url");
        }
        Log.i("kun", "1");
        if (getIntent().getStringExtra("body") != null) {
            body = getIntent().getStringExtra("body");
            Log.i("kun", "body:" + body);
        }
        // Session cookies, history, form data and cache are cleared, and LOAD_NO_CACHE is set, so
        // the page loads without anything left over from earlier visits.
        CookieManager.getInstance().removeSessionCookie();
        tvTiitleText.setText(title);
        WebSettings settings = wv.getSettings();
        settings.setJavaScriptEnabled(true);//设置网页支持js
        settings.setSupportZoom(true);//设置网页支持缩放
        settings.setBuiltInZoomControls(true);// 显示放大缩小 controler
        settings.setDisplayZoomControls(false);// 隐藏放大缩小 controler
        settings.setUseWideViewPort(true);// 可任意比例缩放
        settings.setLoadWithOverviewMode(true);// setUseWideViewPort方法设置webview推荐使用的窗口。setLoadWithOverviewMode方法是设置webview加载的页面的模式。
        wv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        wv.clearHistory();
        wv.clearFormData();
        wv.clearCache(true);
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String target) {
                String entryHost = Uri.parse(url).getHost();
                if (entryHost == null || entryHost.equalsIgnoreCase(Uri.parse(target).getHost())) {
                    return false;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(target)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                return false;
            }
        });
        final ProgressBar bar = findViewById(R.id.myProgressBar);
        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // The bar hides at 100 and comes back at any lower value, so a new navigation
                // shows it again.
                if (progress == 100) {
                    bar.setVisibility(View.GONE);
                } else {
                    if (View.GONE == bar.getVisibility()) {
                        bar.setVisibility(View.VISIBLE);
                    }
                    bar.setProgress(progress);
                }
                super.onProgressChanged(view, progress);
            }
        });
        // With isShare only the icon of the right-hand slot is shown; tapping that slot shares the
        // entry url and title.
        isShare = getIntent().getBooleanExtra("isShare", false);
        if (isShare) {
            rlRight.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.GONE);
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setImageResource(R.mipmap.ic_curri_share);
        } else {
            rlRight.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListerner() {
        // Registers an anonymous bridge under the name in BaseH5callAndroid.objects. Method
        // annotations are not inherited, so each override that only calls super repeats
        // @JavascriptInterface to stay callable from the page. Bridge methods run on the WebView's
        // JavaScript thread, not on the UI thread.
        wv.addJavascriptInterface(new BaseH5callAndroid(context, serviceTimeStamp) {
            { wv = BaseWebActivity.this.wv; } // h5Request answers the page through its WebView
            @Override
            @JavascriptInterface
            public String appLoginInfo() {
                return super.appLoginInfo();
            }

            @Override
            @JavascriptInterface
            public void openMember() {
                // Sends the page's membership request into getServiceTime with the membership
                // label, the same path the add-friend dialog's confirm button takes.
                BaseWebActivity.this.getServiceTime("开通会员");
            }

            @Override
            @JavascriptInterface
            public void openDefaultBrowser(String adr) {
                // A null or empty address is ignored; anything else opens in whatever activity
                // handles ACTION_VIEW for it.
                if (!TextUtils.isEmpty(adr)) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(adr);
                    intent.setData(content_url);
                    BaseWebActivity.this.startActivity(intent);
                }
            }

            @Override
            @JavascriptInterface
            public void shareGanHuoForAndroid(String url, String text, String image, String desc) {
                // Appends the current user id as share_puid, using & when the url already has a
                // query. For example, x?a=1 becomes x?a=1&share_puid=<id>, and x becomes
                // x?share_puid=<id>. url must be non-null, since contains is called on it.
                if (url.contains("?")) {
                    url = url + "&share_puid=" + UserInfoManager.getInstance(context).getUserId();
                } else {
                    url = url + "?share_puid=" + UserInfoManager.getInstance(context).getUserId();
                }
                BaseWebActivity.this.share(null, url, text, image, desc);
            }

            @Override
            @JavascriptInterface
            public void jumpToDesignForAndroid(String designerId) {
                // An empty or null designer id opens nothing.
                if (!TextUtils.isEmpty(designerId)) {
                    DesignerHomePageActivity.newInstance(BaseWebActivity.this, designerId);
                }
            }

            @Override
            @JavascriptInterface
            public String getVersionForAndroid() {
                return super.getVersionForAndroid();
            }

            @Override
            @JavascriptInterface
            public void CallPhoneForAndroid() {
                super.CallPhoneForAndroid();
            }

            @Override
            @JavascriptInterface
            public String checkAppLoginInfo() {
                return super.checkAppLoginInfo();
            }

            @Override
            @JavascriptInterface
            public void openBuyer(String name) {
                super.openBuyer(name);
            }

            @Override
            public void backAction() {
                super.backAction();
            }
        }, BaseH5callAndroid.objects);
    }

    @Override
    protected void initData() {
        // A non-empty body takes precedence over url and is loaded with a null base URL. The
        // navigation check still uses the url field, so with an empty url every link stays inside
        // the WebView.
        if (body != null && !body.equals("")) {
            wv.loadDataWithBaseURL(null, body, "text/html", "UTF-8", null);
        } else {
            wv.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the generated binder above, which fills the @Bind fields and attaches the click
        // listeners.
        ButterKnife.bind(this);
        // Each key falls back to the field's current value when it is absent. unOverLoad,
        // isFinishJudge, isShare and serviceTimeStamp are not saved here, so they come only from
        // the intent.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title", title);
            url = savedInstanceState.getString("url", url);
            body = savedInstanceState.getString("body", body);
            suffix = savedInstanceState.getString("suffix", suffix);
            isDesignerMainPage = savedInstanceState.getBoolean("isDesignerMainPage", isDesignerMainPage);
            designID = savedInstanceState.getString("designID", designID);
            designHeanImg = savedInstanceState.getString("designHeanImg", designHeanImg);
            designNickName = savedInstanceState.getString("designNickName", designNickName);
            tag = savedInstanceState.getString("tag", tag);
            fromUserId = savedInstanceState.getString("fromUserId", fromUserId);
            myUserType = savedInstanceState.getString("myUserType", myUserType);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putString("url", url);
        outState.putString("body", body);
        outState.putString("suffix", suffix);
        outState.putBoolean("isDesignerMainPage", isDesignerMainPage);
        outState.putString("designID", designID);
        outState.putString("designHeanImg", designHeanImg);
        outState.putString("designNickName", designNickName);
        outState.putString("tag", tag);
        outState.putString("fromUserId", fromUserId);
        outState.putString("myUserType", myUserType);
    }

    @Override
    public boolean onKeyBackClick() {
        Log.i("kun", "enterUrl:" + wv.getUrl());
        Log.i("kun", "suffix::" + suffix);
        Log.i("kun", "enterUrl::" + url);
        if (unOverLoad) {
            finish();
            return true;
        }
        try {
            // Decoding turns escapes such as %2F back into characters, so an encoded returnUrl
            // compares equal to the plain exit URL. A null current URL, or a tag without a comma,
            // throws here; the exception is caught and the history checks run next.
            String enterUrl = URLDecoder.decode(wv.getUrl(), "UTF-8");
            if (tag != null && !tag.equals("") && enterUrl != null) {
                String[] s = tag.split(",");
                if ((s[0] + "ThemePower?returnUrl=/Theme/" + s[1]).equals(enterUrl)) {
                    finish();
                    //动画效果
                    overridePendingTransition(R.anim.translate_horizontal_finish_in, R.anim.translate_horizontal_finish_out);
                    return true;
                }
            }
            if ((enterUrl != null && enterUrl.equals(suffix + "?type=app")) || enterUrl != null && enterUrl.equals(suffix + "&type=app")) {
                finish();
                //动画效果
                overridePendingTransition(R.anim.translate_horizontal_finish_in, R.anim.translate_horizontal_finish_out);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Equal getUrl and getOriginalUrl mean the current page was not reached through a
        // redirect; with isFinishJudge set, that page closes the activity.
        if (isFinishJudge && TextUtils.equals(wv.getUrl(), wv.getOriginalUrl())) {
            finish();
            //动画效果
            overridePendingTransition(R.anim.translate_horizontal_finish_in, R.anim.translate_horizontal_finish_out);
        } else {
            // The WebView goes back only when it has history and the current URL does not contain
            // the fixed host string; otherwise the activity finishes with the slide animation.
            if (wv.canGoBack() && !wv.getUrl().contains("www.baidu.com")) {
                wv.goBack();
            } else {
                finish();
                //动画效果
                overridePendingTransition(R.anim.translate_horizontal_finish_in, R.anim.translate_horizontal_finish_out);
            }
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
            String enterUrl = URLDecoder.decode(wv.getUrl(), "UTF-8");
            if (tag != null && !tag.equals("") && enterUrl != null) {
                String[] s = tag.split(",");
                if ((s[0] + "ThemePower?returnUrl=/Theme/" + s[1]).equals(enterUrl)) {
                    finish();
                    //动画效果
                    overridePendingTransition(R.anim.translate_horizontal_finish_in, R.anim.translate_horizontal_finish_out);
                    return true;
                }
            }
            if ((enterUrl != null && enterUrl.equals(suffix + "?type=app")) || enterUrl != null && enterUrl.equals(suffix + "&type=app")) {
                finish();
                //动画效果
                overridePendingTransition(R.anim.translate_horizontal_finish_in, R.anim.translate_horizontal_finish_out);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isFinishJudge && TextUtils.equals(wv.getUrl(), wv.getOriginalUrl())) {
            finish();
            //动画效果
            overridePendingTransition(R.anim.translate_horizontal_finish_in, R.anim.translate_horizontal_finish_out);
        } else {
            if (wv.canGoBack() && !wv.getUrl().contains("www.baidu.com")) {
                wv.goBack();
            } else {
                finish();
                //动画效果
                overridePendingTransition(R.anim.translate_horizontal_finish_in, R.anim.translate_horizontal_finish_out);
            }
        }
        return true;
    }

    @OnClick({R.id.tv_sendMeg, R.id.tv_invitationDeginer, R.id.rl_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_right://右边
                // Passes an empty image, so share falls back to its default icon.
                share(null, url, title, "", "");
                break;
            case R.id.tv_sendMeg://发消息或添加好友
                // A logged-out user is sent to SMS login, with true as the second argument, before
                // any friend or chat logic runs.
                if (!UserInfoManager.getInstance(context).isLogin()) {
                    SmsLoginActivity.newInstance(context, true);
                } else {
                    if (tvSendMeg.getText().toString().equals("发消息")) {
                        //在聊天列表找到该用户信息
                        String contactList = UserInfoManager.getInstance(context).getFriendList();
                        ContactList_Bean contactList_bean = new Gson().fromJson(contactList, ContactList_Bean.class);
                        ContactList_Bean.RsBean rsBean = null;
                        if (contactList_bean != null && contactList_bean.getRs() != null && contactList_bean.getRs().size() != 0) {
                            List<ContactList_Bean.RsBean> rs = contactList_bean.getRs();
                            for (ContactList_Bean.RsBean bean : rs) {
                                if ((bean.getUserId() + "").equals(fromUserId)) {
                                    rsBean = bean;
                                    break;
                                }
                            }
                        }
                        // Only users found in the cached friend list can be chatted with here;
                        // when no user id matches, the tap does nothing.
                        if (rsBean != null) {
                            startActivity(new Intent(context, ChatActivity.class)
                                    .putExtra("userId", fromUserId)
                                    .putExtra("nickName", rsBean.getUserName())
                                    .putExtra("headimg", rsBean.getHeaderImg()));
                        }

                    } else {
                        String meberType = UserInfoManager.getInstance(context).getMeberType();
                        // A missing or empty member type, or one of 1 or less, counts as not
                        // premium and shows the membership dialog. For example, "2" passes on to
                        // the checks below.
                        if (meberType == null || meberType.equals("") || (Integer.valueOf(meberType)<=1) ) {
                            BaseDialog.showDialg(context, "加好友是设计通高级会员特权功能，请先开通会员", "查看会员权益", "取消", new BaseDialog.SubmitClickListner() {
                                @Override
                                public void click() {
                                    BaseWebActivity.this.getServiceTime("开通会员");
                                }
                            });
                        } else {
                            // The user's own id and contacts already in the IM helper's contact
                            // map are rejected before any request is made; otherwise the invite
                            // goes out with an empty phone-number list.
                            if (UserInfoManager.getInstance(context).getUserId().equals(fromUserId)) {
                                ToastUtils.showBottomToast("不能添加自己为好友");
                                return;
                            }
                            if (DemoHelper.getInstance().getContactList().containsKey(fromUserId)) {
                                ToastUtils.showBottomToast("已经是好友啦！");
                                return;
                            }
                            //添加好友
                            inviteContact("", fromUserId);
                        }
                    }
                }
                break;
        }
    }

    /**
     * 邀请好友
     * phoneNumbers 邀请好友手机号
     * inviteUserId 被邀请用户id
     */
    public void inviteContact(String phoneNumbers, String inviteUserId) {
        // dataSucceed shows a toast and then, unless the id is "0", also sends an IM contact
        // request with a fixed greeting. dataSucceedFlag0 sends only the IM request, with no
        // toast. Both IM callbacks ignore the outcome, and dataError only shows a toast.
        UserRequest.inviteContact(context, phoneNumbers, inviteUserId, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                ToastUtils.showBottomToast("发送成功");
                if (!inviteUserId.equals("0")) {
                    ImHelp.addContact(BaseWebActivity.this.context, inviteUserId, "加个好友好不好", new ImHelp.AddContactListener() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {

                        }
                    });
                }
            }

            @Override
            public void dataError(String error) {
                ToastUtils.showBottomToast("发送失败");
            }

            @Override
            public void dataSucceedFlag0(String data) {
                ImHelp.addContact(BaseWebActivity.this.context, inviteUserId, "加个好友好不好", new ImHelp.AddContactListener() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {

                    }
                });
            }
        });
    }

    /**
     * 设计师是否是好友
     */
    private boolean isFriends(String fromUserId) {
        // Parses the cached friend-list JSON on each call and compares user ids as strings. A null
        // JSON, a missing or empty rs list, or no match all give false.
        String contactList = UserInfoManager.getInstance(context).getFriendList();
        ContactList_Bean contactList_bean = new Gson().fromJson(contactList, ContactList_Bean.class);
        if (contactList_bean != null && contactList_bean.getRs() != null && contactList_bean.getRs().size() != 0) {
            List<ContactList_Bean.RsBean> rs = contactList_bean.getRs();
            for (ContactList_Bean.RsBean bean : rs) {
                if ((bean.getUserId() + "").equals(fromUserId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(Context context, String userId) {
        // Stores the response's rs in userInfoBean only when it is non-null; errors and flag-0
        // responses leave the field unchanged.
        UserRequest.getUserInfo(context, userId, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                GetUserInfo_Bean getUserInfo_bean = new Gson().fromJson(data, GetUserInfo_Bean.class);
                if (getUserInfo_bean.getRs() != null) {
                    userInfoBean = getUserInfo_bean.getRs();
                }
            }

            @Override
            public void dataError(String error) {
            }

            @Override
            public void dataSucceedFlag0(String data) {
            }
        });
    }

    //-------------------------------------------------------------服务器时间戳
    private void getServiceTime(final String name) {
        UserRequest.getServiceTime(context, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                GetServiceTime_Bean getServiceTime_bean = new Gson().fromJson(data, GetServiceTime_Bean.class);
                getServiceTime_bean.getRs().getUnixServiceTimeStamp();
                if (name.equals("开通会员")) {
                }
            }

            @Override
            public void dataError(String error) {
            }

            @Override
            public void dataSucceedFlag0(String data) {
            }
        });
    }

    //-------------------------------------------------------------分享
    private void share(String platformToShare, String url, String title, String image, String desc) {
        // Uses the given image unless it is null or empty, in which case a fixed default icon URL
        // is used.
        String shareImage = "";
        if (!TextUtils.isEmpty(image)) {
            shareImage = image;
        } else {
            shareImage = "http://img.share-host.example/static/images/icon_share.jpg";
        }
        ShareManager shareManager = new ShareManager(new ShareManager.ShareCallback() {
            @Override
            public void onComplete(String str) {
                ToastUtils.showBottomToast("分享成功");
            }

            @Override
            public void onError() {
                ToastUtils.showBottomToast("分享失败");
            }
        });
        // An empty desc becomes empty share text, and an empty title falls back to a fixed app
        // title. platformToShare is passed through unchanged, and the callback shows a toast for
        // success or failure.
        String shareText = TextUtils.isEmpty(desc) ? "" : desc;
        String shareTitle = TextUtils.isEmpty(title) ? "彩虹设计通" : title;
        shareManager.showShare(context, platformToShare, false, url, shareTitle, shareImage, shareText);
    }
}
