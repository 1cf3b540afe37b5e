/*
 * Drives the real-name ID-card verification screen through three layouts, selected by position: 0
 * shows the two picture slots, 1 shows the recognised fields for confirmation, and 2 shows the
 * details of a user already verified. The user picks a front and a back photo; openPic and then
 * onActivityResult store each local path in paths and show the picture. The next button sends both
 * paths through the presenter, and uploadPicSuccess fills the form and jsonBean from the
 * recognition result. The submit button posts both image URLs with jsonBean as JSON; on success
 * the screen switches to the verified layout and fetches the stored details. A back press in state
 * 1 returns to state 0 instead of leaving the screen.
 */
package com.fenronia.csjt.module.account.auth;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.AuthBaseInfoBean;
import com.fenronia.csjt.bean.AuthIdCardBackBean;
import com.fenronia.csjt.bean.AuthIdCardFontBean;
import com.fenronia.csjt.bean.SubAuthJsonBean;
import com.fenronia.csjt.bean.UploadImagAuthBean;
import com.fenronia.csjt.permission.PermissionUtil;
import com.fenronia.csjt.utils.CommonUtil;
import com.fenronia.csjt.utils.DateUtil;
import com.fenronia.csjt.utils.FilesUtil;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * 身份证实名认证图片ACtivity
 */

