/*
 * Shows a full-width drop-down grid of caller-supplied items in three columns and returns one
 * choice. Clicking a cell highlights it, hands its id and key to the callback and closes the
 * window. The callback also hears onShow and onDismiss as the content view attaches to and
 * detaches from the popup's window. The first cell stays highlighted until another is picked.
 */
package com.fenronia.csjt.pop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：细分类型或 空间右边弹出框
 */
public class ItemGirdPopUp extends PopupWindow implements View.OnAttachStateChangeListener {
    /**
     * Set from the constructor; it is public, so callers may swap or clear it later, and while it
     * is null no result is sent and item clicks do not dismiss.
     */
    public Callback mCallback;
    private List<BottomItemBean> mData = new ArrayList<>();
    private ItemPopAdapter popAdapter;

    @SuppressLint("InflateParams")
    public ItemGirdPopUp(Context context, List<BottomItemBean> typeList, Callback callback) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_grid_list, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.mCallback = callback;
        setAnimationStyle(R.style.popup_anim_style_alpha);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
        // The caller's list feeds the adapter; its order decides the positions and which item
        // starts highlighted.
        mData = typeList;
        View content = getContentView();
        RecyclerView recyclerView = content.findViewById(R.id.recycler);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        popAdapter = new ItemPopAdapter(mData);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(popAdapter);

        popAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The highlight moves before the result is sent; dismiss sits inside the null
                // check, so a popup without a callback stays open after a pick.
                popAdapter.selectPosition(position);
                BottomItemBean obj = (BottomItemBean) adapter.getItem(position);
                if (mCallback != null) {
                    mCallback.onItemResult(obj.getId(), obj.getKey());
                    dismiss();
                }
            }
        });

        // Taps on the content root that no cell consumes close the window.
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
        // From API 24 the height becomes screen height minus the anchor's visible bottom, e.g.
        // 1920 - 400 = 1520 px, so the window reaches the bottom of the screen.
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
        // Runs whenever the content leaves the window, including the dismiss after a pick, so
        // onDismiss follows onItemResult.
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
         * Highlighted position, 0 at start; selectPosition redraws all cells so the old one goes
         * back to the normal colour.
         */
        private int currentPosition = 0;

        public ItemPopAdapter(List<BottomItemBean> data) {
            super(R.layout.item_grid_top_pop, data);
        }

        @Override
        protected void convert(CustomerViewHold helper, BottomItemBean item) {
            TextView mTvName = helper.getView(R.id.tv_name);
            mTvName.setText(item.getKey());
            if (currentPosition == helper.getAdapterPosition()) {
                mTvName.setTextColor(Color.parseColor("#00B062"));
            } else {
                mTvName.setTextColor(mContext.getResources().getColor(R.color.mainTextColor_333333));
            }
        }

        public void selectPosition(int position) {
            currentPosition = position;
            notifyDataSetChanged();
        }
    }
}
