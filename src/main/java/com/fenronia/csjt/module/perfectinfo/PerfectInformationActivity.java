/*
 * Collects a user name and avatar for the account carried in a login bean and submits them.
 * initView reads the bean and phone from the launching intent, prefills the form and ties the
 * button's enabled state to the name text. Tapping the avatar runs a pick, a square crop and an
 * upload, and keeps the returned server path in headImg. Submit and skip both send the name and
 * headImg through the presenter. On success the activity saves the user, broadcasts the login,
 * fetches basic info and finishes once that fetch succeeds.
 */
package com.fenronia.csjt.module.perfectinfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.Login_Bean;
import com.fenronia.csjt.bean.UpLoadImag_Bean;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.dialog.BaseDialog;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.net.UpLoadListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.widget.StateButton;
import com.google.gson.Gson;
import com.prirara.cube.utils.MyBitmapUtils;
import com.prirara.cube.utils.SpUtil;
import com.prirara.cube.utils.SystemBarTintManager;
import com.prirara.cube.utils.SystemBarUtils;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.soundcloud.android.crop.Crop;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PerfectInformationActivity extends BaseActivity implements PerfectInformationContract.View {

    @Bind(R.id.btn_t)
    StateButton mBtn;
    @Bind(R.id.et_userName)
    EditText mEtUserName;

    @Bind(R.id.iv_pic)
    ImageView mIvAvatar;



    /**
     * Set from the intent in initView. The submit and skip branches do nothing while it or its rs
     * is null.
     */
    Login_Bean loginBean;
    /**
     * Extra keys shared by newInstance, which writes them, and initView, which reads them back.
     */
    private static String BEAN = "bean";
    private static String PHONE = "phone";
    PerfectInformationContract.Presenter mPresenter;
    /**
     * Overwritten in initView by the intent extra, and stored under "currentUser" when a submit
     * succeeds.
     */
    private String phone = "";

    /**
     * The bean goes in as a Parcelable extra, so initView reads it with getParcelableExtra.
     */
    public static void newInstance(Context context, Login_Bean loginBean,String phone) {
        Intent intent = new Intent(context, PerfectInformationActivity.class);
        intent.putExtra(BEAN, loginBean);
        intent.putExtra(PHONE, phone);
        context.startActivity(intent);
    }

    @Override
    protected int getView() {
        return R.layout.activity_perfect_information;
    }

    @Override
    protected void initView() {
        loginBean = getIntent().getParcelableExtra(BEAN);
        phone=getIntent().getStringExtra(PHONE);
        mPresenter = new PerfectInformationPresenter(this);

        // The stored avatar URL seeds headImg, so a submit without a new picture keeps the old
        // avatar. A prefilled name enables the button directly, because the text watcher is added
        // later and never sees this setText.
        if (loginBean != null && loginBean.getRs()!=null) {
            if (!TextUtils.isEmpty(loginBean.getRs().getHeaderImg())){
                headImg=loginBean.getRs().getHeaderImg();
                // RoundedBitmapDisplayer(90) draws the loaded avatar with a corner radius of 90
                // pixels.
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(loginBean.getRs().getHeaderImg(), mIvAvatar, SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
            }
            if (!TextUtils.isEmpty(loginBean.getRs().getUserName())) {
                mEtUserName.setText(loginBean.getRs().getUserName());
                mBtn.setEnabled(true);
            }
        }
        // The translucent, tinted and light status bar is applied only on KitKat and later; older
        // versions turn translucency off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            this.setTranslucentStatus(true);
            tintManager = new SystemBarTintManager(this);
            // 激活状态栏
            tintManager.setStatusBarTintEnabled(true);
            SystemBarUtils.StatusBarLightMode(this);
        } else {
            this.setTranslucentStatus(false);
        }
        mEtUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty text enables the button. A single character therefore enables it,
                // although the click handler still rejects names under three characters.
                if (editable.toString().length() > 0) {
                    mBtn.setEnabled(true);

                } else {
                    mBtn.setEnabled(false);

                }

            }
        });

    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick({R.id.btn_t, R.id.layout_finish, R.id.tv_jump,R.id.iv_pic})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.btn_t:
                // Submit: the name must be non-empty and at least 3 characters long. For example,
                // "ab" has length 2, so a toast shows and no request is sent. Passing show=true
                // makes submitSuccess show the saved toast.
                if (loginBean != null && loginBean.getRs()!=null) {
                    String userName = mEtUserName.getText().toString();
                    if (TextUtils.isEmpty(userName)) {
                        ToastUtils.showBottomToast("请输入用户名");
                        return;
                    } else if (userName.length() < 3) {
                        ToastUtils.showBottomToast("用户名至少需要3个字");
                        return;
                    }
                    mPresenter.submit(loginBean.getRs().getUserId(), userName,headImg,"", true);
                }
                break;
            case R.id.layout_finish:
                // Confirming the dialog only finishes this activity; choosing to continue leaves
                // the form open.
                BaseDialog.showDialg(view.getContext(), "您还未设置用户名，确定退出登录吗？", "退出", "继续设置", new BaseDialog.SubmitClickListner() {
                    @Override
                    public void click() {
                        finish();
                    }
                });
                break;
            case R.id.tv_jump:
                // Skip: an empty field falls back to the name already on the account. There is no
                // length check here, and show=false suppresses the success toast.
                if (loginBean != null && loginBean.getRs()!=null) {
                    String userName = mEtUserName.getText().toString();
                    if (TextUtils.isEmpty(userName)) {
                        userName=loginBean.getRs().getUserName();
                    }
                    mPresenter.submit(loginBean.getRs().getUserId(), userName,headImg,"", false);
                }
                break;
            case R.id.iv_pic:
                // Starts an image pick with Crop.REQUEST_PICK; the chosen picture comes back
                // through onActivityResult.
                Crop.pickImage(this);
                break;
        }
    }

    @Override
    public void submitSuccess(boolean show) {
        if (show){
            ToastUtils.showBottomToast("保存成功");
        }
        UserInfoManager.getInstance(context).saveUserInfo(loginBean);
        SpUtil.setString(context, "currentUser", phone);
        sendBroadcast(new Intent(ReceiverActionConfig.LoginSuccessReceiver));
        EventBus.getDefault().post(new EventObject(3, null));

        // The id is read back through UserInfoManager after saveUserInfo above, not taken from
        // loginBean.
        getBasicInfo(UserInfoManager.getInstance(context).getUserId());
    }

    @Override
    public void submitFail() {

    }

    /**
     * Server path of the avatar, sent with every submit. It stays empty until the login bean or an
     * upload fills it.
     */
    private String headImg="";
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);

        // Cancelled results are ignored. A pick result starts the crop. A crop result is passed on
        // whatever its code, so handleCrop handles both success and Crop.RESULT_ERROR.
        if (resultCode != Activity.RESULT_CANCELED) {
            if (requestCode == Crop.REQUEST_PICK && resultCode == Activity.RESULT_OK) {
                beginCrop(result.getData());
            } else if (requestCode == Crop.REQUEST_CROP) {
                handleCrop(resultCode, result);
            }
        }
    }

    private void beginCrop(Uri source) {
        // The timestamped name gives each crop its own file in the cache directory. A successful
        // upload deletes that file.
        Uri destination = Uri.fromFile(new File(getCacheDir(), "cropped" + System.currentTimeMillis() + ".jpg"));
        Crop.of(source, destination).asSquare().start(this);
    }

    private void handleCrop(int resultCode, Intent result) {
        if (resultCode == Activity.RESULT_OK) {
            // The preview shows the local file at once, but headImg only changes when the upload
            // succeeds. A submit made before then sends the previous value.
            mIvAvatar.setImageURI(Crop.getOutput(result));
            final ArrayList<String> path = new ArrayList<>();
            path.add(Crop.getOutput(result).getPath());
            upLoadImag(path);
        } else if (resultCode == Crop.RESULT_ERROR) {
            ToastUtils.showBottomToast(Crop.getError(result).getMessage());
        }
    }


    public void upLoadImag(final ArrayList<String> path) {
        // Uses the user id from the login bean when it is present, otherwise the one held by
        // UserInfoManager.
        String userId = (loginBean != null && loginBean.getRs() != null) ? loginBean.getRs().getUserId() : UserInfoManager.getInstance(context).getUserId();
        UserRequest.upLoadImag(context, userId, path, new UpLoadListener() {
            @Override
            public void dataSucceed(String result) {
                UpLoadImag_Bean upLoadImag_bean = new Gson().fromJson(result, UpLoadImag_Bean.class);
                // Only flag 1 with a non-empty rs list counts as success. The first entry becomes
                // headImg and the local crop is deleted. Any other outcome shows the failure toast
                // and keeps the previous headImg.
                if (upLoadImag_bean != null && upLoadImag_bean.getFlag() == 1) {
                    List<String> stringList = upLoadImag_bean.getRs();
                    if (stringList != null && stringList.size() > 0) {
                        MyBitmapUtils.delFile(path.get(0));
                        headImg=stringList.get(0).toString();
                    } else {
                        ToastUtils.showBottomToast("提交失败");
                    }
                } else {
                    ToastUtils.showBottomToast("提交失败");

                }
            }

            @Override
            public void dataError(String result) {
                ToastUtils.showBottomToast("提交失败");
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }
        });
    }

    public void getBasicInfo(String userId) {
        // On success, the raw JSON is stored through AppUtils when rs is present, event 23 is
        // posted and the screen finishes. An error response leaves the screen open.
        UserRequest.getBasicInfo(context, userId, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                BasicInfo_Bean basicInfo_bean = new Gson().fromJson(result, BasicInfo_Bean.class);
                if (basicInfo_bean.getRs() != null ) {
                    AppUtils.setBasicInfo(context, result);
                }
                EventBus.getDefault().post(new EventObject(23, null));
                finish();
            }

            @Override
            public void dataError(String result) {

            }

            @Override
            public void dataSucceedFlag0(String result) {

            }
        });
    }
}
