/*
 * Small id/key pair that implements Android's Parcelable so it can travel in a Parcel.
 * writeToParcel and the Parcel constructor are a matched pair, and CREATOR is what rebuilds
 * instances on the receiving side.
 */
package com.fenronia.csjt.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BottomItemBean implements Parcelable {

    private int id;
    private String key;

    public BottomItemBean(int id, String key) {
        this.id = id;
        this.key = key;
    }

    public int getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    /**
     * Reads fields in the same order writeToParcel writes them, the int first and then the String;
     * swapping either side would misread the data.
     */
    protected BottomItemBean(Parcel in) {
        this.id = in.readInt();
        this.key = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 declares that the written data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.key);
    }

    public static final Creator<BottomItemBean> CREATOR = new Creator<BottomItemBean>() {
        @Override
        public BottomItemBean createFromParcel(Parcel source) {
            return new BottomItemBean(source);
        }

        @Override
        public BottomItemBean[] newArray(int size) {
            // Returns an array of nulls, which the caller fills.
            return new BottomItemBean[size];
        }
    };
}
