/*
 * Result holder with two ints, code and flag, plus a message; both ints read 0 when absent.
 */
package com.fenronia.csjt.bean;

public class CommonCodeBean {

    private int code;
    private int flag;
    private String msg;

    public int getCode() {
        return code;
    }

    public int getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }
}
