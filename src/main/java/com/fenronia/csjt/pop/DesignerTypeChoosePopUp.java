/*
 * Shows a full-width drop-down filter panel with two three-column grids. In the designer-type grid
 * several types can be toggled on at once; in the sort grid exactly one item is highlighted. Type
 * clicks add or remove beans in the id-keyed array, and sort clicks move the sort adapter's
 * highlight and store sortId. The enter button turns the array into four 0/1 flags, passes them
 * with sortId to the callback and dismisses, while reset clears both selections. The callback
 * hears onShow when the content view attaches and onDismiss through the dismiss listener, so
 * setmCallback must be called before showing for either to reach it.
 */
package com.fenronia.csjt.pop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.BottomItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：全部找设计师点击弹出框
 */
public class DesignerTypeChoosePopUp extends PopupWindow implements View.OnAttachStateChangeListener, View.OnClickListener {
    /**
     * Receiver of show, dismiss and result events; while it is null every one of them is dropped.
     */
    private Callback mCallback;

    /**
     * id 1 : 彩虹星选
     * id 2 : 服务保证
     * id 3 : 总监设计师
     * id 4:海外设计师
     */
    private SparseArray<BottomItemBean> array = new SparseArray<>();

    private RecyclerView mRvDesigner;
    private RecyclerView mRvSort;

    private DesignerTypeAdapter designerTypeAdapter;
    private SortAdapter sortAdapter;

    /**
     * Each flag is 1 when its type id (ensure 2, master 3, foreign 4, star sign 1) was in array at
     * the last enter click, else 0; enter recomputes them and reset zeroes them.
     */
    private int intEnsure = 0;
    private int intMaster = 0;
    private int intForeign = 0;
    private int intStarSign = 0;
    /**
     * Id of the chosen sort bean, not its grid position; it starts at 0, which is the id of the
     * first sort item that SortAdapter highlights by default.
     */
    private int sortId = 0;

