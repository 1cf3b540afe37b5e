/*
 * Lists a project's result stages as one tappable row each and opens the submit screen for the
 * chosen stage. The stages arrive as a JSON array in the "stageJson" extra. The "tag" extra picks
 * the bean type used to parse it: "1" selects the project-list shape, and any other value selects
 * the project-detail shape. Each row passes its stage id, plus pid and title, on to
 * SubmitResult_Activity. pid, title and stageJson are also written to the saved-instance bundle.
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
import com.fenronia.csjt.bean.ProjectDetail_Bean;
import com.fenronia.csjt.bean.ProjectList_Bean;
import com.fenronia.csjt.widget.StageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prirara.cube.utils.NumberFormatUtil;

import java.lang.reflect.Type;
import java.util.List;

public class SubmitResultList_Activity extends BaseActivity {


    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.ll_list)
    LinearLayout llList;
    String pid;
    String title;
    String stageJson;
    String tag;

    @Override
    protected int getView() {
        return R.layout.activity_submit_result_list_;
    }

    @Override
    protected void initView() {
        pid = getIntent().getStringExtra("pid");
        title = getIntent().getStringExtra("title");
        tag = getIntent().getStringExtra("tag");
        tvTiitleText.setText("提交成果");
        stageJson = getIntent().getStringExtra("stageJson");
        // the stage list comes from either the project list or the project detail bean
        if (tag.equals("1")) {
            // The anonymous TypeToken subclass keeps the generic element type available at
            // runtime, so Gson builds a list of stage beans.
            Type listType = new TypeToken<List<ProjectList_Bean.RsBean.ResultStagesBean>>() {
            }.getType();
            final List<ProjectList_Bean.RsBean.ResultStagesBean> resultStagesBean = new Gson().fromJson(stageJson, listType);
            for (int i = 0; i < resultStagesBean.size(); i++) {
                resultStagesBean.get(i).getStageNO();
                // The stage number is formatted by NumberFormatUtil.formatInteger and placed
                // between the ordinal prefix and suffix to form the row label.
                StageView stageView = new StageView(context, "第" + NumberFormatUtil.formatInteger(resultStagesBean.get(i).getStageNO()) + "阶段");
                // A final copy of i is captured because the listener runs later and an anonymous
                // class can capture only final locals.
                final int j = i;
                stageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Concatenating with "" turns the numeric stage id into a string, so it
                        // travels as a String extra.
                        startNewActicty(new Intent(context, SubmitResult_Activity.class).putExtra("stagesId", resultStagesBean.get(j).getStageID() + "").putExtra("pid", pid).putExtra("title", title));
                    }
                });
                // Rows are appended in array order, so the first JSON element becomes the top row.
                llList.addView(stageView);
            }
        } else {
            Type listType = new TypeToken<List<ProjectDetail_Bean.RsBean.ResultStagesBean>>() {
            }.getType();
            final List<ProjectDetail_Bean.RsBean.ResultStagesBean> resultStagesBean = new Gson().fromJson(stageJson, listType);
            for (int i = 0; i < resultStagesBean.size(); i++) {
                StageView stageView = new StageView(context, "第" + NumberFormatUtil.formatInteger(resultStagesBean.get(i).getStageNO()) + "阶段");
                final int j = i;
                stageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startNewActicty(new Intent(context, SubmitResult_Activity.class).putExtra("stagesId", resultStagesBean.get(j).getStageID() + "").putExtra("pid", pid).putExtra("title", title));
                    }
                });
                llList.addView(stageView);
            }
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
        // Only stageJson, pid and title are read back from the bundle here.
        if (savedInstanceState != null) {
            stageJson = savedInstanceState.getString("stageJson");
            pid = savedInstanceState.getString("pid");
            title = savedInstanceState.getString("title");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("stageJson", stageJson);
        outState.putString("pid", pid);
        outState.putString("title", title);
    }
}
