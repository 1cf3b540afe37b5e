/*
 * Lets a designer apply for a private pavilion by picking one cover image, filling in a title, an
 * introduction and a reason, and submitting. The cover is picked through an image selector gated
 * by a permission check, then checked for file size and minimum resolution in onActivityResult,
 * previewed, and its path kept in paths. Submitting runs a chain: checkInput, then uploadPic sends
 * the image, and only the first URL from a successful upload is passed to applyOpenPrivateShop.
 * That call posts the form and, on success, refreshes private-shop state and closes the screen.
 * The introduction field is prefilled from the designer's profile when the profile has one.
 */
package com.fenronia.csjt.module.whiteList.open;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.base.BaseWebActivity;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.CommonRsBean;
import com.fenronia.csjt.bean.DesignerInfo_Bean;
import com.fenronia.csjt.bean.UpLoadImag_Bean;
import com.fenronia.csjt.dialog.PavilionApplyConditionDialog;
import com.fenronia.csjt.module.whiteList.state.PrivateShopStatePresenter;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.net.UpLoadListener;
import com.fenronia.csjt.permission.PermissionUtil;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.prirara.cube.utils.KeyBoardUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class ApplyOpenPavilionActivity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.imv_logo)
    ImageView imvLogo;
    @Bind(R.id.imv_bg)
    ImageView imvBg;
    @Bind(R.id.tv_cover_msg)
    TextView tvCoverMsg;
    @Bind(R.id.et_pavilion_title)
    EditText etPavilionTitle;
    @Bind(R.id.tv_title_num)
    TextView tvTitleNum;
    @Bind(R.id.et_pavilion_explain)
    EditText etPavilionExplain;
    @Bind(R.id.tv_explain_num)
    TextView tvExplainNum;
    @Bind(R.id.et_apply_reason)
    EditText etApplyReason;
    @Bind(R.id.tv_accord_condition)
    TextView tvAccordCondition;
    @Bind(R.id.tv_apply)
    TextView tvApply;
    @Bind(R.id.layout_bottom)
    LinearLayout layoutBottom;
    /**
     * Holds at most one local file path, the last accepted cover. It is replaced only when a
     * picked image passes both checks, and an empty list blocks submission in checkInput.
     */
    private ArrayList<String> paths = new ArrayList<>();
    /**
     * Request code that matches the selector launched in openPic to its result in
     * onActivityResult.
     */
    private static final int IMAGE = 1;
    /**
     * Base address for the cover guideline page, filled in initData from the stored basic info or
     * a fixed default.
     */
    private String h5SiteUrl;


    @Override
    protected int getView() {
        return R.layout.activity_apply_open_pavilion;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("申请开通私馆");
        KeyBoardUtils.closeKeybord(this, etPavilionTitle);
        // imvBg stays hidden until a valid cover is shown in imvLogo; onActivityResult makes it
        // visible.
        imvBg.setVisibility(View.GONE);
        //预取个人简介
        getDesignDetials(UserInfoManager.getInstance(this).getUserId());
    }

    @Override
    protected void initData() {
        // If any level of the parsed basic info is missing (a null bean, rs or bdConfig), the
        // fixed default address is used instead.
        BasicInfo_Bean basicInfoBean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        if (basicInfoBean != null && basicInfoBean.getRs() != null && basicInfoBean.getRs().getBdConfig() != null) {
            h5SiteUrl = basicInfoBean.getRs().getBdConfig().getH5SiteUrl();
        }else {
            h5SiteUrl = "http://m.sample-site.example/";
        }
        // The span tints its text with a fixed colour and no underline. It opens the cover
        // guideline page in BaseWebActivity, building the URL from h5SiteUrl at click time.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#00b062"));
                // 去掉下划线
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {
                startActivity(new Intent(ApplyOpenPavilionActivity.this, BaseWebActivity.class).putExtra("title", "私馆封面规范").putExtra("url", h5SiteUrl+"/PrivateShop/CoverStandard"));
            }
        };
        String str1 = "支持JPG/PNG，图片小于10M，分辨率不低于750*450，封面请参照《星海创意站私馆封面规范》，不然会影响审核进程哦";
        SpannableString spStr1 = new SpannableString(str1);
        // Offsets 37 to 50 (end exclusive) cover exactly the bracketed guideline title, brackets
        // included, counted in chars of str1. Any edit to the sentence before or inside the title
        // means recounting them.
        spStr1.setSpan(clickableSpan, 37, 50, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCoverMsg.setText(spStr1);
        // Without LinkMovementMethod the TextView would draw the span but never deliver its
        // clicks.
        tvCoverMsg.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void initListerner() {
        etPavilionTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter only reports the current length against 20; nothing in this watcher
                // trims or rejects longer input. Typing 7 characters shows 7/20.
                int length = s.length();
                tvTitleNum.setText(length + "/20");
            }
        });
        etPavilionExplain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same pattern against 150. Text set in code, such as the prefilled profile, also
                // passes through this watcher once it is attached.
                int length = s.length();
                tvExplainNum.setText(length + "/150");
            }
        });
    }

    @OnClick({R.id.imv_logo, R.id.tv_accord_condition, R.id.layout_bottom})
    public void onViewClicked(View view) {
        // Dispatches by view id: the logo opens the picker, the condition text shows the
        // requirements dialog, and the bottom layout submits only when checkInput passes, with the
        // cover uploaded before anything else is sent.
        switch (view.getId()) {
            case R.id.imv_logo:
                openPic();
                break;
            case R.id.tv_accord_condition:
                PavilionApplyConditionDialog conditionDialog = new PavilionApplyConditionDialog(this);
                conditionDialog.show();
                break;
            case R.id.layout_bottom:
                if (checkInput()) {
                    uploadPic(paths);

                }
                break;
        }
    }

    private void openPic() {
        // Storage permission is requested first. The selector is launched only from hasPermission,
        // and a denial or a settings redirect leaves the screen unchanged.
        PermissionUtil.getInstance().getSomePermission(PermissionUtil.PERMISSION_STORAGE, new PermissionUtil.PermissionCallBack() {
            @Override
            public void hasPermission() {
                // 选择图片
                Intent intent = new Intent(context, MultiImageSelectorActivity.class);
                // 是否显示调用相机拍照
                intent.putExtra("show_camera", true);
                // 最大图片选择数量
                intent.putExtra("max_select_count", 1);
                // 设置选择模式
                intent.putExtra("select_count_mode", 1);
                // The selector is asked for a single image, so onActivityResult reads only index
                // 0.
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
        // Cancelled picks and other request codes are ignored, and the previous cover stays.
        if (requestCode == IMAGE && resultCode == RESULT_OK) {
            // 获取返回的图片列表
            ArrayList<String> path = data.getStringArrayListExtra("select_result");
            if (path == null || path.size() < 1 || TextUtils.isEmpty(path.get(0)))// 判空
                return;

            File newFile = new File(path.get(0));
            long bitmapLength = newFile.length();
            Log.d(getClass().getName(), "bitmapLength====" + bitmapLength + "b");
            // The limit is 10 * 1024 * 1024 = 10,485,760 bytes. A file of exactly that size is
            // rejected, and the current cover stays unchanged.
            if (bitmapLength >= 10 * 1024 * 1024) {  //不小于10M
                ToastUtils.showBottomToast("封面超过10M，请重新上传");
            } else {
                String newPath = newFile.getAbsolutePath();
                Bitmap bitmap = cropBitmap(newPath);

                // A null bitmap means cropBitmap rejected the resolution (it already showed a
                // toast) or decoding failed. paths is cleared before the add, so it never holds
                // more than one entry.
                if (bitmap != null) {
                    paths.clear();
                    paths.add(newPath);
                    imvLogo.setImageBitmap(bitmap);
                    imvBg.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    /**
     * Reads the image bounds first without allocating pixels, and rejects anything narrower than
     * 750 or lower than 450. It then decodes a downsampled RGB_565 copy used only for the preview;
     * the file uploaded is still the original at pathStr. The sample size is height / 450 with
     * integer division: a 1500x900 image gives 2 and decodes at about 750x450, while 800x600 gives
     * 1 and decodes at full size.
     */
    private Bitmap cropBitmap(String pathStr) {
        Bitmap bitmap;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathStr, opts);
        // Resetting the flag is required; otherwise the second decode would again return only the
        // bounds and a null bitmap.
        opts.inJustDecodeBounds = false;
        int w = opts.outWidth;
        int h = opts.outHeight;
        if (w < 750 || h < 450) {
            ToastUtils.showBottomToast("封面分辨率过低，请重新上传");
            return null;
        } else {
            int hh = h / 450;
            opts.inSampleSize = hh;// 设置缩放比例
            opts.inPreferredConfig = Bitmap.Config.RGB_565;
            opts.inDither = true;
            bitmap = BitmapFactory.decodeFile(pathStr, opts);
        }

        return bitmap;
    }


    /**
     * The list is cast to ArrayList for the request, so callers must pass an ArrayList such as the
     * paths field.
     */
    public void uploadPic(List<String> paths) {
        UserRequest.upLoadImag(ApplyOpenPavilionActivity.this, UserInfoManager.getInstance(ApplyOpenPavilionActivity.this).getUserId(), 0, (ArrayList<String>) paths, new UpLoadListener() {


            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void dataSucceed(String result) {
                UpLoadImag_Bean upLoadImag_bean = new Gson().fromJson(result, UpLoadImag_Bean.class);
                // Only flag 1 with at least one returned URL continues, and the first URL becomes
                // the cover for applyOpenPrivateShop. Every other outcome shows the same retry
                // toast and submits nothing.
                if (upLoadImag_bean != null && (upLoadImag_bean.getFlag() == 1)) {
                    List<String> stringList = upLoadImag_bean.getRs();
                    if (stringList != null && stringList.size() > 0) {
                        String logoUrl = stringList.get(0);
                        applyOpenPrivateShop(logoUrl);
                    } else {
                        ToastUtils.showBottomToast("图片上传失败,请重试");
                    }
                } else {
                    ToastUtils.showBottomToast("图片上传失败,请重试");
                }
            }

            @Override
            public void dataError(String result) {
                ToastUtils.showBottomToast("图片上传失败,请重试");
            }
        });
    }

    private void applyOpenPrivateShop(String photoStr) {
        // The text fields are read here, after the upload returns, so any edits made while the
        // image was uploading are what get submitted.
        UserRequest.DesignerAppliesPrivate(this, UserInfoManager.getInstance(this).getUserId(), photoStr, etPavilionTitle.getText().toString(), etPavilionExplain.getText().toString(), etApplyReason.getText().toString(), true,new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                CommonRsBean commonRsBean = new Gson().fromJson(result, CommonRsBean.class);
                // On flag 1 the server's message is shown, a PrivateShopStatePresenter re-queries
                // private-shop state, and the screen closes. The presenter is created with this
                // activity just before finish.
                if (commonRsBean != null && (commonRsBean.getFlag() == 1)) {
                    ToastUtils.showBottomToast(commonRsBean.getMsg());

                    PrivateShopStatePresenter privateShopStatePresenter = new PrivateShopStatePresenter(ApplyOpenPavilionActivity.this, 0);
                    privateShopStatePresenter.getIsPrivateShop();
                    finish();
                } else {
                    ToastUtils.showBottomToast("申请失败，请重试");
                }
            }

            @Override
            public void dataError(String result) {
                ToastUtils.showBottomToast("申请失败，请重试");
            }
            @Override
            public void dataSucceedFlag0(String result) {
                // Handled the same way as dataSucceed, so either callback with a parsed flag of 1
                // completes the application.
                CommonRsBean commonRsBean = new Gson().fromJson(result, CommonRsBean.class);
                if (commonRsBean != null && (commonRsBean.getFlag() == 1)) {
                    ToastUtils.showBottomToast(commonRsBean.getMsg());

                    PrivateShopStatePresenter privateShopStatePresenter = new PrivateShopStatePresenter(ApplyOpenPavilionActivity.this, 0);
                    privateShopStatePresenter.getIsPrivateShop();
                    finish();
                } else {
                    ToastUtils.showBottomToast("申请失败，请重试");
                }
            }
        });
    }

    /**
     * Checks run in the order cover, title, introduction, reason and stop at the first failure, so
     * each tap shows at most one toast. TextUtils.isEmpty tests only the length, so text made only
     * of spaces passes.
     */
    private boolean checkInput() {
        if (paths.size() == 0) {
            ToastUtils.showBottomToast("请上传私馆封面");
            return false;
        }
        if (TextUtils.isEmpty(etPavilionTitle.getText().toString())) {
            ToastUtils.showBottomToast("私馆标题不能为空");
            return false;
        }
        if (TextUtils.isEmpty(etPavilionExplain.getText().toString())) {
            ToastUtils.showBottomToast("个人简介不能为空");
            return false;
        }
        if (TextUtils.isEmpty(etApplyReason.getText().toString())) {
            ToastUtils.showBottomToast("申请理由不能为空");
            return false;
        }
        return true;
    }

    private void getDesignDetials(String designId) {
        // A non-empty profile replaces the introduction field's current text; an empty profile or
        // an error leaves the field as it is.
        UserRequest.getDesignDetials(context, designId, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result)  {
                DesignerInfo_Bean designerInfo_bean = new Gson().fromJson(result, DesignerInfo_Bean.class);
                if (designerInfo_bean != null && (designerInfo_bean.getRs() != null)) {
                    DesignerInfo_Bean.RsBean rsBean = designerInfo_bean.getRs();

                    if (!TextUtils.isEmpty(rsBean.getInfoProfile())) {
                        etPavilionExplain.setText(rsBean.getInfoProfile());
                    }
                }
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
