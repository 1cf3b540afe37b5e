/*
 * Holds a list of lessons under rs. Each row has an id, an image, a title and a studyStatus int,
 * the same names and types used in NewCurriList_Bean.RsBean.
 */
package com.fenronia.csjt.bean;

import java.util.List;

public class MyCourseBean {

    private List<RsBean> rs;

    public List<RsBean> getRs() {
        return rs;
    }

    public static class RsBean {

        /**
         * Reads 0 when absent, so a zero id cannot be told apart from a missing one.
         */
        private int lessonID;
        private String lessonImg;
        private String lessonTitle;
        private int studyStatus;

        public int getLessonID() {
            return lessonID;
        }

        public String getLessonImg() {
            return lessonImg;
        }

        public String getLessonTitle() {
            return lessonTitle;
        }

        public int getStudyStatus() {
            return studyStatus;
        }
    }
}
