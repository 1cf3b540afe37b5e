// Stand-in for the Aliyun VOD player's IAliyunVodPlayer: only its two nested listeners the course
// player sets (prepared, completion).
package com.aliyun.vodplayer.media;

public interface IAliyunVodPlayer {

    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnCompletionListener {
        void onCompletion();
    }
}
