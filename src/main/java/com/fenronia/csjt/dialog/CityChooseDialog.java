/*
 * Shows a bottom sheet with three linked wheels for picking a province, a city and a district from
 * the list CommonUtil.getCityData returns. When OK is tapped, it passes the chosen names and codes
 * to an OnItemChoose callback. onCreateView builds the view and buttons. setUiBeforShow loads the
 * data, fills the wheels starting at the first province's first city and installs the listeners.
 * Turning the province wheel replaces cityModels and districtModels, and turning the city wheel
 * replaces districtModels; the OK handler reads these shared lists using the wheels' current
 * indexes.
 */
package com.fenronia.csjt.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.bean.CityJsonBean;
import com.fenronia.csjt.utils.CommonUtil;
import com.fenronia.csjt.widget.wheel.OnWheelChangedListener;
import com.fenronia.csjt.widget.wheel.OnWheelScrollListener;
import com.fenronia.csjt.widget.wheel.WheelView;
import com.fenronia.csjt.widget.wheel.adapters.AbstractWheelTextAdapter;
import com.flyco.dialog.widget.base.BottomBaseDialog;

import java.util.ArrayList;
import java.util.List;

public class CityChooseDialog extends BottomBaseDialog<CityChooseDialog> {
    /**
     * The wheels are assigned only in onCreateView, and setUiBeforShow dereferences them, so the
     * view must be created first.
     */
    WheelView mWheelViewProvince, mWheelViewCity, mWheelViewDist;
    /**
     * data holds the provinces, cityModels the current province's cities and districtModels the
     * current city's districts; each is replaced by reference rather than edited in place, so an
     * adapter keeps the list it was built with.
     */
    List<CityJsonBean.CitylistBean> data = new ArrayList<>();
    List<CityJsonBean.CitylistBean.CBean> cityModels = new ArrayList<>();
    List<CityJsonBean.CitylistBean.CBean.ABean> districtModels = new ArrayList<>();

    public OnItemChoose onItemChoose;

    /**
     * showDist only hides the district wheel; the wheel is still filled and still read on OK.
     */
    private boolean showDist = true;
    /**
     * Passed through to CommonUtil.getCityData when the data is loaded.
     */
    private boolean isContainAll = false;

