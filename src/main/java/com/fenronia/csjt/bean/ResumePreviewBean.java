/*
 * Holds one resume as a read-only object tree: a msg String and an rs object with the personal
 * details, job wishes and four history lists for education, projects, training and work. Each list
 * has its own element type. Nothing in the class assigns a field, so each value stays null, 0 or
 * false until it is filled from outside. Callers walk from getRs() down into the lists, and rs or
 * any list may be null, so each step needs a check.
 */
package com.fenronia.csjt.bean;

import java.util.List;

public class ResumePreviewBean {

    private String msg;
    private RsBean rs;

    public String getMsg() {
        return msg;
    }

    public RsBean getRs() {
        return rs;
    }

    /**
     * Flat resume record: scalar details as Strings, the two salary limits as ints, and the
     * history sections as lists of the nested element types below.
     */
    public static class RsBean {

        private String birthday;
        /**
         * Each list field is null, not empty, when it was never filled, so check for null before
         * iterating.
         */
        private List<EduListBean> eduList;
        private String education;
        private String email;
        private String evaluation;
        private String expertise;
        private String jobStatus;
        /**
         * A plain list of Strings, unlike the other list fields, which hold nested objects.
         */
        private List<String> keywords;
        private String marry;
        private String mobile;
        private List<ProjectListBean> projectList;
        private String realImg;
        private String realName;
        /**
         * Kept apart from wantMinSalary and wantMaxSalary, and nothing here derives one from the
         * other, so the text and the two numbers can disagree.
         */
        private String salaryRange;
        private String sex;
        private List<TrainListBean> trainList;
        private String wantLocation;
        /**
         * Int fields read 0 when unset, so a missing limit looks the same as a limit of zero.
         */
        private int wantMaxSalary;
        private int wantMinSalary;
        private String wantPosition;
        private String workAge;
        private List<WorkListBean> workList;

        public String getBirthday() {
            return birthday;
        }

        /**
         * Returns the stored list itself, so a caller that edits it changes what every later call
         * returns.
         */
        public List<EduListBean> getEduList() {
            return eduList;
        }

        public String getEducation() {
            return education;
        }

        public String getEmail() {
            return email;
        }

        public String getEvaluation() {
            return evaluation;
        }

        public String getExpertise() {
            return expertise;
        }

        public String getJobStatus() {
            return jobStatus;
        }

        public List<String> getKeywords() {
            return keywords;
        }

        public String getMarry() {
            return marry;
        }

        public String getMobile() {
            return mobile;
        }

        public List<ProjectListBean> getProjectList() {
            return projectList;
        }

        public String getRealImg() {
            return realImg;
        }

        public String getRealName() {
            return realName;
        }

        public String getSalaryRange() {
            return salaryRange;
        }

        public String getSex() {
            return sex;
        }

        public List<TrainListBean> getTrainList() {
            return trainList;
        }

        public String getWantLocation() {
            return wantLocation;
        }

        public int getWantMaxSalary() {
            return wantMaxSalary;
        }

        public int getWantMinSalary() {
            return wantMinSalary;
        }

        public String getWantPosition() {
            return wantPosition;
        }

        public String getWorkAge() {
            return workAge;
        }

        public List<WorkListBean> getWorkList() {
            return workList;
        }

        /**
         * One education entry; studyTime holds the whole period as a single String.
         */
        public static class EduListBean {

            private String education;
            private String major;
            private String school;
            private String studyTime;

            public String getEducation() {
                return education;
            }

            public String getMajor() {
                return major;
            }

            public String getSchool() {
                return school;
            }

            public String getStudyTime() {
                return studyTime;
            }
        }

        /**
         * One project entry whose period is the single proTime String, whereas
         * ResumeProjectBean.RsBean splits it into startTime and endTime.
         */
        public static class ProjectListBean {

            private String company;
            private String content;
            private String proTime;
            private String project;
            private String role;

            public String getCompany() {
                return company;
            }

            public String getContent() {
                return content;
            }

            public String getProTime() {
                return proTime;
            }

            public String getProject() {
                return project;
            }

            public String getRole() {
                return role;
            }
        }

        /**
         * One training entry with the same fields as ResumeTrainBean.RsBean, except that trainTime
         * replaces its startTime and endTime.
         */
        public static class TrainListBean {

            private String certificate;
            private String jigou;
            private String subject;
            private String trainTime;

            public String getCertificate() {
                return certificate;
            }

            public String getJigou() {
                return jigou;
            }

            public String getSubject() {
                return subject;
            }

            public String getTrainTime() {
                return trainTime;
            }
        }

        /**
         * One work entry whose period is the single workTime String, whereas
         * WorkExperienceBean.RsBean carries startTime and endTime.
         */
        public static class WorkListBean {

            private String company;
            private String content;
            private String position;
            private String workTime;

            public String getCompany() {
                return company;
            }

            public String getContent() {
                return content;
            }

            public String getPosition() {
                return position;
            }

            public String getWorkTime() {
                return workTime;
            }
        }
    }
}
