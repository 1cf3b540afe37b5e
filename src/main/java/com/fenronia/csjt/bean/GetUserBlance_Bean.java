/*
 * Wraps balance data: two amounts held as Strings and a certification flag. The String amounts
 * need parsing before any arithmetic, and the flag reads false when unset.
 */
package com.fenronia.csjt.bean;

public class GetUserBlance_Bean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private String cumulative;
        private String userBalacne;
        private boolean isBankCertify;

        public String getCumulative() {
            return cumulative;
        }

        public String getUserBalacne() {
            return userBalacne;
        }

        public boolean isBankCertify() {
            return isBankCertify;
        }
    }
}
