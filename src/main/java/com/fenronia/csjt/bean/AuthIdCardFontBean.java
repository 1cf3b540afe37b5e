/*
 * Read-only holder of six String values; nothing here validates or parses them, so getBirth and
 * getNum return exactly the stored text, or null when that field was never set.
 */
package com.fenronia.csjt.bean;

public class AuthIdCardFontBean {

    private String name;
    private String num;
    private String address;
    private String birth;
    private String nationality;
    private String sex;

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public String getAddress() {
        return address;
    }

    public String getBirth() {
        return birth;
    }

    public String getNationality() {
        return nationality;
    }

    public String getSex() {
        return sex;
    }
}
