/*
 * Wraps a single timestamp held as a String, so callers must parse it before doing arithmetic; it
 * is null when unset.
 */
package com.fenronia.csjt.bean;

public class GetServiceTime_Bean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private String unixServiceTimeStamp;

        public String getUnixServiceTimeStamp() {
            return unixServiceTimeStamp;
        }
    }
}
