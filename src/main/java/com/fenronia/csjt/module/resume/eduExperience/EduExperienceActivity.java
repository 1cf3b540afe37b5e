/*
 * Edits or creates one education entry of a resume, then saves or deletes it through
 * EduExperiencePresenter. Launch it with newInstance: the update flag decides whether initView
 * fetches the existing entry and shows the delete button. All clicks go to onCliclView, which
 * validates the form, opens the education-level list or the year-month pickers, and asks for
 * confirmation before deleting. Presenter callbacks fill the form, show toasts, post an EventBus
 * event and close the screen. The pickers check start and end dates against each other, so a saved
 * form never has a start month later than its end month.
 */
package com.fenronia.csjt.module.resume.eduExperience;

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
import com.fenronia.csjt.bean.EduExperienceBean;
import com.fenronia.csjt.dialog.BaseDialog;
import com.fenronia.csjt.dialog.BottomItemDialog;
import com.fenronia.csjt.utils.CommonUtil;
import com.fenronia.csjt.utils.DateUtil;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.InputMethodUtil;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.widget.TimePickerDialog.TimePickerDialog;
import com.fenronia.csjt.widget.TimePickerDialog.data.Type;
import com.fenronia.csjt.widget.TimePickerDialog.listener.OnDateSetListener;
import com.prirara.cube.utils.TimeUtil;

import de.greenrobot.event.EventBus;

