/*
 * Wraps a single String num that stays null unless filled.
 */
package com.fenronia.csjt.bean;

public class IdCardBean {

    private String num;

    public String getNum() {
        return num;
    }
}
