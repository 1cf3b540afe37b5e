/*
 * Read-only holder of three text values with underscore field names; the dates stay Strings and
 * are never parsed, and each getter returns null when unset.
 */
package com.fenronia.csjt.bean;

public class AuthIdCardBackBean {

    private String end_date;
    private String issue;
    private String start_date;

    public String getEnd_date() {
        return end_date;
    }

    public String getIssue() {
        return issue;
    }

    public String getStart_date() {
        return start_date;
    }
}
