/*
 * Holds a msg String and, under rs, one key String; both levels stay null until filled.
 */
package com.fenronia.csjt.bean;

public class Vcode_Bean {

    private String msg;
    private RsBean rs;

    public String getMsg() {
        return msg;
    }

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private String key;

        public String getKey() {
            return key;
        }
    }
}
