/*
 * Shows a job filter in a drop-down window: a salary range bar and two four-column grids, one for
 * education and one for work experience. Each control writes its current value into a field, and
 * the done button hands salaryMin, salaryMax, eduId and workExpId to Callback.setResult and then
 * closes. The reset button puts the bar back to its full range, clears both highlights and zeroes
 * the four fields. Each grid adapter keeps its own highlighted position and redraws all rows when
 * it changes, while attach and detach of the content view drive onShow and onDismiss.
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
import com.fenronia.csjt.widget.RangeSeekBar;

import java.util.ArrayList;
import java.util.List;

public class PopZpTypeView extends PopupWindow implements View.OnAttachStateChangeListener {

    private RecyclerView mRvEdu;
    private RecyclerView mRvExperience;
    private TextView tvSalary;
    private RangeSeekBar rangeSeekBar;

    private List<BottomItemBean> mEduData = new ArrayList<>();
    private List<BottomItemBean> mExperienceData = new ArrayList<>();
    private EduAdapter eduAdapter;
    private ExperienceAdapter experienceAdapter;
    public Callback mCallback;
    /**
     * Salary bounds as whole numbers from the bar; both stay 0 until the bar reports a change, and
     * reset sets them back to 0.
     */
    private int salaryMin;
    private int salaryMax;
    /**
     * Ids of the chosen education and experience items; each is 0 until a tile is tapped, and
     * again after reset.
     */
    private int eduId;
    private int workExpId;

    @SuppressLint("InflateParams")
    public PopZpTypeView(Context context, final Callback callback) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_zp_type, null), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mCallback = callback;
        setAnimationStyle(R.style.popup_anim_style_alpha);
        //设置BackgroundDrawable，back键才能关闭PopupWindow
        setBackgroundDrawable(new ColorDrawable(0));
        //设置点击其他空白区域，popupwindow消失
        setOutsideTouchable(true);
        //获取焦点
        setFocusable(true);
        View contentView = getContentView();

        mRvEdu = contentView.findViewById(R.id.rv_edu);
        mRvExperience = contentView.findViewById(R.id.rv_experience);
        tvSalary = contentView.findViewById(R.id.tv_salary);
        rangeSeekBar = contentView.findViewById(R.id.seekbar);
        // The bar gets this value before its listener is attached, so it does not reach salaryMin
        // or salaryMax.
        rangeSeekBar.setValue(1f,100f);
        rangeSeekBar.setOnRangeChangedListener(new RangeSeekBar.OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
                // The floats are cut to ints, so 12.7 is shown and stored as 12. Only the exact
                // pair 0 and 100 is shown as "(不限)".
                tvSalary.setText("（"+(int)min+" k - " + (int)max + "k）");
                salaryMin = (int)min;
                salaryMax = (int)max;
                if (salaryMin==0 && salaryMax==100){
                    tvSalary.setText("(不限)");
                }
            }
        });
        //重置按钮
        contentView.findViewById(R.id.tv_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any listener call caused by setValue happens before the lines below, so the
                // "(不限)" text and the zeroed fields set here are what remain.
                rangeSeekBar.setValue(1f, 100f);
                tvSalary.setText("(不限)");
                eduAdapter.selectPosition(-1);
                experienceAdapter.selectPosition(-1);
                salaryMin = salaryMax = 0;
                eduId = 0;
                workExpId = 0;
            }
        });
        //完成按钮
        contentView.findViewById(R.id.tv_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Results are sent and the window is closed only when a callback is set; otherwise
                // the tap does nothing.
                if (mCallback != null) {
                    mCallback.setResult(salaryMin,salaryMax,eduId,workExpId);
                    dismiss();
                }

            }
        });

        // A tap on the root view, outside the controls, closes the popup.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // onShow and onDismiss follow the content view entering and leaving the window, so closing
        // by the back key or by an outside touch also reports onDismiss.
        contentView.addOnAttachStateChangeListener(this);

        // Both lists are fetched here, replacing the empty initial lists before the adapters are
        // built.
        mEduData = CommonUtil.getEdu(true);
        mExperienceData = CommonUtil.getExperience(true);

        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        mRvEdu.setLayoutManager(layoutManager);
        eduAdapter = new EduAdapter(mEduData);
        mRvEdu.setAdapter(eduAdapter);

        GridLayoutManager layoutManagerExperience = new GridLayoutManager(context, 4);
        mRvExperience.setLayoutManager(layoutManagerExperience);
        experienceAdapter = new ExperienceAdapter(mExperienceData);
        mRvExperience.setAdapter(experienceAdapter);

        eduAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Moves the highlight and then stores the tapped item's id, so after a tap eduId
                // matches the highlighted tile.
                eduAdapter.selectPosition(position);
                BottomItemBean item = (BottomItemBean)eduAdapter.getItem(position);
                eduId = item.getId();
            }
        });
        experienceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same steps as the education grid: the highlight moves first, then workExpId
                // takes the tapped item's id.
                experienceAdapter.selectPosition(position);
                BottomItemBean item = (BottomItemBean)experienceAdapter.getItem(position);
                workExpId = item.getId();

            }
        });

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

    /**
     * Paints each education tile as selected when its adapter position equals currentPosition,
     * otherwise as normal, and shows the item's key as its text.
     */
    public class EduAdapter extends BaseQuickAdapter<BottomItemBean, CustomerViewHold> {

        public EduAdapter(List<BottomItemBean> data) {
            super(R.layout.item_type, data);
        }


        @Override
        protected void convert(CustomerViewHold helper, BottomItemBean item) {
            TextView mTvName = helper.getView(R.id.tv_name);
            if (currentPosition == helper.getAdapterPosition()) {
                mTvName.setBackgroundResource(R.drawable.gv_bg_pressed);
                mTvName.setTextColor(Color.parseColor("#00B062"));
            } else {
                mTvName.setBackgroundResource(R.drawable.gv_bg_normal);
                mTvName.setTextColor(Color.parseColor("#737373"));
            }
            mTvName.setText(item.getKey());
        }

        /**
         * Starting at 0 highlights the first tile while eduId is still 0. A click moves the
         * highlight, and selectPosition(-1) clears it.
         */
        private int currentPosition = 0;

        /**
         * Every row is rebound, so the old highlight is cleared in the same pass that draws the
         * new one.
         */
        public void selectPosition(int position) {
            currentPosition = position;
            notifyDataSetChanged();
        }
    }

    /**
     * Draws the experience grid the same way EduAdapter draws the education grid, with its own
     * currentPosition.
     */
    public class ExperienceAdapter extends BaseQuickAdapter<BottomItemBean, CustomerViewHold> {

        public ExperienceAdapter(List<BottomItemBean> data) {
            super(R.layout.item_type, data);
        }


        @Override
        protected void convert(CustomerViewHold helper, BottomItemBean item) {
            TextView mTvName = helper.getView(R.id.tv_name);
            if (currentPosition == helper.getAdapterPosition()) {
                mTvName.setBackgroundResource(R.drawable.gv_bg_pressed);
                mTvName.setTextColor(Color.parseColor("#00B062"));
            } else {
                mTvName.setBackgroundResource(R.drawable.gv_bg_normal);
                mTvName.setTextColor(Color.parseColor("#737373"));
            }
            mTvName.setText(item.getKey());
        }

        /**
         * Starting at 0 highlights the first tile while workExpId is still 0. A click moves the
         * highlight, and selectPosition(-1) clears it.
         */
        private int currentPosition = 0;

        /**
         * Every row is rebound, so the old highlight is cleared in the same pass that draws the
         * new one.
         */
        public void selectPosition(int position) {
            currentPosition = position;
            notifyDataSetChanged();
        }
    }

    public interface Callback {
        void onShow();

        void onDismiss();

        /**
         * Reports the salary bounds, eduId and expId; each is 0 after reset or when its control
         * was never used.
         */
        void setResult(int salaryMin,int salaryMax,int eduId,int expId);
    }

}
