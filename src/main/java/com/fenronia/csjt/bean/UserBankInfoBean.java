/*
 * Holds bank details three levels deep: msg and rs at the top, then bankLogo, ucid and a nested
 * BankInfo with bank, branch, number and type. Reading the number takes
 * getRs().getBankInfo().getNumber(), and rs or bankInfo may be null when unset.
 */
package com.fenronia.csjt.bean;

public class UserBankInfoBean {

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
        private String bankLogo;
        private String ucid;

        public BankInfo getBankInfo() {
            return bankInfo;
        }

        public String getBankLogo() {
            return bankLogo;
        }

        public String getUcid() {
            return ucid;
        }

        public static class BankInfo {

            private String bank;
            private String branch;
            /**
             * A String, so leading zeros and digits beyond the range of int or long are kept as
             * given.
             */
            private String number;
            private String type;

            public String getBank() {
                return bank;
            }

            public String getBranch() {
                return branch;
            }

            public String getNumber() {
                return number;
            }

            public String getType() {
                return type;
            }
        }
    }
}
