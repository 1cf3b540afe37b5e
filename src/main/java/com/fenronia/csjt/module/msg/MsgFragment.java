/*
 * Shows one of two child lists in R.id.fl_msg, notifications at index 0 and conversations at index
 * 1, hiding the other and coloring the tab labels. A push may call setMsgTab at any time. Before
 * initView it only stores the tab and type, which initView then uses; afterwards it switches tabs
 * at once. A push type is marked pending and applied to NotifyMainFragment's mRgFilter once that
 * group exists, either in setMsgTab or in onResume. The ignore button marks everything read
 * through UserRequest and broadcasts that no new push remains.
 */
package com.fenronia.csjt.module.msg;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseFragment;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.im.ui.ConversationListFragment;
import com.fenronia.csjt.module.sms_login.SmsLoginActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;

/**
 * 主页的消息标签：子标签 0 通知（NotifyMainFragment）、1 聊天（ConversationListFragment）
 */
public class MsgFragment extends BaseFragment {

    /**
     * 消息类型（Intent、Bundle的key）：-1全部 0系统 15项目 17职位
     */
    public static final String MSG_TYPE = "msg_type";

    @Bind(R.id.tv_tab_notify)
    TextView tvTabNotify;
    @Bind(R.id.tv_tab_chat)
    TextView tvTabChat;
    @Bind(R.id.v_notify_point)
    View vNotifyPoint;
    @Bind(R.id.v_chat_point)
    View vChatPoint;
    @Bind(R.id.tv_ignore)
    TextView tvIgnore;
    @Bind(R.id.tv_filter)
    TextView tvFilter;

