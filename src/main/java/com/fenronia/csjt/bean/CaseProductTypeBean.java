/*
 * Carries paging and filter values as public mutable fields with defaults, and moves them between
 * Android components inside a Parcel. writeToParcel writes all thirteen fields in a fixed order.
 * The protected Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.fenronia.csjt.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CaseProductTypeBean implements Parcelable {
    /**
     * These defaults apply only through the no-argument constructor; the Parcel constructor
     * overwrites every field with the written value.
     */
    public String type = "case";//type	方案是case 作品是product
    public int pageIndex = 1;//pageIndex	分页的开始页
    public int pageSize = 20;//pageSize	每页的大小
    public String keyword = "";//keyword	关键词
    public String sjlx = "0";//sjlx	设计类型
    public String sysc = "0";//sysc 色彩
    public String jgfw = "0";//jgfw	价格范围
    public String ztys = "0";//ztys 主题风格
    public String gnx = "0";//gnx	功能性
    public String cpcz = "0";//cpcz	产品材质
    public String sjfg = "0";//sjfg	设计风格
    public String orderby = "zhpx";//orderby 排序 综合排序/价格升序/价格降序
    public String duserId = "0";//duserId 设计师ID

    public CaseProductTypeBean() {
    }

    /**
     * Reads must match writeToParcel exactly in order and type. For example, two ints sit between
     * type and keyword; if a write were added after pageSize without a matching read here, keyword
     * would receive that value and every later string would shift by one.
     */
    protected CaseProductTypeBean(Parcel in) {
        type = in.readString();
        pageIndex = in.readInt();
        pageSize = in.readInt();
        keyword = in.readString();
        sjlx = in.readString();
        sysc = in.readString();
        jgfw = in.readString();
        ztys = in.readString();
        gnx = in.readString();
        cpcz = in.readString();
        sjfg = in.readString();
        orderby = in.readString();
        duserId = in.readString();
    }

    @Override
    public int describeContents() {
        // Returning 0 reports that the written contents include no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString then yields null, so a field set to null arrives
        // as null rather than falling back to its default.
        dest.writeString(type);
        dest.writeInt(pageIndex);
        dest.writeInt(pageSize);
        dest.writeString(keyword);
        dest.writeString(sjlx);
        dest.writeString(sysc);
        dest.writeString(jgfw);
        dest.writeString(ztys);
        dest.writeString(gnx);
        dest.writeString(cpcz);
        dest.writeString(sjfg);
        dest.writeString(orderby);
        dest.writeString(duserId);
    }

    /**
     * Android finds this field by the name CREATOR when rebuilding instances, so it must stay
     * public, static and final. Creator resolves to Parcelable.Creator because the class
     * implements Parcelable.
     */
    public static final Creator<CaseProductTypeBean> CREATOR = new Creator<CaseProductTypeBean>() {
        @Override
        public CaseProductTypeBean createFromParcel(Parcel source) {
            return new CaseProductTypeBean(source);
        }

        @Override
        public CaseProductTypeBean[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new CaseProductTypeBean[size];
        }
    };
}