public class EduExperienceActivity extends BaseActivity implements EduExperienceContract.View {
    /**
     * Intent extra keys, shared by newInstance and initView so both sides use the same names.
     */
    private static String EXPERIENCE = "experience";
    private static String UPDATE = "update";
    private static String RESUME = "resumeId";

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.btn_delete)
    TextView mBtnDelelte;
    @Bind(R.id.et_school)
    EditText mEtSchool;
    @Bind(R.id.et_zy)
    EditText mEtZy;
    @Bind(R.id.tv_xl)
    TextView mTvXl;
    @Bind(R.id.tv_join)
    TextView mTvStartTime;
    @Bind(R.id.tv_out)
    TextView mTvEndTime;

    EduExperienceContract.Presenter mPresenter;

    private boolean isUpdate = false;
    /**
     * Stays "0" in add mode. That value is sent as the entry id on save, so the request stands for
     * a new entry.
     */
    private String mWorkId = "0";
    private String mResumeId = "0";

    /**
     * update=true opens an existing entry; the work id is only read back in that mode.
     */
    public static void newInstance(Context context, boolean update, String resume, String work) {
        Intent intent = new Intent(context, EduExperienceActivity.class);
        intent.putExtra(RESUME, resume);
        intent.putExtra(EXPERIENCE, work);
        intent.putExtra(UPDATE, update);
        context.startActivity(intent);
    }

    @Override
    protected int getView() {
        return R.layout.activity_edu_experience;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("教育经历");
        mTvRight.setText("保存");
        isUpdate = getIntent().getBooleanExtra(UPDATE, false);
        // Read in both modes, because save needs the resume id even for a new entry.
        mResumeId = getIntent().getStringExtra(RESUME);
        mPresenter = new EduExperiencePresenter(this);
        if (isUpdate) {
            mWorkId = getIntent().getStringExtra(EXPERIENCE);
            mBtnDelelte.setVisibility(View.VISIBLE);
            // The presenter is created just above, before this call, so getDet always has a
            // presenter. Its result fills the form through getDetSuccess.
            mPresenter.getDet(mResumeId, mWorkId);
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

    @OnClick({R.id.rl_right, R.id.tv_xl, R.id.tv_join, R.id.tv_out, R.id.btn_delete})
    public void onCliclView(View view) {
        switch (view.getId()) {
            case R.id.btn_delete:
                // The delete request is sent only after the user confirms in the dialog.
                BaseDialog.showDialg(context, "确定删除此教育经历？", new BaseDialog.SubmitClickListner() {
                    @Override
                    public void click() {
                        mPresenter.deleteExperience(mWorkId);
                    }
                });
                break;
            case R.id.rl_right:
                // Fields are checked in form order. The first empty one shows its toast and breaks
                // out of the switch, so later fields are not checked and nothing is sent.
                String school = mEtSchool.getText().toString();
                String major = mEtZy.getText().toString();
                String education = mTvXl.getText().toString();
                String startString = mTvStartTime.getText().toString();
                String endString = mTvEndTime.getText().toString();

                if (TextUtils.isEmpty(school)){
                    ToastUtils.showBottomToast("请输入毕业院校");
                    break;
                }
                if (TextUtils.isEmpty(major)){
                    ToastUtils.showBottomToast("请输入专业名称");
                    break;
                }
                if (TextUtils.isEmpty(education)){
                    ToastUtils.showBottomToast("请选择学历");
                    break;
                }
                if (TextUtils.isEmpty(startString)){
                    ToastUtils.showBottomToast("请选择入学时间");
                    break;
                }
                if (TextUtils.isEmpty(endString)){
                    ToastUtils.showBottomToast("请选择毕业时间");
                    break;
                }


                // Dates go in the "yyyy-MM" text the pickers put in the views, or in the text the
                // server returned in getDetSuccess.
                mPresenter.SaveResumeEdu(mResumeId,mWorkId,startString,endString,school,major,education);
                break;
            case R.id.tv_xl:
                InputMethodUtil.hideInput(this);
                // Education is chosen from a fixed list, so mTvXl only ever holds a list item or
                // text loaded from the server.
                BottomItemDialog eduDialog = new BottomItemDialog(this, CommonUtil.getEdu(false));
                eduDialog.show();
                eduDialog.setmOnItemClickListener(new BottomItemDialog.onItemClickListenr() {
                    @Override
                    public void onItemClick(int position, String string) {
                        mTvXl.setText(string);
                    }
                });
                break;
            case R.id.tv_join:
                InputMethodUtil.hideInput(this);
                // Picker limits run from January 1900 to the current moment, at year-month
                // precision, so a future month cannot be chosen.
                TimePickerDialog starTimeDialog = new TimePickerDialog.Builder()
                        .setType(Type.YEAR_MONTH)
                        .setMaxMillseconds(System.currentTimeMillis())
                        .setMinMillseconds(DateUtil.getStringToDate("1900-01-01", "yyyy-MM-dd"))
                        .setCurrentMillseconds(System.currentTimeMillis())
                        .setThemeColor(getResources().getColor(R.color.theme_color))
                        .setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                // The picked month is checked only when an end month already
                                // exists. For example, picking 2020-09 against an end of 2019-06
                                // gives start > end, so a toast shows and the start field keeps
                                // its old value. An equal month such as 2019-06 against 2019-06 is
                                // allowed.
                                String startTime = DateUtil.getDateToString(millseconds, "yyyy-MM");

                                if (!mTvEndTime.getText().toString().equals("")) {
                                    long start = TimeUtil.convert2long(startTime, "yyyy-MM");
                                    long end = TimeUtil.convert2long(mTvEndTime.getText().toString(), "yyyy-MM");
                                    if (start > end) {
                                        ToastUtils.showBottomToast("入学时间不能大于毕业时间");
                                        return;
                                    }
                                }
                                mTvStartTime.setText(startTime);
                            }
                        })
                        .setTitleStringId("请选择入学时间")
                        .build();
                starTimeDialog.show(getSupportFragmentManager(), "year_month");
                break;
            case R.id.tv_out:
                InputMethodUtil.hideInput(this);
                TimePickerDialog endTimeDialog = new TimePickerDialog.Builder()
                        .setType(Type.YEAR_MONTH)
                        .setMaxMillseconds(System.currentTimeMillis())
                        .setMinMillseconds(DateUtil.getStringToDate("1900-01-01", "yyyy-MM-dd"))
                        .setCurrentMillseconds(System.currentTimeMillis())
                        .setThemeColor(getResources().getColor(R.color.theme_color))
                        .setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                String endTime = DateUtil.getDateToString(millseconds, "yyyy-MM");
                                // Mirrors the start-picker check from the other side: a new end
                                // month earlier than the current start is rejected, and the end
                                // field is left unchanged.
                                if (!mTvStartTime.getText().toString().equals("")) {
                                    long start = TimeUtil.convert2long(mTvStartTime.getText().toString(), "yyyy-MM");
                                    long end = TimeUtil.convert2long(endTime, "yyyy-MM");
                                    if (start > end) {
                                        ToastUtils.showBottomToast("入学时间不能大于毕业时间");
                                        return;
                                    }
                                }
                                mTvEndTime.setText(endTime);
                            }
                        })
                        .setTitleStringId("请选择毕业时间")
                        .build();
                endTimeDialog.show(getSupportFragmentManager(), "year_month");
                break;

        }
    }

    @Override
    public void getDetSuccess(EduExperienceBean bean) {
        // Only non-empty server values overwrite the fields, so missing parts keep their layout
        // defaults.
        if (bean != null && bean.getRs() != null) {
            if (!TextUtils.isEmpty(bean.getRs().getSchool()))
                mEtSchool.setText(bean.getRs().getSchool());
            if (!TextUtils.isEmpty(bean.getRs().getMajor()))
                mEtZy.setText(bean.getRs().getMajor());
            if (!TextUtils.isEmpty(bean.getRs().getEducation()))
                mTvXl.setText(bean.getRs().getEducation());
            if (!TextUtils.isEmpty(bean.getRs().getStartTime()))
                mTvStartTime.setText(bean.getRs().getStartTime());
            if (!TextUtils.isEmpty(bean.getRs().getEndTime()))
                mTvEndTime.setText(bean.getRs().getEndTime());
        }
    }

    /**
     * On a failed load nothing is shown. The form stays empty and can still be filled in and
     * saved.
     */
    @Override
    public void getDetFailure() {

    }

    @Override
    public void SaveResumeEduSuccess() {
        ToastUtils.showBottomToast("保存成功");
        // Posts an event with code 6 and no payload before finishing, so subscribers to the
        // default bus are told that a save succeeded.
        EventBus.getDefault().post(new EventObject(6, null));
        finish();
    }

    @Override
    public void SaveResumeEduFail() {
        ToastUtils.showBottomToast("保存失败,请重试...");
    }

    @Override
    public void deleteSuccess() {
        ToastUtils.showBottomToast("删除成功");
        // Delete posts code 10 instead of 6, so subscribers can tell a delete from a save.
        EventBus.getDefault().post(new EventObject(10, null));
        finish();
    }

    @Override
    public void deleteFail() {
        ToastUtils.showBottomToast("删除失败");
    }
}
