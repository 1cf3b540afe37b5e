/*
 * Callbacks through which HttpDataTask reports a parsed outcome by flag, or a failure.
 */
package com.fenronia.csjt.net;

public interface HttpTaskListener {

    /**
     * 网络请求成功回调
     */
    void dataSucceed(String result);

    /**
     * 网络请求成功回调,flag==0时回调
     * @param result
     */
    void dataSucceedFlag0(String result);

    /**
     * 网络请求失败回调
     */
    void dataError(String result);
}
