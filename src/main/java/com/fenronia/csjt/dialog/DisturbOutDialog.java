/*
 * Bottom dialog with three checkbox rows for a phone do-not-disturb setting. The first option
 * excludes the other two, while options two and three may be combined. onCreateView finds the
 * views, and setUiBeforShow wires the row taps, the mutual exclusion and the confirm button.
 * Confirm maps the checked boxes to one code for onCheckListener, and setData preselects boxes
 * from a PrivacyDetBean.RsBean.
 */
package com.fenronia.csjt.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.bean.PrivacyDetBean;
import com.fenronia.csjt.utils.ToastUtils;
import com.flyco.dialog.widget.base.BottomBaseDialog;

public class DisturbOutDialog extends BottomBaseDialog<DisturbOutDialog> {
    CheckBox checkBox1, checkBox2, checkBox3;
    LinearLayout mLayoutOne, mLayoutTwo, mLayoutThree;
    TextView mTvCheck;

    public DisturbOutDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(mContext, R.layout.dialog_disturb, null);
        checkBox1 = view.findViewById(R.id.checkbox1);
        checkBox2 = view.findViewById(R.id.checkbox2);
        checkBox3 = view.findViewById(R.id.checkbox3);
        mLayoutOne = view.findViewById(R.id.layout_one);
        mLayoutTwo = view.findViewById(R.id.layout_two);
        mLayoutThree = view.findViewById(R.id.layout_three);
        mTvCheck = view.findViewById(R.id.tv_check);
        return view;
    }

    @Override
    public void setUiBeforShow() {
        // A row tap only ever checks its box and never unchecks it.
        mLayoutOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBox1.setChecked(true);
            }
        });

        mLayoutTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBox2.setChecked(true);
            }
        });

        mLayoutThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBox3.setChecked(true);
            }
        });

        // Box 1 clears boxes 2 and 3, but boxes 2 and 3 clear only box 1, so those two can be
        // checked together.
        checkBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkBox2.setChecked(false);
                    checkBox3.setChecked(false);
                }
            }
        });

        checkBox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkBox1.setChecked(false);
                }
            }
        });

        checkBox3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkBox1.setChecked(false);
                }
            }
        });

        mTvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the empty-check and the toast are skipped and the tap only
                // closes the dialog.
                if (mOnCheckListener != null) {
                    // With nothing checked, a toast is shown and the return keeps the dialog open.
                    if (!checkBox1.isChecked() && !checkBox2.isChecked() && !checkBox3.isChecked()) {
                        ToastUtils.showBottomToast("请选择电话免打扰");
                        return;
                    }
                    // Codes sent: box 1 gives 1, boxes 2 and 3 together give 4, box 2 alone gives
                    // 2 and box 3 alone gives 3. The combined test must come before the single
                    // ones, or box 2 alone would match first.
                    if (checkBox1.isChecked()) {
                        mOnCheckListener.onCheck(1);
                    } else if (checkBox2.isChecked() && checkBox3.isChecked()) {
                        mOnCheckListener.onCheck(4);
                    } else if (checkBox2.isChecked()) {
                        mOnCheckListener.onCheck(2);
                    } else if (checkBox3.isChecked()) {
                        mOnCheckListener.onCheck(3);
                    }
                }
                dismiss();
            }
        });
    }

    public onCheckListener mOnCheckListener;

    public void setmOnCheckListener(onCheckListener listener) {
        mOnCheckListener = listener;
    }

    public interface onCheckListener {
        void onCheck(int option);
    }

    /**
     * The checkboxes exist only after onCreateView, so this needs the view built first. Stored
     * codes are one less than the codes confirm sends: telSetting 3 checks boxes 2 and 3, and
     * confirm then sends 4. Values outside 0 to 3 check nothing, and this method only checks
     * boxes, it never clears them.
     */
    public void setData(PrivacyDetBean.RsBean rsBean) {
        if (rsBean == null)
            return;
        switch (rsBean.getTelSetting()) {
            case 0:
                checkBox1.setChecked(true);
                break;
            case 1:
                checkBox2.setChecked(true);
                break;
            case 2:
                checkBox3.setChecked(true);
                break;
            case 3:
                checkBox2.setChecked(true);
                checkBox3.setChecked(true);
                break;
        }
    }
}
