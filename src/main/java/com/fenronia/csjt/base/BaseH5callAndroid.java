/*
 * Bridges JavaScript in a WebView to the app through its @JavascriptInterface methods. They show
 * toasts, return login state as an RSA-encrypted "userId+timestamp" string, open the SMS login
 * screen, and read and write shared preferences. h5Request parses a JSON description of a request
 * and sends it with xUtils, adding the stored access token. On success it calls the named
 * JavaScript function in wv with the raw response and notifies requestListener.
 */
package com.fenronia.csjt.base;

import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.fenronia.csjt.dialog.CallDialog;
import com.fenronia.csjt.module.sms_login.SmsLoginActivity;
import com.fenronia.csjt.net.HttpDataTask;
import com.fenronia.csjt.utils.CommonUtil;
import com.fenronia.csjt.utils.JsonUtil.JsonFactory;
import com.fenronia.csjt.utils.JsonUtil.JsonPersistence;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.prirara.cube.utils.SpUtil;
import com.prirara.cube.utils.rsaUtils.MyRsaUtils;

import java.util.Map;
import java.util.Set;

import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class BaseH5callAndroid {
    public static String objects = "control";
    Context context;
    WebView wv;//请求成功后在该WebView中执行Js回调
    String result;
    public void setRequestListener(h5RequestListener requestListener) {
        this.requestListener = requestListener;
    }

    h5RequestListener requestListener;
    //服务器时间戳
    String serviceTimeStamp = "";

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public BaseH5callAndroid(Context context) {
        this.context = context;
    }
    /**
     * With a WebView, h5Request results reach JavaScript; without one, only requestListener hears
     * about them.
     */
    public BaseH5callAndroid(Context context,WebView wv) {
        this.context = context;
        this.wv = wv;
    }

    public BaseH5callAndroid(Context context, String serverTime) {
        this.context = context;
        this.serviceTimeStamp = serverTime;
    }

    /**
     * H5--js对应方法,弹出Toast
     *
     * @param json
     */
    @JavascriptInterface
    public void showToast(final String json) {
        // The string from JavaScript is shown as given, without parsing.
        ToastUtils.showBottomToast(json);
    }

    @JavascriptInterface
    public void showDialog(final String json) {
        Log.i("kun", "showDialog:" + json);
    }

    @JavascriptInterface
    public void onShare() {
        Log.i("kun", "onShare:" );
    }


    @JavascriptInterface
    public void openBuyer(String jsid) {
        Log.i("kun", "openBuyer:" + jsid);
    }

    @JavascriptInterface
    public void openMember() {

    }


    /**
     * 返回RSA加密的"用户id+时间戳",无服务器时间戳时使用本机时间
     */
    @JavascriptInterface
    public String appLoginInfo() {
        // For example, user id 42 with server time "12345" encrypts the string "42+12345".
        if (serviceTimeStamp == null || serviceTimeStamp.equals("")) {
            return MyRsaUtils.encryptByPublic(UserInfoManager.getInstance(context).getUserId()
                    + "+" + System.currentTimeMillis());
        }
        return MyRsaUtils.encryptByPublic(UserInfoManager.getInstance(context).getUserId()
                + "+" + serviceTimeStamp);
    }


    @JavascriptInterface
    public String getVersionForAndroid() {
        // Returns the version code as the string that CommonUtil produces.
        return CommonUtil.getVersionCode(context);
    }

    @JavascriptInterface
    public String checkAppLoginInfo() {
        Log.i("kun", "checkAppLoginInfo");
        // A logged-in user gets the encrypted login string; anyone else is sent to the SMS login
        // screen and gets "".
        if (UserInfoManager.getInstance(context).isLogin()) {
            return appLoginInfo();
        } else {
            SmsLoginActivity.newInstance(context, true);
            return "";
        }
    }

    @JavascriptInterface
    public String checkAppLoginInfo(String isJumpLogin) {
        if (UserInfoManager.getInstance(context).isLogin()) {
            return appLoginInfo();
        } else {
            if (isJumpLogin.equals("1")) {
                SmsLoginActivity.newInstance(context, false);
            }
            return "";
        }
    }

    @JavascriptInterface
    public void CheckPassCallback() {

    }

    @JavascriptInterface
    public void CallPhoneForAndroid() {
        // Opens the call dialog with a fixed number.
        CallDialog.showDialg(context,"","400-000-0000");
    }

    @JavascriptInterface
    public void jumpToDesignForAndroid(String id) {
    }

    @JavascriptInterface
    public void shareGanHuoForAndroid(String url,String title, String img, String desc) {

    }

    @JavascriptInterface
    public void openDefaultBrowser(String url) {

    }

    /**
     * Assumes context is a BaseActivity; any other context makes the cast throw
     * ClassCastException.
     */
    @JavascriptInterface
    public void backAction() {
        ((BaseActivity) context).finish();
    }

    @JavascriptInterface
    public void nextStep(String step) {
    }

    @JavascriptInterface
    public void onAutoHire() {
    }

    @JavascriptInterface
    public int getJobId() {
        return 0;
    }

    @JavascriptInterface
    public void jumpBeeInfoPage(int bgid) {
    }

    @JavascriptInterface
    public void jumpChatPage(int mphone) {
    }


    @JavascriptInterface
    public void setValueForKey(String value, String key) {
        // Writes to the accessToken key are ignored, so pages cannot replace the stored token.
        if ("accessToken".equals(key)) {
            return;
        }
        // Any other key is stored in the app's shared preferences under the name the page chooses.
        SpUtil.setString(context, key, value);
    }

    @JavascriptInterface
    public String getValueForKey(String key) {
        // Reads of accessToken return "", while baseRequest still reads the token directly.
        if ("accessToken".equals(key)) {
            return "";
        }
        return SpUtil.getString(context, key);
    }


    /**
     * H5--Js调用Android发起网络请求
     *
     * @param json
     */
    @JavascriptInterface
    public void h5Request(String json) {
        baseRequest(json);
    }


    private void baseRequest(String json) {

        // The JSON must carry method, uri, callback and params, and params is itself a JSON string
        // that is parsed a second time.
        JsonPersistence jsonPersistence = JsonFactory.instantce();
        Map map = jsonPersistence.getMap(json);

        HttpMethod method = null;
        // Anything other than exactly "post" becomes GET; a missing method throws
        // NullPointerException on this line.
        if (((String) map.get("method")).equals("post")) {
            method = HttpMethod.POST;
        } else {
            method = HttpMethod.GET;
        }
        // uri is appended to a fixed base, and the result also passes through HttpDataTask.apiUrl
        // before use.
        final String url = "https://api.studio.example/" + (String) map.get("uri");
        final String callback = (String) map.get("callback");
        Map params = jsonPersistence.getMap((String) map.get("params"));

        RequestParams requestParams = new RequestParams(HttpDataTask.apiUrl(url));

        Set set = params.keySet();
        // Each params entry becomes a body parameter, with its key and value cast to String.
        for (Object o : set) {
            requestParams.addBodyParameter(((String) o), (String) params.get(o));
        }
        // The token is added after the page's own params and is sent alongside them.
        requestParams.addBodyParameter("access_token", SpUtil.getString(context, "accessToken"));
        x.http().request(method, requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (wv != null) {
                    // Callback "onData" with body {"a":1} becomes "javascript:onData({"a":1})";
                    // the response is inserted raw, so it must be valid JavaScript.
                    wv.loadUrl("javascript:" + callback + "(" + result + ")");
                }
                // This runs whether or not wv is set, so the page and the listener may both be
                // notified.
                if (requestListener != null) {
                    requestListener.Success(url, result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Errors go only to the listener; the page's callback is never called.
                if (requestListener != null) {
                    requestListener.Failure();
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Outcome callbacks for h5Request: Success receives the full URL and the raw body, and Failure
     * carries no detail.
     */
    public interface h5RequestListener {
        void Success(String url, String result);

        void Failure();
    }

    public interface RequestListener {
        void RequestResult(String result);
    }
}
