// Stand-in for the Aliyun VOD player view (AliyunVodPlayerView). A plain view built in code: a dark
// area with a caption naming the video. It does not play: setAuthInfo "prepares" (reports
// OnPreparedListener on the main thread), start() only changes the caption, the position and
// duration stay 0. The end of a video, which the player would report, the host (here the tests)
// reports through complete().
package com.aliyun.vodplayerview.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;

public class AliyunVodPlayerView extends FrameLayout {

    private TextView captionView;
    private Handler handler = new Handler(Looper.getMainLooper());
    private IAliyunVodPlayer.OnPreparedListener onPreparedListener;
    private IAliyunVodPlayer.OnCompletionListener onCompletionListener;
    private String videoTitle = "";

    public AliyunVodPlayerView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        captionView = new TextView(context);
        captionView.setTextColor(Color.WHITE);
        captionView.setGravity(Gravity.CENTER);
        addView(captionView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnPreparedListener(IAliyunVodPlayer.OnPreparedListener onPreparedListener) {
        this.onPreparedListener = onPreparedListener;
    }

    public void setOnCompletionListener(IAliyunVodPlayer.OnCompletionListener onCompletionListener) {
        this.onCompletionListener = onCompletionListener;
    }

    /**
     * The video has played to its end: the completion listener is told.
     */
    public void complete() {
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion();
        }
    }

    public void setAuthInfo(AliyunPlayAuth playAuth) {
        videoTitle = playAuth.getVideoId() == null ? "" : playAuth.getVideoId();
        captionView.setText("视频 " + videoTitle);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared();
                }
            }
        });
    }

    public void setAutoPlay(boolean autoPlay) {
    }

    public void start() {
        captionView.setText("视频 " + videoTitle + "\n本机不播放视频");
    }

    public void pause() {
    }

    public void resume() {
    }

    public void stop() {
        captionView.setText("视频 " + videoTitle);
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }

    public void seekTo(int position) {
    }

    public int getDuration() {
        return 0;
    }

    public int getCurrentPosition() {
        return 0;
    }

    public void changeScreenMode(AliyunScreenMode screenMode) {
        // The host resizes this view itself; nothing else changes here.
    }
}
