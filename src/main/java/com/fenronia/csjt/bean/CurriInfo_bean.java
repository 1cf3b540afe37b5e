/*
 * Describes one course through RsBean: an int fee and id, image and title strings, a boolean
 * purchase flag and a list of TypesBean entries, each an int id with a name. All fields are
 * read-only.
 */
package com.fenronia.csjt.bean;

import java.util.List;

public class CurriInfo_bean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        /**
         * courseFee is an int, so fees are whole numbers here and read 0 when absent. It is held
         * separately from isBuy.
         */
        private int courseFee;
        private int courseId;
        private String courseImg;
        private String courseTitle;
        private List<TypesBean> types;
        private boolean isBuy;

        public int getCourseFee() {
            return courseFee;
        }

        public int getCourseId() {
            return courseId;
        }

        public String getCourseImg() {
            return courseImg;
        }

        public String getCourseTitle() {
            return courseTitle;
        }

        public List<TypesBean> getTypes() {
            return types;
        }

        /**
         * isIsBuy exposes the field isBuy and reads false when absent.
         */
        public boolean isIsBuy() {
            return isBuy;
        }

        public static class TypesBean {

            private int typeId;
            private String typeName;

            public int getTypeId() {
                return typeId;
            }

            public String getTypeName() {
                return typeName;
            }
        }
    }
}
