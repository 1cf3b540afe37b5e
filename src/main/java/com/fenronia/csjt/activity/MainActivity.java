package com.fenronia.csjt.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.GetUserInfo_Bean;
import com.fenronia.csjt.bean.JPushNotifyBean;
import com.fenronia.csjt.bean.MsgCountBean;
import com.fenronia.csjt.bean.VersionUpdata_Bean;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.dialog.RemoteLoginDialog;
import com.fenronia.csjt.dialog.UserAgreementUpdateDialog;
import com.fenronia.csjt.module.sms_login.SmsLoginActivity;
import com.fenronia.csjt.fragment.Me_fragment;
import com.fenronia.csjt.fragment.TabHome_Fragment2;
import com.fenronia.csjt.fragment.curri.Curri_Fragment;
import com.fenronia.csjt.module.msg.MsgFragment;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.AppInfoUtils;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.CommonUtil;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.JumpUtil;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.utils.VersionUtils;
import com.google.gson.Gson;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.List;

/**
 * 主页：底部四个标签 首页 / 课程 / 消息 / 我的。
 * 标签页只在第一次选中时创建，之后只隐藏、显示（BaseFragment缓存了根布局，视图不能销毁重建）。
 * 推送打开时由CURRENT_TAB_INDEX、MSG_TAB_INDEX、MsgFragment.MSG_TYPE选标签，EXTRA_BUNDLE里的推送交给JumpUtil跳转。
 */
public class MainActivity extends BaseActivity {

    /**
     * 打开消息标签之前所在的标签，返回键先回到这里
     */
    public static final String PREVIOUS_POSITION = "previous_position";
    /**
     * 要选中的底部标签：0首页 1课程 2消息 3我的
     */
    public static final String CURRENT_TAB_INDEX = "current_tab_index";
    /**
     * 消息标签里的子标签：0通知 1聊天
     */
    public static final String MSG_TAB_INDEX = "msg_tab_index";

    @Bind(R.id.tv_tab_home)
    TextView tvTabHome;
    @Bind(R.id.tv_tab_curri)
    TextView tvTabCurri;
    @Bind(R.id.tv_tab_msg)
    TextView tvTabMsg;
    @Bind(R.id.tv_tab_me)
    TextView tvTabMe;
    @Bind(R.id.v_msg_point)
    View vMsgPoint;
    @Bind(R.id.v_me_point)
    View vMePoint;

    TabHome_Fragment2 tabHome_fragment2;
    Curri_Fragment curri_fragment;
    MsgFragment msgFragment;
    Me_fragment me_fragment;
    int currentTab = -1;
    int previousPosition = -1;
    /**
     * 聊天有新消息（广播NewMsgTip）、通知有未读（广播newPush或未读数）
     */
    boolean isShowChatPoint = false;
    boolean isShowNotifyPoint = false;
    /**
     * 更新提示框每次启动只弹一次
     */
    boolean isShowUpdateDialog = false;
    NewMsgTipReceiver newMsgTipReceiver;

    @Override
    protected int getView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        newMsgTipReceiver = new NewMsgTipReceiver();
        registerReceiver(newMsgTipReceiver, new IntentFilter(ReceiverActionConfig.NewMsgTipReceiver));
        EMClient.getInstance().addConnectionListener(connectionListener);
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        setSelect(0);
    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void initData() {
        handleIntent(getIntent());
        getBasicInfo();
        loginIm();
        getJobStateBar();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getMsgCount();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        EMClient.getInstance().removeConnectionListener(connectionListener);
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        if (newMsgTipReceiver != null) {
            unregisterReceiver(newMsgTipReceiver);
        }
    }

