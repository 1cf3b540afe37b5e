/*
 * Holds a payment-order result: a flag and an rs with two groups of order data. The aliPay group
 * has an order number and an order string. The weixinPay group has an order number, nonce, partner
 * id, prepay id, sign and timestamp. Each group keeps its own orderNum.
 */
package com.fenronia.csjt.bean;

public class Pay_Bean {

    private int flag;
    private RsBean rs;

    public int getFlag() {
        return flag;
    }

    public RsBean getRs() {
        return rs;
    }

    /**
     * Either group field is null when nothing filled it, so a caller null-checks the group it
     * reads.
     */
    public static class RsBean {

        private AliPayBean aliPay;
        private WeixinPayBean weixinPay;

        public AliPayBean getAliPay() {
            return aliPay;
        }

        public WeixinPayBean getWeixinPay() {
            return weixinPay;
        }

        public static class AliPayBean {

            private String orderNum;
            private String orderString;

            public String getOrderNum() {
                return orderNum;
            }

            public String getOrderString() {
                return orderString;
            }
        }

        public static class WeixinPayBean {

            private String nonceStr;
            private String orderNum;
            private String partnerId;
            private String prepayId;
            private String sign;
            /**
             * timestamp is kept as text like every other field in this group, so reading it
             * involves no numeric conversion.
             */
            private String timestamp;

            public String getNonceStr() {
                return nonceStr;
            }

            public String getOrderNum() {
                return orderNum;
            }

            public String getPartnerId() {
                return partnerId;
            }

            public String getPrepayId() {
                return prepayId;
            }

            public String getSign() {
                return sign;
            }

            public String getTimestamp() {
                return timestamp;
            }
        }
    }
}
