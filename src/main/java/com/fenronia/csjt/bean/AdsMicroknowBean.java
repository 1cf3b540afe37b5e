/*
 * Holds a response with an int flag and one rs object whose id, img, name, type and url have
 * getters only. The fields are therefore filled from outside, for example by reflection-based JSON
 * parsing.
 */
package com.fenronia.csjt.bean;

public class AdsMicroknowBean {

    /**
     * Stays 0 when the response leaves it out, and rs stays null in the same case.
     */
    private int flag;
    private RsBean rs;

    public int getFlag() {
        return flag;
    }

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private int id;
        private String img;
        private String name;
        private int type;
        private String url;

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }
}