    /**
     * 推送带来的标签和推送内容
     */
    private void handleIntent(Intent intent) {
        int tabIndex = intent.getIntExtra(CURRENT_TAB_INDEX, -1);
        if (tabIndex >= 0 && tabIndex <= 3) {
            previousPosition = intent.getIntExtra(PREVIOUS_POSITION, currentTab);
            setSelect(tabIndex);
            if (tabIndex == 2) {
                msgFragment.setMsgTab(intent.getIntExtra(MSG_TAB_INDEX, 0), intent.getIntExtra(MsgFragment.MSG_TYPE, -1));
            }
        }
        Bundle bundle = intent.getBundleExtra("EXTRA_BUNDLE");
        if (bundle != null) {
            // 只处理一次，重建时不再跳转
            intent.removeExtra("EXTRA_BUNDLE");
            Serializable bean = bundle.getSerializable(MsgFragment.MSG_TYPE);
            if (bean instanceof JPushNotifyBean) {
                JumpUtil.jumpPage(context, (JPushNotifyBean) bean, true);
            }
        }
    }

    @OnClick({R.id.rl_tab_home, R.id.rl_tab_curri, R.id.rl_tab_msg, R.id.rl_tab_me})
    public void onClick(View view) {
        previousPosition = -1;
        switch (view.getId()) {
            case R.id.rl_tab_home:
                setSelect(0);
                break;
            case R.id.rl_tab_curri:
                setSelect(1);
                break;
            case R.id.rl_tab_msg:
                setSelect(2);
                break;
            case R.id.rl_tab_me:
                setSelect(3);
                break;
        }
    }

    /**
     * 切换底部标签
     */
    private void setSelect(int index) {
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (tabHome_fragment2 != null) {
            transaction.hide(tabHome_fragment2);
        }
        if (curri_fragment != null) {
            transaction.hide(curri_fragment);
        }
        if (msgFragment != null) {
            transaction.hide(msgFragment);
        }
        if (me_fragment != null) {
            transaction.hide(me_fragment);
        }
        switch (index) {
            case 0:
                if (tabHome_fragment2 == null) {
                    tabHome_fragment2 = new TabHome_Fragment2();
                    transaction.add(R.id.fl_main, tabHome_fragment2);
                } else {
                    transaction.show(tabHome_fragment2);
                }
                break;
            case 1:
                if (curri_fragment == null) {
                    curri_fragment = new Curri_Fragment();
                    transaction.add(R.id.fl_main, curri_fragment);
                } else {
                    transaction.show(curri_fragment);
                }
                break;
            case 2:
                if (msgFragment == null) {
                    msgFragment = new MsgFragment();
                    transaction.add(R.id.fl_main, msgFragment);
                } else {
                    transaction.show(msgFragment);
                }
                break;
            case 3:
                if (me_fragment == null) {
                    me_fragment = new Me_fragment();
                    transaction.add(R.id.fl_main, me_fragment);
                } else {
                    transaction.show(me_fragment);
                }
                break;
        }
        transaction.commitAllowingStateLoss();
        currentTab = index;
        tvTabHome.setTextColor(Color.parseColor(index == 0 ? "#00b060" : "#999999"));
        tvTabCurri.setTextColor(Color.parseColor(index == 1 ? "#00b060" : "#999999"));
        tvTabMsg.setTextColor(Color.parseColor(index == 2 ? "#00b060" : "#999999"));
        tvTabMe.setTextColor(Color.parseColor(index == 3 ? "#00b060" : "#999999"));
    }

    /**
     * 从推送打开的标签，返回键先回到原来的标签
     */
    @Override
    public boolean onKeyBackClick() {
        if (previousPosition >= 0 && previousPosition != currentTab) {
            int position = previousPosition;
            previousPosition = -1;
            setSelect(position);
            return true;
        }
        return super.onKeyBackClick();
    }

