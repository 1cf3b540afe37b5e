/*
 * Result holder whose rs is an int, not a nested object, alongside a message.
 */
package com.fenronia.csjt.bean;

public class CommonResultMsg_Bean {

    private String msg;
    private int rs;

    public String getMsg() {
        return msg;
    }

    public int getRs() {
        return rs;
    }
}
