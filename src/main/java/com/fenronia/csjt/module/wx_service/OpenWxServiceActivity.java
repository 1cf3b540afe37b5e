/*
 * Screen for turning the account's chat-service binding on or off. initView shows either the bound
 * or the unbound panel, based on the flag stored in UserInfoManager. In the unbound panel, saving
 * the QR code asks the server for a URL; EncodeQRCodeTask then draws a QR image with a logo off
 * the main thread, saves it through FilesUtil and disables the save button. Another button opens
 * the external app after confirmation. In the bound panel, unbinding calls the server and closes
 * the screen on success. loadingDialog is created in initData and is shown and hidden by the task.
 */
package com.fenronia.csjt.module.wx_service;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.CommonBean;
import com.fenronia.csjt.bean.CommonRsBean;
import com.fenronia.csjt.dialog.BaseDialog;
import com.fenronia.csjt.dialog.LoadingDialog;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.FilesUtil;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.zxing.encoding.EncodingHandler;

/**
 * 微信服务
 */

public class OpenWxServiceActivity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.tv_save_qr_code)
    TextView tvSaveQrCode;
    @Bind(R.id.tv_open_wx)
    TextView tvOpenWx;
    @Bind(R.id.tv_unbind_wx_service)
    TextView tvUnbindWxService;
    @Bind(R.id.rl_no_open_service)
    RelativeLayout rlNoOpenService;
    @Bind(R.id.rl_has_open_service)
    RelativeLayout rlHasOpenService;

    //是否已经开通微信服务
    private boolean isHasOPenWxService=false;

    //二维码地址链接
    private String qrCodeUrl="";

    /**
     * Starts the screen from any context with no extras, because all state is read in initView.
     */
    public static void newInstance(Context context){
        Intent intent=new Intent(context,OpenWxServiceActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected int getView() {
        return R.layout.activity_open_wx_service;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("开通微信服务");
        // The save button starts green and enabled when the view is set up; only a successful save
        // in onPostExecute greys it out and disables it.
        tvSaveQrCode.setBackgroundResource(R.drawable.shape_round_green1);
        tvSaveQrCode.setEnabled(true);

        //检查当前用户是否开通微信服务，--已经绑定了的就不用显示二维码了，
        isHasOPenWxService= UserInfoManager.getInstance(this).isHasWeChatBinding();
        // Exactly one of the two panels is made visible, chosen by the stored binding flag.
        if(isHasOPenWxService){
            //加载已经绑定的版面出来
            rlHasOpenService.setVisibility(View.VISIBLE);
            rlNoOpenService.setVisibility(View.GONE);
        }else{
            //加载还没绑定的版面出来
            rlHasOpenService.setVisibility(View.GONE);
            rlNoOpenService.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        rlRight.setVisibility(View.GONE);
        // The task shows and hides this dialog, and skips both while it is still null.
        loadingDialog=new LoadingDialog(this);

    }

    @Override
    protected void initListerner() {

    }

    /**
     * Save goes straight to the request, while open and unbind first ask for confirmation.
     */
    @OnClick({R.id.tv_save_qr_code, R.id.tv_open_wx, R.id.tv_unbind_wx_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save_qr_code:
                //保存二维码到本地
                getQrCodeUrl();
                break;
            case R.id.tv_open_wx:
                BaseDialog.showDialg(this, "是否离开此页面，前往微信", "前往", "再想想", new BaseDialog.SubmitClickListner() {
                    @Override
                    public void click() {
                        toWeChatApp();
                    }
                });
                break;
            case R.id.tv_unbind_wx_service:
                BaseDialog.showDialg(context, "解除绑定可能会错过重要消息通知商机，是否确定进行解绑？", "解绑", "取消", new BaseDialog.SubmitClickListner() {
                    @Override
                    public void click() {
                        unbindWxService();
                    }
                });
                break;
        }
    }

    /**
     * 获取二维码链接
     */
    private void getQrCodeUrl(){

        String userId=UserInfoManager.getInstance(this).getUserId();

        // Both success callbacks apply the same rule: the flag must be 1 and rs must be non-empty,
        // otherwise the same retry message appears.
        UserRequest.GetQrCodeUrl(this, userId, true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                CommonRsBean commonRsBean=new Gson().fromJson(result,CommonRsBean.class);
                if(commonRsBean!=null){
                    if(commonRsBean.getFlag()==1&&!TextUtils.isEmpty(commonRsBean.getRs())){
                        //获取二维码成功
                        qrCodeUrl = commonRsBean.getRs();

                        //编码二维码图片,保存到本地
                        EncodeQRCodeTask encodeQRCodeTask=new EncodeQRCodeTask();
                        // A new task object is made for each request, since one AsyncTask instance
                        // can be executed only once; qrCodeUrl is its single argument.
                        encodeQRCodeTask.execute(qrCodeUrl);
                    }else {
                        ToastUtils.showBottomToast("获取二维码失败，请重试");
                    }
                }else {
                    ToastUtils.showBottomToast("获取二维码失败，请重试");
                }
            }

            @Override
            public void dataError(String result) {
                ToastUtils.showBottomToast("获取二维码失败，请重试");
            }

            @Override
            public void dataSucceedFlag0(String result) {
                CommonRsBean commonRsBean=new Gson().fromJson(result,CommonRsBean.class);
                if(commonRsBean!=null){
                    if(commonRsBean.getFlag()==1&&!TextUtils.isEmpty(commonRsBean.getRs())){
                        //获取二维码成功
                        qrCodeUrl = commonRsBean.getRs();

                        //编码二维码图片,保存到本地
                        EncodeQRCodeTask encodeQRCodeTask=new EncodeQRCodeTask();
                        encodeQRCodeTask.execute(qrCodeUrl);
                    }else {
                        ToastUtils.showBottomToast("获取二维码失败，请重试");
                    }
                }else {
                    ToastUtils.showBottomToast("获取二维码失败，请重试");
                }
            }
        });
    }

    /**
     * Package-private and shared with the inner task; it stays null until initData runs.
     */
    LoadingDialog loadingDialog;

    /**
     * 编码二维码图片
     */
    private class EncodeQRCodeTask extends AsyncTask<String,Integer,Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the main thread, so the dialog is visible before the background
            // work starts.
            if(loadingDialog!=null){
                loadingDialog.showDialog();
            }
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            boolean isSaveSuccess=false;
            //先生成二维码的bitmap图片,logo
            Bitmap logo=BitmapFactory.decodeResource(getResources(),R.mipmap.icon_qrcode_logo);
            //编码二维码图
            Bitmap bitmap = EncodingHandler.createQRCodeWithLogo(strings[0],1000,logo);

            // If encoding yields no bitmap, the save is skipped and false is returned, which leads
            // to the failure message.
            if(bitmap!=null){
                //编码成功，保存到相册,系统
                isSaveSuccess= FilesUtil.saveImage(OpenWxServiceActivity.this, bitmap);
            }
            return isSaveSuccess;
        }

        @Override
        protected void onPostExecute(Boolean isSaveSuccess) {
            super.onPostExecute(isSaveSuccess);
            // Back on the main thread, the dialog is hidden first whatever the result.
            if(loadingDialog!=null){
                loadingDialog.hideDialog();
            }
            if(isSaveSuccess){
                //保存成功
                ToastUtils.showBottomToast("保存成功");
                //设置保存按钮为不可使用
                tvSaveQrCode.setBackgroundResource(R.drawable.shape_round_gray2);
                // Disabling the button stops a second save of the same image from this screen.
                tvSaveQrCode.setEnabled(false);
            }else {
                //保存二维码失败，
                ToastUtils.showBottomToast("保存二维码失败，请重试");
            }
        }
    }


    /**
     * 进入微信应用
     */
    private void toWeChatApp(){
        // An explicit component for the external app's launcher activity is started as a
        // MAIN/LAUNCHER intent in a new task. If the app is not installed, startActivity throws
        // ActivityNotFoundException, which becomes a toast instead of a crash.
        try{
            Intent intent=new Intent("android.intent.action.MAIN");
            ComponentName cmp = new ComponentName("com.tencent.mm","com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);

        }catch (ActivityNotFoundException e){
            ToastUtils.showBottomToast("检查到您手机没有安装微信，请安装后使用该功能");
        }
    }

    /**
     * 解绑微信服务
     */
    private void unbindWxService(){

        String userId=UserInfoManager.getInstance(this).getUserId();

        // Unbinding is keyed by the current user ID.
        UserRequest.UntieWechatBinding(this, userId, true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                CommonBean commonBean=new Gson().fromJson(result,CommonBean.class);

                // A null parse result or any flag other than 1 counts as failure; success closes
                // the screen.
                if(commonBean!=null&&commonBean.getFlag()==1){
                    //解绑成功
                    ToastUtils.showBottomToast("解除绑定成功");
                    finish();
                }else {
                    ToastUtils.showBottomToast("解绑失败，请重试");
                }
            }

            @Override
            public void dataError(String result) {
                ToastUtils.showBottomToast("解绑失败，请重试");
            }

            @Override
            public void dataSucceedFlag0(String result) {
                // Shows the same messages as dataSucceed but leaves the screen open.
                CommonBean commonBean=new Gson().fromJson(result,CommonBean.class);

                if(commonBean!=null&&commonBean.getFlag()==1){
                    //解绑成功
                    ToastUtils.showBottomToast("解除绑定成功");
                }else {
                    ToastUtils.showBottomToast("解绑失败，请重试");
                }
            }
        });
    }
}
