/*
 * Shows a two-column service-type picker in a drop-down window, built from the basic info JSON
 * that AppUtils returns. initData parses that JSON into level-1 titles for the left list and, for
 * each title, the titles of its child entries for the right list. Tapping a left title swaps in a
 * new right adapter holding its children. Tapping a right entry resolves it to a title and an id,
 * reports both through Callback.onItem, and closes the window. lv1Text carries the chosen left
 * title from the left click to the right click, and attach and detach of the content view drive
 * onShow and onDismiss.
 */
package com.fenronia.csjt.pop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.pop.pop_design.DesignTypeLeftAdapter;
import com.fenronia.csjt.pop.pop_design.DesignTypeRightAdapter;
import com.fenronia.csjt.utils.AppUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PopServiceTypeView extends PopupWindow implements View.OnAttachStateChangeListener {

    private Context mContext;
    private RecyclerView mRvLeft;
    private RecyclerView mRvRight;


    //左边数据
    private List<BasicInfo_Bean.RsBean.ServiceTypeBean> serviceType = new ArrayList<>();
    /**
     * Titles of the level-1 entries in list order, with the added "全部" entry first; the left
     * adapter shows this list.
     */
    private ArrayList<String> lv1Data = new ArrayList<>();
    //右边数据
    private Map<String, List<String>> lv2Data = new HashMap<>();

    private DesignTypeLeftAdapter leftAdapter;
    private DesignTypeRightAdapter rightAdapter;

    /**
     * mCallback only serves onShow and onDismiss. onItem goes to the constructor's callback
     * parameter, so replacing mCallback later does not change where picks are sent.
     */
    public Callback mCallback;

    @SuppressLint("InflateParams")
    public PopServiceTypeView(Context context, final Callback callback) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_area, null), LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mContext = context;
        mCallback = callback;
        setAnimationStyle(R.style.popup_anim_style_alpha);
        //设置BackgroundDrawable，back键才能关闭PopupWindow
        setBackgroundDrawable(new ColorDrawable(0));
        //设置点击其他空白区域，popupwindow消失
        setOutsideTouchable(true);
        //获取焦点
        setFocusable(true);
        View contentView = getContentView();

        // A tap on the root view, outside the two lists, closes the popup.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // onShow and onDismiss follow the content view entering and leaving the window, so closing
        // by the back key or by an outside touch also reports onDismiss.
        contentView.addOnAttachStateChangeListener(PopServiceTypeView.this);

        mRvLeft = contentView.findViewById(R.id.recycler_city);
        mRvRight = contentView.findViewById(R.id.recycler_dist);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvLeft.setLayoutManager(layoutManager);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(context);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        mRvRight.setLayoutManager(layoutManager1);
        // initData() must run before the adapters are built. lv1Data.get(0) needs at least one
        // title, and one only exists when basic info holds a service list; otherwise the right
        // column starts empty.
        initData();
        leftAdapter = new DesignTypeLeftAdapter(lv1Data);
        mRvLeft.setAdapter(leftAdapter);
        rightAdapter = new DesignTypeRightAdapter(lv1Data.isEmpty() ? new ArrayList<String>() : lv2Data.get(lv1Data.get(0)));
        mRvRight.setAdapter(rightAdapter);
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Remembers the chosen left title, so that a later "全部" row on the right can stand
                // for this whole group.
                String selectText = (String)adapter.getItem(position);
                lv1Text = selectText;
                leftAdapter.notify(position);
                // The right column gets a fresh adapter with this title's children. The click
                // listener has to be added again because the new adapter has none, and its body
                // matches the first right-hand listener below.
                DesignTypeRightAdapter rigAdapter = new DesignTypeRightAdapter(lv2Data.get(lv1Data.get(position)));
                rightAdapter = rigAdapter;
                mRvRight.setAdapter(rightAdapter);
                rightAdapter.setOnItemClickListener(null);
                rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        rightAdapter.notify(position);
                        String serviceData = (String) adapter.getItem(position);
                        if (serviceData.equals("全部")){
                            serviceData = lv1Text;
                        }
                        if (serviceData.equals("全部")){
                            serviceData = "服务类型";
                        }
                        int designType = 0 ;
                        for (BasicInfo_Bean.RsBean.ServiceTypeBean s: serviceType){
                            if (s.getTitle().equals(serviceData)){
                                designType = s.getID();
                                break;
                            }
                        }
                        if (callback != null) {
                            callback.onItem(designType,serviceData);
                        }
                        dismiss();
                    }
                });
            }
        });
        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row is passed to notify before its text is read. A "全部" row stands
                // for the left group and is replaced by lv1Text. If lv1Text is still "全部", because
                // the left "全部" is chosen or no left tap has happened yet, the label becomes
                // "服务类型".
                rightAdapter.notify(position);
                String serviceData = (String) adapter.getItem(position);
                if (serviceData.equals("全部")){
                    serviceData = lv1Text;
                }

                if (serviceData.equals("全部")){
                    serviceData = "服务类型";
                }

                // The id comes from the first serviceType entry whose title matches, and stays 0
                // when none matches. Example: choosing left "A" with ID 5 and then its "全部" row
                // reports onItem(5, "A").
                int designType = 0 ;
                for (BasicInfo_Bean.RsBean.ServiceTypeBean s: serviceType){
                    if (s.getTitle().equals(serviceData)){
                        designType = s.getID();
                        break;
                    }
                }
                if (callback != null) {
                    callback.onItem(designType,serviceData);
                }
                dismiss();
            }
        });
    }

    /**
     * The chosen left title. Field initializers run before the constructor body, so during
     * initData this is "全部", and that group is the only one whose right list gets no extra "全部"
     * row.
     */
    String lv1Text = "全部";
    private void initData() {
        // If the bean, its rs or its service list is null, lv1Data, lv2Data and serviceType keep
        // their empty initial values.
        BasicInfo_Bean bean = new Gson().fromJson(AppUtils.getBasicInfo(mContext),BasicInfo_Bean.class);
        if (bean!=null && bean.getRs()!=null && bean.getRs().getServiceList()!=null){
            List<BasicInfo_Bean.RsBean.ServiceTypeBean> tempDesignType = bean.getRs().getServiceList();
            serviceType = tempDesignType;
            // A synthetic level-1 entry with ID 0 is put at the front of the parsed list itself.
            // serviceType is that same list object, so it holds the entry too, and it becomes the
            // first left title.
            BasicInfo_Bean.RsBean.ServiceTypeBean allMode = new BasicInfo_Bean.RsBean.ServiceTypeBean();
            allMode.setTitle("全部");
            allMode.setID(0);
            allMode.setLvl(1);
            tempDesignType.add(0,allMode);
            ArrayList<String> lv1Data = new ArrayList<>();
            // Only entries with Lvl 1 become left titles, kept in list order.
            for (BasicInfo_Bean.RsBean.ServiceTypeBean dt : tempDesignType){
                if (dt.getLvl()==1){
                    lv1Data.add(dt.getTitle());
                }
            }
            this.lv1Data = lv1Data;
            Map<String, List<String>> tempMap = new HashMap<>();
            // For each left title, its ID comes from the first entry carrying that title, and
            // every entry whose ParentID equals that ID becomes a right row. Example: "A" with ID
            // 5 and children "A1" and "A2" gives ["全部","A1","A2"]. For the added "全部" the ID is 0,
            // so its rows are the entries whose ParentID is 0.
            for (String s : lv1Data){
                ArrayList<String> lv2Data = new ArrayList<>();
                int parentId = 0;
                for (BasicInfo_Bean.RsBean.ServiceTypeBean dt : tempDesignType){
                    if (dt.getTitle().equals(s)){
                        parentId = dt.getID();
                        break;
                    }
                }

                for (BasicInfo_Bean.RsBean.ServiceTypeBean dt : tempDesignType){
                    if (dt.getParentID()==parentId){
                        lv2Data.add(dt.getTitle());
                    }
                }
                if (!lv1Text.equals(s)){
                    lv2Data.add(0,"全部");
                }
                tempMap.put(s,lv2Data);
            }
            lv2Data = tempMap;
        }
    }

    /**
     * On API 24 and above, the window height becomes the gap between the anchor's bottom edge and
     * the bottom of the display. Older versions keep the constructor's WRAP_CONTENT.
     */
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
        if (mCallback != null) {
            mCallback.onShow();
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        if (mCallback != null) {
            mCallback.onDismiss();
        }
    }

    public interface Callback {
        void onDismiss();

        void onShow();

        /**
         * designTypeId is the matched entry's ID, or 0 when no title matched; designType is the
         * resolved label.
         */
        void onItem(int designTypeId,String designType);
    }
}
