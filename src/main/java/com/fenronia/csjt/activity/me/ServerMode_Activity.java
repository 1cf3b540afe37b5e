/*
 * Multi-select screen for six service modes. The comma-joined "serviceMode" extra is split into
 * serviceModeList, and each known label shows its tick image. Tapping a row adds or removes its
 * label and shows or hides the tick. The save text in the title bar returns the joined list and
 * the received viewId with RESULT_OK, or asks for a choice when nothing is selected. Both back
 * paths return result code -100. The selection, serviceMode and viewId are kept in the saved state
 * and the ticks are rebuilt from them.
 */
package com.fenronia.csjt.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.utils.ToastUtils;
import com.prirara.cube.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *服务模式选择
 */

public class ServerMode_Activity extends BaseActivity {

    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.iv1)
    ImageView iv1;
    @Bind(R.id.iv2)
    ImageView iv2;
    @Bind(R.id.iv3)
    ImageView iv3;
    @Bind(R.id.iv4)
    ImageView iv4;
    @Bind(R.id.iv5)
    ImageView iv5;
    @Bind(R.id.iv6)
    ImageView iv6;

    // 可选服务模式：策划调研,设计,打样,打样指导,陈列,顾问咨询

    // 传递过来的服务模式
    String serviceMode;
    // 服务模式的集合,即serviceMode转换集合
    List<String> serviceModeList = new ArrayList<>();
    // 传递过来的viewId，保存时原样返回
    int viewId;

    @Override
    protected int getView() {
        return R.layout.activity_server_mode_select_;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("服务模式");

        // The right title area shows the text "保存" and hides its icon, so it acts as the save
        // button.
        rlRight.setVisibility(View.VISIBLE);
        tvRight.setText("保存");
        tvRight.setTextColor(Color.parseColor("#333333"));
        tvRight.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.GONE);

        // viewId defaults to 0 when the caller sent none.
        viewId = getIntent().getIntExtra("viewId", 0);
        serviceMode = getIntent().getStringExtra("serviceMode");
        if (!TextUtils.isEmpty(serviceMode)) {
            // The parsed list replaces the empty default, so later toggles edit the caller's
            // selection.
            serviceModeList = StringUtil.converStringToList(serviceMode, ",");
            if (serviceModeList != null) {
                for (int i = 0; i < serviceModeList.size(); i++) {
                    // A label outside the six known ones gets no tick but stays in the list and is
                    // returned on save.
                    switch (serviceModeList.get(i)) {
                        case "策划调研":
                            iv1.setVisibility(View.VISIBLE);
                            break;
                        case "设计":
                            iv2.setVisibility(View.VISIBLE);
                            break;
                        case "打样":
                            iv3.setVisibility(View.VISIBLE);
                            break;
                        case "打样指导":
                            iv4.setVisibility(View.VISIBLE);
                            break;
                        case "陈列":
                            iv5.setVisibility(View.VISIBLE);
                            break;
                        case "顾问咨询":
                            iv6.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            }
        }
    }

    @Override
    protected void initListerner() {
        rlRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Labels are joined in list order, e.g. an empty start, then tapping "设计" and then
                // "陈列" returns "设计,陈列".
                if (serviceModeList != null && serviceModeList.size() != 0) {
                    String temp = StringUtil.converListToString(serviceModeList, ",");
                    Intent intent = new Intent();
                    intent.putExtra("value", temp);
                    intent.putExtra("viewId", viewId);
                    // RESULT_OK with "value" and "viewId" lets the caller tell which of its views
                    // asked for this selection.
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtils.showBottomToast("请选择服务模式");
                }
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // serviceMode, viewId and the current selection list are saved; the ticks are rebuilt
        // from the restored selection.
        if (savedInstanceState != null) {
            serviceMode = savedInstanceState.getString("serviceMode");
            viewId = savedInstanceState.getInt("viewId");
            String selected = savedInstanceState.getString("selectedModes");
            // A null string means nothing was saved under the key; an empty string means an empty
            // selection and gives a fresh empty list.
            if (selected != null) {
                List<String> restored = TextUtils.isEmpty(selected) ? null : StringUtil.converStringToList(selected, ",");
                serviceModeList = restored != null ? restored : new ArrayList<String>();
                // Every tick is set both ways, so ticks left visible by initView are hidden when
                // the restored list lacks them.
                iv1.setVisibility(serviceModeList.contains("策划调研") ? View.VISIBLE : View.GONE);
                iv2.setVisibility(serviceModeList.contains("设计") ? View.VISIBLE : View.GONE);
                iv3.setVisibility(serviceModeList.contains("打样") ? View.VISIBLE : View.GONE);
                iv4.setVisibility(serviceModeList.contains("打样指导") ? View.VISIBLE : View.GONE);
                iv5.setVisibility(serviceModeList.contains("陈列") ? View.VISIBLE : View.GONE);
                iv6.setVisibility(serviceModeList.contains("顾问咨询") ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("serviceMode", serviceMode);
        outState.putInt("viewId", viewId);
        // null is stored when there is no list, which the restore step skips.
        outState.putString("selectedModes", serviceModeList != null ? StringUtil.converListToString(serviceModeList, ",") : null);
    }

    @OnClick({R.id.rl1, R.id.rl2, R.id.rl3, R.id.rl4, R.id.rl5, R.id.rl6})
    public void onClick(View view) {
        // Each case toggles one label: present means remove it and hide the tick, absent means add
        // it and show the tick.
        String temp = "";
        switch (view.getId()) {
            case R.id.rl1:
                temp = "策划调研";
                if (serviceModeList.contains(temp)) {
                    // List.remove removes only the first matching entry.
                    serviceModeList.remove(temp);
                    iv1.setVisibility(View.GONE);
                } else {
                    serviceModeList.add(temp);
                    iv1.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl2:
                temp = "设计";
                if (serviceModeList.contains(temp)) {
                    serviceModeList.remove(temp);
                    iv2.setVisibility(View.GONE);
                } else {
                    serviceModeList.add(temp);
                    iv2.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl3:
                temp = "打样";
                if (serviceModeList.contains(temp)) {
                    serviceModeList.remove(temp);
                    iv3.setVisibility(View.GONE);
                } else {
                    serviceModeList.add(temp);
                    iv3.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl4:
                temp = "打样指导";
                if (serviceModeList.contains(temp)) {
                    serviceModeList.remove(temp);
                    iv4.setVisibility(View.GONE);
                } else {
                    serviceModeList.add(temp);
                    iv4.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl5:
                temp = "陈列";
                if (serviceModeList.contains(temp)) {
                    serviceModeList.remove(temp);
                    iv5.setVisibility(View.GONE);
                } else {
                    serviceModeList.add(temp);
                    iv5.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl6:
                temp = "顾问咨询";
                if (serviceModeList.contains(temp)) {
                    serviceModeList.remove(temp);
                    iv6.setVisibility(View.GONE);
                } else {
                    serviceModeList.add(temp);
                    iv6.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public boolean onKeyBackClick() {
        // -100 is neither RESULT_OK (-1) nor RESULT_CANCELED (0), so a caller checking for
        // RESULT_OK ignores it.
        setResult(-100);
        finish();
        return true;
    }

    @Override
    public boolean onMyBackClick() {
        // The title-bar back path returns the same -100 as the key path, with no data.
        setResult(-100);
        finish();
        return true;
    }
}
