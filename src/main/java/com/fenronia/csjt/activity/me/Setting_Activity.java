/*
 * Shows the account settings screen and handles its actions: changing or setting a password,
 * opening the notification settings, starting the WeChat service, clearing the cache, viewing
 * About, updating the app and logging out. initView fills the labels from intent extras, the cache
 * size and locally stored user flags. onResume then re-reads the notification state and refreshes
 * the user's flags from the server. All clicks arrive at one onClick that switches on the view id.
 * EventBus carries coded events in both directions, and the activity is registered for them
 * between initView and onDestroy.
 */
package com.fenronia.csjt.activity.me;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.GetUserInfo_Bean;
import com.fenronia.csjt.bean.VersionUpdata_Bean;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.im.ImHelp;
import com.fenronia.csjt.im.db.InviteMessgeDao;
import com.fenronia.csjt.im.domain.InviteMessage;
import com.fenronia.csjt.module.wx_service.OpenWxServiceActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.AppInfoUtils;
import com.fenronia.csjt.utils.CommonUtil;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.utils.VersionUtils;
import com.google.gson.Gson;
import com.prirara.cube.utils.CacheUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

public class Setting_Activity extends BaseActivity {


    @Bind(R.id.rl_logOut)
    RelativeLayout rlLogOut;

