/*
 * Builds the messages tab from Hyphenate conversations and from message counts fetched from the
 * server. refresh runs from onResume and whenever the fragment is un-hidden. It rebuilds
 * conversationList without the project conversation, sorts it newest first, sets the project badge
 * from that conversation's unread count, and then requests the other three counts.
 * ConversationAdapter draws rows from conversationList, and when a row's user has no nickname it
 * fetches that profile once and redraws. Tapping a row opens ChatActivity; tapping an entry opens
 * its message screen.
 */
package com.fenronia.csjt.im.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.messge.MsgActivity;
import com.fenronia.csjt.activity.messge.ProjectMsg_Activity;
import com.fenronia.csjt.base.BaseFragment;
import com.fenronia.csjt.bean.GetUserInfo_Bean;
import com.fenronia.csjt.bean.MsgCountBean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * 会话列表：上面是系统、订阅、职位消息（未读数）和项目消息（环信会话"23"的未读数）入口，下面是聊天会话，点击打开单聊
 */
public class ConversationListFragment extends BaseFragment {

    /**
     * 项目消息的会话id
     */
    private static final String PROJECT_MSG_ID = "23";

    /**
     * The ViewBinder assigns these fields and sets them to null on unbind, so callbacks that
     * arrive after the view is gone must check before use.
     */
    @Bind(R.id.tv_sys_count)
    TextView tvSysCount;
    @Bind(R.id.tv_subscribe_count)
    TextView tvSubscribeCount;
    @Bind(R.id.tv_job_count)
    TextView tvJobCount;
    @Bind(R.id.tv_project_count)
    TextView tvProjectCount;
    @Bind(R.id.lv)
    ListView lv;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * This is the backing list of ConversationAdapter; refresh clears and refills it in place.
     */
    private List<EMConversation> conversationList = new ArrayList<>();
    /**
     * Created in initView; refresh and getUserInfo use it, so they need initView to have run.
     */
    private ConversationAdapter conversationAdapter;
    /**
     * 已向服务器要过资料的会话用户，每人只要一次
     */
    private Set<String> askedUsers = new HashSet<>();

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_conversation_list;
    }

    @Override
    protected void initView() {
        conversationAdapter = new ConversationAdapter();
        lv.setAdapter(conversationAdapter);
        // The ListView shows tvEmpty in its place whenever the adapter count is 0.
        lv.setEmptyView(tvEmpty);
    }

    @Override
    protected void initListerne() {
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No header views are added in this class, so ListView positions match
                // conversationList indexes.
                String userId = conversationList.get(position).conversationId();
                EaseUser user = EaseUserUtils.getUserInfo(userId);
                Intent intent = new Intent(context, ChatActivity.class);
                intent.putExtra("userId", userId);
                // Without an EaseUser for this id, ChatActivity receives only userId.
                if (user != null) {
                    intent.putExtra("nickName", user.getNickname());
                    intent.putExtra("headimg", user.getAvatar());
                }
                startNewActicty(intent);
            }
        });
    }

    /**
     * Left empty because refresh in onResume loads everything.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /**
     * Show and hide transactions do not call onResume, so coming back by un-hiding needs its own
     * refresh.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresh();
        }
    }

    @OnClick({R.id.rl_sys_msg, R.id.rl_subscribe_msg, R.id.rl_job_msg, R.id.rl_project_msg})
    public void onClick(View view) {
        switch (view.getId()) {
            // Each of the first three entries passes its own type value to MsgActivity; the
            // project entry opens a separate screen.
            case R.id.rl_sys_msg:
                MsgActivity.newInstance(context, 0);
                break;
            case R.id.rl_subscribe_msg:
                MsgActivity.newInstance(context, 16);
                break;
            case R.id.rl_job_msg:
                MsgActivity.newInstance(context, 17);
                break;
            case R.id.rl_project_msg:
                startNewActicty(new Intent(context, ProjectMsg_Activity.class));
                break;
        }
    }

    /**
     * 刷新会话（按最后一条消息时间倒序）和各类消息未读数
     */
    private void refresh() {
        conversationList.clear();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            // The project conversation is kept out of the chat list, and its unread count feeds
            // the project badge instead.
            if (!PROJECT_MSG_ID.equals(conversation.conversationId())) {
                conversationList.add(conversation);
            }
        }
        Collections.sort(conversationList, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation o1, EMConversation o2) {
                // A conversation with no last message counts as time 0 and sinks to the end.
                long t1 = o1.getLastMessage() == null ? 0 : o1.getLastMessage().getMsgTime();
                long t2 = o2.getLastMessage() == null ? 0 : o2.getLastMessage().getMsgTime();
                // Reversed order puts the newest first: times 200 and 100 return -1, so 200 sorts
                // ahead. Comparing with > avoids narrowing a long difference to int.
                return t1 == t2 ? 0 : (t1 > t2 ? -1 : 1);
            }
        });
        conversationAdapter.notifyDataSetChanged();
        EMConversation projectConversation = EMClient.getInstance().chatManager().getConversation(PROJECT_MSG_ID);
        // A missing project conversation passes 0, which hides the badge.
        showCount(tvProjectCount, projectConversation == null ? 0 : projectConversation.getUnreadMsgCount());
        getMsgCount();
    }

    private void getMsgCount() {
        // When logged out, the three server-backed badges are hidden and no request is sent.
        if (!UserInfoManager.getInstance(context).isLogin()) {
            showCount(tvSysCount, 0);
            showCount(tvSubscribeCount, 0);
            showCount(tvJobCount, 0);
            return;
        }
        UserRequest.getMsgCount(context, UserInfoManager.getInstance(context).getUserId(), false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                MsgCountBean msgCountBean = new Gson().fromJson(result, MsgCountBean.class);
                // A null tvSysCount means the views were unbound before the reply arrived, so
                // nothing is touched. Checking one field is enough because unbind clears all six
                // together.
                if (msgCountBean != null && msgCountBean.getRs() != null && tvSysCount != null) {
                    showCount(tvSysCount, msgCountBean.getRs().getSystemCount());
                    showCount(tvSubscribeCount, msgCountBean.getRs().getSubscribeCount());
                    showCount(tvJobCount, msgCountBean.getRs().getJobCount());
                }
            }

            // Errors and flag-0 replies leave the badges as they were.
            @Override
            public void dataError(String result) {

            }

            @Override
            public void dataSucceedFlag0(String result) {

            }
        });
    }

    /**
     * 获取会话用户的昵称头像（同ChatActivity.getUserInfo2），存进EaseUser缓存后刷新列表
     */
    private void getUserInfo(final EaseUser user) {
        // Writes the fetched nickname and avatar into the EaseUser passed in, then redraws the
        // list.
        UserRequest.getUserInfoFalse(context, user.getUsername(), new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                GetUserInfo_Bean getUserInfo_bean = new Gson().fromJson(result, GetUserInfo_Bean.class);
                // Without rs, the user keeps an empty name and, already in askedUsers, is not
                // requested again.
                if (getUserInfo_bean.getRs() != null) {
                    user.setNickname(getUserInfo_bean.getRs().getNickName());
                    user.setAvatar(getUserInfo_bean.getRs().getHeaderImg());
                    conversationAdapter.notifyDataSetChanged();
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
     * A count of 0 or less hides the view, 1 to 99 shows the number, and anything above shows
     * "99+", so 150 displays "99+".
     */
    private void showCount(TextView textView, int count) {
        if (count > 0) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(count > 99 ? "99+" : String.valueOf(count));
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Reads conversationList from the fragment, so list changes must be followed by
     * notifyDataSetChanged on the UI thread.
     */
    class ConversationAdapter extends BaseAdapter {

        /**
         * Turns a message time into month-day hour:minute. getView runs on the UI thread, so one
         * shared instance is enough.
         */
        private SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);

        @Override
        public int getCount() {
            return conversationList.size();
        }

        @Override
        public Object getItem(int position) {
            return conversationList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids are not stable across refreshes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A row is inflated only when no recycled view exists. Its child views are cached in a
            // ViewHolder tag and read back through getTag on reuse.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_conversation, null);
                holder = new ViewHolder();
                holder.ivAvatar = convertView.findViewById(R.id.iv_avatar);
                holder.tvName = convertView.findViewById(R.id.tv_name);
                holder.tvTime = convertView.findViewById(R.id.tv_time);
                holder.tvMessage = convertView.findViewById(R.id.tv_message);
                holder.tvUnread = convertView.findViewById(R.id.tv_unread);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            EMConversation conversation = conversationList.get(position);
            String userId = conversation.conversationId();
            EaseUser user = EaseUserUtils.getUserInfo(userId);
            String name = user == null ? null : user.getNickname();
            // Requests a profile only for a known EaseUser with an empty nickname. askedUsers.add
            // returns false after the first time, so each user id is fetched at most once.
            if (TextUtils.isEmpty(name) && user != null && askedUsers.add(userId)) {
                getUserInfo(user);
            }
            // Shows the raw user id until a nickname is known.
            holder.tvName.setText(TextUtils.isEmpty(name) ? userId : name);
            String avatar = user == null ? null : user.getAvatar();
            // Loading "" for a missing avatar still starts a Glide load into this recycled
            // ImageView, which cancels the earlier row's request for it.
            Glide.with(context).load(TextUtils.isEmpty(avatar) ? "" : avatar).into(holder.ivAvatar);
            EMMessage lastMessage = conversation.getLastMessage();
            if (lastMessage != null) {
                // A null body shows an empty preview.
                holder.tvMessage.setText(lastMessage.getBody() == null ? "" : lastMessage.getBody().getMessage());
                holder.tvTime.setText(format.format(new Date(lastMessage.getMsgTime())));
            } else {
                holder.tvMessage.setText("");
                holder.tvTime.setText("");
            }
            // Applies the same 99+ cap as showCount to this conversation's own unread count.
            int unread = conversation.getUnreadMsgCount();
            if (unread > 0) {
                holder.tvUnread.setVisibility(View.VISIBLE);
                holder.tvUnread.setText(unread > 99 ? "99+" : String.valueOf(unread));
            } else {
                holder.tvUnread.setVisibility(View.GONE);
            }
            return convertView;
        }
    }

    /**
     * Holds the child views of one row layout so getView skips repeated findViewById calls.
     */
    static class ViewHolder {
        ImageView ivAvatar;
        TextView tvName;
        TextView tvTime;
        TextView tvMessage;
        TextView tvUnread;
    }
}
