/*
 * Wraps xUtils HTTP calls for GET, JSON or form POST, cached GET and POST, multipart upload and
 * file download. Each request passes its URL through apiUrl, builds RequestParams from the given
 * map, logs them and hands a callback to x.http(). Responses then go through a shared handler that
 * reads the server's flag and rs fields before calling an HttpTaskListener. GET bodies reach the
 * listener only for flag 1; POST bodies reach it for flag 1 or 2 with a non-empty rs, and for flag
 * 0; uploads pass the raw body through unchecked. Each instance holds its Context and one
 * LoadingDialog field, which POST and upload callbacks hide when they run.
 */
package com.fenronia.csjt.net;

import android.content.Context;
import android.util.Log;

import com.fenronia.csjt.dialog.LoadingDialog;
import com.fenronia.csjt.utils.ToastUtils;
import com.prirara.cube.utils.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.KeyValue;
import org.xutils.http.RequestParams;
import org.xutils.http.body.MultipartBody;
import org.xutils.http.body.UrlEncodedParamsBody;
import org.xutils.x;

public class HttpDataTask {

    private static final String TAG = "HttpDataTask";

    private Context mContext;
    /**
     * Shared by every loading-enabled call on this instance; each such call overwrites it, so with
     * overlapping requests the callbacks of the earlier request hide the newer dialog and the
     * earlier one is no longer referenced here.
     */
    private LoadingDialog loadingDialog;

    /**
     * Returns a new instance on every call, not a shared one, so the dialog field belongs to that
     * caller alone.
     */
    public static HttpDataTask getInstance(Context context){
        return new HttpDataTask(context);
    }

    private HttpDataTask(Context context){
        this.mContext = context;
    }

    /**
     * The API host is a setting: the system property csjt.api (e.g. http://127.0.0.1:8090), when set,
     * replaces the hosts the request URLs are written with.
     */
    public static String apiUrl(String url){
        String api = System.getProperty("csjt.api");
        if(api == null || api.isEmpty()){
            return url;
        }
        // Only the host part changes: a URL on either known host keeps its path and query, so a
        // URL on the second host with path /user/info becomes the csjt.api value followed by
        // /user/info.
        return url.replace("https://api.portal.example", api).replace("https://api.studio.example", api);
    }

