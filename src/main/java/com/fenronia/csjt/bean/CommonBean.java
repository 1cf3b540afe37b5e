/*
 * Minimal result holder with an int flag and a message, both read-only.
 */
package com.fenronia.csjt.bean;

public class CommonBean {

    private int flag;
    private String msg;

    public int getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }
}