    @Bind(R.id.ll_clearCache)
    LinearLayout llClearCache;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.tv_version_msg)
    TextView tvVersionMsg;
    @Bind(R.id.tv_version)
    TextView tvVersion;
    @Bind(R.id.iv_version_point)
    ImageView ivVersionPoint;
    @Bind(R.id.tv_cacheSize)
    TextView tvCacheSize;
    @Bind(R.id.rl_blacklist)
    RelativeLayout rlBlacklist;
    @Bind(R.id.ll_changePassword)
    LinearLayout llChangePassword;
    @Bind(R.id.tv_modify_password)
    TextView tvModifyPassword;
    @Bind(R.id.ll_about)
    LinearLayout llAbout;
    /**
     * Version details passed in the intent under "versionBean". It can be null, in which case
     * showUpdateDialog shows nothing.
     */
    private VersionUpdata_Bean.RsBean rsBean;
    private VersionUtils versionUtils;
    /**
     * Decides whether a click on the version row opens the update dialog. hasNewVersion and
     * noNewVersion set it along with the matching labels.
     */
    private boolean isHasNewVersion = false;
    /**
     * Chooses both the password label and which password screen opens. It is read from the intent
     * and later re-read from UserInfoManager when event 33 arrives.
     */
    private boolean isHasSetPwd = true;
    @Bind(R.id.tv_notify)
    TextView mTvNotify;
    @Bind(R.id.tv_is_open_msg)
    TextView mTtvIsOpenMsg;
    private boolean isHasWeChatBinding = false; //是否开通微信服务通知

    @Override
    protected int getView() {
        return R.layout.activity_setting_;
    }

    @Override
    protected void initView() {

        // Must be paired with the unregister in onDestroy. Without this call, onEventMainThread
        // receives no events.
        EventBus.getDefault().register(this);
        tvTiitleText.setText("设置");
        // Missing extras fall back to their defaults: false for "isNewVersion" and true for
        // "isHasSetPwd".
        isHasNewVersion = getIntent().getBooleanExtra("isNewVersion",false);
        rsBean = (VersionUpdata_Bean.RsBean) getIntent().getSerializableExtra("versionBean");
        isHasSetPwd = getIntent().getBooleanExtra("isHasSetPwd",true);
        if (isHasSetPwd)
            tvModifyPassword.setText("修改密码");
        else
            tvModifyPassword.setText("设置密码");

        // If computing the cache size throws, the exception is only printed and the label keeps
        // its text from the layout.
        try {
            tvCacheSize.setText(CacheUtil.getTotalCacheSize(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
        //检查微信服务通知是否开通
        isHasWeChatBinding = UserInfoManager.getInstance(this)
                .isHasWeChatBinding();
        if (isHasWeChatBinding) {
            mTtvIsOpenMsg.setText("已开通");
        } else {
            mTtvIsOpenMsg.setText("点击开通");
        }

        // Created before either version method runs, because the update button in showUpdateDialog
        // calls it.
        versionUtils = new VersionUtils(this);
        if (isHasNewVersion)
            hasNewVersion();
        else
            noNewVersion();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //系统消息通知开启还是关闭
        if (CommonUtil.isNotificationEnabled(this)){
            mTvNotify.setText("已打开");
        } else {
            mTvNotify.setText("点击打开");
        }
        // Runs on each resume, so the WeChat label reflects the server after the user returns from
        // OpenWxServiceActivity.
        getUserInfo2(UserInfoManager.getInstance(this).getUserId());
    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void initData() {

    }


    /**
     * Fetches the user record for userId and parses it with Gson. If the response has an "rs"
     * object, eight of its flags are copied into UserInfoManager and the WeChat binding label is
     * updated. A null "rs", a flag-0 reply or an error leaves the stored values and the screen
     * unchanged.
     */
    public void getUserInfo2(final String userId) {
        UserRequest.getUserInfoFalse(context, userId, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                GetUserInfo_Bean getUserInfo_bean = new Gson().fromJson(result, GetUserInfo_Bean.class);
                if (getUserInfo_bean.getRs() != null) {
                    GetUserInfo_Bean.RsBean rsBean = getUserInfo_bean.getRs();
                    UserInfoManager userInfoManager = UserInfoManager.getInstance(context);
                    userInfoManager.setHasPassword(rsBean.isHasPassword());
                    userInfoManager.setIsOrder(rsBean.isOrder());
                    userInfoManager.setIsEnsure(rsBean.isEnsure());
                    userInfoManager.setIsPartner(rsBean.getIsPartner());
                    userInfoManager.setHasWeChatBinding(rsBean.isHasWechatBindding());
                    userInfoManager.setRemindStatus(rsBean.getRemindStatus());
                    userInfoManager.setIsIndustryService(rsBean.isIndustryService());
                    userInfoManager.setIsCompleteOffer(rsBean.isCompleteOffer());

                    isHasWeChatBinding = rsBean.isHasWechatBindding();
                    if (isHasWeChatBinding) {
                        mTtvIsOpenMsg.setText("已开通");
                    } else {
                        mTtvIsOpenMsg.setText("点击开通");
                    }
                }
            }

            @Override
            public void dataSucceedFlag0(String result) {

            }

            @Override
            public void dataError(String result) {

            }
        });
    }
    /**
     * Both version methods set the same three views and show the installed version name with a "v"
     * prefix. They differ only in the message text and in whether the red dot is visible.
     */
    private void hasNewVersion() {
        isHasNewVersion = true;
        tvVersionMsg.setText("有新版本");
        tvVersion.setText("v"+ AppInfoUtils.getVersionName());
        ivVersionPoint.setVisibility(View.VISIBLE);
    }

    private void noNewVersion() {
        isHasNewVersion = false;
        tvVersionMsg.setText("当前版本");
        tvVersion.setText("v" + AppInfoUtils.getVersionName());
        ivVersionPoint.setVisibility(View.GONE);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and attaches the click listeners through the generated
        // Setting_Activity$$ViewBinder.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_changePassword, R.id.layout_setting_notify, R.id.ll_clearCache, R.id.ll_about, R.id.ll_version, R.id.rl_logOut, R.id.ll_open_wx_service, R.id.rl_blacklist})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_changePassword:
                // When isHasSetPwd is true the change-password screen opens. Otherwise
                // SettingPasswordActivity opens so the user can create one.
                if (isHasSetPwd)
                    startNewActicty(new Intent(context, ChangePassword_Activity.class));
                else
                    startNewActicty(new Intent(context, SettingPasswordActivity.class));

                break;
            case R.id.layout_setting_notify:
                CommonUtil.showInstalledAppDetails(this);
                break;
            case R.id.ll_open_wx_service:
                OpenWxServiceActivity.newInstance(this);
                break;
            case R.id.ll_clearCache:
                // The size is measured again after clearing so the label shows what remains. If
                // either call throws, the toast is skipped and the exception is only printed.
                try {
                    CacheUtil.clearAllCache(context);
                    tvCacheSize.setText(CacheUtil.getTotalCacheSize(context));
                    ToastUtils.showBottomToast("缓存已清理");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.ll_about:
                startNewActicty(new Intent(context, About_Activity.class));
                break;
            case R.id.ll_version:
                // Hides the dot and posts event 22 on every click. The dialog opens only when a
                // newer version was reported.
                ivVersionPoint.setVisibility(View.GONE);
                EventBus.getDefault().post(new EventObject(22, null));
                if (isHasNewVersion)
                    showUpdateDialog();
                break;

            case R.id.rl_logOut:// 退出登陆
                //  清除极光标记
                JPushInterface.setAlias(context, 0, "");
                UserInfoManager.getInstance(context).clearUserInfo();
                UserInfoManager.getInstance(context).setFriendList("");
                EventBus.getDefault().post(new EventObject(20, null));
                Intent intent = new Intent(ReceiverActionConfig.NewMsgTipReceiver);
                intent.putExtra("newPush", false);
                intent.putExtra("NewMsgTip", false);
                context.sendBroadcast(intent);
                ImHelp.logout(context, new ImHelp.ImLogOutListener() {
                    @Override
                    public void onSuccess() {
                        // Both callbacks do the same cleanup, so stored invite messages are
                        // removed and the screen closes whether the IM logout succeeds or fails.
                        InviteMessgeDao dao = new InviteMessgeDao(context);
                        List<InviteMessage> invites = dao.getMessagesList();
                        for (InviteMessage inviteMessage : invites) {
                            // Deletes by sender. If several invites share the same sender, they
                            // are all covered by a single sender value.
                            dao.deleteMessage(inviteMessage.getFrom());
                        }
                        JPushInterface.setAlias(context, 0, "");
                        UserInfoManager.getInstance(context).clearUserInfo();
                        UserInfoManager.getInstance(context).setFriendList("");
                        finish();
                    }
                    @Override
                    public void onError() {
                        InviteMessgeDao dao = new InviteMessgeDao(context);
                        List<InviteMessage> invites = dao.getMessagesList();
                        for (InviteMessage inviteMessage : invites) {
                            dao.deleteMessage(inviteMessage.getFrom());
                        }
                        JPushInterface.setAlias(context, 0, "");
                        UserInfoManager.getInstance(context).clearUserInfo();
                        UserInfoManager.getInstance(context).setFriendList("");
                        finish();
                    }
                });

                break;
        }
    }

    private void showUpdateDialog() {
        // With no version details from the intent, nothing is shown, even when isHasNewVersion is
        // true.
        if (rsBean != null) {
            final Dialog dialog = new Dialog(context, R.style.MyDialog);
            View view = View.inflate(context, R.layout.dialog_update_version, null);
            TextView tv_Version = view.findViewById(R.id.tv_version);
            TextView tv_content = view.findViewById(R.id.tv_content);
            ImageView iv_close = view.findViewById(R.id.iv_close);
            TextView btn_update = view.findViewById(R.id.btn_update);
            // The close icon is hidden, so the dialog is dismissed only by back or by touching
            // outside, both enabled below, or by the update button.
            iv_close.setVisibility(View.GONE);

            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            btn_update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // The dialog is dismissed first. VersionUtils then receives the dialog and the
                    // download URL taken from rsBean.
                    versionUtils.update(dialog, rsBean.getDownloadURL());
                }
            });
            tv_Version.setText("发现新版本 v" + rsBean.getVersionName());
            tv_content.setText(rsBean.getUpdateInfo());
            dialog.setContentView(view);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

    /**
     * EventBus calls this method on the main thread because of its name, so it can update views
     * directly. Code 24 closes the screen. Code 33 re-reads the password flag so the label and the
     * screen chosen by the next password click match the stored value. Other codes are ignored.
     */
    public void onEventMainThread(EventObject eventObject) {
        switch (eventObject.what) {
            case 24:
                finish();
                break;
            case 33:
                isHasSetPwd = UserInfoManager.getInstance(this).isHasPassword();
                if (isHasSetPwd)
                    tvModifyPassword.setText("修改密码");
                else
                    tvModifyPassword.setText("设置密码");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
