/*
 * A bottom-anchored DialogFragment built entirely in code: a coloured bar with cancel, title and
 * confirm above three WheelViews for year, month and day, some of which are hidden by Type.
 * Builder writes straight into the fields of one instance, and onCreateView reads them to build
 * the wheels. Each wheel's chosen number is its item index plus a stored start value. Changing the
 * year rebuilds the months and then the days, and changing the month rebuilds the days, so the min
 * and max bounds trim each range. Confirm turns the chosen date into the millis of its midnight
 * and hands them to the callback.
 */
package com.fenronia.csjt.widget.TimePickerDialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenronia.csjt.widget.TimePickerDialog.data.Type;
import com.fenronia.csjt.widget.TimePickerDialog.data.WheelCalendar;
import com.fenronia.csjt.widget.TimePickerDialog.listener.OnDateSetListener;
import com.fenronia.csjt.widget.TimePickerDialog.utils.Utils;
import com.fenronia.csjt.widget.wheel.OnWheelChangedListener;
import com.fenronia.csjt.widget.wheel.WheelView;
import com.fenronia.csjt.widget.wheel.adapters.AbstractWheelTextAdapter;

import java.util.Calendar;

/**
 * 底部弹出的日期选择器：年、月、日三个滚轮（按 Type 只显示年月或年），可选范围在最小、最大时间之间。
 * 点“确定”把选中的日期（零点的毫秒时间戳）交给 OnDateSetListener。用 Builder 创建。
 */
public class TimePickerDialog extends DialogFragment {

    private static final int TEXT_SIZE = 16;

    private Type mType = Type.YEAR_MONTH_DAY;
    /**
     * These three values are read only in initWheels, when the view is created; a Builder setter
     * that is never called leaves its value at 0.
     */
    private long mMinMillseconds;
    private long mMaxMillseconds;
    private long mCurrentMillseconds;
    private int mThemeColor;
    private String mTitle = "";
    private OnDateSetListener mCallBack;

    private WheelCalendar mMinCalendar;
    private WheelCalendar mMaxCalendar;

    private WheelView mYearWheel;
    private WheelView mMonthWheel;
    private WheelView mDayWheel;