    /**
     * Both children are added once in initView and are afterwards only shown or hidden; they stay
     * null until then, which setMsgTab and showNewPushRefresh check for.
     */
    NotifyMainFragment notifyMainFragment;
    ConversationListFragment conversationListFragment;
    /**
     * Holds 0 or 1 as set by setMsgTab, so a tab chosen before the view exists is still applied in
     * initView.
     */
    private int msgTabIndex = 0;
    /**
     * Stays -1 unless setMsgTab passes another value; 15 is looked up as 99 by getNotifyType.
     */
    private int msgType = -1;
    /**
     * 推送带来的类型还没选到筛选按钮上
     */
    private boolean isNotifyTypePending = false;
    /**
     * Starts true, so the first tv_filter click sends false to onShowFilter.
     */
    private boolean isShowFilter = true;

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_msg;
    }

    @Override
    protected void initView() {
        // The list starts filtered by the mapped type; for example, msgType 15 gives
        // newInstance(99).
        notifyMainFragment = (NotifyMainFragment) NotifyMainFragment.newInstance(getNotifyType(msgType));
        conversationListFragment = new ConversationListFragment();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.fl_msg, notifyMainFragment);
        transaction.add(R.id.fl_msg, conversationListFragment);
        // Only the current tab's child stays visible, which matches the colors showMsgTab sets
        // next.
        if (msgTabIndex == 1) {
            transaction.hide(notifyMainFragment);
        } else {
            transaction.hide(conversationListFragment);
        }
        transaction.commit();
        showMsgTab(msgTabIndex);
    }

    @Override
    protected void initListerne() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // 通知列表建好后，筛选按钮与推送带来的类型保持一致
        applyNotifyType();
    }

    /**
     * 推送打开消息标签：选子标签，并按类型筛选通知
     */
    public void setMsgTab(int msgTabIndex, int msgType) {
        // Any index other than 1 becomes 0, so 2 selects notifications. A msgType of -1 keeps the
        // previous type and marks nothing pending.
        this.msgTabIndex = msgTabIndex == 1 ? 1 : 0;
        if (msgType != -1) {
            this.msgType = msgType;
            isNotifyTypePending = true;
        }
        // Once the children exist the tab switches at once, but the filter still waits while
        // mRgFilter is null.
        if (notifyMainFragment != null) {
            selectMsgTab(this.msgTabIndex);
            applyNotifyType();
        }
    }

    private void applyNotifyType() {
        if (isNotifyTypePending && notifyMainFragment != null && notifyMainFragment.mRgFilter != null) {
            // The flag is cleared first, so a push type is applied once and a later onResume
            // leaves any filter the user picked alone.
            isNotifyTypePending = false;
            selectNotifyType(msgType);
        }
    }

    private void selectMsgTab(int index) {
        msgTabIndex = index;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (index == 1) {
            transaction.hide(notifyMainFragment);
            transaction.show(conversationListFragment);
        } else {
            transaction.hide(conversationListFragment);
            transaction.show(notifyMainFragment);
        }
        // commitAllowingStateLoss lets a push switch tabs after the host has saved its state,
        // where commit would throw.
        transaction.commitAllowingStateLoss();
        showMsgTab(index);
    }

    private void showMsgTab(int index) {
        // The selected label gets the first color and the other label gets the second; the ignore
        // and filter buttons appear only for index 0.
        tvTabNotify.setTextColor(Color.parseColor(index == 0 ? "#00b060" : "#666666"));
        tvTabChat.setTextColor(Color.parseColor(index == 1 ? "#00b060" : "#666666"));
        tvIgnore.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        tvFilter.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 项目消息按任务类型（99）查询
     */
    private int getNotifyType(int type) {
        // Other types pass through unchanged; for example, 17 stays 17 and -1 stays -1.
        return type == 15 ? 99 : type;
    }

    /**
     * 选中通知列表对应的筛选按钮（选中后由NotifyMainFragment重新加载）
     */
    private void selectNotifyType(int type) {
        int checkId;
        // Any mapped type other than 0, 99 or 17, such as the default -1, selects rb_all.
        switch (getNotifyType(type)) {
            case 0:
                checkId = R.id.rb_sys;
                break;
            case 99:
                checkId = R.id.rb_task;
                break;
            case 17:
                checkId = R.id.rb_job;
                break;
            default:
                checkId = R.id.rb_all;
                break;
        }
        // Calls check only when a different button is needed, so an already matching filter is
        // left as it is.
        if (notifyMainFragment.mRgFilter.getCheckedRadioButtonId() != checkId) {
            notifyMainFragment.mRgFilter.check(checkId);
        }
    }

    /**
     * 子标签上的小红点：聊天、通知
     */
    public void hasNewMsg(boolean showChatPoint, boolean showNotifyPoint) {
        // Either view may be null before binding or after unbind clears it, and a null view is
        // skipped.
        if (vChatPoint != null) {
            vChatPoint.setVisibility(showChatPoint ? View.VISIBLE : View.GONE);
        }
        if (vNotifyPoint != null) {
            vNotifyPoint.setVisibility(showNotifyPoint ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 收到推送时在通知列表上提示刷新
     */
    public void showNewPushRefresh(boolean tip) {
        if (notifyMainFragment != null) {
            notifyMainFragment.showNewPushRefresh(tip);
        }
    }

    @OnClick({R.id.rl_tab_notify, R.id.rl_tab_chat, R.id.tv_ignore, R.id.tv_filter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_tab_notify:
                selectMsgTab(0);
                break;
            case R.id.rl_tab_chat:
                selectMsgTab(1);
                break;
            case R.id.tv_filter:
                isShowFilter = !isShowFilter;
                notifyMainFragment.onShowFilter(isShowFilter);
                break;
            case R.id.tv_ignore:
                // A logged-out user is sent to SMS login, and no request is made.
                if (!UserInfoManager.getInstance(context).isLogin()) {
                    SmsLoginActivity.newInstance(context, false);
                    return;
                }
                setMsgIgnore();
                break;
        }
    }

    /**
     * 全部标为已读
     */
    private void setMsgIgnore() {
        // On success the list is marked read locally and a broadcast with newPush false goes out.
        // dataError and dataSucceedFlag0 both only show the failure toast.
        UserRequest.SetMsgIgnore(context, UserInfoManager.getInstance(context).getUserId(), true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                ToastUtils.showBottomToast("已全部标为已读");
                notifyMainFragment.setIgnoreAll();
                Intent intent = new Intent(ReceiverActionConfig.NewMsgTipReceiver);
                intent.putExtra("newPush", false);
                context.sendBroadcast(intent);
            }

            @Override
            public void dataError(String result) {
                ToastUtils.showBottomToast("操作失败");
            }

            @Override
            public void dataSucceedFlag0(String result) {
                ToastUtils.showBottomToast("操作失败");
            }
        });
    }
}