    @SuppressLint("InflateParams")
    public DesignerTypeChoosePopUp(Context context) {
        // Content is inflated without a parent into a full-width, wrap-height window; the
        // transparent background with focusable and outside-touchable lets a tap outside the
        // window or the back key dismiss it.
        super(LayoutInflater.from(context).inflate(R.layout.pop_designer_type_choose, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.popup_anim_style_alpha);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
        View content = getContentView();
        mRvDesigner = content.findViewById(R.id.rv_designer);
        mRvSort = content.findViewById(R.id.rv_sort);

        content.findViewById(R.id.tv_reset).setOnClickListener(this);
        content.findViewById(R.id.tv_enter).setOnClickListener(this);
        content.addOnAttachStateChangeListener(this);

        // Taps on the content root that no child view consumes close the panel.
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Any dismissal, whether from enter, an outside tap or the content root, reports onDismiss
        // here.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mCallback != null) {
                    mCallback.onDismiss();
                }
            }
        });

        List<BottomItemBean> mTypeData = getDesignerTypeData();
        List<BottomItemBean> mSortData = getSortData();

        // Both grids use three columns, so the four types lay out as 3 + 1 and the five sort items
        // as 3 + 2.
        GridLayoutManager typeLayoutManager = new GridLayoutManager(context, 3);
        mRvDesigner.setLayoutManager(typeLayoutManager);
        designerTypeAdapter = new DesignerTypeAdapter(mTypeData);
        mRvDesigner.setAdapter(designerTypeAdapter);

        GridLayoutManager sortLayoutManager = new GridLayoutManager(context, 3);
        mRvSort.setLayoutManager(sortLayoutManager);
        sortAdapter = new SortAdapter(mSortData);
        mRvSort.setAdapter(sortAdapter);

        // Listeners are attached last because they use both adapters created above.
        initListener();
    }

    /*设计师类型数据*/
    private List<BottomItemBean> getDesignerTypeData() {
        // Ids 1 to 4 are the keys stored in array and the cases switched on when enter builds the
        // flags.
        List<BottomItemBean> list = new ArrayList<>();
        list.add(new BottomItemBean(1, "彩虹星选"));
        list.add(new BottomItemBean(2, "服务保证"));
        list.add(new BottomItemBean(3, "总监设计师"));
        list.add(new BottomItemBean(4, "海外设计师"));
        return list;
    }

    /*获取排序数据*/
    private List<BottomItemBean> getSortData() {
        // Ids are not in display order: position 3 holds id 4 and position 4 holds id 3, so sortId
        // must be read from the bean, not the position.
        List<BottomItemBean> list = new ArrayList<>();
        list.add(new BottomItemBean(0, "综合排序"));
        list.add(new BottomItemBean(1, "成交最多"));
        list.add(new BottomItemBean(2, "作品最多"));
        list.add(new BottomItemBean(4, "案例最多"));
        list.add(new BottomItemBean(3, "最新加入"));
        return list;
    }

    private void initListener() {
        designerTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Toggle: a type already stored under its id is removed, otherwise it is added, so
                // clicking the same type twice leaves array unchanged; the whole grid is then
                // redrawn so convert repaints every cell from array.
                BottomItemBean bean = (BottomItemBean) designerTypeAdapter.getItem(position);
                if (array.get(bean.getId()) != null && array.get(bean.getId()).getId() == bean.getId()) {
                    array.delete(bean.getId());
                } else {
                    array.put(bean.getId(), bean);
                }
                designerTypeAdapter.notifyData();
            }
        });

        sortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The highlight follows the position while sortId takes the bean id; clicking
                // position 3 gives sortId 4.
                sortAdapter.selectPosition(position);
                BottomItemBean bean = (BottomItemBean) sortAdapter.getItem(position);
                sortId = bean.getId();
            }
        });
    }

    @Override
    public void showAsDropDown(View anchor) {
        // From API 24 the height is set to the space between the anchor's visible bottom and the
        // screen bottom, e.g. 1920 - 400 = 1520 px; below 24 the height is left as it is.
        if (Build.VERSION.SDK_INT >= 24) {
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
        // Dismissal reaches the callback through the dismiss listener set in the constructor.
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Clears every type choice and moves the sort highlight back to position 0, whose id 0
            // matches the reset sortId; nothing is sent to the callback and the panel stays open.
            case R.id.tv_reset:
                //清空筛选选项
                array.clear();
                designerTypeAdapter.notifyData();
                sortAdapter.selectPosition(0);
                intStarSign = 0;
                intEnsure = 0;
                intMaster = 0;
                intForeign = 0;
                sortId = 0;
                break;
            case R.id.tv_enter:
                // Flags are zeroed first so types deselected since the previous enter are not sent
                // again; then each bean left in array sets its own flag. With types 1 and 4
                // selected and sortId 2 the callback gets (1, 0, 0, 1, 2).
                intStarSign = 0;
                intEnsure = 0;
                intMaster = 0;
                intForeign = 0;
                if (array.size() > 0) {

                    for (int i = 0; i < array.size(); i++) {
                        int key = array.keyAt(i);
                        BottomItemBean obj = array.get(key);
                        if (obj != null) {
                            switch (obj.getId()) {
                                case 1:
                                    intStarSign = 1;
                                    break;
                                case 2:
                                    intEnsure = 1;
                                    break;
                                case 3:
                                    intMaster = 1;
                                    break;
                                case 4:
                                    intForeign = 1;
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }

                // The result is delivered before dismiss, so the callback gets getTypeIds ahead of
                // onDismiss.
                if (mCallback != null) {
                    mCallback.getTypeIds(intStarSign, intEnsure, intMaster, intForeign, sortId);
                }
                dismiss();
                break;
        }

    }

    public void setmCallback(Callback mCallback) {
        this.mCallback = mCallback;
    }


    /**
     * getTypeIds receives star sign, ensure, master, foreign and sort id in that order, matching
     * the flags built on enter.
     */
    public interface Callback {
        void onShow();

        void onDismiss();

        /*接收designer类型id*/
        void getTypeIds(int id1, int id2, int id3, int id4, int id5);
    }

    /*设计师类型Adapter*/
    private class DesignerTypeAdapter extends BaseQuickAdapter<BottomItemBean, CustomerViewHold> {

        private DesignerTypeAdapter(List<BottomItemBean> data) {
            super(R.layout.item_type, data);
        }

        @Override
        protected void convert(CustomerViewHold helper, BottomItemBean item) {
            final TextView mTvName = helper.getView(R.id.tv_name);

            // A cell is drawn selected only when array holds a bean under this item's id; every
            // other cell gets the normal style, so a recycled view loses an earlier selected look.
            if (array != null && array.get(item.getId()) != null) {
                if (array.get(item.getId()).getId() == item.getId()) {
                    //选中状态
                    mTvName.setBackgroundResource(R.drawable.gv_bg_pressed);
                    mTvName.setTextColor(Color.parseColor("#00B062"));
                } else {
                    mTvName.setBackgroundResource(R.drawable.gv_bg_normal);
                    mTvName.setTextColor(Color.parseColor("#737373"));
                }
            } else {
                mTvName.setBackgroundResource(R.drawable.gv_bg_normal);
                mTvName.setTextColor(Color.parseColor("#737373"));
            }

            mTvName.setText(item.getKey());
        }

        /**
         * Rebinds every cell, because reset can change all of them at once.
         */
        public void notifyData() {
            notifyDataSetChanged();
        }
    }


    /*排序Adapter*/
    private class SortAdapter extends BaseQuickAdapter<BottomItemBean, CustomerViewHold> {
        /**
         * Position of the highlighted sort cell, 0 at start; selectPosition moves it and redraws
         * all cells so the previous one loses its highlight.
         */
        private int currentPosition = 0;

        private SortAdapter(List<BottomItemBean> data) {
            super(R.layout.item_type, data);
        }

        @Override
        protected void convert(CustomerViewHold helper, BottomItemBean item) {
            final TextView mTvName = helper.getView(R.id.tv_name);
            if (currentPosition == helper.getAdapterPosition()) {
                //选中状态
                mTvName.setBackgroundResource(R.drawable.gv_bg_pressed);
                mTvName.setTextColor(Color.parseColor("#00B062"));
            } else {
                mTvName.setBackgroundResource(R.drawable.gv_bg_normal);
                mTvName.setTextColor(Color.parseColor("#737373"));
            }
            mTvName.setText(item.getKey());
        }

        public void selectPosition(int position) {
            currentPosition = position;
            notifyDataSetChanged();
        }
    }
}
