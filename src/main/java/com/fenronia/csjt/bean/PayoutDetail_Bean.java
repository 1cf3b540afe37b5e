/*
 * Groups a payout record row type. Neither the outer type nor RsBean declares fields, and the
 * nested row carries an amount, a creation date and a type name, all as strings.
 */
package com.fenronia.csjt.bean;

/**
 * Only the row type RsBean.EnterpriseRecordListBean is used (by PayOutDetailList_Adapter).
 */
public class PayoutDetail_Bean {

    public static class RsBean {

        public static class EnterpriseRecordListBean {

            /**
             * amount is a String, so arithmetic on it needs parsing first.
             */
            private String amount;
            private String createDt;
            private String typeName;

            public String getAmount() {
                return amount;
            }

            public String getCreateDt() {
                return createDt;
            }

            public String getTypeName() {
                return typeName;
            }
        }
    }
}
