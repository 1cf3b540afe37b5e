/*
 * Shows a full-width drop-down list of BottomItemBean entries, highlights the chosen one and hands
 * its id and key to a Callback. The constructor inflates the layout and wires a RecyclerView with
 * ItemAdapter. A tap on the content root outside the list dismisses the window. Attach and detach
 * of the content view are mapped to Callback.onShow and onDismiss. showAsDropDown sizes the window
 * so it ends at the bottom of the screen.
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.BottomItemBean;

import java.util.List;

public class CommonItemPopUp extends PopupWindow implements View.OnAttachStateChangeListener {

    /**
     * Optional; while it is null, item taps only move the highlight and the popup stays open.
     */
    private Callback mCallback;

    @SuppressLint("InflateParams")
    public CommonItemPopUp(Context context, List<BottomItemBean> mData) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_up_item_common, null), WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        //设置 Window 的进入和退出动画
        setAnimationStyle(R.style.popup_anim_style_alpha);
        //设置 Window 背景颜色
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置 Window 触摸外面是否会消失
        setOutsideTouchable(true);
        //设置 Window 是否获取焦点
        setFocusable(true);
        //获取 Window 中的视图布局
        View content = getContentView();

        RecyclerView mRecyclerView = content.findViewById(R.id.recyclerView);
        // The root view fills the popup, so taps on the empty area around the list reach this
        // listener and close the window.
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //注册 View 状态改变监听器
        content.addOnAttachStateChangeListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(layoutManager);
        final ItemAdapter itemAdapter = new ItemAdapter(mData);
        mRecyclerView.setAdapter(itemAdapter);

        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The highlight is moved before the result is sent, so reopening this same popup
                // shows the last chosen row.
                itemAdapter.selectPosition(position);
                BottomItemBean bean = (BottomItemBean) itemAdapter.getItem(position);
                if (mCallback != null) {
                    mCallback.setResult(bean.getId(), bean.getKey());
                    dismiss();
                }
            }
        });
    }

    @Override
    public void showAsDropDown(View anchor) {
        //设置 Window 高度，使其不能遮住状态栏和导航栏
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            // Example: heightPixels 1920 and an anchor whose visible bottom is 300 give a height
            // of 1620. Below API 24 the WRAP_CONTENT height from the constructor is kept.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }

    private class ItemAdapter extends BaseQuickAdapter<BottomItemBean, CustomerViewHold> {

        /**
         * Starts at 0, so the first row is highlighted before any tap.
         */
        private int currentPosition = 0;//初始位置为0

        private ItemAdapter(List<BottomItemBean> data) {
            super(R.layout.item_common_pop_up, data);
        }

        @Override
        protected void convert(CustomerViewHold helper, BottomItemBean item) {
            TextView mTvName = helper.getView(R.id.tv_name);
            mTvName.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            // Compares against adapter position, which is why selectPosition rebinds every row to
            // clear the old highlight.
            if (currentPosition == helper.getAdapterPosition()) {
                mTvName.setTextColor(Color.parseColor("#00B062"));

            } else {
                mTvName.setTextColor(Color.parseColor("#737373"));
            }
            mTvName.setText(item.getKey());
        }

        private void selectPosition(int position) {
            currentPosition = position;
            notifyDataSetChanged();
        }
    }

    public interface Callback {

        void onShow();

        void onDismiss();

        void setResult(int id, String key);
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

    public void setCallback(Callback callback) {
        mCallback = callback;
    }
}
