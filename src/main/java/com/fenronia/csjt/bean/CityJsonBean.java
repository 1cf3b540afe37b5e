/*
 * Models a three-level hierarchy. The root list holds CitylistBean entries, each with a code, a p
 * string and a list of CBean. Each CBean has a code, an n string and a list of ABean, and each
 * ABean has an s string and a code. Walking it takes nested loops over getCitylist, getC and getA,
 * with a null check on each list.
 */
package com.fenronia.csjt.bean;

import java.util.List;

public class CityJsonBean {

    private List<CitylistBean> citylist;

    public List<CitylistBean> getCitylist() {
        return citylist;
    }

    public static class CitylistBean {

        private List<CBean> c;
        private String code;
        private String p;

        public List<CBean> getC() {
            return c;
        }

        /**
         * Setters exist only at the top two levels, so entries there can be rebuilt or changed
         * after loading while ABean entries stay read-only.
         */
        public void setC(List<CBean> c) {
            this.c = c;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getP() {
            return p;
        }

        public void setP(String p) {
            this.p = p;
        }

        public static class CBean {

            private List<ABean> a;
            private String code;
            private String n;

            public List<ABean> getA() {
                return a;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getN() {
                return n;
            }

            public void setN(String n) {
                this.n = n;
            }

            /**
             * Innermost level; both of its strings are null when absent.
             */
            public static class ABean {

                private String s;
                private String code;

                public String getS() {
                    return s;
                }

                public String getCode() {
                    return code;
                }
            }
        }
    }
}
