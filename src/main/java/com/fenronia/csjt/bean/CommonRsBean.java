/*
 * Result holder with an int flag, a message and rs as a plain String; each getter returns the
 * stored value.
 */
package com.fenronia.csjt.bean;

public class CommonRsBean {

    private int flag;
    private String msg;
    private String rs;

    public int getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public String getRs() {
        return rs;
    }
}
