/*
 * Holds an int flag and rs, a plain list of Strings; both are read-only here.
 */
package com.fenronia.csjt.bean;

import java.util.List;

public class UpLoadImag_Bean {

    private int flag;
    private List<String> rs;

    public int getFlag() {
        return flag;
    }

    public List<String> getRs() {
        return rs;
    }
}
