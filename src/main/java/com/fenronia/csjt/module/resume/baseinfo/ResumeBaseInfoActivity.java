/*
 * Lets the user view and edit the base section of a resume and save it to the server. The bean
 * passed in through newInstance fills the form in initView and seeds the codes for sex, education,
 * marriage and work year. Picker dialogs and a multi-line edit screen then update both the labels
 * and those codes. Picking an avatar runs through the crop library's pick and crop results in
 * onActivityResult, after which the presenter uploads the file and returns a URL that is stored in
 * pic. Tapping save checks the form in a fixed order and passes the values to the presenter, whose
 * success callback posts an event and closes the screen.
 */
package com.fenronia.csjt.module.resume.baseinfo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.ResumeBaseBean;
import com.fenronia.csjt.dialog.BottomItemDialog;
import com.fenronia.csjt.utils.CommonUtil;
import com.fenronia.csjt.utils.DateUtil;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.widget.TimePickerDialog.TimePickerDialog;
import com.fenronia.csjt.widget.TimePickerDialog.data.Type;
import com.fenronia.csjt.widget.TimePickerDialog.listener.OnDateSetListener;
import com.prirara.cube.utils.TimeUtil;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.soundcloud.android.crop.Crop;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;

public class ResumeBaseInfoActivity extends BaseActivity implements ResumeBaseContract.View {


