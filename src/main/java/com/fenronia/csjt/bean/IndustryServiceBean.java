/*
 * Models a list of industries and a service catalogue, and lets catalogue items travel between
 * Android components as Parcelables. The root wraps a flag and one RsBean, which holds plain
 * IndustryBean entries and ServiceBean groups, and each group holds ChildServiceBean items. Unlike
 * the designer beans, these nested types have setters, so callers can build or edit them.
 * ChildServiceBean and its nested ServicePriceBean implement Parcelable. In each, the protected
 * Parcel constructor reads fields in the exact order writeToParcel writes them, and CREATOR
 * rebuilds instances through that constructor, so the two methods must always change together.
 */
package com.fenronia.csjt.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

public class IndustryServiceBean {

    /**
     * flag is a raw int stored beside rs; nothing in this class interprets it, and it reads 0 when
     * unset.
     */
    private int flag;
    private RsBean rs;

    public int getFlag() {
        return flag;
    }

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private List<IndustryBean> industry;
        private List<ServiceBean> service;
        /**
         * Has a getter but no setter, so callers cannot change it through this class.
         */
        private boolean isServiceState;

        public List<IndustryBean> getIndustry() {
            return industry;
        }

        public List<ServiceBean> getService() {
            return service;
        }

        public boolean isServiceState() {
            return isServiceState;
        }

        /**
         * Pairs an int kwid with a title and, unlike ServiceBean, has no selection state.
         */
        public static class IndustryBean {

            private int kwid;
            private String title;

            public int getKwid() {
                return kwid;
            }

