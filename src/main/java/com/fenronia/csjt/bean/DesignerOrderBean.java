/*
 * Wraps a list of order summaries, each with an int price, two text fields and a winning flag, all
 * read-only.
 */
package com.fenronia.csjt.bean;

import java.util.List;

public class DesignerOrderBean {

    private List<RsBean> rs;

    public List<RsBean> getRs() {
        return rs;
    }

    public static class RsBean {

        private int buyPrice;
        private String orderTitle;
        private String orderType;
        /**
         * Defaults to false when unset, so a missing flag reads the same as an order that did not
         * win.
         */
        private boolean isWinning;

        public int getBuyPrice() {
            return buyPrice;
        }

        public String getOrderTitle() {
            return orderTitle;
        }

        public String getOrderType() {
            return orderType;
        }

        public boolean isIsWinning() {
            return isWinning;
        }
    }
}