    /**
     * 消息标签的小红点
     */
    public void setIsShowNewMsg(boolean isShow) {
        vMsgPoint.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 我的标签的小红点
     */
    public void setIsShowMePoint(boolean isShow) {
        vMePoint.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 把聊天、通知两个状态交给各标签页，由它们汇报消息标签的小红点
     */
    private void showMsgPoint() {
        if (tabHome_fragment2 != null) {
            tabHome_fragment2.hasNewMsg(isShowChatPoint, isShowNotifyPoint);
        }
        if (curri_fragment != null) {
            curri_fragment.hasNewMsg(isShowChatPoint, isShowNotifyPoint);
        }
        if (me_fragment != null) {
            me_fragment.hasNewMsg(isShowChatPoint, isShowNotifyPoint);
        }
        if (msgFragment != null) {
            msgFragment.hasNewMsg(isShowChatPoint, isShowNotifyPoint);
        }
        setIsShowNewMsg(isShowChatPoint || isShowNotifyPoint);
    }

    /**
     * 未读聊天（本机会话）和未读通知数
     */
    private void getMsgCount() {
        if (!UserInfoManager.getInstance(context).isLogin()) {
            isShowChatPoint = false;
            isShowNotifyPoint = false;
            showMsgPoint();
            return;
        }
        isShowChatPoint = EMClient.getInstance().chatManager().getUnreadMessageCount() > 0;
        showMsgPoint();
        UserRequest.getMsgCount(context, UserInfoManager.getInstance(context).getUserId(), false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                MsgCountBean msgCountBean = new Gson().fromJson(result, MsgCountBean.class);
                if (msgCountBean != null && msgCountBean.getRs() != null) {
                    isShowNotifyPoint = msgCountBean.getRs().getAllCount() > 0;
                    showMsgPoint();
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
     * 检查新版本：有新版本时通知"我的"和设置页的小红点，并弹一次更新框；没有更新框时再看首页弹窗广告
     */
    public void checkVersion() {
        UserRequest.getVersionInfo(context, AppInfoUtils.getPackageName(), AppInfoUtils.getVersionCode() + "", false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                VersionUpdata_Bean versionUpdata_bean = new Gson().fromJson(result, VersionUpdata_Bean.class);
                if (versionUpdata_bean != null && versionUpdata_bean.getRs() != null) {
                    EventBus.getDefault().post(new EventObject(21, null));//有新版本，汇报小红点
                    if (UserInfoManager.getInstance(context).isLogin()) {
                        setIsShowMePoint(true);
                    }
                    if (!isShowUpdateDialog) {
                        isShowUpdateDialog = true;
                        showUpdateDialog(versionUpdata_bean.getRs());
                        return;
                    }
                }
                setBannerDialog();
            }

            @Override
            public void dataSucceedFlag0(String result) {
                setBannerDialog();
            }

            @Override
            public void dataError(String result) {
                setBannerDialog();
            }
        });
    }

    /**
     * 登录用户登录环信（环信账号即hxId）
     */
    private void loginIm() {
        UserInfoManager userInfoManager = UserInfoManager.getInstance(context);
        if (userInfoManager.isLogin()) {
            EMClient.getInstance().login(userInfoManager.getHxId(), userInfoManager.getPassword(), null);
        }
    }

    /**
     * 账号在其他设备登录：退出App，或退出登录后重新登录
     */
    private EMConnectionListener connectionListener = new EMConnectionListener() {
        @Override
        public void onConnected() {
        }

        @Override
        public void onDisconnected(int errorCode) {
            if (errorCode != EMError.USER_LOGIN_ANOTHER_DEVICE) {
                return;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    RemoteLoginDialog.showDialg(context, "您的账号已在其他设备登录", new RemoteLoginDialog.ClickListner() {
                        @Override
                        public void cancel() {
                            finishAffinity();
                        }

                        @Override
                        public void confirm() {
                            CommonUtil.loginOut(context);
                            SmsLoginActivity.newInstance(context, true);
                        }
                    });
                }
            });
        }
    };

    /**
     * 收到聊天消息：消息标签显示小红点
     */
    private EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            sendBroadcast(new Intent(ReceiverActionConfig.NewMsgTipReceiver).putExtra("NewMsgTip", true));
        }
    };

    /**
     * 启动和登录后取基本配置并缓存（未登录时用未登录的用户id）；登录用户有新版协议时弹出确认框
     */
    private void getBasicInfo() {
        final String userId = UserInfoManager.getInstance(context).getUserId();
        UserRequest.getBasicInfo(context, userId, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                BasicInfo_Bean basicInfo_bean = new Gson().fromJson(result, BasicInfo_Bean.class);
                if (basicInfo_bean.getRs() == null) {
                    return;
                }
                AppUtils.setBasicInfo(context, result);
                if (UserInfoManager.getInstance(context).isLogin() && basicInfo_bean.getRs().getProtocolChange() != null) {
                    showAgreementUpdateDialog(userId, basicInfo_bean.getRs().getProtocolChange());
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
     * 用户信息的 isShowJobState 为真时，让首页显示求职状态确认条（事件 28）
     */
    private void getJobStateBar() {
        if (!UserInfoManager.getInstance(context).isLogin()) {
            return;
        }
        UserRequest.getUserInfoFalse(context, UserInfoManager.getInstance(context).getUserId(), new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                GetUserInfo_Bean bean = new Gson().fromJson(result, GetUserInfo_Bean.class);
                if (bean.getRs() != null && bean.getRs().isShowJobState()) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isShowJobState", true);
                    EventBus.getDefault().post(new EventObject(28, bundle));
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

    private void showAgreementUpdateDialog(final String userId, BasicInfo_Bean.RsBean.ProtocolBean protocolBean) {
        UserAgreementUpdateDialog dialog = new UserAgreementUpdateDialog(context, protocolBean);
        dialog.setOnAgreementUpdateListener(new UserAgreementUpdateDialog.OnAgreementUpdateListener() {
            @Override
            public void agree(UserAgreementUpdateDialog userAgreementUpdateDialog, int id) {
                userAgreementUpdateDialog.dismiss();
                UserRequest.AddProtocolConfirm(context, userId, id, "2", AppInfoUtils.getVersionName(), false, new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String result) {
                    }

                    @Override
                    public void dataSucceedFlag0(String result) {
                    }

                    @Override
                    public void dataError(String result) {
                    }
                });
            }

            @Override
            public void close(UserAgreementUpdateDialog userAgreementUpdateDialog) {
                userAgreementUpdateDialog.dismiss();
            }
        });
        dialog.onShowDialog();
    }

    /**
     * 首页弹窗广告（同一个广告只弹一次）
     */
    private void setBannerDialog() {
        if (tabHome_fragment2 != null && tabHome_fragment2.isAdded()) {
            tabHome_fragment2.setBannerDialog();
        }
    }

    private void showUpdateDialog(final VersionUpdata_Bean.RsBean rsBean) {
        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        View view = View.inflate(context, R.layout.dialog_update_version, null);
        TextView tv_Version = view.findViewById(R.id.tv_version);
        TextView tv_content = view.findViewById(R.id.tv_content);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        TextView btn_update = view.findViewById(R.id.btn_update);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new VersionUtils(MainActivity.this).update(dialog, rsBean.getDownloadURL());
            }
        });
        tv_Version.setText("发现新版本 v" + rsBean.getVersionName());
        tv_content.setText(rsBean.getUpdateInfo());
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * 2：首页广告"课程"跳到课程标签；3：登录成功，重取基本配置、登录环信、取求职状态确认条；20：退出登录，清掉小红点
     */
    public void onEventMainThread(EventObject object) {
        switch (object.what) {
            case 3:
                getBasicInfo();
                loginIm();
                getJobStateBar();
                break;
            case 2:
                previousPosition = -1;
                setSelect(1);
                break;
            case 20:
                isShowChatPoint = false;
                isShowNotifyPoint = false;
                showMsgPoint();
                setIsShowMePoint(false);
                break;
            default:
                break;
        }
    }

    /**
     * 新消息提示：NewMsgTip 聊天，newPush 推送通知；只改广播里带的那一个
     */
    class NewMsgTipReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("NewMsgTip")) {
                isShowChatPoint = intent.getBooleanExtra("NewMsgTip", false);
            }
            if (intent.hasExtra("newPush")) {
                isShowNotifyPoint = intent.getBooleanExtra("newPush", false);
                if (msgFragment != null) {
                    msgFragment.showNewPushRefresh(isShowNotifyPoint);
                }
            }
            showMsgPoint();
        }
    }
}
