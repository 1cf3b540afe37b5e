/*
 * Lets the user add or edit one training-experience entry of a resume. The screen has text fields
 * for organisation, subject and certificate and month pickers for the start and end dates. It
 * checks the input and hands saving and deleting to TrainExperiencePresenter. newInstance packs
 * the resume id, entry id and update flag into the Intent, and initView reads them back and
 * creates the presenter. In update mode initView also asks the presenter to load the entry, whose
 * data comes back through getDetSuccess. Save and delete results come back through the contract
 * callbacks, which toast, post an EventBus event and close the screen on success.
 */
package com.fenronia.csjt.module.resume.trainExperience;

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
import com.fenronia.csjt.bean.ResumeTrainBean;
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

public class TrainExperienceActivity extends BaseActivity implements TrainExperienceContract.View {
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.btn_delete)
    TextView mBtnDelelte;
    @Bind(R.id.et_jigou)
    EditText mEtJiGou;
    @Bind(R.id.et_program)
    EditText mEtProgram;
    @Bind(R.id.et_ce)
    EditText mEtCe;
    @Bind(R.id.tv_join)
    TextView mTvStartTime;
    @Bind(R.id.tv_out)
    TextView mTvEndTime;
    /**
     * Intent extra keys shared by newInstance and initView; if the two disagree the extras are
     * silently not found.
     */
    private static String RESUME = "resumeId";
    private static String EXPERIENCE = "experience";
    private static String UPDATE = "update";
    private boolean isUpdate = false;
    private TrainExperienceContract.Presenter mPresenter;
    /**
     * Stays "0" in create mode and is sent as the entry id on save; update mode replaces it with
     * the passed experience id.
     */
    private String mTrainId = "0";
    private String mResumeId = "0";

    /**
     * experienceId is read back only when isUpdate is true, so for a new entry its value is never
     * used.
     */
    public static void newInstance(Context context, boolean isUpdate, String id, String experienceId) {
        Intent intent = new Intent(context, TrainExperienceActivity.class);
        intent.putExtra(RESUME, id);
        intent.putExtra(EXPERIENCE, experienceId);
        intent.putExtra(UPDATE, isUpdate);
        context.startActivity(intent);
    }

    @Override
    protected int getView() {
        return R.layout.activity_train_experience;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("培训经历");
        mTvRight.setText("保存");
        isUpdate = getIntent().getBooleanExtra(UPDATE, false);
        mResumeId = getIntent().getStringExtra(RESUME);
        // The presenter must exist before the update branch below, which calls getDet on it.
        mPresenter = new TrainExperiencePresenter(this);
        // In update mode the delete button is shown and the stored entry is requested; the form
        // stays blank until getDetSuccess fills it.
        if (isUpdate) {
            mTrainId = getIntent().getStringExtra(EXPERIENCE);
            mBtnDelelte.setVisibility(View.VISIBLE);
            mPresenter.getDet(mResumeId, mTrainId);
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

    /**
     * One handler for all four clickable views, dispatched on the view id.
     */
    @OnClick({R.id.rl_right, R.id.tv_join, R.id.tv_out, R.id.btn_delete})
    public void onCliclView(View view) {
        switch (view.getId()) {
            // Fields are checked in a fixed order (organisation, subject, start, end) and only the
            // first empty one is reported. The certificate may be left empty. The presenter is
            // called only when all four required values are present.
            case R.id.rl_right:
                String startTime = mTvStartTime.getText().toString();
                String endTime = mTvEndTime.getText().toString();
                String jigou = mEtJiGou.getText().toString();
                String program = mEtProgram.getText().toString();
                String cel = mEtCe.getText().toString();
                if (TextUtils.isEmpty(jigou)) {
                    ToastUtils.showBottomToast("请输入培训机构");
                } else if (TextUtils.isEmpty(program)) {
                    ToastUtils.showBottomToast("请输入培训科目");
                } else if (TextUtils.isEmpty(startTime)) {
                    ToastUtils.showBottomToast("请选择开始时间");
                } else if (TextUtils.isEmpty(endTime)) {
                    ToastUtils.showBottomToast("请选择结束时间");
                } else {
                    mPresenter.SaveResumeTrain(mResumeId, mTrainId, startTime, endTime, jigou, program, cel);
                }
                break;
            case R.id.tv_join:
                // The keyboard is hidden first so it does not cover the picker.
                InputMethodUtil.hideInput(TrainExperienceActivity.this);
                // The picker chooses a year and month between 1900-01-01 and the current time, so
                // future months cannot be picked.
                TimePickerDialog starTimeDialog = new TimePickerDialog.Builder()
                        .setType(Type.YEAR_MONTH)
                        .setMaxMillseconds(System.currentTimeMillis())
                        .setMinMillseconds(DateUtil.getStringToDate("1900-01-01", "yyyy-MM-dd"))
                        .setCurrentMillseconds(System.currentTimeMillis())
                        .setThemeColor(getResources().getColor(R.color.theme_color))
                        .setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                String dateStr = DateUtil.getDateToString(millseconds, "yyyy-MM");
                                // The start is checked against the end only when an end is already
                                // set. For example, picking 2020-05 with an end of 2020-03 gives a
                                // larger start value, so the toast shows and the old start text
                                // stays. Equal months pass.
                                if (!mTvEndTime.getText().toString().equals("")) {
                                    long startTime = TimeUtil.convert2long(dateStr, "yyyy-MM");
                                    long endTime = TimeUtil.convert2long(mTvEndTime.getText().toString(), "yyyy-MM");
                                    if (startTime > endTime) {
                                        ToastUtils.showBottomToast("开始时间不能大于结束时间");
                                        return;
                                    }
                                }
                                mTvStartTime.setText(dateStr);
                            }
                        })
                        .setTitleStringId("请选择开始时间")
                        .build();
                starTimeDialog.show(getSupportFragmentManager(), "year_month");
                break;
            case R.id.tv_out:
                InputMethodUtil.hideInput(TrainExperienceActivity.this);
                TimePickerDialog endTimeDialog = new TimePickerDialog.Builder()
                        .setType(Type.YEAR_MONTH)
                        .setMaxMillseconds(System.currentTimeMillis())
                        .setMinMillseconds(DateUtil.getStringToDate("1900-01-01", "yyyy-MM-dd"))
                        .setCurrentMillseconds(System.currentTimeMillis())
                        .setThemeColor(getResources().getColor(R.color.theme_color))
                        .setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                String endStr = DateUtil.getDateToString(millseconds, "yyyy-MM");
                                // Same check as for the start, seen from the other side: with no
                                // start any end month is accepted, otherwise an end earlier than
                                // the start is rejected and the old text is kept.
                                if (!mTvStartTime.getText().toString().equals("")) {
                                    long startTime = TimeUtil.convert2long(mTvStartTime.getText().toString(), "yyyy-MM");
                                    long endTime = TimeUtil.convert2long(endStr, "yyyy-MM");
                                    if (startTime > endTime) {
                                        ToastUtils.showBottomToast("结束时间不能小于开始时间");
                                        return;
                                    }
                                }
                                mTvEndTime.setText(endStr);
                            }
                        })
                        .setTitleStringId("请选择结束时间")
                        .build();
                endTimeDialog.show(getSupportFragmentManager(), "year_month");
                break;
            case R.id.btn_delete:
                // Deletion happens only after the user confirms in the dialog. The button is
                // hidden in create mode, so mTrainId here is the id passed in update mode.
                BaseDialog.showDialg(context, "确定删除此培训经历？", new BaseDialog.SubmitClickListner() {
                    @Override
                    public void click() {
                        mPresenter.deleteExperience(mTrainId);
                    }
                });
                break;
        }
    }

    @Override
    public void getDetSuccess(ResumeTrainBean bean) {
        // Repeats the presenter's null check, so a call with missing data changes nothing.
        if (bean == null || bean.getRs() == null) {
            return;
        }
        // Each value is copied only when non-empty, so a blank value from the server leaves
        // whatever the view already shows.
        if (!TextUtils.isEmpty(bean.getRs().getJigou())) {
            mEtJiGou.setText(bean.getRs().getJigou());
        }

        if (!TextUtils.isEmpty(bean.getRs().getSubject())) {
            mEtProgram.setText(bean.getRs().getSubject());
        }

        if (!TextUtils.isEmpty(bean.getRs().getCertificate())) {
            mEtCe.setText(bean.getRs().getCertificate());
        }

        if (!TextUtils.isEmpty(bean.getRs().getStartTime())) {
            mTvStartTime.setText(bean.getRs().getStartTime());
        }

        if (!TextUtils.isEmpty(bean.getRs().getEndTime())) {
            mTvEndTime.setText(bean.getRs().getEndTime());
        }

    }

    /**
     * A failed load leaves the form as it is and shows no message.
     */
    @Override
    public void getDetFailure() {

    }

    /**
     * Posts an EventObject with code 8 and no payload before closing, so subscribers hear of the
     * save.
     */
    @Override
    public void SaveResumeTrainSuccess() {
        ToastUtils.showBottomToast("保存成功");
        EventBus.getDefault().post(new EventObject(8, null));
        finish();
    }

    /**
     * The screen stays open with the user's input intact, so saving can be tried again.
     */
    @Override
    public void SaveResumeTrainFail() {
        ToastUtils.showBottomToast("保存失败,请重试...");
    }

    /**
     * Works like the save success path but posts code 10.
     */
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
