/*
 * Runs the screen where a user signs up for a demand with a price, a description and optional
 * reference pictures, and submits it through a SignUpDemandContract presenter. The demand id and
 * unit name arrive as intent extras written by newInstance, and quoteManner records whether the
 * price is per unit (0) or per project (1). Pressing sign-up validates the input, then either
 * publishes directly or starts UploadImageTask, which compresses local pictures off the main
 * thread and hands them to the presenter for upload. The presenter answers through
 * uploadPicSuccess or uploadPicFialure, and the final submit answers through SignUpSuccess or
 * SignUpFail; loadingDialog is shared by the task, publish and these callbacks.
 */
package com.fenronia.csjt.module.demand.signUpDemand;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.dialog.LoadingDialog;
import com.fenronia.csjt.dialog.SignUpWarnDialog;
import com.fenronia.csjt.permission.PermissionUtil;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.widget.dragpictures.gallery.DragGalleryAdapter;
import com.prirara.cube.utils.MyBitmapUtils;
import com.prirara.cube.utils.SpUtil;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignUpDemandActivity extends BaseActivity implements SignUpDemandContract.View {
    /**
     * Intent extra key for the demand id; the unit name uses the literal key "unitName" in both
     * newInstance and initView.
     */
    private static String ID = "id";
    /**
     * Demand id sent with the sign-up; initView replaces it with the intent extra.
     */
    private String mId = "0";
    DragGalleryAdapter mDragAdapter;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.ll_sign_up_notice)
    LinearLayout llSignUpNotice;
    @Bind(R.id.rv_gallery)
    RecyclerView mRvGallery;
    @Bind(R.id.tv_cancel)
    TextView mTvCancel;
    @Bind(R.id.tv_Sign_up)
    TextView mTvSignUp;
    @Bind(R.id.et_price)
    EditText mEtPrice;
    @Bind(R.id.et_desc)
    EditText mEtDesc;
    @Bind(R.id.tv_one_price)
    TextView tvOnePrice;
    @Bind(R.id.tv_object_price)
    TextView tvObjectPrice;
    @Bind(R.id.tv_unit)
    TextView tvUnit;

    private static final int IMAGE = 1;
    SignUpDemandContract.Presenter mPresenter;
    LoadingDialog loadingDialog;
    private UploadImageTask uploadImageTask;
    /**
     * 0 means priced per unit and 1 means per project; set by the two pricing views and passed
     * unchanged to the presenter.
     */
    private int quoteManner = 0;
    private String unitName = "";//传入的单位名称

    /**
     * Starts the screen from any context; the extras written here are the ones initView reads
     * back.
     */
    public static void newInstance(Context context, String id, String unitName) {
        Intent intent = new Intent(context, SignUpDemandActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra("unitName", unitName);
        context.startActivity(intent);
    }

    @Override
    protected int getView() {
        return R.layout.activity_sign_up_demand;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("确定报名");
        if (getIntent() != null) {
            mId = getIntent().getStringExtra(ID);
            unitName = getIntent().getStringExtra("unitName");
            tvUnit.setText("元/" + unitName);
        }
        // The presenter uses this activity as both its view callbacks and its context, so it must
        // exist before any click reaches onViewClicked.
        mPresenter = new SignUpDemandPresenter(this);
        initRecyclerView();
        SignUpWarnDialog signUpWarnDialog = new SignUpWarnDialog(SignUpDemandActivity.this,false);
        // The notice dialog shows on entry unless the saved preference signUpNoWarning is true; it
        // defaults to false, so a first visit shows it.
        boolean signUpNoWarning = SpUtil.getBoolean(SignUpDemandActivity.this, "signUpNoWarning", false);
        if (!signUpNoWarning){
            signUpWarnDialog.onShowDialog();
        }
    }

    private void initRecyclerView() {
        mDragAdapter = new DragGalleryAdapter(this);
        mRvGallery.setHasFixedSize(true);
        mRvGallery.setAdapter(mDragAdapter);
        // Pictures are laid out four per row; the adapter's getParcelData later supplies the list
        // sent with the sign-up.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 4);
        mRvGallery.setLayoutManager(mLayoutManager);
        mRvGallery.setLayoutManager(mLayoutManager);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {
        // Both watchers apply the same rule: sign-up is enabled and tinted with the theme color
        // only when the price is non-empty and the description is non-blank after trimming. Each
        // watcher checks its own text and reads the other field, so editing either one
        // re-evaluates the pair. Example: price "200" with description "  " leaves the button grey
        // and disabled.
        mEtPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0 && mEtDesc.getText().toString().trim().length() > 0) {
                    mTvSignUp.setBackgroundColor(getResources().getColor(R.color.theme_color));
                    mTvSignUp.setEnabled(true);
                } else {
                    mTvSignUp.setBackgroundColor(Color.parseColor("#cecece"));
                    mTvSignUp.setEnabled(false);
                }
            }
        });
        mEtDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0 && mEtPrice.getText().toString().trim().length() > 0) {
                    mTvSignUp.setBackgroundColor(getResources().getColor(R.color.theme_color));
                    mTvSignUp.setEnabled(true);
                } else {
                    mTvSignUp.setBackgroundColor(Color.parseColor("#cecece"));
                    mTvSignUp.setEnabled(false);
                }
            }
        });
    }

    @OnClick({R.id.tv_cancel, R.id.tv_Sign_up, R.id.tv_one_price, R.id.tv_object_price,R.id.ll_sign_up_notice})
    public void onViewClicked(View view) {
        String priceStr;
        String desc;
        switch (view.getId()) {
            case R.id.tv_cancel://取消
                finish();
                outAnimation();
                break;
            case R.id.ll_sign_up_notice:// 报名须知
                SignUpWarnDialog signUpWarnDialog = new SignUpWarnDialog(SignUpDemandActivity.this,true);
                signUpWarnDialog.onShowDialog();
                break;
            // Switching mode swaps the check icons and clears the price; through the price
            // watcher, clearing it also disables sign-up until a new price is typed.
            case R.id.tv_one_price:// 按单价报名
                quoteManner = 0;
                setDrawableLeft(tvOnePrice, R.mipmap.icon_checked_green);
                setDrawableLeft(tvObjectPrice, R.mipmap.icon_checked_normal);
                mEtPrice.setText("");
                // With no unit name the label falls back to the bare currency: an empty unitName
                // gives 元 rather than 元/.
                if (!TextUtils.isEmpty(unitName)) {
                    tvUnit.setText("元/" + unitName);
                } else {
                    tvUnit.setText("元");
                }
                break;
            case R.id.tv_object_price:// 按项目报名
                quoteManner = 1;
                setDrawableLeft(tvOnePrice, R.mipmap.icon_checked_normal);
                setDrawableLeft(tvObjectPrice, R.mipmap.icon_checked_green);
                mEtPrice.setText("");
                tvUnit.setText("元/项目");
                break;
            // Runs only after checkInput passes. With pictures, UploadImageTask shows the loading
            // dialog and ends by publishing with hasPic true. Without pictures, publish gets an
            // empty image array and hasPic false, so it opens the dialog itself.
            case R.id.tv_Sign_up://确定报名
                if (checkInput()) {
                    priceStr = mEtPrice.getText().toString();
                    desc = mEtDesc.getText().toString();
                    uploadUrls.clear();
                    // uploadUrls now refers to the adapter's current list, and UploadImageTask
                    // later removes every entry not containing http from it.
                    uploadUrls = mDragAdapter.getParcelData();
                    if (uploadUrls.size() > 0) {
                        uploadImageTask = new UploadImageTask(this);
                        uploadImageTask.execute();
                    } else {
                        publish(quoteManner, priceStr, desc, new JSONArray(), false);
                    }
                }
                break;
        }
    }

    /**
     * setCompoundDrawables draws nothing for a drawable without bounds, so the drawable is first
     * sized to its own minimum width and height.
     */
    private void setDrawableLeft(TextView view, int id) {
        Drawable drawable_one = getResources().getDrawable(id);
        drawable_one.setBounds(0, 0, drawable_one.getMinimumWidth(), drawable_one.getMinimumHeight());
        view.setCompoundDrawables(drawable_one, null, null, null);
    }

    /**
     * 检查输入合理性
     *
     * @return
     */
    private boolean checkInput() {
        // The rules are checked in order: price present, description non-blank after trimming,
        // then the price parsed as an integer must be above zero. Each failure shows its own toast
        // and returns false. Example: "0" passes the first two checks and fails the third.
        String priceStr = mEtPrice.getText().toString();
        if (TextUtils.isEmpty(priceStr)) {
            ToastUtils.showBottomToast("请填写设计报价");
            return false;
        }
        if (TextUtils.isEmpty(mEtDesc.getText().toString().trim())) {
            ToastUtils.showBottomToast("请填写报名信息");
            return false;
        }
        if (!TextUtils.isEmpty(priceStr)) {
            int price = Integer.parseInt(priceStr);
            if (price <= 0) {
                ToastUtils.showBottomToast("设计报价必须大于0");
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IMAGE && resultCode == RESULT_OK) {
            ArrayList<String> path = data.getStringArrayListExtra("select_result");
            if (path == null || path.size() < 1) {
                return;
            }
            mDragAdapter.addItems(path);
        }
    }

    /**
     * Posts EventObject 4 on the default EventBus for its subscribers, opens the success screen
     * with the server's code, then closes this screen.
     */
    @Override
    public void SignUpSuccess(int code) {
        hideDialog();
        EventBus.getDefault().post(new EventObject(4, null));
        SignUpSuccessActivity.newInstance(context, code);
        finish();
    }

    @Override
    public void SignUpFail() {
        hideDialog();
    }

    /**
     * Pictures for the current submit: set from the adapter on sign-up, reduced by UploadImageTask
     * to entries containing http, then added as ImgUrl objects to the published JSON.
     */
    ArrayList<String> uploadUrls = new ArrayList<>();

    /**
     * Holds the activity through a WeakReference so a running task does not keep a finished
     * activity in memory. The constructor creates loadingDialog if needed, so onPreExecute can
     * show it on the main thread.
     */
    private static class UploadImageTask extends AsyncTask<String, Integer, ArrayList<String>> {
        WeakReference<SignUpDemandActivity> reference;

        private UploadImageTask(SignUpDemandActivity activity) {
            reference = new WeakReference<>(activity);
            if (reference.get() != null) {
                if (reference.get().loadingDialog == null) {
                    reference.get().loadingDialog = new LoadingDialog(reference.get());
                }
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (reference != null && reference.get() != null) {
                reference.get().loadingDialog.showDialog();
            }
        }

        @Override
        protected ArrayList<String> doInBackground(String... params) {
            ArrayList<String> tempImgList = new ArrayList<>();
            ArrayList<String> filePath = new ArrayList<>();
            if (reference != null) {
                // Splits the list: entries without http are treated as local files, copied into
                // filePath and removed from uploadUrls. Example: with one entry containing http
                // and one local path, filePath gets the local path and uploadUrls keeps only the
                // other entry.
                Iterator<String> it = reference.get().uploadUrls.iterator();
                while (it.hasNext()) {
                    String x = it.next();
                    if (!x.contains("http")) {
                        filePath.add(x);
                        it.remove();
                    }
                }
                if (filePath.size() > 0) {
                    for (String img : filePath) {
                        //压缩图片
                        Bitmap bitmap;
                        try {
                            // Each local picture is compressed to a bitmap, saved to a new file
                            // named from the current time in milliseconds, and the bitmap is
                            // recycled once saved. A picture that throws IOException is left out
                            // of the result and hides the dialog.
                            bitmap = MyBitmapUtils.getSmallBitmap(img);
                            if (bitmap != null) {
                                //保存图片
                                tempImgList.add(MyBitmapUtils.saveBitmap(bitmap, System.currentTimeMillis() + ""));
                                //回收释放
                                bitmap.recycle();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            reference.get().loadingDialog.hideDialog();
                        }
                    }
                }
            }
            // Returns the paths of the saved files, which is empty when there were no local
            // pictures.
            return tempImgList;
        }

        @Override
        protected void onPostExecute(ArrayList<String> uploadedImgs) {
            super.onPostExecute(uploadedImgs);
            if (reference != null) {
                // Saved files go to the presenter for upload, and the answer arrives in
                // uploadPicSuccess or uploadPicFialure. With no saved files, the remaining http
                // entries are wrapped as ImgUrl objects and published at once. hasPic is true
                // either way because the dialog is already showing.
                if (uploadedImgs != null && uploadedImgs.size() != 0) {
                    reference.get().mPresenter.uploadPic(uploadedImgs);
                } else {
                    JSONArray imagsJsonArray = new JSONArray();
                    for (String img : reference.get().uploadUrls) {
                        JSONObject imagsJsonObject = new JSONObject();
                        try {
                            imagsJsonObject.put("ImgUrl", img);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        imagsJsonArray.put(imagsJsonObject);
                    }
                    reference.get().publish(reference.get().quoteManner, reference.get().mEtPrice.getText().toString(), reference.get().mEtDesc.getText().toString(), imagsJsonArray, true);
                }
            }
        }
    }

    @Override
    public void uploadPicSuccess(JSONArray refImages) {
        for (String img : uploadUrls) {
            JSONObject imagsJsonObject = new JSONObject();
            try {
                imagsJsonObject.put("ImgUrl", img);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            refImages.put(imagsJsonObject);
        }
        publish(quoteManner, mEtPrice.getText().toString(), mEtDesc.getText().toString(), refImages, true);
    }

    @Override
    public void uploadPicFialure() {
        hideDialog();
        ToastUtils.showBottomToast("图片上传失败");
    }

    /**
     * hasPic false means no task has shown the dialog yet, so it is created if needed and shown
     * here; with hasPic true it is already visible.
     */
    public void publish(int quoteManner, String price, String desc, JSONArray referImgs, boolean hasPic) {
        if (!hasPic) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this);
            }
            loadingDialog.showDialog();
        }
        mPresenter.signUpDemand(mId, quoteManner, price, desc, referImgs);
    }

    private void hideDialog() {
        if (loadingDialog != null) {
            loadingDialog.hideDialog();
        }
    }

    /**
     * Opens the multi-image picker, with the camera offered and at most count pictures, once
     * storage permission is granted. The result returns through onActivityResult with request
     * IMAGE; without permission nothing is done here.
     */
    public void choosePictures(final int count) {
        PermissionUtil.getInstance().getSomePermission(PermissionUtil.PERMISSION_STORAGE, new PermissionUtil.PermissionCallBack() {
            @Override
            public void hasPermission() {
                // 启动多选模式
                Intent intent = new Intent(context, MultiImageSelectorActivity.class);
                intent.putExtra("show_camera", true);
                intent.putExtra("max_select_count", count);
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
    protected void onDestroy() {
        super.onDestroy();
        // cancel(false) does not interrupt doInBackground, but a cancelled AsyncTask skips
        // onPostExecute, so no upload or publish starts after the screen is destroyed.
        if (uploadImageTask != null) {
            uploadImageTask.cancel(false);
            uploadImageTask = null;
        }
    }
}
