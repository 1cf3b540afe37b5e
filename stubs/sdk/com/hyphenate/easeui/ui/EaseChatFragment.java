// Stand-in for the app's customised copy of EaseUI's EaseChatFragment: a one-to-one chat page built
// in code (no resources): the message list of the conversation with the user in the "userId"
// argument (marked read when it opens) and an input row. A sent text message goes into that conversation in memory
// (EMClient's chat manager), appears in the list, and is passed to the UploadMsgToServiceListener
// (the customisation: the host logs each sent message on its server). Nothing is sent anywhere.
package com.hyphenate.easeui.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.List;

public class EaseChatFragment extends Fragment {

    /**
     * Told the text of every message this page sends.
     */
    public interface UploadMsgToServiceListener {
        void onMsg(String msg);
    }

    /** The user chatted with (argument "userId"). */
    private String toChatUsername = "";
    /** Null until the first message with this user exists. */
    private EMConversation conversation;
    private ListView listView;
    private EditText inputEditText;
    private Button sendButton;

    private UploadMsgToServiceListener uploadMsgListener;
    private MessageAdapter messageAdapter;

    public void setOnUploadMsgListener(UploadMsgToServiceListener uploadMsgListener) {
        this.uploadMsgListener = uploadMsgListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        int padding = dp(8);
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);

        listView = new ListView(getActivity());
        listView.setDivider(null);
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout inputRow = new LinearLayout(getActivity());
        inputRow.setOrientation(LinearLayout.HORIZONTAL);
        inputRow.setGravity(Gravity.CENTER_VERTICAL);
        inputRow.setPadding(padding, padding, padding, padding);
        inputEditText = new EditText(getActivity());
        inputEditText.setHint("请输入消息");
        inputRow.addView(inputEditText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        sendButton = new Button(getActivity());
        sendButton.setText("发送");
        inputRow.addView(sendButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(inputRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle fragmentArgs = getArguments();
        if (fragmentArgs != null) {
            toChatUsername = fragmentArgs.getString("userId", "");
        }
        setUpView();
    }

    /**
     * Loads the conversation and wires the send button.
     */
    private void setUpView() {
        messageAdapter = new MessageAdapter();
        listView.setAdapter(messageAdapter);
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername);
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
        }
        refreshMessageList();
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = inputEditText.getText().toString();
                if (TextUtils.isEmpty(content.trim())) {
                    return;
                }
                inputEditText.setText("");
                sendTextMessage(content);
            }
        });
    }

    private void sendTextMessage(String content) {
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername);
        refreshMessageList();
        if (uploadMsgListener != null) {
            uploadMsgListener.onMsg(content);
        }
    }

    private void refreshMessageList() {
        List<EMMessage> messages = conversation == null ? new ArrayList<EMMessage>() : conversation.getAllMessages();
        messageAdapter.setMessages(messages);
        if (!messages.isEmpty()) {
            listView.setSelection(messages.size() - 1);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * One text row per message, on the right: every message here is one this device sent.
     */
    private class MessageAdapter extends BaseAdapter {

        private List<EMMessage> messages = new ArrayList<>();

        void setMessages(List<EMMessage> messages) {
            this.messages = messages;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView = (TextView) convertView;
            if (textView == null) {
                textView = new TextView(parent.getContext());
                int padding = dp(10);
                textView.setPadding(padding, padding / 2, padding, padding / 2);
                textView.setTextColor(Color.BLACK);
                textView.setGravity(Gravity.END);
            }
            textView.setText(getItem(position).getBody().getMessage());
            return textView;
        }
    }
}
