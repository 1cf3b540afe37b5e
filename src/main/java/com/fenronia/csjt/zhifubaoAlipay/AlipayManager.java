/*
 * Runs the blocking Alipay payV2 call on a fresh thread and reduces its result map to one flag,
 * true only when resultStatus equals PAY_SUCCESS. The flag is posted through a main-looper
 * handler, so the listener runs on the UI thread.
 */
package com.fenronia.csjt.zhifubaoAlipay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付：在子线程调起支付宝支付(支付调用会阻塞)，结果回到主线程通知 PayListerner。
 * resultStatus 为 9000 才是支付成功。
 */
public class AlipayManager {

    private static final String PAY_SUCCESS = "9000";

    private Context context;
    /**
     * Bound to the main looper whatever thread builds the manager.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public AlipayManager(Context context) {
        this.context = context;
    }

    /**
     * @param orderString 服务端签好名的订单信息
     */
    public void pay(final String orderString, final PayListerner payListerner) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(context);
                Map<String, String> result = payTask.payV2(orderString, true);
                // Comparing from the constant side means a missing resultStatus gives false
                // instead of failing.
                final boolean isSuccess = PAY_SUCCESS.equals(result.get("resultStatus"));
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        payListerner.isSuccess(isSuccess);
                    }
                });
            }
        }).start();
    }

    public interface PayListerner {
        void isSuccess(boolean isSuccess);
    }
}
