// Stand-in for the Easemob SDK's EMCallBack: the result of an IM call (login, logout).
package com.hyphenate;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);
}
