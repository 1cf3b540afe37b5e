/*
 * Shows a full-width drop-down single-column list of the designer sort options from
 * CommonUtil.getDesignerSortList and reports the chosen one. A click highlights the row, sends its
 * id and key to the callback and closes the window. Attaching and detaching the content view
 * report onShow and onDismiss. The first row stays highlighted until another is picked.
 */
package com.fenronia.csjt.pop;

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
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.BottomItemBean;
import com.fenronia.csjt.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：长列表
 */
public class ItemListPopUp extends PopupWindow implements View.OnAttachStateChangeListener {
    /**
     * Public and set from the constructor; while it is null a click only moves the highlight and
     * the list stays open.
     */
    public Callback mCallback;
    private List<BottomItemBean> mData = new ArrayList<>();
    private ItemPopAdapter popAdapter;

    @SuppressLint("InflateParams")
    public ItemListPopUp(Context context, Callback callback) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_item_list, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.mCallback = callback;
        setAnimationStyle(R.style.popup_anim_style_alpha);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
        // The options come from CommonUtil, not from the caller, and their order sets the row
        // positions.
        mData = CommonUtil.getDesignerSortList();
        View content = getContentView();
        RecyclerView recyclerView = content.findViewById(R.id.recycler);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        popAdapter = new ItemPopAdapter(mData);
        recyclerView.setAdapter(popAdapter);

        popAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The highlight moves before the result is sent, and dismiss runs only when a
                // callback is present.
                popAdapter.selectPosition(position);
                BottomItemBean obj = (BottomItemBean) adapter.getItem(position);
                if (mCallback != null) {
                    mCallback.onItemResult(obj.getId(), obj.getKey());
                    dismiss();
                }
            }
        });

        // Taps on the content root that no row consumes close the list.
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        content.addOnAttachStateChangeListener(this);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // From API 24 the height is the distance from the anchor's visible bottom to the screen
        // bottom, e.g. 1920 - 400 = 1520 px.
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
        // Runs whenever the content leaves the window, so after a pick onDismiss follows
        // onItemResult.
        if (mCallback != null) {
            mCallback.onDismiss();
        }
    }

    public interface Callback {
        void onShow();

        void onDismiss();

        void onItemResult(int id, String key);
    }

    public class ItemPopAdapter extends BaseQuickAdapter<BottomItemBean, CustomerViewHold> {
        /**
         * Highlighted row position, 0 at start; selectPosition redraws every row so only the new
         * one keeps the highlight colour.
         */
        private int currentPosition = 0;

        public ItemPopAdapter(List<BottomItemBean> data) {
            super(R.layout.item_item_pop, data);
        }

        @Override
        protected void convert(CustomerViewHold helper, BottomItemBean item) {
            TextView mTvName = helper.getView(R.id.tv_name);
            mTvName.setText(item.getKey());
            if (currentPosition == helper.getAdapterPosition()) {
                mTvName.setTextColor(Color.parseColor("#00B062"));
            } else {
                mTvName.setTextColor(Color.parseColor("#545454"));
            }
        }

        public void selectPosition(int position) {
            currentPosition = position;
            notifyDataSetChanged();
        }
    }
}
