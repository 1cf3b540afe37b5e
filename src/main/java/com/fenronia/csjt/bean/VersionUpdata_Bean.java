/*
 * Holds one version record under rs: a version name, update text and a download URL.
 */
package com.fenronia.csjt.bean;

import java.io.Serializable;

public class VersionUpdata_Bean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    /**
     * Serializable while the outer class is not, so rs alone can go through Java serialization.
     */
    public static class RsBean implements Serializable {

        private String downloadURL;
        private String updateInfo;
        private String versionName;

        public String getDownloadURL() {
            return downloadURL;
        }

        public String getUpdateInfo() {
            return updateInfo;
        }

        public String getVersionName() {
            return versionName;
        }
    }
}
