package com.fenronia.csjt.module.copyright;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.dialog.LoadingDialog;
import com.fenronia.csjt.permission.PermissionUtil;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.widget.dragpictures.gallery.DragGalleryAdapter;
import com.prirara.cube.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class CopyRightActivity extends BaseActivity implements CopyRightContract.View{

    /**
     * Starts the screen with the three extras that initView reads back; artId is the id the
     * complaint is filed against, and it is also shown in mTvCode.
     */
    public static void newInstance(Context context, int artId, String mDesignerName, String mName) {
        Intent starter = new Intent(context, CopyRightActivity.class);
        starter.putExtra(ARTID, artId);
        starter.putExtra(DESIGNERNAME, mDesignerName);
        starter.putExtra(NAME, mName);
        context.startActivity(starter);
    }
    /**
     * Request code for the picture picker; onActivityResult accepts only results that carry this
     * code.
     */
    private static  final int IMAGE=1;
    /**
     * Intent extra keys shared by newInstance and initView; both must use the same key, or
     * initView falls back to its defaults.
     */
    private static String ARTID="ARTID";
    private static String DESIGNERNAME="DESIGNERNAME";
    private static String NAME="NAME";
    CopyRightContract.Presenter mPresenter;
    DragGalleryAdapter mDragAdapter;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;


    @Bind(R.id.rv_gallery)
    RecyclerView mRvGallery;
    @Bind(R.id.tv_designerName)
    TextView mTvDesignerName;
    @Bind(R.id.tv_designerName2)
    TextView mTvDesignerName2;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_code)
    TextView mTvCode;
    @Bind(R.id.et_content)
    EditText mEtContent;
    @Bind(R.id.et_name)
    EditText mEtName;
    @Bind(R.id.et_mobie)
    EditText mEtMobile;
    @Bind(R.id.et_eamil)
    EditText mEtEmail;
    LoadingDialog loadingDialog;
    /**
     * These start as empty and zero, but initView overwrites them from the intent: a string
     * becomes null when its extra is absent, and artID becomes 0.
     */
    String designerName="";
    String name="";
    int artID=0;

    @Override
    protected int getView() {
        return R.layout.activity_copy_right;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("版权申诉");
        designerName = getIntent().getStringExtra(DESIGNERNAME);
        name = getIntent().getStringExtra(NAME);
        artID = getIntent().getIntExtra(ARTID, 0);
        // A null or empty value leaves the layout's own text in place; both designer labels show
        // the same name.
        if (!TextUtils.isEmpty(designerName)) {
            mTvDesignerName.setText(designerName);
            mTvDesignerName2.setText(designerName);
        }
        if (!TextUtils.isEmpty(name)) {
            mTvName.setText(name);
        }
        // Concatenating with an empty string turns the int into text, e.g. artID 1024 shows as
        // "1024", and a missing extra shows "0".
        mTvCode.setText(artID + "");

        // onClickView and the upload callback both call mPresenter, so it has to exist before the
        // user can submit.
        mPresenter=new CopyRightPresenter(this);
    }

    @Override
    protected void initListerner() {

    }
    @OnClick(R.id.btn_t)
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.btn_t:
                // Checks run in form order and stop at the first failure with a toast: evidence,
                // name and phone must all be non-empty.
                String content = mEtContent.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showBottomToast("证据不能为空");
                    return;
                }
                String mName = mEtName.getText().toString();
                if (TextUtils.isEmpty(mName)) {
                    ToastUtils.showBottomToast("姓名不能为空");
                    return;
                }
                String mMobile = mEtMobile.getText().toString();
                if (TextUtils.isEmpty(mMobile)) {
                    ToastUtils.showBottomToast("电话不能为空");
                    return;
                }
                String mEmail = mEtEmail.getText().toString();
                // Email is optional: an empty field passes, but any text must satisfy
                // StringUtil.isEmail.
                if (!TextUtils.isEmpty(mEmail) && !StringUtil.isEmail(mEmail)) {
                    ToastUtils.showBottomToast("您输入的邮箱格式有误");
                    return;
                }



                // With pictures, upload them first; the complaint is sent once the upload returns
                ArrayList<String> parcelData = mDragAdapter.getParcelData();
                // A null or empty list counts as no pictures. The dialog is created once and
                // reused, and it stays up until one of the presenter's callbacks hides it.
                if (parcelData!=null&&parcelData.size()!=0){
                    if (loadingDialog==null){
                        loadingDialog=new LoadingDialog(this);
                    }
                    loadingDialog.showDialog();
                    mPresenter.uploadFile(parcelData);
                }else{
                    // This path passes an empty picture list and true for showLoading; the upload
                    // path passes false, because loadingDialog is already showing there.
                    mPresenter.addComplain(artID, content, mName, mMobile, mEmail, new ArrayList<>(),true);
                }


                break;
        }
    }

    @Override
    protected void initData() {
        initRecyclerView();
    }
    private void initRecyclerView() {
        // The adapter holds the chosen picture paths: addItems appends picker results, and
        // getParcelData reads them back at submit time.
        mDragAdapter = new DragGalleryAdapter(this);
        mRvGallery.setHasFixedSize(true);
        mRvGallery.setAdapter(mDragAdapter);

        GridLayoutManager mLayoutManager=new GridLayoutManager(this,4);
        mRvGallery.setLayoutManager(mLayoutManager);
        mRvGallery.setLayoutManager(mLayoutManager);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the picker request is used, and cancelled or unrelated
        // results are ignored. New paths are appended to what the gallery already holds.
        if (requestCode== IMAGE&&resultCode==RESULT_OK){
            ArrayList<String> path = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
            if (path!=null&&path.size()>=1){
                mDragAdapter.addItems(path);
            }

        }
    }
    /**
     * count becomes the picker's maximum selection. The picker opens only after storage permission
     * is granted, with camera capture offered and multiple selection enabled.
     */
    public void choosePictures(final int count) {
        PermissionUtil.getInstance().getSomePermission(PermissionUtil.PERMISSION_STORAGE, new PermissionUtil.PermissionCallBack() {
            @Override
            public void hasPermission() {
                Intent intent = new Intent(context, MultiImageSelectorActivity.class);
                intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, true);
                intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, count);
                intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_MULTI);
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
    public void addComplainSuccess() {
        if (loadingDialog!=null){
            loadingDialog.hideDialog();
        }
        ToastUtils.showBottomToast("申诉成功,感谢您的反馈");
        finish();
    }

    @Override
    public void addComplainFail() {
        if (loadingDialog!=null){
            loadingDialog.hideDialog();
        }
    }

    @Override
    public void uploadFile(List<String> rs) {
        String content = mEtContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showBottomToast("证据不能为空");
            return;
        }
        String mName = mEtName.getText().toString();
        if (TextUtils.isEmpty(mName)) {
            ToastUtils.showBottomToast("姓名不能为空");
            return;
        }
        String mMobile = mEtMobile.getText().toString();
        if (TextUtils.isEmpty(mMobile)) {
            ToastUtils.showBottomToast("电话不能为空");
            return;
        }
        String mEmail = mEtEmail.getText().toString();
        if (!TextUtils.isEmpty(mEmail) && !StringUtil.isEmail(mEmail)) {
            ToastUtils.showBottomToast("您输入的邮箱格式有误");
            return;
        }
        mPresenter.addComplain(artID, content, mName, mMobile, mEmail,rs,false);
    }

    @Override
    public void uploadFileFail() {


        if (loadingDialog!=null){
            loadingDialog.hideDialog();
        }
    }
}
