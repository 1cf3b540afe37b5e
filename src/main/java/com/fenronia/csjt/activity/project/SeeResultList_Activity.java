/*
 * Lists the result stages of a project as tappable rows. initView decodes the JSON array from the
 * "stageJson" extra into ResultStagesBean objects and appends one StageView per entry to llList,
 * in array order. Tapping a row opens SeeResult_Activity with that stage's id. The JSON string is
 * kept in saved state across recreation.
 */
package com.fenronia.csjt.activity.project;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.ProjectList_Bean;
import com.fenronia.csjt.widget.StageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prirara.cube.utils.NumberFormatUtil;

import java.lang.reflect.Type;
import java.util.List;

public class SeeResultList_Activity extends BaseActivity {


    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.ll_list)
    LinearLayout llList;
     String stageJson;

    @Override
    protected int getView() {
        return R.layout.activity_see_result_list_;
    }

    @Override
    protected void initView() {

        tvTiitleText.setText("查看成果");
        // The extra must be present and hold a JSON array of stages for the loop below to run.
        stageJson=getIntent().getStringExtra("stageJson");
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // ResultStagesBean elements.
        final Type type = new TypeToken<List<ProjectList_Bean.RsBean.ResultStagesBean>>() {}.getType();
        final List<ProjectList_Bean.RsBean.ResultStagesBean> resultStagesBean = new Gson().fromJson(stageJson, type);
        for (int i = 0; i < resultStagesBean.size(); i++) {

            resultStagesBean.get(i).getStageNO();

            // Labels use the stage number from the data, not the loop index. For example, StageNO
            // 2 gives "第" + formatInteger(2) + "阶段".
            final StageView  stageView = new StageView(context, "第" + NumberFormatUtil.formatInteger(resultStagesBean.get( i).getStageNO()) + "阶段");

            // A final copy of i lets each click listener look up its own stage later.
            final int index = i;
            stageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 点击,跳转到成果详情
                    startNewActicty(new Intent(context,SeeResult_Activity.class)
                            .putExtra("stagesId",""+resultStagesBean.get(index).getStageID()));
                }
            });
            llList.addView(stageView);

        }


    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (savedInstanceState != null) {
            stageJson = savedInstanceState.getString("stageJson");

        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("stageJson", stageJson);

    }
}
