/*
 * Holds one user's company details under rs: the company name, contact Strings for address, fax,
 * phone, site and two social accounts, and the three ints companyScale, companyType and
 * designTime. Nothing here maps those ints to meanings. Each reads 0 when unset, so a 0 may mean
 * absent as well as a real value, and callers that show them must handle that case.
 */
package com.fenronia.csjt.bean;

public class UserInfoDetail_Bean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private String company;
        private int companyScale;
        private int companyType;
        private int designTime;
        private String enterpriseAddress;
        private String enterpriseFax;
        private String enterpriseTel;
        private String enterpriseUrl;
        private String enterpriseWeibo;
        private String enterpriseWetchat;

        public String getCompany() {
            return company;
        }

        public int getCompanyScale() {
            return companyScale;
        }

        public int getCompanyType() {
            return companyType;
        }

        public int getDesignTime() {
            return designTime;
        }

        public String getEnterpriseAddress() {
            return enterpriseAddress;
        }

        public String getEnterpriseFax() {
            return enterpriseFax;
        }

        public String getEnterpriseTel() {
            return enterpriseTel;
        }

        public String getEnterpriseUrl() {
            return enterpriseUrl;
        }

        public String getEnterpriseWeibo() {
            return enterpriseWeibo;
        }

        public String getEnterpriseWetchat() {
            return enterpriseWetchat;
        }
    }
}
