/*
 * Counts down to an end time on the elapsedRealtime clock, so changes to the wall clock do not
 * shift it. start() records the end, draws at once, then re-posts a tick on a main-thread Handler
 * at each whole-second boundary of the remaining time. When the remaining time reaches 0 the tick
 * shows "0s", removes both runnables and calls the end listener. A separate runnable reports the
 * remaining millis every mInterval ms while time is left, and stop() removes both runnables
 * without notifying anyone.
 */
package com.fenronia.csjt.widget.countdownview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 倒计时控件：start(毫秒) 开始倒数，每秒刷新显示的剩余时间，到 0 时回调 OnCountdownEndListener；
 * 还可以每隔固定毫秒回调一次剩余时间。显示格式：一分钟及以内 "60s"，否则 "[N天]HH:mm:ss"。
 */
public class CountdownView extends TextView {

    private static final long TICK = 1000;

    /**
     * Posted runnables run on the main thread. The first tick inside start() runs directly on the
     * caller's thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * 结束时刻（SystemClock.elapsedRealtime）
     */
    private long mEndTime;
    private boolean mRunning;

    private OnCountdownEndListener mOnCountdownEndListener;
    private OnCountdownIntervalListener mOnCountdownIntervalListener;
    private long mInterval;

    private final Runnable mTickRunnable = new Runnable() {
        @Override
        public void run() {
            long remain = getRemainTime();
            updateShow(remain);
            if (remain <= 0) {
                finish();
            } else {
                // 对齐到整秒刷新
                long delay = remain % TICK;
                // For example, with 2300 ms left the next tick comes after 300 ms, showing "2s"
                // with 2000 left. A remainder of 0 means the count is exactly on a second, so the
                // wait is a full second.
                mHandler.postDelayed(this, delay == 0 ? TICK : delay);
            }
        }
    };

    private final Runnable mIntervalRunnable = new Runnable() {
        @Override
        public void run() {
            long remain = getRemainTime();
            // Once time is up this runnable stops re-posting itself, and it never reports 0.
            if (remain > 0) {
                mOnCountdownIntervalListener.onInterval(CountdownView.this, remain);
                mHandler.postDelayed(this, mInterval);
            }
        }
    };

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }

    public interface OnCountdownIntervalListener {
        void onInterval(CountdownView cv, long remainTime);
    }

    /**
     * 开始倒计时（重新开始会取消上一轮）
     */
    public void start(long millisecond) {
        // stop() first removes any pending ticks from an earlier start, so two countdowns never
        // run at once.
        stop();
        mRunning = true;
        mEndTime = SystemClock.elapsedRealtime() + millisecond;
        // Running the tick directly shows the time immediately. With 0 or a negative value it
        // finishes at once and calls onEnd from inside start().
        mTickRunnable.run();
        scheduleInterval();
    }

    /**
     * 停止倒计时，不回调结束
     */
    public void stop() {
        mRunning = false;
        mHandler.removeCallbacks(mTickRunnable);
        mHandler.removeCallbacks(mIntervalRunnable);
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        this.mOnCountdownEndListener = listener;
    }

    /**
     * 每隔 interval 毫秒回调一次剩余时间
     */
    public void setOnCountdownIntervalListener(long interval, OnCountdownIntervalListener listener) {
        this.mInterval = interval;
        this.mOnCountdownIntervalListener = listener;
        // While running, the pending interval callback is removed and the first new one comes
        // mInterval ms from now. When not running, start() schedules it later.
        if (mRunning) {
            scheduleInterval();
        }
    }

    private void scheduleInterval() {
        mHandler.removeCallbacks(mIntervalRunnable);
        if (mOnCountdownIntervalListener != null && mInterval > 0) {
            mHandler.postDelayed(mIntervalRunnable, mInterval);
        }
    }

    private long getRemainTime() {
        // The result is never negative, so the display and the end check see 0 once the end time
        // has passed.
        return Math.max(0, mEndTime - SystemClock.elapsedRealtime());
    }

    private void finish() {
        // Both runnables are removed before onEnd, so a listener can call start() again from onEnd
        // without its new ticks being removed.
        stop();
        if (mOnCountdownEndListener != null) {
            mOnCountdownEndListener.onEnd(this);
        }
    }

    private void updateShow(long remain) {
        // 不足一秒按一秒算，到 0 才显示 0
        long totalSeconds = (remain + 999) / 1000;
        if (totalSeconds <= 60) {
            setText(totalSeconds + "s");
            return;
        }
        long day = totalSeconds / (24 * 3600);
        // For example, 90061 s gives 1 day, 1 hour, 1 minute and 1 second, shown as "1天01:01:01".
        long hour = totalSeconds % (24 * 3600) / 3600;
        long minute = totalSeconds % 3600 / 60;
        long second = totalSeconds % 60;
        StringBuilder sb = new StringBuilder();
        if (day > 0) {
            sb.append(day).append("天");
        }
        sb.append(twoDigits(hour)).append(":").append(twoDigits(minute)).append(":").append(twoDigits(second));
        setText(sb.toString());
    }

    private static String twoDigits(long value) {
        // Values here are never negative, so one leading zero is enough for 0-9.
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
