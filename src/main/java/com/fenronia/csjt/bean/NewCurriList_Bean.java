/*
 * Holds a list of lessons under rs. Each row has an id, title, image, update time and periods
 * text, like and comment counts, a studyStatus int and an isFree int.
 */
package com.fenronia.csjt.bean;

import java.util.List;

public class NewCurriList_Bean {

    private List<RsBean> rs;

    public List<RsBean> getRs() {
        return rs;
    }

    public static class RsBean {

        private int commentNum;
        /**
         * isFree is an int rather than a boolean, so callers test its value. 0 is also what an
         * absent value reads as.
         */
        private int isFree;
        private int lessonID;
        private String lessonImg;
        private String lessonTitle;
        private int likeNum;
        /**
         * periods is kept as text even though the counts beside it are ints.
         */
        private String periods;
        private int studyStatus;
        private String updTime;

        public int getCommentNum() {
            return commentNum;
        }

        public int getIsFree() {
            return isFree;
        }

        public int getLessonID() {
            return lessonID;
        }

        public String getLessonImg() {
            return lessonImg;
        }

        public String getLessonTitle() {
            return lessonTitle;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public String getPeriods() {
            return periods;
        }

        public int getStudyStatus() {
            return studyStatus;
        }

        public String getUpdTime() {
            return updTime;
        }
    }
}
