/*
 * Hosts a one-to-one chat screen. It takes the peer id, nickname and avatar from saved state or
 * the launching intent, updates the cached contact, adds or reuses the chat fragment and may show
 * a warning dialog. When no nickname arrives, getUserInfo2 fetches the profile from the server and
 * rewrites both the title and the cached contact. The static activityInstance points at the live
 * screen between onCreate and onDestroy. The three permission methods request microphone, camera
 * and storage access through the base class and record grants in boolean fields, which their
 * return values read.
 */
package com.fenronia.csjt.im.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.GetUserInfo_Bean;
import com.fenronia.csjt.dialog.BaseDialog;
import com.fenronia.csjt.dialog.ChatWarnDialog;
import com.fenronia.csjt.im.DemoHelper;
import com.fenronia.csjt.im.db.UserDao;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.CommonUtil;
import com.google.gson.Gson;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.prirara.cube.utils.KeyBoardUtils;
import com.prirara.cube.utils.SpUtil;

import java.util.List;

/**
 * 聊天页面
 */
public class ChatActivity extends BaseActivity {
    /**
     * Set in onCreate and cleared in onDestroy, so it is null whenever no chat screen is alive;
     * getUserInfo2 passes it as the request context.
     */
    public static ChatActivity activityInstance;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.iv_right)
    ImageView mIvRight;
    @Bind(R.id.rl_right)
    RelativeLayout mRlRight;
    private EaseChatFragment chatFragment;
    /**
     * Starts empty, and the getString defaults below keep it non-null, so onNewIntent can call
     * equals on it without a null check.
     */
    String toChatUsername = "";
    String toChatUserNickName = "";
    String toChatUserHeadImg = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.em_activity_chat);
        ButterKnife.bind(this);

        // Restored values are read first. When the intent has extras they replace all three, and a
        // missing extra becomes "": for example, a restored nickname "A" with no nickName extra
        // ends as "".
        if (savedInstanceState != null) {
            toChatUsername = savedInstanceState.getString("toChatUsername", "");
            toChatUserNickName = savedInstanceState.getString("toChatUserNickName", "");
            toChatUserHeadImg = savedInstanceState.getString("toChatUserHeadImg", "");
        }
        activityInstance = this;
        // 获取传递过来的参数
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            toChatUsername = bundle.getString("userId", "");
            toChatUserNickName = bundle.getString("nickName", "");
            toChatUserHeadImg = bundle.getString("headimg", "");

        }
        CommonUtil.ReadUserMsg(this,toChatUsername);
        EaseUser userInfo = EaseUserUtils.getUserInfo(toChatUsername);
        UserDao userDao = new UserDao(SampleApplicationLike.getInstance());
        // The cached contact takes the intent's nickname and avatar only when they are non-empty;
        // otherwise it keeps what it had before being written to UserDao.
        if (userInfo != null) {
            if (toChatUserNickName != null && !toChatUserNickName.equals("")) {
                userInfo.setNickname(toChatUserNickName);
            }
            if (toChatUserHeadImg != null && !toChatUserHeadImg.equals("")) {
                userInfo.setAvatar(toChatUserHeadImg);
            }
        }
        userDao.saveContact(userInfo);
        tvTiitleText.setText(toChatUserNickName);
        // With no nickname the title stays empty until getUserInfo2 answers; an empty peer id
        // skips the request altogether.
        if (TextUtils.isEmpty(toChatUserNickName)
                && !TextUtils.isEmpty(toChatUsername)) {
            getUserInfo2(toChatUsername);
        }
        mIvRight.setVisibility(View.VISIBLE);
        mIvRight.setImageResource(R.mipmap.icon_h_warn);
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtils.hideKeyboard(ChatActivity.this);
                ChatActivity.this.finish();
            }
        });
        mRlRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChatWarnDialog chatWarnDialog=new ChatWarnDialog(ChatActivity.this,false);
                chatWarnDialog.onShowDialog();
            }
        });
        //聊天界面
        chatFragment = (EaseChatFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        if (chatFragment == null) {
            chatFragment = new ChatFragment();
            //传入参数
            chatFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
        }
        // Set on every create, including for a reused fragment. Each message the fragment reports
        // is recorded with the peer id, the fixed value 2 and the message text.
        chatFragment.setOnUploadMsgListener(new EaseChatFragment.UploadMsgToServiceListener() {
            @Override
            public void onMsg(String msg) {
                CommonUtil.SetInteractiveRecord(ChatActivity.this,toChatUsername,2,msg);
            }
        });
        // A missing SHOW_CHAT_WARN key counts as true, so the warning shows on every open until
        // that preference is stored as false.
        boolean showDialog=SpUtil.getBoolean(this,"SHOW_CHAT_WARN",true);
      if(showDialog){
          ChatWarnDialog chatWarnDialog=new ChatWarnDialog(this,true);
          chatWarnDialog.onShowDialog();
      }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KeyBoardUtils.hideKeyboard(this);
        // Clearing the static reference stops it pointing at a destroyed screen; unbind then nulls
        // the four bound view fields.
        activityInstance = null;
        ButterKnife.unbind(this);
    }

    /**
     * 新消息提醒
     *
     * @param intent
     */
    @Override
    protected void onNewIntent(Intent intent) {
        // 点击notification bar进入聊天页面，保证只有一个聊天页面
        String username = intent.getStringExtra("userId");
        // For the same peer the base class handles the intent and the screen stays. For a
        // different or missing userId the screen finishes and restarts with the new intent: opened
        // for "a", a notification for "b" restarts the screen for "b".
        if (toChatUsername.equals(username)) {
            super.onNewIntent(intent);
        } else {
            finish();
            startActivity(intent);
        }
    }

    /**
     * 获取正在聊天的UserName
     *
     * @return
     */
    public String getToChatUsername() {
        return toChatUsername;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same keys onCreate reads back, so a recreated screen keeps its peer when the
        // intent carries no extras.
        outState.putString("toChatUsername", toChatUsername);
        outState.putString("toChatUserNickName", toChatUserNickName);
        outState.putString("toChatUserHeadImg", toChatUserHeadImg);
    }

    /**
     * 获取好友信息  修改头像昵称后 及时在聊天界面更新
     *
     * @param userId
     */
    public void getUserInfo2(String userId) {

        // Error and flag-0 responses change nothing. On success the contact is saved both to
        // UserDao and through DemoHelper.
        UserRequest.getUserInfoFalse(activityInstance, userId, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                GetUserInfo_Bean getUserInfo_bean = new Gson().fromJson(result, GetUserInfo_Bean.class);
                // A response without rs leaves the title and the cache untouched.
                if (getUserInfo_bean.getRs() != null) {
                    GetUserInfo_Bean.RsBean rsBean = getUserInfo_bean.getRs();
                    // The title prefers a non-empty userName and falls back to nickName, while the
                    // contact always takes nickName and headerImg. For example, userName "" and
                    // nickName "N" gives the title "N".
                    if (rsBean.getUserName() != null && !rsBean.getUserName().equals("")) {
                        tvTiitleText.setText(rsBean.getUserName());
                    } else {
                        tvTiitleText.setText(rsBean.getNickName());
                    }
                    EaseUser userInfo = EaseUserUtils.getUserInfo(toChatUsername);
                    UserDao userDao = new UserDao(SampleApplicationLike.getInstance());
                    if (userInfo != null) {
                        userInfo.setNickname(rsBean.getNickName());
                        userInfo.setAvatar(rsBean.getHeaderImg());
                    }
                    userDao.saveContact(userInfo);
                    DemoHelper.getInstance().saveContact(userInfo);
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

    /**
     * Becomes true only in the grant callback and is never reset to false here.
     */
    boolean voicePermission;

    /**
     * Returns the flag as it stands when requestRuntimePermission returns, so a grant reported
     * after that point shows up only on a later call.
     */
    public boolean setNeedVoicePermission() {
        String[] permissions = {
                Manifest.permission.RECORD_AUDIO

        };
        requestRuntimePermission(permissions, new BaseActivity.PermissionListener() {
            @Override
            public void onGranted() {
                voicePermission = true;
            }

            @Override
            public void onDenied(final Activity activity, List<String> deniedPermission) {
                // Each denied permission gets its own dialog. If the system would still show a
                // rationale, confirming asks again by calling this method. If not, the permission
                // can only be turned on from the app's settings page, which confirming opens.
                for (String permission : deniedPermission) {
                    boolean showRequestPermission = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
                    if (showRequestPermission) {
                     BaseDialog.showDialg(activity,"语音功能需要麦克风权限，否则无法使用","确定","取消",new BaseDialog.SubmitClickListner() {
                         @Override
                         public void click() {
                             setNeedVoicePermission();
                         }
                     });

                    } else {
                    BaseDialog.showDialg(ChatActivity.this,"您已经禁止授予麦克风权限，请在权限管理中手动开启","确定","取消",new BaseDialog.SubmitClickListner() {
                        @Override
                        public void click() {
                            CommonUtil.showInstalledAppDetails(activity);
                        }
                    });

                    }

                }
            }
        });
        return voicePermission;
    }

    boolean cameraPermission;
    /**
     * Written both by the storage grant callback and, from the camera grant callback, with the
     * return value of setNeedSaveSDPermission.
     */
    boolean SaveSDPermission;

    public boolean setNeedCameraPermission() {
        String[] permissions = {
                Manifest.permission.CAMERA

        };

        requestRuntimePermission(permissions, new BaseActivity.PermissionListener() {
            @Override
            public void onGranted() {
                cameraPermission = true;
                // A camera grant chains straight into the storage request, because this method
                // reports success only when both are granted.
                SaveSDPermission = setNeedSaveSDPermission();
            }

            @Override
            public void onDenied(final Activity activity, List<String> deniedPermission) {
                for (String permission : deniedPermission) {
                    boolean showRequestPermission = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
                    if (showRequestPermission) {
                        BaseDialog.showDialg(activity,"拍照需要相机权限，否则无法使用拍照功能。","确定","取消",new BaseDialog.SubmitClickListner() {
                            @Override
                            public void click() {
                                setNeedCameraPermission();

                            }
                        });

                    } else {
                       BaseDialog.showDialg(ChatActivity.this,"您已经禁止授予相机权限，请在权限管理中手动开启","确定","取消",new BaseDialog.SubmitClickListner() {
                           @Override
                           public void click() {
                               CommonUtil.showInstalledAppDetails(activity);
                           }
                       });
                    }

                }
            }
        });
        // True only when both flags are already set on return; for example, camera granted but
        // storage not yet granted gives false.
        return cameraPermission && SaveSDPermission;
    }

    public boolean setNeedSaveSDPermission() {
        String[] permissions = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };

        requestRuntimePermission(permissions, new BaseActivity.PermissionListener() {
            @Override
            public void onGranted() {
                SaveSDPermission = true;
            }

            @Override
            public void onDenied(final Activity activity, List<String> deniedPermission) {
                // Only the first denied permission decides which dialog appears, so a single
                // dialog is shown even when both storage permissions were denied.
                boolean showRequestPermission = ActivityCompat.shouldShowRequestPermissionRationale(activity, deniedPermission.get(0));
                if (showRequestPermission) {
                    BaseDialog.showDialg(activity,"访问图库需要存储权限，否则无法使用。","确定","取消",new BaseDialog.SubmitClickListner() {
                        @Override
                        public void click() {
                            setNeedSaveSDPermission();
                        }
                    });
                } else {
                    BaseDialog.showDialg(ChatActivity.this,"您已经禁止授予存储权限，请在权限管理中手动开启","确定","取消",new BaseDialog.SubmitClickListner() {
                        @Override
                        public void click() {
                            CommonUtil.showInstalledAppDetails(activity);
                        }
                    });
                }
            }
        });
        // As with the other two methods, a grant reported after requestRuntimePermission returns
        // is not seen by this call.
        return SaveSDPermission;
    }

}
