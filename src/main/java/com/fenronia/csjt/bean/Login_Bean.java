/*
 * Holds a login result: code, flag and msg, plus the signed-in account record rs with its access
 * token, profile fields, job state and password. Both the outer type and rs implement Parcelable,
 * so a whole result can be flattened into a Parcel and rebuilt. Each writeToParcel writes fields
 * in a fixed order, the matching protected constructor reads them back in that same order, and
 * each CREATOR calls that constructor. The outer writer hands rs to writeParcelable, which runs
 * RsBean.writeToParcel. The outer reader gets rs back through readParcelable and RsBean.CREATOR.
 */
package com.fenronia.csjt.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Login_Bean implements Parcelable {

    private int code;
    private int flag;
    private String msg;
    private RsBean rs;

    public int getCode() {
        return code;
    }

    public int getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public RsBean getRs() {
        return rs;
    }

    /**
     * Reads int, int, String, then the nested record, mirroring writeToParcel. Parcel values carry
     * no names, so swapping the first two reads would silently put flag's value into code.
     */
    protected Login_Bean(Parcel in) {
        this.code = in.readInt();
        this.flag = in.readInt();
        this.msg = in.readString();
        // The given class loader is used to find RsBean and its CREATOR. An rs that was written as
        // null comes back as null.
        this.rs = in.readParcelable(RsBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // 0 signals that no file descriptors are among the flattened contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeInt(this.flag);
        dest.writeString(this.msg);
        dest.writeParcelable(this.rs, flags);
    }

    /**
     * Parcelable requires this static field, which is looked up by name to rebuild instances.
     * newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<Login_Bean> CREATOR = new Creator<Login_Bean>() {
        @Override
        public Login_Bean createFromParcel(Parcel source) {
            return new Login_Bean(source);
        }

        @Override
        public Login_Bean[] newArray(int size) {
            return new Login_Bean[size];
        }
    };

    /**
     * Nine strings and one int, flattened in declaration order.
     */
    public static class RsBean implements Parcelable {

        private String accessToken;
        private String headerImg;
        private String hxId;
        private String isVerify;
        private int jobState;
        private String nickName;
        private String password;
        private String userId;
        private String userName;
        private String userType;

        public String getAccessToken() {
            return accessToken;
        }

        public String getHeaderImg() {
            return headerImg;
        }

        public String getHxId() {
            return hxId;
        }

        public String getIsVerify() {
            return isVerify;
        }

        public int getJobState() {
            return jobState;
        }

        /**
         * The getter is spelled getNickname while the field is nickName.
         */
        public String getNickname() {
            return nickName;
        }

        public String getPassword() {
            return password;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserType() {
            return userType;
        }

        /**
         * Ten reads in declaration order, with jobState as the only readInt, in fifth place. A new
         * field has to be added at the same position here and in writeToParcel, or every later
         * value shifts by one.
         */
        protected RsBean(Parcel in) {
            this.accessToken = in.readString();
            this.headerImg = in.readString();
            this.hxId = in.readString();
            this.isVerify = in.readString();
            this.jobState = in.readInt();
            this.nickName = in.readString();
            this.password = in.readString();
            this.userId = in.readString();
            this.userName = in.readString();
            this.userType = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Must match the constructor's order exactly: accessToken, headerImg, hxId, isVerify,
         * jobState, nickName, password, userId, userName, userType.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.accessToken);
            dest.writeString(this.headerImg);
            dest.writeString(this.hxId);
            dest.writeString(this.isVerify);
            dest.writeInt(this.jobState);
            dest.writeString(this.nickName);
            dest.writeString(this.password);
            dest.writeString(this.userId);
            dest.writeString(this.userName);
            dest.writeString(this.userType);
        }

        public static final Creator<RsBean> CREATOR = new Creator<RsBean>() {
            @Override
            public RsBean createFromParcel(Parcel source) {
                return new RsBean(source);
            }

            @Override
            public RsBean[] newArray(int size) {
                return new RsBean[size];
            }
        };
    }
}
