/*
 * Holds one result record under rs: when it was added, a description, the designer's name and
 * image, a curstate int and a list of attached images.
 */
package com.fenronia.csjt.bean;

import java.util.List;

public class SeeResult_Bean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private String addTime;
        /**
         * Each element has only one field, so reading the image URLs means mapping each
         * AttachInfoBean through getImgUrl(). The list is null when unset.
         */
        private List<AttachInfoBean> attachInfo;
        /**
         * An int, so it reads 0 when unset.
         */
        private int curstate;
        private String description;
        private String designerImg;
        private String designerName;

        public String getAddTime() {
            return addTime;
        }

        public List<AttachInfoBean> getAttachInfo() {
            return attachInfo;
        }

        public int getCurstate() {
            return curstate;
        }

        public String getDescription() {
            return description;
        }

        public String getDesignerImg() {
            return designerImg;
        }

        public String getDesignerName() {
            return designerName;
        }

        public static class AttachInfoBean {

            private String imgUrl;

            public String getImgUrl() {
                return imgUrl;
            }
        }
    }
}
