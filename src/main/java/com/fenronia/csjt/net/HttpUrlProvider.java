/*
 * Downloads a file to a given path once storage permission is granted, forwarding xUtils start,
 * progress, success and failure events to a DownLoadCallBack. downLoadFile asks PermissionUtil
 * first and calls startDownload only from hasPermission; calling startDownload directly skips that
 * check.
 */
package com.fenronia.csjt.net;

import com.fenronia.csjt.permission.PermissionUtil;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HttpUrlProvider {

    private HttpUrlProvider() {
    }

    /**
     * Creates the instance on first use, taking the class lock only while none exists yet.
     */
    public static HttpUrlProvider getInstance() {
        if(instance == null) {
            synchronized (HttpUrlProvider.class) {
                if(instance== null) {
                    instance = new HttpUrlProvider();
                }
            }
        }
        return instance;
    }
    private static HttpUrlProvider instance;


    public interface DownLoadCallBack {

        void onStart();

        void onLoading(long total, long current, boolean isDownloading);

        void onSuccess(File file, String saveFilePath, String fileName);

        void onFailure();
    }

    public void downLoadFile(final String url, final String saveFilePath, final String filename, final DownLoadCallBack callBack) {
        PermissionUtil.getInstance().getSomePermission(PermissionUtil.PERMISSION_STORAGE, new PermissionUtil.PermissionCallBack() {
            @Override
            public void hasPermission() {
                startDownload(url, saveFilePath, filename, callBack);
            }

            // When permission is refused, or the user is sent to settings, no download starts and
            // the callback gets no event.
            @Override
            public void noPermission() {

            }

            @Override
            public void toSettingPage() {

            }
        });
    }

    public void startDownload(String url, final String saveFilePath, final String filename, final DownLoadCallBack callBack) {

        // The URL is used as given, without the csjt.api host override that HttpDataTask applies.
        RequestParams params = new RequestParams(url);

        params.setAutoRename(true);
        params.setSaveFilePath(saveFilePath);

        x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onSuccess(File result) {
                if(callBack != null){
                    // saveFilePath and filename come back exactly as passed in; filename is not
                    // used by the request, so result is where the actual saved file is read.
                    callBack.onSuccess(result, saveFilePath, filename);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if(callBack != null){
                    callBack.onFailure();
                }
            }

            // A cancelled download calls nothing on the callback, so it gets no final event.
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
                if(callBack != null){
                    callBack.onStart();
                }
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                if(callBack != null){
                    callBack.onLoading(total, current, isDownloading);
                }
            }
        });
    }
}