    /**
     * 当前三个滚轮的起始值：第 0 项对应的年、月、日
     */
    private int mYearStart, mMonthStart, mDayStart;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 系统重建（旋转、进程恢复）时 Builder 的设置和回调都已丢失：不再显示，直接关掉
        if (savedInstanceState != null) {
            // With showsDialog off no Dialog is created for this restored instance, and dismiss()
            // removes the fragment.
            setShowsDialog(false);
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A window feature must be requested before content is added; the fragment adds its view
        // to this dialog later.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            // Done in onStart because the window exists by then. A transparent background lets the
            // white root fill it, and full width with bottom gravity makes it a sheet along the
            // bottom edge.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getActivity();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        // 顶栏：取消、标题、确定
        LinearLayout toolbar = new LinearLayout(context);
        toolbar.setOrientation(LinearLayout.HORIZONTAL);
        toolbar.setGravity(Gravity.CENTER_VERTICAL);
        toolbar.setBackgroundColor(mThemeColor);
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

        TextView cancel = createBarText(context, "取消");
        toolbar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView title = createBarText(context, mTitle);
        title.setGravity(Gravity.CENTER);
        // Width 0 with weight 1 makes the title fill all the space between the two fixed-width
        // buttons.
        toolbar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        TextView sure = createBarText(context, "确定");
        toolbar.addView(sure, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sureClicked();
            }
        });

        // 滚轮
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mYearWheel = new WheelView(context);
        mMonthWheel = new WheelView(context);
        mDayWheel = new WheelView(context);
        // Each of the three wheels gets an equal weight share of the row.
        for (WheelView wheel : new WheelView[]{mYearWheel, mMonthWheel, mDayWheel}) {
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        // Hidden wheels are still built and initialised, so getMonth() and getDay() keep working;
        // sureClicked replaces their values with 1 for the shorter types.
        if (mType == Type.YEAR) {
            Utils.hideViews(mMonthWheel, mDayWheel);
        } else if (mType == Type.YEAR_MONTH) {
            Utils.hideViews(mDayWheel);
        }

        // Must run after the wheels exist; it reads the min, max and current millis that the
        // Builder stored.
        initWheels();
        return root;
    }

    private TextView createBarText(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(dp(16), 0, dp(16), 0);
        return textView;
    }

    private int dp(float value) {
        // Converts dp to whole pixels with the current density; for example, dp(48) at density 2
        // is 96.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void initWheels() {
        mMinCalendar = new WheelCalendar(mMinMillseconds);
        mMaxCalendar = new WheelCalendar(mMaxMillseconds);
        WheelCalendar currentCalendar = new WheelCalendar(mCurrentMillseconds);

        // The year wheel starts at the min year, so an item index is year minus that year. For
        // example, with min 2015 and current 2018 the wheel selects item 3.
        mYearStart = mMinCalendar.year;
        mYearWheel.setViewAdapter(new NumericAdapter(getActivity(), mMinCalendar.year, mMaxCalendar.year, "年"));
        mYearWheel.setCurrentItem(currentCalendar.year - mYearStart);
        // Months are built before days because updateDays reads getMonth().
        updateMonths(currentCalendar.month);
        updateDays(currentCalendar.day);

        // The listeners are added only after the first setup, so the initial setCurrentItem calls
        // above are made with no listener attached.
        mYearWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // getMonth() and getDay() still use the old start and item here, so the month and
                // day shown before the rebuild are passed on to be kept.
                updateMonths(getMonth());
                updateDays(getDay());
            }
        });
        mMonthWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateDays(getDay());
            }
        });
    }

    private int getYear() {
        return mYearStart + mYearWheel.getCurrentItem();
    }

    private int getMonth() {
        return mMonthStart + mMonthWheel.getCurrentItem();
    }

    private int getDay() {
        return mDayStart + mDayWheel.getCurrentItem();
    }

    /**
     * 按选中的年份重建月份滚轮，尽量保持原来的月份（超出范围时滚轮取最近的一项）
     */
    private void updateMonths(int keepMonth) {
        int year = getYear();
        // When isTimeEquals matches the selected year against the min bound, months start at that
        // bound's month, otherwise at 1. The max bound likewise sets the end, otherwise 12.
        int start = Utils.isTimeEquals(mMinCalendar, year) ? mMinCalendar.month : 1;
        int end = Utils.isTimeEquals(mMaxCalendar, year) ? mMaxCalendar.month : 12;
        // The new start is stored before the wheel is moved, so getMonth() maps items with it
        // afterwards. For example, start 3 with keepMonth 5 selects item 2.
        mMonthStart = start;
        mMonthWheel.setViewAdapter(new NumericAdapter(getActivity(), start, end, "月"));
        mMonthWheel.setCurrentItem(keepMonth - start);
    }

    /**
     * 按选中的年月重建日期滚轮，尽量保持原来的日期（超出范围时滚轮取最近的一项）
     */
    private void updateDays(int keepDay) {
        int year = getYear();
        int month = getMonth();
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time fields, so the calendar holds exactly day 1 of the chosen
        // month; month - 1 is needed because Calendar months start at 0.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int start = Utils.isTimeEquals(mMinCalendar, year, month) ? mMinCalendar.day : 1;
        int end = Utils.isTimeEquals(mMaxCalendar, year, month) ? mMaxCalendar.day
                : calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        mDayStart = start;
        mDayWheel.setViewAdapter(new NumericAdapter(getActivity(), start, end, "日"));
        mDayWheel.setCurrentItem(keepDay - start);
    }

    private void sureClicked() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // With only year shown the month is 1, and unless all three wheels are shown the day is 1.
        // For example, YEAR_MONTH with 2019 and 6 gives 1 June 2019, 00:00:00, in the default time
        // zone.
        int month = mType == Type.YEAR ? 1 : getMonth();
        int day = mType == Type.YEAR_MONTH_DAY ? getDay() : 1;
        calendar.set(getYear(), month - 1, day, 0, 0, 0);
        long millseconds = calendar.getTimeInMillis();
        // The callback is optional; the dialog is dismissed either way.
        if (mCallBack != null) {
            mCallBack.onDateSet(this, millseconds);
        }
        dismiss();
    }

    /**
     * 从 min 到 max 的数字，后面带单位，例如 "2018年"
     */
    private static class NumericAdapter extends AbstractWheelTextAdapter {
        private final int min;
        private final int max;
        private final String unit;

        NumericAdapter(Context context, int min, int max, String unit) {
            super(context, 0, 0, 0, TEXT_SIZE, TEXT_SIZE);
            this.min = min;
            this.max = max;
            this.unit = unit;
        }

        @Override
        public int getItemsCount() {
            // The count is inclusive: min 2015 and max 2020 give 6 items, and index 5 shows
            // "2020年".
            return max - min + 1;
        }

        @Override
        protected CharSequence getItemText(int index) {
            return (min + index) + unit;
        }
    }

    public static class Builder {
        /**
         * Each Builder wraps a single dialog. The setters write its fields directly and build()
         * returns that same instance each time.
         */
        private final TimePickerDialog dialog = new TimePickerDialog();

        public Builder setType(Type type) {
            dialog.mType = type;
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            dialog.mMinMillseconds = millseconds;
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            dialog.mMaxMillseconds = millseconds;
            return this;
        }

        public Builder setCurrentMillseconds(long millseconds) {
            dialog.mCurrentMillseconds = millseconds;
            return this;
        }

        /**
         * 顶栏颜色（颜色值，不是资源 id）
         */
        public Builder setThemeColor(int color) {
            dialog.mThemeColor = color;
            return this;
        }

        public Builder setCallBack(OnDateSetListener listener) {
            dialog.mCallBack = listener;
            return this;
        }

        /**
         * 标题文字
         */
        public Builder setTitleStringId(String title) {
            dialog.mTitle = title;
            return this;
        }

        public TimePickerDialog build() {
            return dialog;
        }
    }
}
