/*
 * Holds an int flag and, under rs, one shortUrl String; rs and shortUrl stay null until filled
 * from outside.
 */
package com.fenronia.csjt.bean;

public class ShortUrlBean {

    private int flag;
    private RsBean rs;

    public int getFlag() {
        return flag;
    }

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private String shortUrl;

        public String getShortUrl() {
            return shortUrl;
        }
    }
}
