/*
 * Wraps a message string and an RsBean that holds one BankInfo record, so callers reach the record
 * through getRs().getBankInfo(); either step returns null if unset.
 */
package com.fenronia.csjt.bean;

import java.io.Serializable;

public class BankInfoBean {

    private String msg;
    private RsBean rs;

    public String getMsg() {
        return msg;
    }

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private BankInfo bankInfo;

        public BankInfo getBankInfo() {
            return bankInfo;
        }

        /**
         * Only this inner class implements Serializable, so a BankInfo can be written with Java
         * serialization on its own while its wrappers cannot. With no serialVersionUID declared,
         * the default is computed from the class shape and changes whenever fields are added or
         * removed.
         */
        public static class BankInfo implements Serializable {

            private String bank;
            private String bankcard;
            private String city;
            /**
             * len is the only numeric field here and reads 0 when the source omitted it.
             */
            private int len;
            private String logo;
            private String name;
            private String province;
            private String tel;
            private String type;
            private String website;

            public String getBank() {
                return bank;
            }

            public String getBankcard() {
                return bankcard;
            }

            public String getCity() {
                return city;
            }

            public int getLen() {
                return len;
            }

            public String getLogo() {
                return logo;
            }

            public String getName() {
                return name;
            }

            public String getProvince() {
                return province;
            }

            public String getTel() {
                return tel;
            }

            public String getType() {
                return type;
            }

            public String getWebsite() {
                return website;
            }
        }
    }
}
