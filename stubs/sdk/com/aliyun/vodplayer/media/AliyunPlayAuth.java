// Stand-in for the Aliyun VOD player's AliyunPlayAuth (video id + play auth), built through its
// nested AliyunPlayAuthBuilder as the course player does. Only held; nothing is fetched with it.
package com.aliyun.vodplayer.media;

public class AliyunPlayAuth {

    private String vid;
    private String playAuth;

    private AliyunPlayAuth(String vid, String playAuth) {
        this.vid = vid;
        this.playAuth = playAuth;
    }

    public String getVideoId() {
        return vid;
    }

    public static class AliyunPlayAuthBuilder {

        private String vid;
        private String playAuth;

        public void setVid(String vid) {
            this.vid = vid;
        }

        public void setPlayAuth(String playAuth) {
            this.playAuth = playAuth;
        }

        public AliyunPlayAuth build() {
            return new AliyunPlayAuth(vid, playAuth);
        }
    }
}
