/*
 * Write-only holder for nine identity-document fields, all Strings, set one at a time through
 * setters. No getter exists, so the private fields can be read back only through reflection. Dates
 * such as start_date and end_date stay unparsed text, and the field names keep their underscores
 * as written.
 */
package com.fenronia.csjt.bean;

public class SubAuthJsonBean {

    private String address;
    private String birth;
    private String end_date;
    private String issue;
    private String name;
    private String nationality;
    private String num;
    private String sex;
    private String start_date;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }
}
