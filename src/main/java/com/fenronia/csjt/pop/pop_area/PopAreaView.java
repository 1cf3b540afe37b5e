/*
 * A full-width, two-column region picker: the left list shows provinces and the right list shows
 * the cities of the chosen province. The constructor loads the province data, prepends a
 * nationwide entry and wires both click handlers. A province tap swaps in a new city adapter, and
 * a city tap reports a name and code through Callback and then closes the window. Attach and
 * detach of the content view are forwarded as onShow and onDismiss.
 */
package com.fenronia.csjt.pop.pop_area;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.bean.CityJsonBean;
import com.fenronia.csjt.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 省/市/区选择弹窗
 */

public class PopAreaView extends PopupWindow implements View.OnAttachStateChangeListener {
    /**
     * Province models in display order; after the constructor, index 0 is the inserted 全国 entry,
     * and the click handlers use their positions to index straight into this list.
     */
    List<CityJsonBean.CitylistBean> provinceModels;

    /**
     * Public and nullable; a city pick is reported, and the window closed, only when it is set.
     */
    public PopAreaView.Callback mCallback;
    ProvinceAreaAdapter provinceAreaAdapter;
    CityAreaAdapter cityAreaAdapter;
    /**
     * @describe 返回监听
     */
    public interface Callback {
        void onItem(String area, String areaNo);

        void onShow();

        void onDismiss();
    }

    @SuppressLint("InflateParams")
    public PopAreaView(Context context, PopAreaView.Callback callback) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_area, null),
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mCallback = callback;
        setAnimationStyle(R.style.popup_anim_style_alpha);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);

        //设置监听
        View content = getContentView();
        //绑定点击事件
        content.setOnClickListener(new View.OnClickListener() {
            // Taps that reach the content root itself close the window.
            @Override
            public void onClick(View v) {
                //进行返回
                dismiss();
            }
        });
        //绑定依赖到窗体监听
        content.addOnAttachStateChangeListener(this);

        RecyclerView mRvProvince = content.findViewById(R.id.recycler_city);
        RecyclerView mRvCity = content.findViewById(R.id.recycler_dist);

        LinearLayoutManager city_layoutManager = new LinearLayoutManager(context);
        // 设置布局管理器
        city_layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvProvince.setLayoutManager(city_layoutManager);
        LinearLayoutManager dist_layoutManager = new LinearLayoutManager(context);
        // 设置布局管理器
        dist_layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvCity.setLayoutManager(dist_layoutManager);

        provinceModels = CommonUtil.getCityData(context, false);

        // With no province data, neither adapter is created and both lists stay empty.
        if (provinceModels.size() > 0) {
            provinceAreaAdapter = new ProvinceAreaAdapter(provinceModels);
            mRvProvince.setAdapter(provinceAreaAdapter);
            // A synthetic first province with one city of the same name, both carrying the code
            // 100000, so choosing that city reports 全国 with that code.
            CityJsonBean.CitylistBean model = new CityJsonBean.CitylistBean();
            model.setP("全国");
            model.setCode("100000");
            CityJsonBean.CitylistBean.CBean cityBean = new CityJsonBean.CitylistBean.CBean();
            cityBean.setCode("100000");
            cityBean.setN("全国");
            List<CityJsonBean.CitylistBean.CBean> cityList = new ArrayList<>();
            cityList.add(cityBean);
            model.setC(cityList);
            provinceModels.add(0, model);
            // The right list starts on the inserted entry's single city, which matches the first
            // province row that ProvinceAreaAdapter highlights by default.
            cityAreaAdapter = new CityAreaAdapter(provinceModels.get(0).getC());
            mRvCity.setAdapter(cityAreaAdapter);
            //设置点击事件
            provinceAreaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    provinceAreaAdapter.notify(position);
                    // Kept so that a later pick of the 全部 row can report the province name
                    // instead.
                    currentProvinceStr = provinceModels.get(position).getP();
                    List<CityJsonBean.CitylistBean.CBean> data = provinceModels.get(position).getC();
                    // Position 0 is the inserted entry, and its city list is left untouched.
                    if (position != 0) {
                        if (data == null) {
                            data = new ArrayList<>();
                            provinceModels.get(position).setC(data);
                        }
                        // Drops a 全部 row left by an earlier tap on this province, so the list
                        // holds at most one; for example, cities [A, B] become [全部, A, B] on the
                        // first tap and stay that way on the second. The province's own list is
                        // changed, so the row persists between taps.
                        if (data != null && data.size() > 0 && data.get(0).getN().equals("全部")){
                            data.remove(0);}
                        CityJsonBean.CitylistBean.CBean cityBean = new CityJsonBean.CitylistBean.CBean();
                        // The 全部 row carries the province code, so picking it reports the whole
                        // province.
                        cityBean.setCode(provinceModels.get(position).getCode());
                        cityBean.setN("全部");
                        List<CityJsonBean.CitylistBean.CBean> cityList = new ArrayList<>();
                        cityList.add(cityBean);
                        data.add(0, cityBean);
                    }
                    // A new adapter is built on each province tap, so its click listener has to be
                    // attached again below.
                    cityAreaAdapter = new CityAreaAdapter(data);
                    mRvCity.setAdapter(cityAreaAdapter);
                    cityAreaAdapter.setOnItemClickListener(null);
                    cityAreaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            //进行返回
                            CityJsonBean.CitylistBean.CBean model = (CityJsonBean.CitylistBean.CBean) adapter.getData().get(position);
                            if (mCallback != null) {
                                String name = model.getN();
                                // 全部 is replaced by the province name recorded at the province
                                // tap, which gives a pair such as (province name, province code).
                                if (name.equals("全部"))
                                    name = currentProvinceStr;
                                mCallback.onItem(name, model.getCode());
                                //关闭当前
                                dismiss();
                            }
                        }
                    });
                }
            });
            // Handles picks from the initial city list before any province tap; later taps replace
            // this adapter along with its listener.
            cityAreaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    //进行返回
                    CityJsonBean.CitylistBean.CBean model = (CityJsonBean.CitylistBean.CBean) adapter.getData().get(position);
                    if (mCallback != null) {
                        String name = model.getN();
                        if (name.equals("全部"))
                            name = currentProvinceStr;
                        mCallback.onItem(name, model.getCode());
                        //关闭当前
                        dismiss();
                    }
                }
            });
        }
    }

    /**
     * Empty until the first province tap; the initial city list has no 全部 row, so the value is not
     * read before then.
     */
    private String currentProvinceStr = "";

    /**
     * On API 24 and up, the height is set to the space below the anchor; older versions keep the
     * height already set.
     */
    @Override
    public void showAsDropDown(View anchor) {
        //判断版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //获取屏幕高度
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // Screen height minus the anchor's visible bottom edge; for example, a 1920px screen
            // with the anchor ending at 300px gives a 1620px popup.
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            //设置弹出的高(由设备高减去当前高获取差值)
            setHeight(h);
        }
        //执行父类方法
        super.showAsDropDown(anchor);
    }

    /**
     * Fires whenever the content joins a window, so every opening is reported; the detach method
     * likewise reports every closing, including outside taps as well as dismiss calls.
     */
    @Override
    public void onViewAttachedToWindow(View v) {
        //产生绑定则进行show
        if (mCallback != null) {
            mCallback.onShow();
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        //解除绑定则进行dismiss
        if (mCallback != null) {
            mCallback.onDismiss();
        }
    }

}
