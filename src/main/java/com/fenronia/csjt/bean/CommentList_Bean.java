/*
 * Holds a message string and a list of comments. Each RsBean comment carries its text, its author,
 * the parent comment's text and author, and several counters. Only isLike and likeNum have
 * setters, so like state can be updated in place without reloading the list, while all other
 * fields stay as loaded.
 */
package com.fenronia.csjt.bean;

import java.util.List;

public class CommentList_Bean {

    private String msg;
    private List<RsBean> rs;

    public String getMsg() {
        return msg;
    }

    public List<RsBean> getRs() {
        return rs;
    }

    public static class RsBean {

        private String addTime;
        private int commentId;
        private String content;
        private String headImg;
        /**
         * isLike and isTeacher are ints, not booleans; they read 0 when absent.
         */
        private int isLike;
        private int isTeacher;
        /**
         * level is an int that reads 0 when absent.
         */
        private int level;
        private int likeNum;
        /**
         * parentContent and parentUserName are null when absent.
         */
        private String parentContent;
        private String parentUserName;
        private String userName;

        public String getAddTime() {
            return addTime;
        }

        public int getCommentId() {
            return commentId;
        }

        public String getContent() {
            return content;
        }

        public String getHeadImg() {
            return headImg;
        }

        public int getIsLike() {
            return isLike;
        }

        /**
         * The two setters are independent, because changing isLike does not adjust likeNum. A
         * caller changing a like must update both, for example isLike from 0 to 1 together with
         * likeNum from 4 to 5.
         */
        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }

        public int getIsTeacher() {
            return isTeacher;
        }

        public int getLevel() {
            return level;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public String getParentContent() {
            return parentContent;
        }

        public String getParentUserName() {
            return parentUserName;
        }

        public String getUserName() {
            return userName;
        }
    }
}
