/*
 * Screen for adding or editing one project-experience entry of a resume. initView reads the resume
 * ID and the update flag from the launch intent, plus the project ID when updating. In that case
 * it asks ProjectExperiencePresenter for the stored entry, which comes back through getDetSuccess
 * and fills the form. onCliclView handles all clicks. The save area validates the six inputs and
 * calls SaveResumeProject. The two date fields open month pickers that keep the start no later
 * than the end. Delete confirms first and then calls deleteExperience. Presenter callbacks show a
 * toast and, on success, post an EventBus event and close the screen.
 */
package com.fenronia.csjt.module.resume.projectExperience;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.ResumeProjectBean;
import com.fenronia.csjt.dialog.BaseDialog;
import com.fenronia.csjt.utils.DateUtil;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.InputMethodUtil;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.widget.TimePickerDialog.TimePickerDialog;
import com.fenronia.csjt.widget.TimePickerDialog.data.Type;
import com.fenronia.csjt.widget.TimePickerDialog.listener.OnDateSetListener;
import com.prirara.cube.utils.TimeUtil;

import de.greenrobot.event.EventBus;

public class ProjectExperienceActivity extends BaseActivity implements ProjectExperienceContract.View {
    /**
     * Intent extra keys that newInstance writes and initView reads back.
     */
    private static String RESUME = "resumeId";
    private static String EXPERIENCE = "experience";
    private static String UPDATE = "update";


    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.et_project_name)
    EditText mEtName;
    @Bind(R.id.et_company)
    EditText mEtCompany;
    @Bind(R.id.et_role)
    EditText mEtRole;

    @Bind(R.id.tv_join)
    TextView mTvJoinTime;
    @Bind(R.id.tv_out)
    TextView mTvOutTime;


    @Bind(R.id.et_content)
    EditText mEtContent;

    ProjectExperienceContract.Presenter mPresenter;

    /**
     * The defaults cover the add case. mProjectId stays "0" unless an update launch supplies a
     * project ID, and it is this value that save and delete send.
     */
    private boolean isUpdate = false;
    private String mProjectId = "0";
    private String mResumeId = "0";
    @Bind(R.id.btn_delete)
    TextView mBtnDelelte;

    @Override
    protected int getView() {
        return R.layout.activity_project_experience;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("项目经历");
        mTvRight.setText("保存");
        isUpdate = getIntent().getBooleanExtra(UPDATE, false);
        mPresenter = new ProjectExperiencePresenter(this);
        isUpdate = getIntent().getBooleanExtra(UPDATE, false);
        mResumeId = getIntent().getStringExtra(RESUME);
        if (isUpdate) {
            mProjectId = getIntent().getStringExtra(EXPERIENCE);
            mBtnDelelte.setVisibility(View.VISIBLE);
            // The form stays empty until getDetSuccess fills it from the reply.
            mPresenter.getDet(mResumeId, mProjectId);
        } else {
            mBtnDelelte.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.rl_right, R.id.tv_join, R.id.tv_out, R.id.btn_delete})
    public void onCliclView(View v) {
        switch (v.getId()) {
            case R.id.rl_right:
                // Fields are checked in order: name, company, role, start, end, content. The first
                // empty one stops the save with a toast. Text is not trimmed, so a field holding
                // only spaces passes.
                String name = mEtName.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showBottomToast("请输入项目名称");
                    return;
                }
                String company = mEtCompany.getText().toString();
                if (TextUtils.isEmpty(company)) {
                    ToastUtils.showBottomToast("请输入项目厂商");
                    return;
                }
                String role = mEtRole.getText().toString();
                if (TextUtils.isEmpty(role)) {
                    ToastUtils.showBottomToast("请输入项目角色");
                    return;
                }
                String starTime = mTvJoinTime.getText().toString();
                if (TextUtils.isEmpty(starTime)) {
                    ToastUtils.showBottomToast("请选择开始时间");
                    return;
                }
                String endTime = mTvOutTime.getText().toString();
                if (TextUtils.isEmpty(endTime)) {
                    ToastUtils.showBottomToast("请选择结束时间");
                    return;
                }

                String content = mEtContent.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showBottomToast("请输入项目简介");
                    return;
                }
                // mProjectId is "0" for a new entry and the loaded ID in edit mode. The outcome
                // arrives in SaveResumeProjectSuccess or SaveResumeProjectFail.
                mPresenter.SaveResumeProject(mResumeId,mProjectId,starTime,endTime,name,company,role,content);
                break;
            case R.id.tv_join:
                // Closes the soft keyboard before the picker dialog is shown.
                InputMethodUtil.hideInput(this);
                // The month picker is limited to the range from 1900-01-01 to the current time and
                // opens on the current month, so a future month cannot be picked.
                TimePickerDialog starTimeDialog = new TimePickerDialog.Builder()
                        .setType(Type.YEAR_MONTH)
                        .setMaxMillseconds(System.currentTimeMillis())
                        .setMinMillseconds(DateUtil.getStringToDate("1900-01-01","yyyy-MM-dd"))
                        .setCurrentMillseconds(System.currentTimeMillis())
                        .setThemeColor(getResources().getColor(R.color.theme_color)).setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        String dateStr = DateUtil.getDateToString(millseconds, "yyyy-MM");
                        // The order check runs only when an end month is already set. Both values
                        // are compared at month precision. With an end of 2020-03, picking 2020-05
                        // is refused, while picking 2020-03 is accepted because equal months pass.
                        if (!mTvOutTime.getText().toString().equals("")) {
                            long startTime = TimeUtil.convert2long(dateStr, "yyyy-MM");
                            long endTime = TimeUtil.convert2long(mTvOutTime.getText().toString(), "yyyy-MM");
                            if (startTime > endTime) {
                                ToastUtils.showBottomToast("开始时间不能大于结束时间");
                                return;
                            }
                        }
                        // Reached only when no end was set or the check passed. A refused pick
                        // leaves the previous start text in place.
                        mTvJoinTime.setText(dateStr);
                    }
                })
                        .setTitleStringId("请选择开始时间")
                        .build();
                starTimeDialog.show(getSupportFragmentManager(), "year_month");
                break;
            case R.id.tv_out:
                InputMethodUtil.hideInput(this);
                TimePickerDialog endTimeDialog = new TimePickerDialog.Builder()
                        .setType(Type.YEAR_MONTH)
                        .setMaxMillseconds(System.currentTimeMillis())
                        .setMinMillseconds(DateUtil.getStringToDate("1900-01-01","yyyy-MM-dd"))
                        .setCurrentMillseconds(System.currentTimeMillis())
                        .setThemeColor(getResources().getColor(R.color.theme_color)).setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        String endStr = DateUtil.getDateToString(millseconds, "yyyy-MM");
                        // This mirrors the start picker's check. With a start of 2021-06, an end
                        // of 2021-04 is refused and the old end text is kept, while 2021-06 itself
                        // is accepted.
                        if (!mTvJoinTime.getText().toString().equals("")) {
                            long startTime = TimeUtil.convert2long(mTvJoinTime.getText().toString(), "yyyy-MM");
                            long endTime = TimeUtil.convert2long(endStr, "yyyy-MM");
                            if (startTime > endTime) {
                                ToastUtils.showBottomToast("结束时间不能小于开始时间");
                                return;
                            }
                        }
                        mTvOutTime.setText(endStr);
                    }
                })
                        .setTitleStringId("请选择结束时间")
                        .build();
                endTimeDialog.show(getSupportFragmentManager(), "year_month");
                break;
            case R.id.btn_delete:
                // Deletion runs only after the dialog's confirm click, and the request carries
                // mProjectId alone, not the resume ID.
                BaseDialog.showDialg(context, "确定删除此项目经历？", new BaseDialog.SubmitClickListner() {
                    @Override
                    public void click() {
                        mPresenter.deleteExperience(mProjectId);
                    }
                });
                break;
        }
    }


    /**
     * Launch helper. Pass isUpdate false to add an entry; projectId is then not read. Pass true
     * with the entry's ID to edit that entry.
     */
    public static void newInstance(Context context, boolean isUpdate, String resumeId, String projectId) {
        Intent intent = new Intent(context, ProjectExperienceActivity.class);
        intent.putExtra(RESUME, resumeId);
        intent.putExtra(EXPERIENCE, projectId);
        intent.putExtra(UPDATE, isUpdate);
        context.startActivity(intent);
    }


    @Override
    public void getDetSuccess(ResumeProjectBean bean) {
        if (bean != null && bean.getRs() != null) {
            if (!TextUtils.isEmpty(bean.getRs().getProject())){
                mEtName.setText(bean.getRs().getProject());

            }
            if (!TextUtils.isEmpty(bean.getRs().getCompany())){
                mEtCompany.setText(bean.getRs().getCompany());
            }
            if (!TextUtils.isEmpty(bean.getRs().getRole())){
                mEtRole.setText(bean.getRs().getRole());
            }
            if (!TextUtils.isEmpty(bean.getRs().getStartTime())){
                mTvJoinTime.setText(bean.getRs().getStartTime());
            }
            if (!TextUtils.isEmpty(bean.getRs().getEndTime())){
                mTvOutTime.setText(bean.getRs().getEndTime());
            }
            if (!TextUtils.isEmpty(bean.getRs().getContent())) {
                mEtContent.setText(bean.getRs().getContent());
            }

        }

    }

    @Override
    public void getDetFailure() {

    }

    @Override
    public void SaveResumeProjectSuccess() {
        ToastUtils.showBottomToast("保存成功");
        EventBus.getDefault().post(new EventObject(9, null));
        finish();
    }

    @Override
    public void SaveResumeProjectFail() {
        // The screen stays open with the typed input, so saving can be retried.
        ToastUtils.showBottomToast("保存失败,请重试...");
    }

    @Override
    public void deleteSuccess() {
        ToastUtils.showBottomToast("删除成功");
        EventBus.getDefault().post(new EventObject(10, null));
        finish();
    }

    @Override
    public void deleteFail() {
        ToastUtils.showBottomToast("删除失败");
    }

}
