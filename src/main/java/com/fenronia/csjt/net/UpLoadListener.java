package com.fenronia.csjt.net;

/**
 * HttpDataTask.upLoadImage passes the raw server body to dataSucceed and an empty string to
 * dataError.
 */
public interface UpLoadListener {

    /**
     * 网络请求成功回调
     * @param result
     */
    void dataSucceed(String result);

    /**
     * 网络请求失败回调
     * @param result
     */
    void dataError(String result);

    /**
     * 加载中回调
     * @param total
     * @param current
     * @param isDownloading
     */
    void onLoading(long total, long current, boolean isDownloading);
}