    /**
     * Intent extra key shared by newInstance and initView for the parcelable bean.
     */
    private static String BASE = "base";
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.iv_avatar)
    ImageView mIvAvatar;
    @Bind(R.id.et_real_name)
    EditText mEtRealName;
    @Bind(R.id.tv_sex)
    TextView mTvSex;
    @Bind(R.id.tv_edu)
    TextView mTvEdu;
    @Bind(R.id.tv_work_date)
    TextView mTvWorkDate;
    @Bind(R.id.tv_birthday)
    TextView mTvBrithday;
    @Bind(R.id.tv_marriage)
    TextView mTvMarriage;
    @Bind(R.id.et_mobile)
    EditText mEtMobile;
    @Bind(R.id.et_email)
    EditText mEtMail;
    @Bind(R.id.tv_self_introduction)
    TextView mTvSelfIntroduction;
    /**
     * The bean received from the intent. It is null when none was passed, and then tapping save
     * does nothing.
     */
    ResumeBaseBean.RsBean.BaseInfoBean mBean;
    /**
     * Work year sent on save. It stays 1970 until the bean or the year picker sets it.
     */
    private int year = 1970;
    /**
     * sex, marry and education hold either the bean's code or the position chosen in the matching
     * bottom dialog. An education of 0 fails the save check.
     */
    private int sex = 0;
    private int marry = 0;
    private int education = 0;
    /**
     * URL of the uploaded avatar, not the path of the local crop file. While it is empty, save is
     * blocked.
     */
    private String pic = "";

    ResumeBaseContract.Presenter mPresenter;

    /**
     * Puts the bean under BASE so that initView can read it back with getParcelableExtra.
     */
    public static void newInstance(Context context, ResumeBaseBean.RsBean.BaseInfoBean mBean) {
        Intent intent = new Intent(context, ResumeBaseInfoActivity.class);
        intent.putExtra(BASE, mBean);
        context.startActivity(intent);
    }


    @Override
    protected int getView() {
        return R.layout.activity_resume_base_info;
    }

    /**
     * Creates the presenter before reading the bean, so any click after this can use it. Text
     * fields are filled only from non-empty bean values; otherwise the layout's own content stays.
     */
    @Override
    protected void initView() {
        tvTiitleText.setText("基本信息");
        mTvRight.setText("保存");
        mPresenter = new ResumeBasePresenter(this);
        mBean = getIntent().getParcelableExtra(BASE);
        if (mBean != null) {
            education = mBean.getEduCode();
            sex = mBean.getSexCode();
            year = mBean.getWorkYear();
            marry = mBean.getMarryCode();
            if (!TextUtils.isEmpty(mBean.getSex()))
                mTvSex.setText(mBean.getSex());
            if (!TextUtils.isEmpty(mBean.getRealName()))
                mEtRealName.setText(mBean.getRealName());
            // Education text is shown only when the code is above 0, which matches the save check
            // that rejects code 0.
            if (!TextUtils.isEmpty(mBean.getEdu()) && education > 0)
                mTvEdu.setText(mBean.getEdu());
            if (!TextUtils.isEmpty(mBean.getBirthday()))
                mTvBrithday.setText(mBean.getBirthday());
            if (!TextUtils.isEmpty(mBean.getMarry()))
                mTvMarriage.setText(mBean.getMarry());
            if (!TextUtils.isEmpty(mBean.getMobile()))
                mEtMobile.setText(mBean.getMobile());
            if (!TextUtils.isEmpty(mBean.getEmail()))
                mEtMail.setText(mBean.getEmail());
            if (!TextUtils.isEmpty(mBean.getEvaluation()))
                mTvSelfIntroduction.setText(mBean.getEvaluation());
            // Unlike the other fields, the work year is always written. A bean year of 2010 shows
            // 2010年, and 0 shows 0年.
            mTvWorkDate.setText(mBean.getWorkYear()+"年");
            // An existing image sets pic to its URL, so an unchanged avatar passes the save check
            // without a new upload. The image is drawn with rounded corners of radius 90.
            if (!TextUtils.isEmpty(mBean.getRealImg())) {
                pic = mBean.getRealImg();
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(mBean.getRealImg(), mIvAvatar,
                        SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
            }

        }
    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void initData() {

    }

    /**
     * One handler for every tappable view, dispatched by id. The view binder attaches it to the
     * same ids listed here.
     */
    @OnClick({R.id.iv_avatar, R.id.rl_right, R.id.tv_sex, R.id.tv_edu, R.id.tv_work_date
            , R.id.tv_birthday, R.id.tv_marriage, R.id.tv_self_introduction})
    public void onCliclView(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
                Crop.pickImage(this);
                break;
            case R.id.rl_right:
                // Validation stops at the first failing field and shows a toast. The order is
                // avatar, name, education, birthday, mobile, email, introduction. Sex and marriage
                // are sent as they stand without a check.
                if (mBean != null) {
                    if (TextUtils.isEmpty(pic)) {
                        ToastUtils.showBottomToast("请上传头像");
                        return;
                    }
                    String realName = mEtRealName.getText().toString();
                    if (TextUtils.isEmpty(realName)) {
                        ToastUtils.showBottomToast("请输入真实姓名");
                        return;
                    }

                    if (education == 0) {
                        ToastUtils.showBottomToast("请选择学历");
                        return;
                    }

                    String birthday = mTvBrithday.getText().toString();
                    if (TextUtils.isEmpty(birthday)) {
                        ToastUtils.showBottomToast("请选择出生日期");
                        return;
                    }

                    String mobile = mEtMobile.getText().toString();
                    if (TextUtils.isEmpty(mobile)) {
                        ToastUtils.showBottomToast("请输入联系电话");
                        return;
                    }

                    String email = mEtMail.getText().toString();
                    if (TextUtils.isEmpty(email)) {
                        ToastUtils.showBottomToast("请输入联系邮箱");
                        return;
                    }

                    String selfIntroduction = mTvSelfIntroduction.getText().toString();
                    if (TextUtils.isEmpty(selfIntroduction)) {
                        ToastUtils.showBottomToast("请填写个人简介");
                        return;
                    }

                    // The user id comes from the bean and is turned into a string by
                    // concatenation. The other arguments are the current field texts and the codes
                    // held in the fields above.
                    mPresenter.SaveResumeBase(mBean.getUrid() + "", pic, realName, sex, education, year,
                            birthday, marry, mobile, email, selfIntroduction);
                }
                break;
            case R.id.tv_sex:
                // The tapped position becomes the code directly, so the order of the list from
                // CommonUtil decides which code each option sends.
                BottomItemDialog mSexDialog = new BottomItemDialog(this, CommonUtil.getSex());
                mSexDialog.show();
                mSexDialog.setmOnItemClickListener(new BottomItemDialog.onItemClickListenr() {
                    @Override
                    public void onItemClick(int postion, String value) {
                        mTvSex.setText(value);
                        sex = postion;
                    }
                });
                break;

            case R.id.tv_edu:
                // The position is stored as the education code. Because education 0 is rejected on
                // save, choosing position 0 here leaves the form unsavable.
                BottomItemDialog mEduDialog = new BottomItemDialog(this, CommonUtil.getEdu(false));
                mEduDialog.show();
                mEduDialog.setmOnItemClickListener(new BottomItemDialog.onItemClickListenr() {
                    @Override
                    public void onItemClick(int postion, String value) {
                        mTvEdu.setText(value);
                        education = postion;
                    }
                });
                break;
            case R.id.tv_birthday://出生日期
                // Birthday can be picked from 1900-01-01 up to now, and the picker starts at
                // today. The chosen millis are written as text, and that text is what save sends.
                TimePickerDialog starTimeDialog = new TimePickerDialog.Builder()
                        .setType(Type.YEAR_MONTH_DAY)
                        .setMaxMillseconds(System.currentTimeMillis())
                        .setMinMillseconds(DateUtil.getStringToDate("1900-01-01", "yyyy-MM-dd"))
                        .setCurrentMillseconds(System.currentTimeMillis())
                        .setThemeColor(getResources().getColor(R.color.theme_color))
                        .setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                mTvBrithday.setText(DateUtil.getDateTo3String(millseconds));
                            }
                        })
                        .setTitleStringId("请选择出生日期")
                        .build();
                starTimeDialog.show(getSupportFragmentManager(), "year_month");
                break;

            case R.id.tv_marriage:
                BottomItemDialog mMarriageDialog = new BottomItemDialog(this, CommonUtil.getMarriage());
                mMarriageDialog.show();
                mMarriageDialog.setmOnItemClickListener(new BottomItemDialog.onItemClickListenr() {
                    @Override
                    public void onItemClick(int postion, String value) {
                        mTvMarriage.setText(value);
                        marry = postion;
                    }
                });
                break;
            case R.id.tv_work_date://工作时间
                // Work year uses a year-only picker over the same range. The callback changes only
                // year, and the label is rebuilt from it.
                TimePickerDialog workTimeDialog = new TimePickerDialog.Builder()
                        .setType(Type.YEAR)
                        .setMinMillseconds(DateUtil.getStringToDate("1900-01-01", "yyyy-MM-dd"))
                        .setCurrentMillseconds(System.currentTimeMillis())
                        .setMaxMillseconds(System.currentTimeMillis())
                        .setThemeColor(getResources().getColor(R.color.theme_color))
                        .setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                // Formats the millis as a date string, parses it back and keeps
                                // only the year. Picking 2015 gives y = "2015", year = 2015 and a
                                // label of 2015年.
                                String y = TimeUtil.getTime(DateUtil.getStrToDate(DateUtil.getDateTo3String(millseconds), "yyyy-MM-dd"), "yyyy") ;
                                // An empty result falls back to 1900, so parseInt is not given an
                                // empty string.
                                if(TextUtils.isEmpty(y)) y = "1900";
                                year = Integer.parseInt(y);
                                mTvWorkDate.setText(year +"年");
                            }
                        })
                        .setTitleStringId("请选择工作日期")
                        .build();
                workTimeDialog.show(getSupportFragmentManager(), "year_month");
                break;
            case R.id.tv_self_introduction:
                // The edit screen receives the current text and this view's id. It returns them
                // under value and viewId, so onActivityResult can put the text back into the view
                // that asked.
                Intent introduction = new Intent(this, MultiEditInfoActivity.class);
                introduction.putExtra("title", "个人简介");
                introduction.putExtra("remindInfo", "您的个人介绍及优势");
                introduction.putExtra("content", mTvSelfIntroduction.getText().toString());
                introduction.putExtra("viewId", R.id.tv_self_introduction);
                // Request code 200 is the code onActivityResult matches to read this result.
                startActivityForResult(introduction, 200);

                break;
        }
    }

    /**
     * Called by the presenter when the server accepts the save. It posts an EventObject with code
     * 11 and no payload on the default bus, then finishes.
     */
    @Override
    public void SaveResumeBaseSuccess() {
        ToastUtils.showBottomToast("保存成功");
        EventBus.getDefault().post(new EventObject(11, null));
        finish();
    }

    @Override
    public void SaveResumeBaseFail() {

    }

    /**
     * Only the server URL is kept here, because the avatar already shows the local crop from
     * handleCrop.
     */
    @Override
    public void uplaodPicSuccess(String url) {
        pic = url;
    }

    @Override
    public void uplaodPicFailure() {

    }


    /**
     * Three result paths share this method: the image pick starts a crop, the crop result goes to
     * handleCrop, and request code 200 writes text back into a view.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // A cancelled result is ignored completely, so backing out of the picker or the cropper
        // leaves the avatar and pic unchanged.
        if (resultCode != RESULT_CANCELED) {
            if (requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK) {
                beginCrop(result.getData());
            } else if (requestCode == Crop.REQUEST_CROP) {
                // handleCrop receives any result that was not cancelled, so it can report
                // Crop.RESULT_ERROR as well as success.
                handleCrop(resultCode, result);
            }
            // This check is separate from the crop branches above and acts only for request code
            // 200.
            if (resultCode == RESULT_OK)
                switch (requestCode) {
                    case 200:
                        String value = result.getStringExtra("value");
                        int viewId = result.getIntExtra("viewId", -1);
                        // A viewId of -1 means the edit screen sent none, so no view is touched.
                        if (viewId != -1) {
                            TextView tv = findViewById(viewId);
                            tv.setText(value);
                        }
                        break;
                }
        }

    }

    private void beginCrop(Uri source) {
        // Each crop writes to a new cache file named with the current time, so earlier crops are
        // not overwritten. The presenter deletes the file after the upload.
        Uri outputUri = Uri.fromFile(new File(getCacheDir(), "cropped" + System.currentTimeMillis() + ".jpg"));
        // asSquare fixes a 1:1 crop for the avatar. The result comes back to onActivityResult
        // under Crop.REQUEST_CROP.
        Crop.of(source, outputUri).asSquare().start(this);
    }

    private void handleCrop(int resultCode, Intent result) {
        if (resultCode == RESULT_OK) {
            // The cropped image is shown at once from the local file, and then its path is sent
            // for upload. pic changes only when the upload callback returns a URL.
            mIvAvatar.setImageURI(Crop.getOutput(result));
            ArrayList<String> uplaod = new ArrayList<>();
            uplaod.add(Crop.getOutput(result).getPath());
            mPresenter.uplaodPic(uplaod);
        } else if (resultCode == Crop.RESULT_ERROR) {
            ToastUtils.showBottomToast(Crop.getError(result).getMessage());
        }
    }


}
