/*
 * Holds a response with an int flag and one nested RsBean carrying a certification record. The
 * fields are private and have no setters or constructors, so they can only be filled by reflective
 * field access.
 */
package com.fenronia.csjt.bean;

public class AuthBaseInfoBean {

    private int flag;
    private RsBean rs;

    public int getFlag() {
        return flag;
    }

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private String certifyJson;
        /**
         * certifyTime is a long, so values beyond the int range fit. It reads 0 when absent.
         */
        private long certifyTime;
        private String name;
        private String num;

        public String getCertifyJson() {
            return certifyJson;
        }

        public long getCertifyTime() {
            return certifyTime;
        }

        public String getName() {
            return name;
        }

        public String getNum() {
            return num;
        }
    }
}
