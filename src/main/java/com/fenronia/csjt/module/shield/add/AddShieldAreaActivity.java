/*
 * Lets the user pick an area and one of two mutually exclusive block options before confirming.
 * The area label opens CityChooseDialog, whose callback builds workCityStr from the chosen
 * province, city and district and enables the add button when that text is non-empty. The two
 * checkboxes stay exclusive through their checked-change listeners, which also record the choice
 * in shieldType, and the rows around them toggle the boxes on click. The add button checks only
 * shieldType and shows a toast.
 */
package com.fenronia.csjt.module.shield.add;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.dialog.CityChooseDialog;
import com.fenronia.csjt.utils.ToastUtils;

public class AddShieldAreaActivity extends BaseActivity {
    /**
     * Holds the area text built by the city dialog callback; each new pick overwrites it.
     */
    private String workCityStr = "";//城市字符串

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.tv_area_name)
    TextView tvAreaName;
    @Bind(R.id.checkbox_both)
    CheckBox checkboxBoth;
    @Bind(R.id.rl_both)
    RelativeLayout rlBoth;
    @Bind(R.id.checkbox_single)
    CheckBox checkboxSingle;
    @Bind(R.id.rl_single)
    RelativeLayout rlSingle;
    @Bind(R.id.tv_add_shield)
    TextView tvAddShield;
    private int shieldType = 0;//屏蔽方式 0=未选择 1=checkboxBoth 2=checkboxSingle

    @Override
    protected int getView() {
        return R.layout.activity_add_shield_area;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("新增屏蔽地区");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {
        checkboxBoth.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking this box unchecks the other, which fires the other listener with
                // isChecked false; that listener sees this box already checked and leaves
                // shieldType at 1.
                if (isChecked) {
                    shieldType = 1;
                    checkboxSingle.setChecked(false);
                } else if (!checkboxSingle.isChecked()) {
                    shieldType = 0;
                }
            }
        });

        checkboxSingle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    shieldType = 2;
                    checkboxBoth.setChecked(false);
                } else if (!checkboxBoth.isChecked()) {
                    shieldType = 0;
                }
            }
        });

    }

    @OnClick({R.id.tv_area_name, R.id.rl_both, R.id.rl_single, R.id.tv_add_shield})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_area_name:   //选择城市
                CityChooseDialog cityDialog = new CityChooseDialog(this, true, true);
                cityDialog.show();
                cityDialog.setOnItemChoose(new CityChooseDialog.OnItemChoose() {
                    @Override
                    public void onItemChoose(String province, String city, String dist, String provinceId, String cityId, String distId) {
                        // When province and city match, the city column adds nothing, so only
                        // province and district are used: (P, P, D) gives "P D" and (P, P, 全部)
                        // gives "P".
                        if (TextUtils.equals(province, city)) {   //第一栏与第二栏相同
                            if (TextUtils.equals(dist, "全部")) {
                                workCityStr = province;
                            } else {
                                workCityStr = province + " " + dist;
                            }
                        } else {   //第一第二栏不一样
                            // Otherwise 全部 at city level cuts the text to the province, and 全部 at
                            // district level stops at the city: (P, C, 全部) gives "P", (P, C, 全部
                            // district) gives "P C", (P, C, D) gives "P C D".
                            if (TextUtils.equals(city, "全部")) {
                                workCityStr = province;
                            } else if (TextUtils.equals(dist, "全部")) {
                                workCityStr = province + " " + city;
                            } else {
                                workCityStr = province + " " + city + " " + dist;
                            }
                        }
                        // The add button's look and enabled state follow whether an area text was
                        // built; an empty result, such as an empty province with district 全部,
                        // clears the label and disables the button.
                        if (!TextUtils.isEmpty(workCityStr)) {
                            tvAreaName.setText(workCityStr);
                            tvAddShield.setBackgroundResource(R.drawable.shape_round_green1);
                            tvAddShield.setEnabled(true);
                        } else {
                            tvAreaName.setText("");
                            tvAddShield.setBackgroundResource(R.drawable.shape_round_gray2);
                            tvAddShield.setEnabled(false);
                        }
                    }
                });
                break;
            case R.id.rl_both:
                // setChecked fires the listener from initListerner, which sets the same shieldType.
                // The assignment below repeats it.
                checkboxBoth.setChecked(!checkboxBoth.isChecked());
                if (checkboxBoth.isChecked()) {
                    shieldType = 1;
                    checkboxSingle.setChecked(false);
                } else {
                    shieldType = 0;
                }
                break;
            case R.id.rl_single:
                // Same as for rl_both.
                checkboxSingle.setChecked(!checkboxSingle.isChecked());
                if (checkboxSingle.isChecked()) {
                    shieldType = 2;
                    checkboxBoth.setChecked(false);
                } else {
                    shieldType = 0;
                }
                break;
            case R.id.tv_add_shield:
                // Only the block type is checked here; the area is gated by the button's enabled
                // state set in the dialog callback.
                if (shieldType == 0) {
                    ToastUtils.showBottomToast("请选择屏蔽类型");
                } else {
                    ToastUtils.showBottomToast("你点击了确定新增");
                }
                break;
        }
    }
}