    /**
     * Adds each map entry as a query parameter using toString, so a null value throws
     * NullPointerException before any request is sent; the returned handle lets the caller cancel.
     */
    public Callback.Cancelable get(String url, Map<String, Object> maps, final HttpTaskListener listener){

        RequestParams params = new RequestParams(apiUrl(url));
        if(maps != null && !maps.isEmpty()){
            for(Map.Entry<String, Object> entry : maps.entrySet()){
                params.addQueryStringParameter(entry.getKey(), entry.getValue().toString());
            }
        }

        Logger.i(TAG, params.toString());

        Callback.Cancelable c = x.http().get(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                getDataSuccess(result, listener);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                // On any transport or HTTP failure the listener gets dataError with an empty
                // string; the throwable is only printed, not passed on.
                if(listener != null){
                    listener.dataError("");
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

        return c;
    }

    /**
     * Calls dataSucceed only when flag is "1" and rs is non-empty; any other flag, or a body that
     * is not JSON, ends with no listener call at all.
     */
    private void getDataSuccess(String result, HttpTaskListener listener){
        Logger.json(TAG, result);

        String flag = "";
        String rs = "";
        try {
            /**
             * 服务器返回值，flag不等于1 表示请求不成功，特别注意 rs 并不是每次都有返回
             * 在下面做判断的时候不能只判断 flag 而不判断 rs 因为那样会出现没有数据，还被执行进去，有可能会出异常
             */
            JSONObject jsonObject = new JSONObject(result);
            // getString throws when a key is absent, so a body without rs keeps rs empty and fails
            // the check below even when flag is 1.
            flag = jsonObject.getString("flag");
            rs = jsonObject.getString("rs");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // For a body with flag "1" and rs "ok" the listener is called; with flag "1" and rs "", or
        // with flag "0", it is not.
        if (listener != null && flag.equals("1") && rs != null && !rs.equals("")){

            // Exceptions thrown inside the listener are caught and logged here, so they do not
            // propagate into the xUtils callback.
            try{
                listener.dataSucceed(result);
            }catch (Exception e){
                Log.i(TAG, "Get网络请求在dataSucceed回调里出异常");
            }
        }
    }

    /**
     * Handles every successful POST body; the dialog is hidden first so it closes whatever flag
     * the server returns.
     */
    private void postDataSuccess(String result, HttpTaskListener listener){

        if(loadingDialog != null){
            loadingDialog.hideDialog();
        }

        Logger.json(TAG, result);

        String flag = "";
        String rs = "";
        try {
            /**
             * 服务器返回值，flag不等于1 表示请求不成功，特别注意 rs 并不是每次都有返回
             * 在下面做判断的时候不能只判断 flag 而不判断 rs 因为那样会出现没有数据，还被执行进去，有可能会出异常
             */
            JSONObject jsonObject = new JSONObject(result);
            flag = jsonObject.getString("flag");
            rs = jsonObject.getString("rs");
            // Requires a msg key: getString throws when it is missing, but flag and rs are already
            // assigned by then, so the dispatch below still uses them.
            jsonObject.getString("msg");

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Flags 1 and 2 both need a non-empty rs and both go to dataSucceed; flag 0 goes to
        // dataSucceedFlag0 even when rs is missing; any other flag, such as "3", calls nothing.
        if (listener != null && flag.equals("1") && rs != null && !rs.equals("")){
            try{
                listener.dataSucceed(result);
            }catch (Exception e){
                Log.i(TAG, "Post网络请求在dataSucceed回调里出异常");
            }

        }else if(listener != null && flag.equals("2") && rs != null && !rs.equals("")){
            try{
                listener.dataSucceed(result);
            }catch (Exception e){
                Log.i(TAG, "Post网络请求在dataSucceed回调里出异常");
            }
        }else if(listener != null && flag.equals("0")){
            try{
                listener.dataSucceedFlag0(result);
            }catch (Exception e){
                Log.i(TAG, "Post网络请求在dataSucceedFlag0回调里出异常");
            }
        }
    }

    /**
     * Sends the object's JSON text as the body, so object must be non-null; when requested, the
     * dialog is created and shown before the request starts.
     */
    public Callback.Cancelable post(String url, JSONObject object, boolean isShowLoading, final HttpTaskListener listener){

        if(isShowLoading){
            loadingDialog = new LoadingDialog(mContext);
            loadingDialog.showDialog();

        }

        RequestParams params = new RequestParams(apiUrl(url));
        params.setAsJsonContent(true);
        params.setBodyContent(object.toString());

        Logger.i(TAG, params.toString());

        return x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                postDataSuccess(result, listener);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The listener call sits inside the try, so an exception from dataError is logged
                // with the URL rather than thrown out of the callback.
                try{
                    if(loadingDialog != null){
                        loadingDialog.hideDialog();
                    }
                    if(listener != null){
                        listener.dataError("");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    Log.i(TAG, url + "网络请求在onFailure回调里出异常");
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                if(loadingDialog != null){
                    loadingDialog.hideDialog();
                }
            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished after success, error or cancel, so the dialog is hidden
                // on every path, even though the earlier handlers may already have hidden it.
                if(loadingDialog != null){
                    loadingDialog.hideDialog();
                }
            }
        });
    }

    /**
     * json是上面那个方法，这个map是以表单(urlencoded)格式传数据给服务器
     */
    public Callback.Cancelable post(String url, Map<String, Object> maps, boolean isShowLoading, final HttpTaskListener listener){

        // Form variant: each entry becomes a UTF-8 urlencoded body field via toString, so no value
        // may be null; with a null or empty map no body is set.
        if(isShowLoading){
            loadingDialog = new LoadingDialog(mContext);
            loadingDialog.showDialog();

        }

        RequestParams params = new RequestParams(apiUrl(url));
        if(maps != null && !maps.isEmpty()){
            List<KeyValue> bodyParams = new ArrayList<>();
            for(Map.Entry<String, Object> entry : maps.entrySet()){
                bodyParams.add(new KeyValue(entry.getKey(), entry.getValue().toString()));
            }
            try {
                params.setRequestBody(new UrlEncodedParamsBody(bodyParams, "utf-8"));
            }catch (IOException e){
                e.printStackTrace();
            }

        }

        Logger.i(TAG, params.toString());

        return x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                postDataSuccess(result, listener);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                try{
                    if(loadingDialog != null){
                        loadingDialog.hideDialog();
                    }
                    if(listener != null){
                        listener.dataError("");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    Log.i(TAG, url + "网络请求在onFailure回调里出异常");
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                if(loadingDialog != null){
                    loadingDialog.hideDialog();
                }
            }

            @Override
            public void onFinished() {
                if(loadingDialog != null){
                    loadingDialog.hideDialog();
                }
            }
        });
    }

    /**
     * Map values are Strings and are added as they are. onError is empty, so on failure the
     * listener hears nothing; both fresh and cached bodies go through getDataSuccess.
     */
    public Callback.Cancelable getCache(String url, Map<String, String> maps, final boolean pNewCache, final HttpTaskListener listener){

        RequestParams params = new RequestParams(apiUrl(url));
        if(maps != null && !maps.isEmpty()){
            for(Map.Entry<String, String> entry : maps.entrySet()){
                params.addQueryStringParameter(entry.getKey(), entry.getValue());
            }
        }

        Logger.i(TAG, params.toString());

        Callback.Cancelable c = x.http().get(params, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                getDataSuccess(result, listener);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public boolean onCache(String result) {

                // With either value of pNewCache the toggles below end with newCache true, so the
                // cached body always goes to getDataSuccess; onCache returns true only when
                // pNewCache is false.
                boolean newCache = pNewCache;
                if(newCache){
                    if(!newCache){
                        newCache = true;
                    }else{
                        newCache = false;
                    }
                }
                if(!newCache){

                    if(!newCache){
                        newCache = true;
                    }else{
                        newCache = false;
                    }

                    getDataSuccess(result, listener);

                }

                // In xUtils a true return accepts the cached body and skips the network response;
                // with pNewCache true the listener can get the cached body first and the fresh one
                // later through onSuccess.
                return !pNewCache;
            }
        });

        return c;
    }

    /**
     * Form POST built like the map overload of post, but with a CacheCallback; a failure only
     * hides the dialog and never calls dataError.
     */
    public Callback.Cancelable postCache(String url, Map<String, Object> maps, boolean isShowLoading, final boolean pNewCache, final HttpTaskListener listener){

        if(isShowLoading){
            loadingDialog = new LoadingDialog(mContext);
            loadingDialog.showDialog();
        }

        RequestParams params = new RequestParams(apiUrl(url));
        if(maps != null && !maps.isEmpty()){
            List<KeyValue> bodyParams = new ArrayList<>();
            for(Map.Entry<String, Object> entry : maps.entrySet()){
                bodyParams.add(new KeyValue(entry.getKey(), entry.getValue().toString()));
            }
            try {
                params.setRequestBody(new UrlEncodedParamsBody(bodyParams, "utf-8"));
            }catch (IOException e){
                e.printStackTrace();
            }

        }

        Logger.i(TAG, params.toString());

        return x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                postDataSuccess(result, listener);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if(loadingDialog != null){
                    loadingDialog.hideDialog();
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                if(loadingDialog != null){
                    loadingDialog.hideDialog();
                }
            }

            @Override
            public void onFinished() {
                if(loadingDialog != null){
                    loadingDialog.hideDialog();
                }
            }

            @Override
            public boolean onCache(String result) {

                // Hides the dialog as soon as a cached body arrives, before dispatching it, since
                // a true return means no network response follows.
                if(loadingDialog != null){
                    loadingDialog.hideDialog();
                }

                // As in getCache, both values of pNewCache end with newCache true, so the cached
                // body always goes through postDataSuccess; true is returned only when pNewCache is false.
                boolean newCache = pNewCache;
                if(newCache){
                    if(!newCache){
                        newCache = true;
                    }else{
                        newCache = false;
                    }
                }
                if(!newCache){
                    if(!newCache){
                        newCache = true;
                    }else{
                        newCache = false;
                    }
                    postDataSuccess(result, listener);
                }
                return !pNewCache;
            }
        });
    }

    /**
     * 上传图片
     */
    public Callback.Cancelable upLoadImage(String url, Map<String, Object> parametersPair, ArrayList<String> path, UpLoadListener listener){
        // Shows the loading dialog by default.
        return upLoadImage(url, parametersPair, path, listener,true);
    }

    /**
     * 上传图片
     */
    public Callback.Cancelable upLoadImage(String url, Map<String, Object> maps, ArrayList<String> path, final UpLoadListener listener, final boolean isShowLoading){

        if(isShowLoading){
            loadingDialog = new LoadingDialog(mContext);
            loadingDialog.showDialog();
        }

        RequestParams params = new RequestParams(apiUrl(url));
        // Text fields come first and files after them, all in one UTF-8 multipart body, which is
        // set even when the list is empty.
        List<KeyValue> bodyParams = new ArrayList<>();

        if(maps != null && !maps.isEmpty()) {
            for (Map.Entry<String, Object> entry : maps.entrySet()) {
                bodyParams.add(new KeyValue(entry.getKey(), entry.getValue().toString()));
            }
        }

        if(path != null){
            for(int i = 0; i < path.size(); i++) {
                File file = new File(path.get(i));
                // Parts are named by position: for paths a.jpg and b.jpg they are fileData0 and
                // fileData1; each File is built from its path without checking that it exists.
                bodyParams.add(new KeyValue("fileData" + i, file));
            }
        }
        params.setRequestBody(new MultipartBody(bodyParams, "utf-8"));
        params.setMultipart(true);

        Logger.i(TAG, params.toString());

        return x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Hides only when this call showed a dialog, so an upload without loading does not
                // close a dialog opened by another call on this instance.
                if(isShowLoading && loadingDialog != null){
                    loadingDialog.hideDialog();
                }
                if(listener != null){
                    // The raw body is handed over without the flag and rs checks that post
                    // applies, and an exception from the listener is not caught here.
                    listener.dataSucceed(result);
                    Logger.json(TAG, result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if(isShowLoading && loadingDialog != null){
                    loadingDialog.hideDialog();
                }
                if(listener != null){
                    listener.dataError("");
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                if(isShowLoading && loadingDialog != null){
                    loadingDialog.hideDialog();
                }
            }

            @Override
            public void onFinished() {
                if(isShowLoading && loadingDialog != null){
                    loadingDialog.hideDialog();
                }
            }
        });
    }

    /**
     * 下载文件
     */
    public void downLoadFile(String url, Map<String, Object> maps, String saveFilePath){

        // Reports only through bottom toasts for started, done and failed; it returns nothing, so
        // the caller can neither cancel nor learn the saved file.
        RequestParams params = new RequestParams(apiUrl(url));

        if(maps != null && !maps.isEmpty()){
            for(Map.Entry<String, Object> entry : maps.entrySet()){
                params.addBodyParameter(entry.getKey(), entry.getValue().toString());
            }
        }

        // With auto-rename on, xUtils may rename the saved file from the response, so the final
        // name can differ from saveFilePath.
        params.setAutoRename(true);
        params.setSaveFilePath(saveFilePath);

        x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onSuccess(File result) {
                ToastUtils.showBottomToast("下载完成");
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.showBottomToast("下载失败,请重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {
                ToastUtils.showBottomToast("正在下载...");
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {

            }
        });
    }
}
