/*
 * Holds the playback detail for one lesson in a single RsBean: pricing, discount and free-limit
 * values, teacher text, study state, a playAuth string, file attachments and a list of videos.
 * Each VideoListBean entry also has lvid, vid and studyStatus, so the top-level fields and the
 * list entries hold the same kinds of value. Only isBuy has a setter, so purchase state can be
 * changed in place while everything else stays as loaded.
 */
package com.fenronia.csjt.bean;

import java.util.List;

public class CurriPlayDeatil_Bean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private String cover;
        /**
         * Prices are doubles, so a value like 9.9 fits, but sums can pick up rounding error.
         * discountPrice and price read 0.0 when absent.
         */
        private double discountPrice;
        /**
         * discountTime, freeLimitTime and serverTime are longs that are kept separately, and
         * nothing here compares them.
         */
        private long discountTime;
        private List<FilesBean> files;
        private long freeLimitTime;
        private String headImg;
        /**
         * isDiscount, isFree and isLike are ints while isBuy and isShared are booleans, so the
         * ints read 0 and the booleans read false when absent.
         */
        private int isDiscount;
        private int isFree;
        private int isLike;
        private String lessonIntro;
        private String lessonTitle;
        private int likeNum;
        private int lvid;
        /**
         * playAuth is a plain String held exactly as received.
         */
        private String playAuth;
        private double price;
        private long serverTime;
        private int studyStatus;
        private String studyTime;
        private String teacherArea;
        private String teacherId;
        private String teacherInfo;
        private String teacherName;
        private String vid;
        private List<VideoListBean> videoList;
        private boolean isBuy;
        private boolean isShared;

        public String getCover() {
            return cover;
        }

        public double getDiscountPrice() {
            return discountPrice;
        }

        public long getDiscountTime() {
            return discountTime;
        }

        public List<FilesBean> getFiles() {
            return files;
        }

        public long getFreeLimitTime() {
            return freeLimitTime;
        }

        public String getHeadImg() {
            return headImg;
        }

        public int getIsDiscount() {
            return isDiscount;
        }

        public int getIsFree() {
            return isFree;
        }

        public int getIsLike() {
            return isLike;
        }

        public String getLessonIntro() {
            return lessonIntro;
        }

        public String getLessonTitle() {
            return lessonTitle;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public int getLvid() {
            return lvid;
        }

        public String getPlayAuth() {
            return playAuth;
        }

        public double getPrice() {
            return price;
        }

        public long getServerTime() {
            return serverTime;
        }

        public int getStudyStatus() {
            return studyStatus;
        }

        public String getStudyTime() {
            return studyTime;
        }

        public String getTeacherArea() {
            return teacherArea;
        }

        public String getTeacherId() {
            return teacherId;
        }

        public String getTeacherInfo() {
            return teacherInfo;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getVid() {
            return vid;
        }

        public List<VideoListBean> getVideoList() {
            return videoList;
        }

        public boolean isBuy() {
            return isBuy;
        }

        /**
         * This is the only setter in the class. It changes isBuy on this object alone and leaves
         * price and the other fields unchanged.
         */
        public void setBuy(boolean isBuy) {
            this.isBuy = isBuy;
        }

        public boolean isShared() {
            return isShared;
        }

        /**
         * Attachment entry with an int fileId and name, path and suffix strings; suffix is stored
         * separately and is not derived from fileName.
         */
        public static class FilesBean {

            private int fileId;
            private String fileName;
            private String filePath;
            private String suffix;

            public int getFileId() {
                return fileId;
            }

            public String getFileName() {
                return fileName;
            }

            public String getFilePath() {
                return filePath;
            }

            public String getSuffix() {
                return suffix;
            }
        }

        public static class VideoListBean {

            /**
             * duration is an int with no unit given here, and it reads 0 when absent.
             */
            private int duration;
            private int lvid;
            private int studyStatus;
            private String vid;
            private String videoTitle;

            public int getDuration() {
                return duration;
            }

            public int getLvid() {
                return lvid;
            }

            public int getStudyStatus() {
                return studyStatus;
            }

            public String getVid() {
                return vid;
            }

            public String getVideoTitle() {
                return videoTitle;
            }
        }
    }
}
