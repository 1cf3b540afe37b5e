/*
 * Wraps one comment record behind an int flag. RsBean holds a creation time as a long, an
 * evaluator name, message text, a star count and tags.
 */
package com.fenronia.csjt.bean;

public class CommentDetail_Bean {

    private int flag;
    private RsBean rs;

    public int getFlag() {
        return flag;
    }

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private long createTime;
        private String evaluateName;
        private String message;
        /**
         * star is an int that reads 0 when absent.
         */
        private int star;
        /**
         * tags is a single String, not a list, so any splitting into separate tags is left to the
         * caller.
         */
        private String tags;

        public long getCreateTime() {
            return createTime;
        }

        public String getEvaluateName() {
            return evaluateName;
        }

        public String getMessage() {
            return message;
        }

        public int getStar() {
            return star;
        }

        public String getTags() {
            return tags;
        }
    }
}
