// Stand-in for the Aliyun VOD player's AliyunPlayAuth (video id + play auth), built through its
// nested AliyunPlayAuthBuilder as the course player does. Only the video id is kept (the player
// view shows it); nothing is fetched with the play auth here, so it is dropped.
package com.aliyun.vodplayer.media;

public class AliyunPlayAuth {

    private String vid;

    private AliyunPlayAuth(String vid) {
        this.vid = vid;
    }

    public String getVideoId() {
        return vid;
    }

    public static class AliyunPlayAuthBuilder {

        private String vid;

        public void setVid(String vid) {
            this.vid = vid;
        }

        public void setPlayAuth(String playAuth) {
        }

        public AliyunPlayAuth build() {
            return new AliyunPlayAuth(vid);
        }
    }
}
