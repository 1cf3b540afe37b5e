/*
 * Wraps Hyphenate contact and logout calls and hands each outcome to a listener on the main thread
 * through one shared Handler, so listeners can update views directly.
 */
package com.fenronia.csjt.im;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

/**
 * 环信操作封装：加好友、退出登录，结果都回到主线程
 */
public class ImHelp {

    /**
     * Bound to the main Looper rather than the caller's, so posting works even from SDK callback
     * threads.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 发送好友申请
     *
     * @param userId 对方用户id
     * @param reason 申请理由
     */
    public static void addContact(Context context, String userId, String reason, final AddContactListener listener) {
        // The request is sent on the caller's thread, and onSuccess is posted only after this call
        // returns.
        EMClient.getInstance().contactManager().addContact(userId, reason);
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess();
            }
        });
    }

    /**
     * 退出环信登录
     */
    public static void logout(Context context, final ImLogOutListener listener) {
        // EMCallBack methods may arrive off the main thread, so both branches re-post to handler.
        // The error code and text are dropped, and onError receives no arguments.
        EMClient.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccess();
                    }
                });
            }

            @Override
            public void onError(int code, String error) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError();
                    }
                });
            }
        });
    }

    public interface AddContactListener {
        void onSuccess();

        void onError();
    }

    public interface ImLogOutListener {
        void onSuccess();

        void onError();
    }
}
