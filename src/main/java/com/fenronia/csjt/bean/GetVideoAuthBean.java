/*
 * Wraps an int lvid and a playAuth String inside rs; both keep their defaults, 0 and null, until
 * filled.
 */
package com.fenronia.csjt.bean;

public class GetVideoAuthBean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private int lvid;
        private String playAuth;

        public int getLvid() {
            return lvid;
        }

        public String getPlayAuth() {
            return playAuth;
        }
    }
}
