/*
 * Edits or creates one work-experience entry of a resume: company, position, join month, leave
 * month and job description. The launching intent carries the resume id, the entry id and an
 * update flag. initView reads them and builds the presenter; in update mode it also asks the
 * presenter for the entry, so getDetSuccess can fill the form, and shows the delete button.
 * onCliclView branches on the clicked view. Save checks all five fields, the two date views open
 * year-month pickers that refuse a join month later than the leave month, and delete asks for
 * confirmation. The presenter's callbacks show a toast, and on success they post an EventBus event
 * and close the screen.
 */
package com.fenronia.csjt.module.resume.workExperience;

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
import com.fenronia.csjt.bean.WorkExperienceBean;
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

public class WorkExperienceActivity extends BaseActivity implements WorkExperienceContract.View {

    /**
     * Intent extra keys; newInstance writes them and initView reads them back.
     */
    private static String RESUME = "resumeId";
    private static String EXPERIENCE = "experience";
    private static String UPDATE = "update";
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.btn_delete)
    TextView mBtnDelelte;
    @Bind(R.id.et_name)
    EditText mEtName;    //公司名称
    @Bind(R.id.et_position)
    EditText mEtPosition;  //职位名称
    @Bind(R.id.tv_join)
    TextView mTvJoinTime;  //入职时间
    @Bind(R.id.tv_out)
    TextView mTvOutTime;  //离职时间
    @Bind(R.id.et_content)
    EditText mEtContent;  //工作内容

    /**
     * Read from the intent in initView; it decides whether the entry is loaded and whether delete
     * is offered.
     */
    private boolean isUpdate = false;
    /**
     * Stays "0" unless isUpdate is true, and it is always sent as the entry id on save, so a new
     * entry is saved with id "0".
     */
    private String mWorkId = "0";      //更新Id
    /**
     * Overwritten in initView by the RESUME extra, which is null if the caller did not put one.
     */
    private String mResumeId = "0";  //简历id
    WorkExperienceContract.Presenter mPresenter;

    /**
     * id is the resume the entry belongs to; experId is read only when isUpdate is true, as the
     * entry to load and allow deleting.
     */
    public static void newInstance(Context context, boolean isUpdate, String id, String experId) {
        Intent intent = new Intent(context, WorkExperienceActivity.class);
        intent.putExtra(RESUME, id);
        intent.putExtra(EXPERIENCE, experId);
        intent.putExtra(UPDATE, isUpdate);
        context.startActivity(intent);
    }

    @Override
    protected int getView() {
        return R.layout.activity_work_experience;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("工作经验");
        mTvRight.setText("保存");
        isUpdate = getIntent().getBooleanExtra(UPDATE, false);
        mResumeId = getIntent().getStringExtra(RESUME);

        // The presenter must exist before getDet below and before any click reaches onCliclView,
        // since every branch there uses it.
        mPresenter = new WorkExperiencePresenter(this);
        if (isUpdate) {
            mWorkId = getIntent().getStringExtra(EXPERIENCE);
            mBtnDelelte.setVisibility(View.VISIBLE);
            mPresenter.getDet(mResumeId, mWorkId);
        }else {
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
     * ButterKnife routes all four ids here through the generated binder, so each id needs its own
     * case.
     */
    @OnClick({R.id.rl_right,R.id.tv_join,R.id.tv_out,R.id.btn_delete})
    public void onCliclView(View v) {
        switch (v.getId()) {
            case R.id.rl_right:  //保存
                //公司名称
                String companyName = mEtName.getText().toString();
                if (TextUtils.isEmpty(companyName)) {
                    ToastUtils.showBottomToast("请输入公司名称");
                    return;
                }
                //职位名称
                String positionName = mEtPosition.getText().toString();
                if (TextUtils.isEmpty(positionName)) {
                    ToastUtils.showBottomToast("请输入职位名称");
                    return;
                }
                //入职时间
                String joinTime = mTvJoinTime.getText().toString();
                if (TextUtils.isEmpty(joinTime)) {
                    ToastUtils.showBottomToast("请输入入职时间");
                    return;
                }
                //离职时间
                String outTime = mTvOutTime.getText().toString();
                if (TextUtils.isEmpty(outTime)) {
                    ToastUtils.showBottomToast("请输入离职时间");
                    return;
                }
                //工作内容
                String content = mEtContent.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showBottomToast("请输入工作内容");
                    return;
                }
                mPresenter.SaveResumeWork(mResumeId,mWorkId,joinTime,outTime,companyName,positionName,content);

                break;
            case R.id.tv_join: //入职时间
                // Hides the soft keyboard so it does not cover the picker.
                InputMethodUtil.hideInput(WorkExperienceActivity.this);
                // The picker allows months from 1900-01 up to the current month and opens at the
                // current month.
                TimePickerDialog starTimeDialog = new TimePickerDialog.Builder()
                        .setType(Type.YEAR_MONTH)
                        .setMaxMillseconds(System.currentTimeMillis())
                        .setMinMillseconds(DateUtil.getStringToDate("1900-01-01", "yyyy-MM-dd"))
                        .setCurrentMillseconds(System.currentTimeMillis())
                        .setThemeColor(getResources().getColor(R.color.theme_color))
                        .setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                String startStr = DateUtil.getDateToString(millseconds, "yyyy-MM");
                                // The order is checked only when a leave month is already set. For
                                // example, picking 2021-05 when the leave month is 2020-12 gives
                                // start > end, so a toast shows and the join field keeps its old
                                // value. Equal months pass, since the test is strict.
                                if (!mTvOutTime.getText().toString().equals("")) {

                                    long start = TimeUtil.convert2long(startStr, "yyyy-MM");
                                    long end = TimeUtil.convert2long(mTvOutTime.getText().toString(), "yyyy-MM");
                                    if (start > end) {
                                        ToastUtils.showBottomToast("入职时间不能大于离职时间");
                                        return;
                                    }
                                }
                                mTvJoinTime.setText(startStr);
                            }

                        })
                        .setTitleStringId("请选择入职时间")
                        .build();
                starTimeDialog.show(getSupportFragmentManager(), "year_month");

                break;
            case R.id.tv_out: //离职时间
                InputMethodUtil.hideInput(WorkExperienceActivity.this);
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
                                // Same check as the join picker, but here the stored join month is
                                // compared with the newly picked leave month.
                                if (!mTvJoinTime.getText().toString().equals("")) {
                                    long start = TimeUtil.convert2long(mTvJoinTime.getText().toString(), "yyyy-MM");
                                    long end = TimeUtil.convert2long(endStr, "yyyy-MM");
                                    if (start > end) {
                                        ToastUtils.showBottomToast("入职时间不能大于离职时间");
                                        return;
                                    }
                                }
                                // Formats the millis with the same pattern again, so the text
                                // equals endStr.
                                mTvOutTime.setText(DateUtil.getDateToString(millseconds, "yyyy-MM"));
                            }

                        })
                        .setTitleStringId("请选择离职时间")
                        .build();
                endTimeDialog.show(getSupportFragmentManager(), "year_month");


                break;
            case R.id.btn_delete:  //删除
                // The entry is removed only after the user confirms in the dialog; the button is
                // visible only in update mode, so mWorkId is the id from the intent.
                BaseDialog.showDialg(context, "确定删除此工作经验？", new BaseDialog.SubmitClickListner() {
                    @Override
                    public void click() {
                        mPresenter.deleteExperience(mWorkId);
                    }
                });
                break;
        }
    }

    @Override
    public void getDetSuccess(WorkExperienceBean bean) {
        // Each field is set only when the loaded value is non-empty, so an empty value leaves
        // whatever the field already holds.
        if (bean!=null) {
            if (bean.getRs()!=null) {
                //公司名称
                if (!TextUtils.isEmpty(bean.getRs().getCompany())) {
                    mEtName.setText(bean.getRs().getCompany());
                }
                //工作内容
                if (!TextUtils.isEmpty(bean.getRs().getContent())) {
                    mEtContent.setText(bean.getRs().getContent());
                }
                //结束时间
                if (!TextUtils.isEmpty(bean.getRs().getEndTime())) {
                    mTvOutTime.setText(bean.getRs().getEndTime());
                }
                //开始时间
                if (!TextUtils.isEmpty(bean.getRs().getStartTime())) {
                    mTvJoinTime.setText(bean.getRs().getStartTime());
                }
                 //职位名称
                if (!TextUtils.isEmpty(bean.getRs().getPosition())) {
                    mEtPosition.setText(bean.getRs().getPosition());
                }
            }
        }

    }

    @Override
    public void getDetFailure() {
    }

    @Override
    public void SaveResumeWorkSuccess() {
        ToastUtils.showBottomToast("保存成功");
        // Posts an EventObject with code 5 and no payload on the default bus before closing the
        // editor.
        EventBus.getDefault().post(new EventObject(5,null));
        finish();
    }

    @Override
    public void SaveResumeWorkFail() {
        // The screen stays open with the entered values, so the user can save again.
        ToastUtils.showBottomToast("保存失败,请重试...");
    }

    @Override
    public void deleteSuccess() {
        ToastUtils.showBottomToast("删除成功");
        // Uses code 10, which differs from the 5 posted after a save.
        EventBus.getDefault().post(new EventObject(10,null));
        finish();
    }

    @Override
    public void deleteFail() {
        ToastUtils.showBottomToast("删除失败");
    }
}
