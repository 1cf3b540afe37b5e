/*
 * Lets the user type a company name and pick one of two mutually exclusive block options before
 * confirming. The two checkboxes keep each other exclusive through their checked-change listeners
 * and record the choice in shieldType, and the rows around them toggle the boxes on click. A text
 * watcher on the name field enables the add button only while the field has text. The add button
 * checks only shieldType and shows a toast.
 */
package com.fenronia.csjt.module.shield.add;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.utils.ToastUtils;

public class AddShieldCompanyActivity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.et_comp_name)
    EditText etCompName;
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
        return R.layout.activity_add_shield_company;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("新增屏蔽企业");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {
        checkboxBoth.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking this box unchecks the other; the nested callback sees this box already
                // checked and so leaves shieldType at 1.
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



        etCompName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text, even only spaces, turns the button green and enables it;
                // deleting back to length 0 greys it and disables it.
                if (s.length() > 0) {
                    tvAddShield.setBackgroundResource(R.drawable.shape_round_green1);
                    tvAddShield.setEnabled(true);
                } else {
                    tvAddShield.setBackgroundResource(R.drawable.shape_round_gray2);
                    tvAddShield.setEnabled(false);
                }
            }
        });


    }

    @OnClick({R.id.rl_both, R.id.rl_single, R.id.tv_add_shield})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_both:
                // setChecked fires the checked-change listener, which sets the same shieldType. The
                // assignment below repeats it.
                checkboxBoth.setChecked(!checkboxBoth.isChecked());
                // Trace with the single box on: the row click checks this box, its listener sets 1
                // and unchecks single, and single's listener keeps 1; the lines below then set 1
                // again and uncheck a box that is already off.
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
                // The name is not checked again here; this relies on the text watcher having
                // enabled the button only while the field has text.
                if(shieldType==0){
                    ToastUtils.showBottomToast("请选择屏蔽类型");
                }else{
                    ToastUtils.showBottomToast("你点击了确定新增");
                }
                break;
        }
    }
}
