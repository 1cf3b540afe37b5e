/*
 * Shows a two-list popup for picking a business type, built from the basic-info JSON that
 * AppUtils.getBasicInfo returns and Gson parses. The left list holds level-1 titles. The right
 * list holds the children of the left entry that was clicked. Clicking a right row turns its title
 * into an ID by scanning designType, passes both to Callback.onItem and closes the popup. lv1Text
 * carries the last left title so that a right-hand "全部" pick can fall back to it. Attaching and
 * detaching the content view are passed on as onShow and onDismiss.
 */
package com.fenronia.csjt.pop.pop_design;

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
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.utils.AppUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PopDesignTypeView extends PopupWindow implements View.OnAttachStateChangeListener {
    private Context mContext;

    public Callback mCallback;

    private RecyclerView mRvLeft, mRvRight;

    // 行业数据
    private List<BasicInfo_Bean.RsBean.BusinessTypeBean> designType = new ArrayList<>();

    private ArrayList<String> lv1Data = new ArrayList<>();

    private Map<String,List<String>> lv2Data = new HashMap<>();

    private DesignTypeRightAdapter rightAdapter;
    private DesignTypeLeftAdapter leftAdapter;

    /**
     * Starts equal to the title of the default entry that initData adds. initData uses it to leave
     * "全部" off that entry's child list. The click handlers use it as the fallback name.
     */
    String lv1Text = "全部";

    @SuppressLint("InflateParams")
    public PopDesignTypeView(Context context, final Callback callback) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_area, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.mContext = context;
        this.mCallback = callback;
        setAnimationStyle(R.style.popup_anim_style_alpha);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
        View contentView = getContentView();
        // Tapping the popup's own background closes it.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        contentView.addOnAttachStateChangeListener(this);

        mRvLeft = contentView.findViewById(R.id.recycler_city);
        mRvRight = contentView.findViewById(R.id.recycler_dist);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvLeft.setLayoutManager(linearLayoutManager);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(context);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        mRvRight.setLayoutManager(linearLayoutManager1);

        // This has to run before the adapters are built, because they wrap the lists that initData
        // replaces.
        initData();

        leftAdapter = new DesignTypeLeftAdapter(lv1Data);
        mRvLeft.setAdapter(leftAdapter);

        // Holds no rows if nothing was parsed. Otherwise it shows the children of the first
        // level-1 entry, which is the default "全部" entry.
        rightAdapter = new DesignTypeRightAdapter(lv1Data.isEmpty() ? new ArrayList<String>() : lv2Data.get(lv1Data.get(0)));
        mRvRight.setAdapter(rightAdapter);

        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Keeps the clicked left title so that a later "全部" pick on the right can name
                // this category.
                lv1Text = (String)adapter.getItem(position);
                leftAdapter.notify(position);
                // A new adapter is made on each left click, so its selection goes back to row 0.
                // It needs its own listener, because the listener set after this block belongs
                // only to the first adapter.
                DesignTypeRightAdapter rigAdapter = new DesignTypeRightAdapter(lv2Data.get(lv1Data.get(position)));
                rightAdapter = rigAdapter;
                mRvRight.setAdapter(rightAdapter);
                rightAdapter.setOnItemClickListener(null);
                rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        rightAdapter.notify(position);

                        String tempText = (String)adapter.getItem(position);
                        // For example, picking "全部" under the left entry "X" reports "X". If the
                        // left title is "全部" as well, the name becomes "行业选择".
                        if (tempText.equals("全部")) tempText = lv1Text;
                        if (tempText.equals("全部")) tempText = "行业选择";

                        // Stays 0 when no title matches, which is the default entry's ID. When
                        // titles repeat, the first match wins.
                        int typeId = 0;
                        for (BasicInfo_Bean.RsBean.BusinessTypeBean businessTypeBean : designType) {
                            if (businessTypeBean.getTitle().equals(tempText)) {
                                typeId = businessTypeBean.getID();
                                break;
                            }
                        }

                        if (callback != null) callback.onItem(typeId,tempText);
                        dismiss();
                    }
                });
            }
        });

        // Handles clicks on the first right adapter, the one made in the constructor, with the
        // same logic as the per-click adapters.
        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                rightAdapter.notify(position);

                String tempText = (String)adapter.getItem(position);
                if (tempText.equals("全部")) tempText = lv1Text;
                if (tempText.equals("全部")) tempText = "行业选择";

                int typeId = 0;
                for (BasicInfo_Bean.RsBean.BusinessTypeBean businessTypeBean : designType) {
                    if (businessTypeBean.getTitle().equals(tempText)) {
                        typeId = businessTypeBean.getID();
                        break;
                    }
                }

                if (callback != null) callback.onItem(typeId,tempText);
                dismiss();
            }
        });
    }

    private void initData() {
        String basicInfo = AppUtils.getBasicInfo(mContext);
        BasicInfo_Bean bean = new Gson().fromJson(basicInfo, BasicInfo_Bean.class);
        // If any part of the parsed data is missing, the lists stay empty and the popup shows
        // nothing to pick.
        if (bean != null && bean.getRs() != null && bean.getRs().getBusinessList() != null){
            List<BasicInfo_Bean.RsBean.BusinessTypeBean> businessList = bean.getRs().getBusinessList();
            // designType and businessList are the same list, so the default entry added below can
            // also be looked up, and "全部" resolves to ID 0.
            designType = businessList;

            BasicInfo_Bean.RsBean.BusinessTypeBean defaultBean = new BasicInfo_Bean.RsBean.BusinessTypeBean();
            defaultBean.setTitle("全部");
            defaultBean.setID(0);
            defaultBean.setLvl(1);
            // Putting it at index 0 makes it the first left row and the right list shown at start.
            businessList.add(0,defaultBean);

            lv1Data = new ArrayList<>();
            for (BasicInfo_Bean.RsBean.BusinessTypeBean businessTypeBean : businessList) {
                if (businessTypeBean.getLvl() == 1) lv1Data.add(businessTypeBean.getTitle());
            }

            lv2Data = new HashMap<>();
            for (String s : lv1Data) {
                ArrayList<String> lv2List = new ArrayList<>();

                // A parent's ID is found by its title, so repeated titles share the first match's
                // ID. The ID stays 0 if no title matches.
                int parentId = 0;
                for (BasicInfo_Bean.RsBean.BusinessTypeBean businessTypeBean : businessList) {
                    if (businessTypeBean.getTitle().equals(s)) {
                        parentId = businessTypeBean.getID();
                        break;
                    }
                }

                // Every item whose parent ID equals that ID becomes a child of this entry.
                for (BasicInfo_Bean.RsBean.BusinessTypeBean businessTypeBean : businessList) {
                    if (businessTypeBean.getParentID() == parentId) lv2List.add(businessTypeBean.getTitle());
                }

                // Each level-1 entry except the default one gets a leading "全部" row, which selects
                // the whole category.
                if (!lv1Text.equals(s)) lv2List.add(0,"全部");

                lv2Data.put(s,lv2List);
            }

        }

    }

    /**
     * On API 24 and above, the popup height is set to the space below the anchor's visible bottom
     * edge. For example, a 1920 px tall screen with the anchor's bottom at 400 gives 1520 px. On
     * older versions the height stays WRAP_CONTENT.
     */
    @SuppressLint("NewApi")
    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);

    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // The field is copied into a local before the null check, so the call uses the same value
        // that was checked.
        Callback callback = mCallback;
        if (callback != null) callback.onShow();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        Callback callback = mCallback;
        if (callback != null) callback.onDismiss();
    }

    /**
     * Receives the picked ID and name, plus show and dismiss events that follow the content view
     * being attached to and detached from its window.
     */
    public interface Callback {

        void onItem(int typeId, String typeName);

        void onDismiss();
        void onShow();
    }
}