    public CityChooseDialog(Context context, boolean showDist, boolean isContainAll) {
        super(context);

        this.showDist = showDist;
        this.isContainAll = isContainAll;
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(mContext, R.layout.dialog_city_bottom, null);
        mWheelViewProvince = view.findViewById(R.id.wheelProvince);
        mWheelViewCity = view.findViewById(R.id.wheelCity);
        mWheelViewDist = view.findViewById(R.id.wheelDist);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemChoose != null) {
                    // The province index is used directly, while city and district are
                    // bounds-checked because their lists can be shorter or empty after a province
                    // change; for a province with no cities the callback gets city "" and cityId
                    // "0".
                    String province = data.get(mWheelViewProvince.getCurrentItem()).getP();
                    String provinceId = data.get(mWheelViewProvince.getCurrentItem()).getCode();
                    String city = cityModels.size() > mWheelViewCity.getCurrentItem() ? cityModels.get(mWheelViewCity.getCurrentItem()).getN() : "";
                    String cityId = cityModels.size() > mWheelViewCity.getCurrentItem() ? cityModels.get(mWheelViewCity.getCurrentItem()).getCode() : "0";
                    // With showDist false the hidden district wheel still has an adapter, so its
                    // current district is reported like a visible one.
                    if (districtModels.size() > mWheelViewDist.getCurrentItem()) {
                        String dist = districtModels.get(mWheelViewDist.getCurrentItem()).getS();
                        String distId = districtModels.get(mWheelViewDist.getCurrentItem()).getCode();
                        onItemChoose.onItemChoose(province, city, dist, provinceId, cityId, distId);
                    }else{
                        onItemChoose.onItemChoose(province, city, "", provinceId, cityId, "0");
                    }
                }
                // Runs whether or not a listener was set, so OK always closes the dialog.
                dismiss();
            }
        });
        if (!showDist) {
            mWheelViewDist.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void setUiBeforShow() {
        data = CommonUtil.getCityData(mContext, isContainAll);
        // With no data it returns before any adapter or listener is installed, leaving all three
        // wheels empty.
        if (data == null || data.size() == 0) {
            return;
        }
        // The arguments 0, 16 and 14 are the starting item and the maxsize and minsize values, the
        // same text sizes setTextviewSize applies.
        provinceAdapter = new ProvinceAdapter(mContext, data, 0, 16, 14);
        mWheelViewProvince.setVisibleItems(5);
        mWheelViewProvince.setViewAdapter(provinceAdapter);

        // The initial lists match wheel positions 0, 0 and 0, so the indexes the OK handler reads
        // line up with these lists.
        cityModels = data.get(0).getC();
        cityAdapter = new CityAdapter(mContext, cityModels, 0, 16, 14);
        mWheelViewCity.setVisibleItems(5);
        mWheelViewCity.setViewAdapter(cityAdapter);

        districtModels = data.get(0).getC().get(0).getA();
        distAdapter = new DistAdapter(mContext, districtModels, 0, 16, 14);
        mWheelViewDist.setVisibleItems(5);
        mWheelViewDist.setViewAdapter(distAdapter);

        mWheelViewProvince.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // If the new index is past the province list, cityModels keeps the previous
                // province's cities and only the district part below is refreshed.
                if (data.size() > newValue) {

                    cityModels = data.get(newValue).getC();

                    cityAdapter = new CityAdapter(mContext, cityModels, 0, 16, 14);
                    mWheelViewCity.setVisibleItems(5);
                    mWheelViewCity.setViewAdapter(cityAdapter);
                    // Resetting to row 0 keeps the city index inside the new list; the district
                    // wheel is then rebuilt from that first city.
                    mWheelViewCity.setCurrentItem(0);
                }
                // A province with no cities takes the else branch, where the district wheel gets
                // an empty adapter.
                if (cityModels.size() > 0) {

                    districtModels = cityModels.get(0).getA();

                    distAdapter = new DistAdapter(mContext, districtModels, 0, 16, 14);
                    mWheelViewDist.setVisibleItems(5);
                    mWheelViewDist.setViewAdapter(distAdapter);
                    mWheelViewDist.setCurrentItem(0);
                } else {
                    // Fresh list so the previous city's district data is left intact
                    districtModels = new ArrayList<>();
                    distAdapter = new DistAdapter(mContext, districtModels, 0, 16, 14);
                    mWheelViewDist.setVisibleItems(5);
                    mWheelViewDist.setViewAdapter(distAdapter);
                    mWheelViewDist.setCurrentItem(0);
                }
            }
        });

        mWheelViewProvince.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // When scrolling stops, the centered province's text is enlarged and the other
                // rows are shrunk.
                String currentText = (String) provinceAdapter.getItemText(wheel.getCurrentItem());
                setTextviewSize(currentText, provinceAdapter);
            }
        });

        mWheelViewCity.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {

                // Takes the districts of the newly selected city from the current province's
                // cityModels and resets the district wheel to its first row.
                districtModels = cityModels.get(newValue).getA();

                distAdapter = new DistAdapter(mContext, districtModels, 0, 16, 14);
                mWheelViewDist.setVisibleItems(5);
                mWheelViewDist.setViewAdapter(distAdapter);
                mWheelViewDist.setCurrentItem(0);
            }
        });

        mWheelViewCity.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) cityAdapter.getItemText(wheel.getCurrentItem());
                setTextviewSize(currentText, cityAdapter);
            }
        });

        mWheelViewDist.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) distAdapter.getItemText(wheel.getCurrentItem());
                setTextviewSize(currentText, distAdapter);
            }
        });

    }

    /**
     * Walks the item views the adapter returns from getTestViews, setting size 16 on each whose
     * text equals curriteItemText and 14 on all others. Matching is by text, so if two rows both
     * read "A" and "A" is centered, both become 16.
     */
    public void setTextviewSize(String curriteItemText, AbstractWheelTextAdapter adapter) {
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        TextView textvew;
        for (int i = 0; i < size; i++) {
            textvew = (TextView) arrayList.get(i);
            String currentText = textvew.getText().toString();
            if (curriteItemText.equals(currentText)) {
                textvew.setTextSize(16);
            } else {
                textvew.setTextSize(14);
            }
        }

    }


    ProvinceAdapter provinceAdapter;

    CityAdapter cityAdapter;
    DistAdapter distAdapter;

    /**
     * Each adapter inflates R.layout.item_city and writes its text into R.id.tempValue. Indexes
     * past the end yield "", and concatenating with "" turns the value into a String.
     */
    private class ProvinceAdapter extends AbstractWheelTextAdapter {
        List<CityJsonBean.CitylistBean> list;

        protected ProvinceAdapter(Context context, List<CityJsonBean.CitylistBean> list, int currentItem, int maxsize, int minsize) {
            super(context, R.layout.item_city, 0, currentItem, maxsize, minsize);
            this.list = list;
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            // Adds nothing to the base adapter's view.
            View view = super.getItem(index, cachedView, parent);

            return view;
        }


        @Override
        public int getItemsCount() {
            return list.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            if (index >= list.size())
                return "";
            // Provinces show getP.
            return "" + list.get(index).getP();
        }


    }

    /**
     * Same pattern as ProvinceAdapter, over the cities of one province.
     */
    private class CityAdapter extends AbstractWheelTextAdapter {
        List<CityJsonBean.CitylistBean.CBean> list;

        protected CityAdapter(Context context, List<CityJsonBean.CitylistBean.CBean> list, int currentItem, int maxsize, int minsize) {
            super(context, R.layout.item_city, 0, currentItem, maxsize, minsize);
            this.list = list;
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            View view = super.getItem(index, cachedView, parent);

            return view;
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            if (index >= list.size())
                return "";
            // Cities show getN.
            return "" + list.get(index).getN();
        }

    }

    /**
     * Same pattern again, over the districts of one city.
     */
    private class DistAdapter extends AbstractWheelTextAdapter {
        List<CityJsonBean.CitylistBean.CBean.ABean> list;

        protected DistAdapter(Context context, List<CityJsonBean.CitylistBean.CBean.ABean> list, int currentItem, int maxsize, int minsize) {
            super(context, R.layout.item_city, 0, currentItem, maxsize, minsize);
            this.list = list;
            setItemTextResource(R.id.tempValue);
        }


        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            View view = super.getItem(index, cachedView, parent);

            return view;
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            if (index >= list.size())
                return "";
            // Districts show getS.
            return "" + list.get(index).getS();
        }

    }

    /**
     * Without a listener, OK only dismisses the dialog.
     */
    public void setOnItemChoose(OnItemChoose listener) {
        onItemChoose = listener;
    }

    public interface OnItemChoose {
        /**
         * Names come first and codes last; a missing city or district arrives as "" with code "0".
         */
        void onItemChoose(String province, String city, String dist, String provinceId, String cityId, String distId);
    }

}
