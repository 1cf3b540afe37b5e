/*
 * Shows a two-column grid of choices in a drop-down window, lets the user pick several, and
 * reports their ids as one comma-separated string. The picks live in selectedMap, keyed by item
 * id. The item click listener edits that map, and the adapter redraws every tile from it, so the
 * map alone decides which tiles are highlighted. The reset button empties the map, and the done
 * button turns it into the id string for Callback.getTypeIds and then closes the window. Attaching
 * and detaching the content view drive Callback.onShow and onDismiss.
 */
package com.fenronia.csjt.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.MultiChooseItemBean;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class MultiChooseListPopUp extends PopupWindow implements View.OnAttachStateChangeListener {

    private RecyclerView mRv;
    private List<MultiChooseItemBean> mData;
    private MultiChooseAdapter multiChooseAdapter;
    /**
     * Current picks, keyed by MultiChooseItemBean id, so tapping a tile a second time toggles it
     * instead of adding a duplicate. A HashMap keeps no order, so the ids come out in its
     * iteration order, not in click order.
     */
    private HashMap<Integer, MultiChooseItemBean> selectedMap = new HashMap<>();

    private Callback mCallback;

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    private TextView tvSmallTitle;

    public MultiChooseListPopUp(Context context, List<MultiChooseItemBean> data) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_multi_choose_list, null), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.popup_anim_style_alpha);
        //设置BackgroundDrawable，back键才能关闭PopupWindow
        setBackgroundDrawable(new ColorDrawable(0));
        //设置点击其他空白区域，popupwindow消失
        setOutsideTouchable(true);
        //获取焦点
        setFocusable(true);
        View contentView = getContentView();
        // onShow and onDismiss follow the content view entering and leaving the window, so closing
        // by the back key or by an outside touch also reports onDismiss, not only the buttons.
        contentView.addOnAttachStateChangeListener(this);
        tvSmallTitle = contentView.findViewById(R.id.tv_salary);

        mRv = contentView.findViewById(R.id.mrv);
        GridLayoutManager layoutManager = new GridLayoutManager(context,2);
        mRv.setLayoutManager(layoutManager);
        multiChooseAdapter = new MultiChooseAdapter(data);
        mRv.setAdapter(multiChooseAdapter);
        multiChooseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 is an exclusive choice: picking it drops every other pick and keeps
                // only that item, and tapping it again keeps it chosen. Any other tile toggles,
                // and adding one removes the entry under id 0. Example: with {3} chosen, tapping
                // id 7 gives {3,7}, and tapping the first tile then leaves only its id.
                MultiChooseItemBean bean = (MultiChooseItemBean)multiChooseAdapter.getItem(position);
                if (position==0){
                    selectedMap.clear();
                    selectedMap.put(bean.getId(),bean);
                }else if (selectedMap.containsKey(bean.getId())){
                    selectedMap.remove(bean.getId());
                }else {
                    selectedMap.put(bean.getId(),bean);
                    if (selectedMap.containsKey(0)){
                        selectedMap.remove(0);
                    }
                }
                // Every tile is rebound because one click can change several highlights at once.
                multiChooseAdapter.notifyData();
            }
        });
        //重置按钮
        contentView.findViewById(R.id.tv_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedMap.clear();
                multiChooseAdapter.notifyData();
            }
        });
        //完成按钮
        contentView.findViewById(R.id.tv_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When there are picks, the ids are joined with commas and the trailing comma is
                // cut, so ids 3 and 7 give "3,7," and then "3,7". With no picks, "0" is sent. In
                // both branches the window stays open when no callback is set.
                if (selectedMap.size()>0){
                    Set<Integer> keySets = selectedMap.keySet();
                    StringBuffer sb = new StringBuffer();
                    for (Integer keySet : keySets) {
                        sb.append(keySet+",");
                    }
                    if (mCallback!=null){
                        mCallback.getTypeIds(sb.substring(0,sb.toString().length()-1));
                        // onDismiss is reported by the detach listener when dismiss() closes the window.
                        dismiss();
                    }
                }else {
                    if (mCallback != null) {
                        mCallback.getTypeIds("0");
                        dismiss();
                    }
                }
            }
        });

        // A tap on the root view, outside the tiles and buttons that handle their own clicks,
        // closes the popup.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    /**
     * On API 24 and above, the height becomes the distance from the anchor's bottom edge to the
     * bottom of the display. A 1920px display with an anchor ending at 300px gives a 1620px
     * window. Older versions keep the height set in the constructor.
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

    /**
     * Binds each item's title and paints the tile as selected or normal by checking the outer
     * selectedMap, so the adapter keeps no selection state of its own.
     */
    public class MultiChooseAdapter extends BaseQuickAdapter<MultiChooseItemBean, CustomerViewHold> {

        public MultiChooseAdapter(List<MultiChooseItemBean> data) {
            super(R.layout.item_multi_choose, data);
        }

        @Override
        protected void convert(CustomerViewHold helper, MultiChooseItemBean item) {
            // Each bound row is made to wrap its content, whatever height the row layout gave it.
            helper.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            TextView tv_text = helper.getView(R.id.tv_text);
            tv_text.setText(item.getTitle());
            if (selectedMap.containsKey(item.getId())){
                helper.getView(R.id.tv_text).setBackgroundResource(R.drawable.gv_bg_pressed);
                tv_text.setTextColor(Color.parseColor("#00B062"));
            }else {
                tv_text.setBackgroundResource(R.drawable.gv_bg_normal);
                tv_text.setTextColor(Color.parseColor("#333333"));
            }
        }

        public void notifyData(){
            this.notifyDataSetChanged();
        }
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

    /**
     * Makes the small title view visible and then sets its text; this is the only place that fills
     * it.
     */
    public void setTitle(String title){
        tvSmallTitle.setVisibility(View.VISIBLE);
        tvSmallTitle.setText(title);
    }

    public interface Callback {
        void onDismiss();
        void onShow();
        /**
         * Receives the ids from the done button: a comma-separated list, or "0" when nothing is
         * picked.
         */
        void getTypeIds(String typeIds);
    }
}
