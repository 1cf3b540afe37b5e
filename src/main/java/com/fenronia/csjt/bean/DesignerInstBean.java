/*
 * Describes a designer's background as a root that wraps one RsBean. RsBean holds free-text
 * summary fields and three lists of experience records: education, training and work. Each record
 * type is a flat set of String getters with no setters, so dates arrive as text. The root's rs and
 * each list stay null unless filled, so callers should check for null before iterating.
 */
package com.fenronia.csjt.bean;

import java.util.List;

public class DesignerInstBean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        /**
         * This code does not order the three lists by time; any sorting by date is left to the
         * caller, which would first have to parse the String times.
         */
        private List<EducationExpBean> educationExp;
        private String intro;
        private String mostFields;
        private String serviceClient;
        private String serviceCompany;
        private String tradeTag;
        private List<TrainExpBean> trainExp;
        private List<WorkExpBean> workExp;

        public List<EducationExpBean> getEducationExp() {
            return educationExp;
        }

        public String getIntro() {
            return intro;
        }

        public String getMostFields() {
            return mostFields;
        }

        public String getServiceClient() {
            return serviceClient;
        }

        public String getServiceCompany() {
            return serviceCompany;
        }

        public String getTradeTag() {
            return tradeTag;
        }

        public List<TrainExpBean> getTrainExp() {
            return trainExp;
        }

        public List<WorkExpBean> getWorkExp() {
            return workExp;
        }

        public static class EducationExpBean {

            private String education;
            /**
             * Start and end times are Strings, so comparing them as text orders them correctly
             * only if the stored format is fixed-width; endTime is null when absent.
             */
            private String endTime;
            private String profession;
            private String school;
            private String startTime;

            public String getEducation() {
                return education;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getProfession() {
                return profession;
            }

            public String getSchool() {
                return school;
            }

            public String getStartTime() {
                return startTime;
            }
        }

        public static class TrainExpBean {

            private String certificate;
            private String trainBtime;
            /**
             * Training names its time fields trainBtime and trainEtime rather than startTime and
             * endTime, so code shared across the three record types must map them separately.
             */
            private String trainEtime;
            private String trainName;
            private String trainSubject;

            public String getCertificate() {
                return certificate;
            }

            public String getTrainBtime() {
                return trainBtime;
            }

            public String getTrainEtime() {
                return trainEtime;
            }

            public String getTrainName() {
                return trainName;
            }

            public String getTrainSubject() {
                return trainSubject;
            }
        }

        /**
         * Has the same five-String shape as EducationExpBean but different fields, and the two
         * share no supertype, so they cannot be handled through one type.
         */
        public static class WorkExpBean {

            private String company;
            private String content;
            private String endTime;
            private String position;
            private String startTime;

            public String getCompany() {
                return company;
            }

            public String getContent() {
                return content;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getPosition() {
                return position;
            }

            public String getStartTime() {
                return startTime;
            }
        }
    }
}