            public void setKwid(int kwid) {
                this.kwid = kwid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        public static class ServiceBean {

            /**
             * pkwid and ptitle describe the group itself, while each ChildServiceBean in services
             * has its own kwid and title.
             */
            private int pkwid;
            private String ptitle;
            /**
             * May be null when unset; setServices stores the given list itself, not a copy, so
             * later changes to that list show through getServices().
             */
            private List<ChildServiceBean> services;
            private int parentId;
            private boolean isSelected;

            public int getPkwid() {
                return pkwid;
            }

            public void setPkwid(int pkwid) {
                this.pkwid = pkwid;
            }

            public String getPtitle() {
                return ptitle;
            }

            public void setPtitle(String ptitle) {
                this.ptitle = ptitle;
            }

            public List<ChildServiceBean> getServices() {
                return services;
            }

            public void setServices(List<ChildServiceBean> services) {
                this.services = services;
            }

            public void setParentId(int parentId) {
                this.parentId = parentId;
            }

            public void setSelected(boolean isSelected) {
                this.isSelected = isSelected;
            }

            /**
             * A catalogue item that can nest further items of its own type in patternChildList and
             * carries price offers, unit lists and four boolean flags.
             */
            public static class ChildServiceBean implements Parcelable {

                private int kwid;
                private int parentId;
                /**
                 * Holds children of the same type, so the tree can be any depth. writeToParcel
                 * recurses into it, so the structure must be finite and free of cycles, or writing
                 * overflows the stack.
                 */
                private List<ChildServiceBean> patternChildList;
                private List<ServicePriceBean> serviceOfferList;
                private String smallTitle;
                private int sort;
                /**
                 * Has a getter and is carried through the parcel, but has no setter; in this class
                 * only the Parcel constructor assigns it.
                 */
                private int status;
                private String title;
                /**
                 * BottomItemBean must itself be Parcelable with a public CREATOR, because the
                 * Parcel constructor rebuilds this list through BottomItemBean.CREATOR.
                 */
                private ArrayList<BottomItemBean> unitList;
                private ArrayList<String> usedUnitList;
                private boolean isUnit;
                private boolean isNoInput;
                private boolean isSelected;
                private boolean isShowStatus;

                /**
                 * The public no-arg constructor lets callers build an item and fill it through
                 * setters; every field starts at its Java default.
                 */
                public ChildServiceBean() {
                }

                public int getKwid() {
                    return kwid;
                }

                public void setKwid(int kwid) {
                    this.kwid = kwid;
                }

                public int getParentId() {
                    return parentId;
                }

                public void setParentId(int parentId) {
                    this.parentId = parentId;
                }

                public List<ChildServiceBean> getPatternChildList() {
                    return patternChildList;
                }

                public void setPatternChildList(List<ChildServiceBean> patternChildList) {
                    this.patternChildList = patternChildList;
                }

                public List<ServicePriceBean> getServiceOfferList() {
                    return serviceOfferList;
                }

                public void setServiceOfferList(List<ServicePriceBean> serviceOfferList) {
                    this.serviceOfferList = serviceOfferList;
                }

                public String getSmallTitle() {
                    return smallTitle;
                }

                public void setSmallTitle(String smallTitle) {
                    this.smallTitle = smallTitle;
                }

                public int getSort() {
                    return sort;
                }

                public void setSort(int sort) {
                    this.sort = sort;
                }

                public int getStatus() {
                    return status;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public ArrayList<BottomItemBean> getUnitList() {
                    return unitList;
                }

                public void setUnitList(ArrayList<BottomItemBean> unitList) {
                    this.unitList = unitList;
                }

                public ArrayList<String> getUsedUnitList() {
                    return usedUnitList;
                }

                public void setUsedUnitList(ArrayList<String> usedUnitList) {
                    this.usedUnitList = usedUnitList;
                }

                /**
                 * The getter doubles the prefix as isIsUnit while the setter is setIsUnit, so code
                 * looking for isUnit() by convention will not find it.
                 */
                public boolean isIsUnit() {
                    return isUnit;
                }

                public void setIsUnit(boolean isUnit) {
                    this.isUnit = isUnit;
                }

                public boolean isNoInput() {
                    return isNoInput;
                }

                public void setIsNoInput(boolean isNoInput) {
                    this.isNoInput = isNoInput;
                }

                public boolean isSelected() {
                    return isSelected;
                }

                public void setSelected(boolean isSelected) {
                    this.isSelected = isSelected;
                }

                public boolean isShowStatus() {
                    return isShowStatus;
                }

                public void setShowStatus(boolean isShowStatus) {
                    this.isShowStatus = isShowStatus;
                }

                /**
                 * Reads fields in exactly the order writeToParcel writes them. A mismatch in order
                 * or type shifts every later read and yields wrong values rather than an error.
                 */
                protected ChildServiceBean(Parcel in) {
                    this.kwid = in.readInt();
                    this.parentId = in.readInt();
                    // Uses this class's own CREATOR, so children are rebuilt recursively; a null
                    // list written by writeTypedList comes back as null, not as an empty list.
                    this.patternChildList = in.createTypedArrayList(ChildServiceBean.CREATOR);
                    this.serviceOfferList = in.createTypedArrayList(ServicePriceBean.CREATOR);
                    this.smallTitle = in.readString();
                    this.sort = in.readInt();
                    this.status = in.readInt();
                    this.title = in.readString();
                    this.unitList = in.createTypedArrayList(BottomItemBean.CREATOR);
                    this.usedUnitList = in.createStringArrayList();
                    // Each boolean was written as byte 1 or 0, and any nonzero byte reads as true.
                    this.isUnit = in.readByte() != 0;
                    this.isNoInput = in.readByte() != 0;
                    this.isSelected = in.readByte() != 0;
                    this.isShowStatus = in.readByte() != 0;
                }

                /**
                 * Returns 0 because no field holds a file descriptor.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * flags is not consulted; the nested lists are written by writeTypedList, which
                 * calls each element's own writeToParcel.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(this.kwid);
                    dest.writeInt(this.parentId);
                    dest.writeTypedList(this.patternChildList);
                    dest.writeTypedList(this.serviceOfferList);
                    dest.writeString(this.smallTitle);
                    dest.writeInt(this.sort);
                    dest.writeInt(this.status);
                    dest.writeString(this.title);
                    dest.writeTypedList(this.unitList);
                    dest.writeStringList(this.usedUnitList);
                    // true becomes 1 and false becomes 0, matching the != 0 test in the Parcel
                    // constructor.
                    dest.writeByte(this.isUnit ? (byte) 1 : (byte) 0);
                    dest.writeByte(this.isNoInput ? (byte) 1 : (byte) 0);
                    dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
                    dest.writeByte(this.isShowStatus ? (byte) 1 : (byte) 0);
                }

                /**
                 * Must stay public, static and named exactly CREATOR for the platform to find it
                 * when unparcelling; it delegates to the protected Parcel constructor.
                 */
                public static final Creator<ChildServiceBean> CREATOR = new Creator<ChildServiceBean>() {
                    @Override
                    public ChildServiceBean createFromParcel(Parcel source) {
                        return new ChildServiceBean(source);
                    }

                    // Supplies a typed array of the requested size, filled with nulls, for reads
                    // into arrays.
                    @Override
                    public ChildServiceBean[] newArray(int size) {
                        return new ChildServiceBean[size];
                    }
                };

                /**
                 * One price offer for an item: four ints and two Strings, parcelled in a fixed
                 * order.
                 */
                public static class ServicePriceBean implements Parcelable {

                    private int kwid;
                    /**
                     * price and maxPrice are independent ints; nothing here checks that maxPrice
                     * is at least price.
                     */
                    private int maxPrice;
                    private int offerId;
                    private int price;
                    private String remark;
                    private String unit;

                    public ServicePriceBean() {
                    }

                    public int getKwid() {
                        return kwid;
                    }

                    public void setKwid(int kwid) {
                        this.kwid = kwid;
                    }

                    public int getMaxPrice() {
                        return maxPrice;
                    }

                    public void setMaxPrice(int maxPrice) {
                        this.maxPrice = maxPrice;
                    }

                    public int getOfferId() {
                        return offerId;
                    }

                    public void setOfferId(int offerId) {
                        this.offerId = offerId;
                    }

                    public int getPrice() {
                        return price;
                    }

                    public void setPrice(int price) {
                        this.price = price;
                    }

                    public String getRemark() {
                        return remark;
                    }

                    public void setRemark(String remark) {
                        this.remark = remark;
                    }

                    public String getUnit() {
                        return unit;
                    }

                    public void setUnit(String unit) {
                        this.unit = unit;
                    }

                    /**
                     * Reads the four ints and then remark and unit in the same order writeToParcel
                     * uses. Swapping two int writes would silently swap their values, since both
                     * sides read ints.
                     */
                    protected ServicePriceBean(Parcel in) {
                        this.kwid = in.readInt();
                        this.maxPrice = in.readInt();
                        this.offerId = in.readInt();
                        this.price = in.readInt();
                        this.remark = in.readString();
                        this.unit = in.readString();
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeInt(this.kwid);
                        dest.writeInt(this.maxPrice);
                        dest.writeInt(this.offerId);
                        dest.writeInt(this.price);
                        dest.writeString(this.remark);
                        dest.writeString(this.unit);
                    }

                    /**
                     * Lets createTypedArrayList in ChildServiceBean rebuild serviceOfferList, one
                     * ServicePriceBean per written element.
                     */
                    public static final Creator<ServicePriceBean> CREATOR = new Creator<ServicePriceBean>() {
                        @Override
                        public ServicePriceBean createFromParcel(Parcel source) {
                            return new ServicePriceBean(source);
                        }

                        @Override
                        public ServicePriceBean[] newArray(int size) {
                            return new ServicePriceBean[size];
                        }
                    };
                }
            }
        }
    }
}
