/*
 * Shows a QR code for either the signed-in user or another user named in the launching intent.
 * initView reads userId, nickName, userType and userAvatar from the intent. With no userId it
 * fills the title, avatar and name from UserInfoManager and takes the id and type from there;
 * otherwise it uses the intent values. Either way it encodes the id and type into a QR bitmap.
 * onSaveInstanceState stores the four strings and onCreate reads them back.
 */
package com.fenronia.csjt.activity.contact;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.zxing.WriterException;
import com.zxing.encoding.EncodingHandler;

public class MyQrcode_Activity extends BaseActivity {
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.tv_userName)
    TextView tvUserName;
    @Bind(R.id.iv_qrcode)
    ImageView ivQrcode;
    String userId;
    String userAvatar;
    String userType;
    String nickName;

    @Override
    protected int getView() {
        return R.layout.activity_my_qrcode_;
    }

    @Override
    protected void initView() {
        userId = getIntent().getStringExtra("userId");
        nickName = getIntent().getStringExtra("nickName");
        userType = getIntent().getStringExtra("userType");
        userAvatar = getIntent().getStringExtra("userAvatar");
        // An absent or empty userId means the screen is for the signed-in user; userId and
        // userType are then replaced with the stored ones so the QR payload below still has both.
        if (userId == null||userId.equals("")) {//是自己
            tvTiitleText.setText("我的二维码");
            UserInfoManager userInfo = UserInfoManager.getInstance(context);
            String qetHeaderImgUrl = UserInfoManager.getInstance(context).getHeaderImg();
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(qetHeaderImgUrl, ivAvatar, SampleApplicationLike.getApplicationLike().getOptions());
            tvUserName.setText(userInfo.getUserName());
            userId = UserInfoManager.getInstance(context).getUserId();
            userType = UserInfoManager.getInstance(context).getUserType();
        }else{
            tvTiitleText.setText(nickName + "的二维码");
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(userAvatar, ivAvatar, SampleApplicationLike.getApplicationLike().getOptions());
            tvUserName.setText(nickName);
        }
        try {
            // The payload joins id and type with a hyphen, so id 42 and type 1 give "42-1", and
            // 800 is the size passed to the encoder. On WriterException the QR image stays empty
            // and only a stack trace is printed.
            Bitmap qrCodeBitmap = EncodingHandler.createQRCode(userId + "-" + userType, 800);
            ivQrcode.setImageBitmap(qrCodeBitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // A non-null bundle means the activity is being recreated, so the four strings are read
        // back under the same keys used in onSaveInstanceState.
        if (savedInstanceState!=null){
            userId = savedInstanceState.getString("userId");
            nickName = savedInstanceState.getString("nickName");
            userType = savedInstanceState.getString("userType");
            userAvatar = savedInstanceState.getString("userAvatar");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("userId",userId);
        outState.putString("nickName",nickName);
        outState.putString("userType",userType);
        outState.putString("userAvatar",userAvatar);
    }
}