public class AuthPicActivity extends BaseActivity implements AuthContract.View {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.layout_pic)
    LinearLayout mLayoutPic;
    @Bind(R.id.layout_submit)
    LinearLayout mLayoutSubmit;
    @Bind(R.id.layout_has_auth)
    LinearLayout mLayoutHasAuth;
    @Bind(R.id.iv_selectIdCard1)
    ImageView mIvPic1;
    @Bind(R.id.iv_selectIdCard2)
    ImageView mIvPic2;
    @Bind(R.id.et_name)
    EditText mEtName;           //姓名
    @Bind(R.id.et_code)
    EditText mEtCode;           //身份证号
    @Bind(R.id.et_jiguan)
    EditText mEtJg;             //签发机关
    @Bind(R.id.et_date)
    EditText mEtDate;           //有效期
    @Bind(R.id.tv_auth_date)
    TextView mTvAuthDate;       //实名认证日期
    @Bind(R.id.tv_name)
    TextView mTvName;      //实名认证后显示
    @Bind(R.id.tv_code)
    TextView mTvCode;      //实名认证后显示

    /**
     * Built afresh in each uploadPicSuccess. It stays null until an upload succeeds, which is what
     * keeps btn_submit inert before then.
     */
    SubAuthJsonBean jsonBean;
    AuthContract.Presenter mPresenter;

    /**
     * Holds two local file paths: index 0 for the front and index 1 for the back. An empty string
     * marks a slot not yet chosen.
     */
    ArrayList<String> paths = new ArrayList<>();
    private static final int IMAGE = 1;
    /**
     * Screen state: 0 is picture selection, 1 is confirming recognised data, and 2 is already
     * verified. The back handlers and uploadPicSuccess depend on it.
     */
    private int position = 0;
    /**
     * Set just before the picker opens, so that onActivityResult knows which slot the single
     * chosen picture fills.
     */
    private boolean isFont = false;
    /**
     * Server URLs of the uploaded front and back pictures. They are filled from the upload result
     * and sent back on submit.
     */
    private String idCardOneImg = "";
    private String idCardtwoImg = "";

    @Override
    protected int getView() {
        return R.layout.activity_auth_pic;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("实名认证");
        mPresenter = new AuthPresenter(this);
        //判断是否认证   0 未认证  1已认证
        boolean isVerity = CommonUtil.isVerify(context);
        // A verified user skips the upload flow: the stored details are requested and the verified
        // layout is shown. Position 1 is never chosen here.
        if (isVerity) {
            mPresenter.GetUserCertify();
            position = 2;
        } else {
            position = 0;
        }

        switch (position) {
            case 0:
                mLayoutPic.setVisibility(View.VISIBLE);
                mLayoutSubmit.setVisibility(View.GONE);
                mLayoutHasAuth.setVisibility(View.GONE);
                break;
            case 2:
                mLayoutPic.setVisibility(View.GONE);
                mLayoutSubmit.setVisibility(View.GONE);
                mLayoutHasAuth.setVisibility(View.VISIBLE);
                break;
        }

    }

    @Override
    protected void initListerner() {
        // The recognised fields are shown read-only, so the submitted data is whatever recognition
        // returned.
        mEtName.setEnabled(false);
        mEtCode.setEnabled(false);
        mEtJg.setEnabled(false);
        mEtDate.setEnabled(false);
    }

    @Override
    protected void initData() {
        // The two placeholders give paths the slots that paths.set(0) and paths.set(1) in
        // onActivityResult need; without them, set would throw IndexOutOfBoundsException.
        paths.add("");
        paths.add("");
    }

    @OnClick({R.id.iv_selectIdCard1, R.id.iv_selectIdCard2, R.id.btn_next, R.id.btn_submit})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.btn_next:     //下一步
                // Every slot must hold a path. If the front is chosen but the back is still empty,
                // the loop reaches index 1 and stops with the toast before any upload.
                if (paths == null || paths.size() == 0) {
                    ToastUtils.showBottomToast("请依次上传身份证图片");
                } else {
                    for (int i = 0; i < paths.size(); i++) {
                        if (TextUtils.isEmpty(paths.get(i))) {
                            ToastUtils.showBottomToast("请依次上传身份证图片");
                            return;
                        }
                    }
                    mPresenter.uploadPic(paths, 2);      //2代表身份证类型
                }
                break;
            case R.id.btn_submit:       //提交
                // jsonBean is null until an upload has succeeded, so a submit tap before that does
                // nothing.
                if (jsonBean != null) {
                    String saveJson = new Gson().toJson(jsonBean);
                    mPresenter.submitInfo(idCardOneImg, idCardtwoImg, saveJson);
                }
                break;
            case R.id.iv_selectIdCard1:     //选择身份证正面
                isFont = true;
                openPic();
                break;
            case R.id.iv_selectIdCard2:     //选择身份证反面
                isFont = false;
                openPic();
                break;
        }
    }

    @Override
    public boolean onMyBackClick() {
        // In state 1 the back action returns to picture selection and returns true to consume the
        // event. The chosen pictures in paths are kept, so next can send them again.
        if (position == 1) {
            position = 0;
            mLayoutPic.setVisibility(View.VISIBLE);
            mLayoutSubmit.setVisibility(View.GONE);
            mLayoutHasAuth.setVisibility(View.GONE);
            return true;
        }
        return super.onMyBackClick();
    }

    @Override
    public boolean onKeyBackClick() {
        // Same rule as onMyBackClick, applied to the hardware back key.
        if (position == 1) {
            position = 0;
            mLayoutPic.setVisibility(View.VISIBLE);
            mLayoutSubmit.setVisibility(View.GONE);
            mLayoutHasAuth.setVisibility(View.GONE);
            return true;
        }
        return super.onKeyBackClick();
    }


    //提交成功    去提交    实名认证信息
    @Override
    public void uploadPicSuccess(String bean) {
        // The raw response is parsed again here. The presenter calls this only after finding flag
        // 1 and a non-empty rs list, and the same checks guard this parse.
        jsonBean = new SubAuthJsonBean();
        UploadImagAuthBean upLoadImag_bean = new Gson().fromJson(bean, UploadImagAuthBean.class);
        if (upLoadImag_bean != null && upLoadImag_bean.getFlag() == 1) {
            List<UploadImagAuthBean.RsBean> stringList = upLoadImag_bean.getRs();
            if (stringList != null && stringList.size() > 0) {
                // rs index 0 is taken as the front side: its image URL is kept, and its JSON
                // carries name, number, address, birth, sex and nationality.
                idCardOneImg = stringList.get(0).getImgUrl();
                //身份证正面信息解析
                if (!TextUtils.isEmpty(stringList.get(0).getJsonInfo())) {
                    AuthIdCardFontBean bean1 = new Gson().fromJson(stringList.get(0).getJsonInfo(), AuthIdCardFontBean.class);
                    if (bean1 != null) {
                        //姓名
                        if (!TextUtils.isEmpty(bean1.getName())) {
                            mEtName.setText(bean1.getName());
                            jsonBean.setName(bean1.getName());
                        }
                        //身份证号
                        if (!TextUtils.isEmpty(bean1.getNum())) {
                            mEtCode.setText(bean1.getNum());
                            jsonBean.setNum(bean1.getNum());
                        }
                        //存储其他信息
                        jsonBean.setAddress(bean1.getAddress());
                        // Address, birth, sex and nationality are copied as received, even when
                        // empty, unlike name and number, which are set only when non-empty.
                        jsonBean.setBirth(bean1.getBirth());
                        jsonBean.setSex(bean1.getSex());
                        jsonBean.setNationality(bean1.getNationality());
                    }
                }

                //身份证反面信息解析
                if (stringList.size() > 1) {
                    // The back side is read only when a second entry exists; without it,
                    // idCardtwoImg keeps its previous value.
                    idCardtwoImg = stringList.get(1).getImgUrl();
                    if (!TextUtils.isEmpty(stringList.get(1).getJsonInfo())) {
                        AuthIdCardBackBean bean2 = new Gson().fromJson(stringList.get(1).getJsonInfo(), AuthIdCardBackBean.class);
                        if (bean2 != null) {
                            //签发机关
                            if (!TextUtils.isEmpty(bean2.getIssue())) {
                                mEtJg.setText(bean2.getIssue());
                            }
                            //有效期(yyyyMMdd)    显示时格式为    yyyy年MM月dd日
                            String end_date = bean2.getEnd_date();
                            if (!TextUtils.isEmpty(end_date)) {
                                // An 8-character value in yyyyMMdd form is split at positions 4
                                // and 6 into year, month and day, so AAAABBCC is shown as
                                // AAAA年BB月CC日. A value of any other length is shown as received.
                                if (end_date.length() == 8) {
                                    String year = end_date.substring(0, 4);
                                    String month = end_date.substring(4, 6);
                                    String day = end_date.substring(6, 8);
                                    end_date = year + "年" + month + "月" + day + "日";
                                    mEtDate.setText(end_date);
                                } else {
                                    mEtDate.setText(bean2.getEnd_date());
                                }
                            }
                            // jsonBean keeps the end date unformatted, exactly as recognition
                            // returned it.
                            jsonBean.setEnd_date(bean2.getEnd_date());
                            jsonBean.setIssue(bean2.getIssue());
                            jsonBean.setStart_date(bean2.getStart_date());
                        }
                    }
                }

            }

            // The switch to the confirm layout happens even if neither entry had parseable JSON,
            // which leaves the fields empty.
            position = 1;
            mLayoutPic.setVisibility(View.GONE);
            mLayoutSubmit.setVisibility(View.VISIBLE);
            mLayoutHasAuth.setVisibility(View.GONE);
        }
    }

    @Override
    public void uploadPicFail() {

    }

    @Override
    public void subUserCertifySuccess() {
        ToastUtils.showBottomToast("认证成功");
        // Records the verified flag through UserInfoManager, shows the verified layout, then
        // reloads the details so that getUserCertitySuccess can fill it.
        UserInfoManager.getInstance(AuthPicActivity.this).setIsVerify("1");
        position = 2;
        mLayoutPic.setVisibility(View.GONE);
        mLayoutSubmit.setVisibility(View.GONE);
        mLayoutHasAuth.setVisibility(View.VISIBLE);

        mPresenter.GetUserCertify();
    }

    //获取用户实名认证信息
    @Override
    public void getUserCertitySuccess(AuthBaseInfoBean baseInfoBean) {
        if (baseInfoBean != null && baseInfoBean.getRs() != null) {
            // The 1000L literal makes the multiplication run in long arithmetic, so a large
            // certify time cannot overflow int.
            mTvAuthDate.setText("认证时间: " + DateUtil.getDateTo3String(baseInfoBean.getRs().getCertifyTime() * 1000L));
            if (!TextUtils.isEmpty(baseInfoBean.getRs().getName()))
                mTvName.setText(baseInfoBean.getRs().getName());
            if (!TextUtils.isEmpty(baseInfoBean.getRs().getNum()))
                mTvCode.setText(baseInfoBean.getRs().getNum());
        }
    }

    @Override
    public void getUserCertityFail() {

    }

    /**
     * The picker is launched only once storage permission is granted. A denial, or a route to the
     * settings page, leaves the slot unchanged.
     */
    private void openPic() {
        // 打开相册
        PermissionUtil.getInstance().getSomePermission(PermissionUtil.PERMISSION_STORAGE, new PermissionUtil.PermissionCallBack() {
            @Override
            public void hasPermission() {
                Intent intent = new Intent(context, MultiImageSelectorActivity.class);
                intent.putExtra("show_camera", true);
                // One picture per pick, with the camera offered. The result comes back to
                // onActivityResult under request code IMAGE.
                intent.putExtra("max_select_count", 1);
                intent.putExtra("select_count_mode", 1);
                startActivityForResult(intent, IMAGE);
            }

            @Override
            public void noPermission() {

            }

            @Override
            public void toSettingPage() {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IMAGE && resultCode == RESULT_OK) {
            ArrayList<String> path = data.getStringArrayListExtra("select_result");
            if (path != null && path.size() >= 1 && !TextUtils.isEmpty(path.get(0))) {
                File newFile = new File(path.get(0));
                String newPath = newFile.getAbsolutePath();
                long l = newFile.length();
                Bitmap bitmap;
                // 1024 * 1024 * 1.5 is 1572864 bytes. A file of that size or more is downsampled
                // through cropBitmap and the smaller copy is saved to cache; the cache path then
                // replaces the original in paths.
                if (l >= 1024 * 1024 * 1.5) {     //如果图片大于 大于1.5M   截取
                    bitmap = cropBitmap(newPath);
                    newPath = FilesUtil.saveBitmapToCache(this, bitmap);
                } else {
                    bitmap = BitmapFactory.decodeFile(newPath);
                }

                // A picture that fails to decode is ignored, and the slot keeps its previous path
                // and image.
                if (bitmap != null) {
                    if (isFont) {
                        paths.set(0, newPath);
                        mIvPic1.setImageBitmap(bitmap);
                    } else {
                        paths.set(1, newPath);
                        mIvPic2.setImageBitmap(bitmap);
                    }
                }
            }
        }
    }

    /**
     * Downsamples by outHeight / 400, aiming at a decoded height near 400 pixels. A
     * 3000-pixel-high picture gives 3000 / 400 = 7; a 300-pixel one gives 0, which is raised to 1.
     */
    private Bitmap cropBitmap(String pathStr) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first decode only reads the dimensions into opts, without allocating pixels.
        // inJustDecodeBounds must be reset before the real decode.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathStr, opts);
        opts.inJustDecodeBounds = false;
        int outHeight = opts.outHeight;
        int maxLength = 400;        //设置缩放大小 为maxLength左右， 越大越清晰
        int scale = outHeight / maxLength;
        if (scale < 1) {
            scale = 1;
        }
        opts.inSampleSize = scale;
        // RGB_565 uses two bytes per pixel instead of four, which halves the memory of the decoded
        // picture.
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        opts.inDither = true;
        return BitmapFactory.decodeFile(pathStr, opts);
    }


}
