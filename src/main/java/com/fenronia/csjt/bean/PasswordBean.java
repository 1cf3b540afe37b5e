/*
 * Holds a password-related result: a flag, a msg, and an rs with an access token and a password,
 * all read only through getters.
 */
package com.fenronia.csjt.bean;

public class PasswordBean {

    /**
     * A primitive int, so it reads 0 when nothing set it.
     */
    private int flag;
    private String msg;
    private RsBean rs;

    public int getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private String accessToken;
        private String password;

        public String getAccessToken() {
            return accessToken;
        }

        public String getPassword() {
            return password;
        }
    }
}
