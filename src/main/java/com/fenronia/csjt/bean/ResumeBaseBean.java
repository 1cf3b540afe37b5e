/*
 * Holds one résumé. rs groups a base-info record, a wanted-job record, and four lists of
 * education, project, training and work entries. Only BaseInfoBean and WantInfoBean implement
 * Parcelable, so those two records can go through a Parcel on their own, while the outer types and
 * the list rows cannot. For each of the two, writeToParcel writes fields in declaration order and
 * the protected constructor reads them back in that order. A static CREATOR calls that
 * constructor, so all three must change together.
 */
package com.fenronia.csjt.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class ResumeBaseBean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    /**
     * RsBean itself is not Parcelable, so only baseInfo and wantInfo, not the whole rs, can be
     * written to a Parcel directly.
     */
    public static class RsBean {

        private BaseInfoBean baseInfo;
        /**
         * Each list field is null rather than empty when nothing filled it, so callers check
         * before iterating or calling size().
         */
        private List<EduListBean> eduList;
        private List<ProjectListBean> projectList;
        private List<TrainListBean> trainList;
        private WantInfoBean wantInfo;
        private List<WorkListBean> workList;

        public BaseInfoBean getBaseInfo() {
            return baseInfo;
        }

        public List<EduListBean> getEduList() {
            return eduList;
        }

        public List<ProjectListBean> getProjectList() {
            return projectList;
        }

        public List<TrainListBean> getTrainList() {
            return trainList;
        }

        public WantInfoBean getWantInfo() {
            return wantInfo;
        }

        public List<WorkListBean> getWorkList() {
            return workList;
        }

        /**
         * Several attributes appear twice, as display text and as an int code: edu and eduCode,
         * marry and marryCode, sex and sexCode. Each pair is stored as given, and nothing here
         * derives one from the other or keeps them in step.
         */
        public static class BaseInfoBean implements Parcelable {

            private String birthday;
            private String edu;
            private int eduCode;
            private String email;
            private String evaluation;
            private String marry;
            private int marryCode;
            private String mobile;
            private String realImg;
            private String realName;
            private String sex;
            private int sexCode;
            private int urid;
            /**
             * workYear is an int and workAge a String, held side by side and not computed from
             * each other here.
             */
            private int workYear;
            private String workAge;

            public String getBirthday() {
                return birthday;
            }

            public String getEdu() {
                return edu;
            }

            public int getEduCode() {
                return eduCode;
            }

            public String getEmail() {
                return email;
            }

            public String getEvaluation() {
                return evaluation;
            }

            public String getMarry() {
                return marry;
            }

            public int getMarryCode() {
                return marryCode;
            }

            public String getMobile() {
                return mobile;
            }

            public String getRealImg() {
                return realImg;
            }

            public String getRealName() {
                return realName;
            }

            public String getSex() {
                return sex;
            }

            public int getSexCode() {
                return sexCode;
            }

            public int getUrid() {
                return urid;
            }

            public int getWorkYear() {
                return workYear;
            }

            public String getWorkAge() {
                return workAge;
            }

            /**
             * Fifteen reads, ten readString and five readInt, at the same positions as the writes
             * in writeToParcel. A Parcel stores values by position only. If a new field were
             * written after email but read after evaluation, every read between would take its
             * neighbour's value, and marryCode would be read from where marry's string was
             * written.
             */
            protected BaseInfoBean(Parcel in) {
                this.birthday = in.readString();
                this.edu = in.readString();
                this.eduCode = in.readInt();
                this.email = in.readString();
                this.evaluation = in.readString();
                this.marry = in.readString();
                this.marryCode = in.readInt();
                this.mobile = in.readString();
                this.realImg = in.readString();
                this.realName = in.readString();
                this.sex = in.readString();
                this.sexCode = in.readInt();
                this.urid = in.readInt();
                this.workYear = in.readInt();
                this.workAge = in.readString();
            }

            @Override
            public int describeContents() {
                // 0 signals that no file descriptors are among the flattened fields.
                return 0;
            }

            /**
             * Write order is birthday, edu, eduCode, email, evaluation, marry, marryCode, mobile,
             * realImg, realName, sex, sexCode, urid, workYear, workAge. The constructor above must
             * read exactly this sequence.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.birthday);
                dest.writeString(this.edu);
                dest.writeInt(this.eduCode);
                dest.writeString(this.email);
                dest.writeString(this.evaluation);
                dest.writeString(this.marry);
                dest.writeInt(this.marryCode);
                dest.writeString(this.mobile);
                dest.writeString(this.realImg);
                dest.writeString(this.realName);
                dest.writeString(this.sex);
                dest.writeInt(this.sexCode);
                dest.writeInt(this.urid);
                dest.writeInt(this.workYear);
                dest.writeString(this.workAge);
            }

            /**
             * Parcelable looks up this static field by name. createFromParcel delegates to the
             * protected constructor, and newArray only allocates an array of nulls of the
             * requested size.
             */
            public static final Creator<BaseInfoBean> CREATOR = new Creator<BaseInfoBean>() {
                @Override
                public BaseInfoBean createFromParcel(Parcel source) {
                    return new BaseInfoBean(source);
                }

                @Override
                public BaseInfoBean[] newArray(int size) {
                    return new BaseInfoBean[size];
                }
            };
        }

        /**
         * A plain education row with no Parcelable support. studyTime is one string rather than
         * separate start and end values.
         */
        public static class EduListBean {

            private int id;
            private String major;
            private String school;
            private String studyTime;

            public int getId() {
                return id;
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
         * Same shape as the other list rows: an int id plus text fields, with proTime as a single
         * string.
         */
        public static class ProjectListBean {

            private int id;
            private String proTime;
            private String project;

            public int getId() {
                return id;
            }

            public String getProTime() {
                return proTime;
            }

            public String getProject() {
                return project;
            }
        }

        /**
         * A training row with an int id, the jigou text and a single trainTime string. It is not
         * Parcelable.
         */
        public static class TrainListBean {

            private int id;
            private String jigou;
            private String trainTime;

            public int getId() {
                return id;
            }

            public String getJigou() {
                return jigou;
            }

            public String getTrainTime() {
                return trainTime;
            }
        }

        /**
         * Five fields, flattened as String, String, int, int, String.
         */
        public static class WantInfoBean implements Parcelable {

            private String wantArea;
            private String wantLocationCode;
            /**
             * The salary bounds are two independent ints. Both read 0 when absent, so a range of 0
             * to 0 can mean unset.
             */
            private int wantMaxSalary;
            private int wantMinSalary;
            private String wantPosition;

            public String getWantArea() {
                return wantArea;
            }

            public String getWantLocationCode() {
                return wantLocationCode;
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

            /**
             * Reads wantMaxSalary before wantMinSalary, matching writeToParcel. Swapping the order
             * on one side only would exchange the bounds: a written max of 8000 and min of 5000
             * would come back as max 5000 and min 8000.
             */
            protected WantInfoBean(Parcel in) {
                this.wantArea = in.readString();
                this.wantLocationCode = in.readString();
                this.wantMaxSalary = in.readInt();
                this.wantMinSalary = in.readInt();
                this.wantPosition = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.wantArea);
                dest.writeString(this.wantLocationCode);
                dest.writeInt(this.wantMaxSalary);
                dest.writeInt(this.wantMinSalary);
                dest.writeString(this.wantPosition);
            }

            /**
             * Follows the same pattern as BaseInfoBean.CREATOR, rebuilding through the protected
             * constructor above.
             */
            public static final Creator<WantInfoBean> CREATOR = new Creator<WantInfoBean>() {
                @Override
                public WantInfoBean createFromParcel(Parcel source) {
                    return new WantInfoBean(source);
                }

                @Override
                public WantInfoBean[] newArray(int size) {
                    return new WantInfoBean[size];
                }
            };
        }

        /**
         * A work entry row with a company, a position, an int id and a single workTime string. It
         * is not Parcelable.
         */
        public static class WorkListBean {

            private String company;
            private int id;
            private String position;
            private String workTime;

            public String getCompany() {
                return company;
            }

            public int getId() {
                return id;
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
