// Stand-in for the app's customised copy of EaseUI's EaseChatFragment: a one-to-one chat page built
// in code (no resources): the message list of the conversation with the user in the "userId"
// argument (marked read when it opens) and an input row. A sent text message goes into that conversation in memory
// (EMClient's chat manager), appears in the list, and is passed to the UploadMsgToServiceListener
// (the customisation: the host logs each sent message on its server). Nothing is sent anywhere.
// Below the input row: 语音 records from the microphone until tapped again, then sends a voice
// message; 拍照 (the camera's picture) and 图片 (one picked from the gallery) send an image message,
// each like a text one. A subclass may override the three entries (startRecording,
// selectPicFromCamera, selectPicFromLocal), e.g. to ask for permissions first.
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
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

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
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

    private Button voiceButton;
    private Button cameraButton;
    private Button pictureButton;
    /** Recording while not null. */
    private MediaRecorder recorder;
    private File voiceFile;
    private long voiceStart;
    private static final int REQUEST_CODE_CAMERA = 2;
    private static final int REQUEST_CODE_LOCAL = 3;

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

        LinearLayout menuRow = new LinearLayout(getActivity());
        voiceButton = addMenuButton(menuRow, "语音");
        cameraButton = addMenuButton(menuRow, "拍照");
        pictureButton = addMenuButton(menuRow, "图片");
        root.addView(menuRow);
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
                sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
            }
        });
        View.OnClickListener menuListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == cameraButton) {
                    selectPicFromCamera();
                } else if (v == pictureButton) {
                    selectPicFromLocal();
                } else if (recorder == null) {
                    startRecording();
                } else {
                    stopRecording();
                }
            }
        };
        voiceButton.setOnClickListener(menuListener);
        cameraButton.setOnClickListener(menuListener);
        pictureButton.setOnClickListener(menuListener);
    }

    private Button addMenuButton(LinearLayout row, String text) {
        Button button = new Button(getActivity());
        button.setText(text);
        row.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    /** Starts recording a voice message (AMR) into the cache; the voice button now stops and sends it. */
    protected void startRecording() {
        voiceFile = new File(getActivity().getCacheDir(), "voice" + System.currentTimeMillis() + ".amr");
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(voiceFile.getAbsolutePath());
        try {
            recorder.prepare();
        } catch (IOException e) {
            recorder.release();
            recorder = null;
            return;
        }
        recorder.start();
        voiceStart = SystemClock.elapsedRealtime();
        voiceButton.setText("停止并发送");
    }

    private void stopRecording() {
        recorder.stop();
        recorder.release();
        recorder = null;
        voiceButton.setText("语音");
        int seconds = (int) ((SystemClock.elapsedRealtime() - voiceStart) / 1000);
        sendMessage(EMMessage.createVoiceSendMessage(voiceFile.getAbsolutePath(), seconds, toChatUsername));
    }

    /** Opens the camera; its picture comes back in onActivityResult. */
    protected void selectPicFromCamera() {
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CODE_CAMERA);
    }

    /** Opens the gallery; the picked picture comes back in onActivityResult. */
    protected void selectPicFromLocal() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_CODE_LOCAL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_LOCAL && data.getData() != null) {
            sendMessage(EMMessage.createImageSendMessage(data.getData().getPath(), false, toChatUsername));
        } else if (requestCode == REQUEST_CODE_CAMERA && data.getParcelableExtra("data") != null) {
            // Without EXTRA_OUTPUT the camera answers with the picture itself; it is kept in the cache.
            File imageFile = new File(getActivity().getCacheDir(), "camera" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(imageFile)) {
                ((Bitmap) data.getParcelableExtra("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                return;
            }
            sendMessage(EMMessage.createImageSendMessage(imageFile.getAbsolutePath(), false, toChatUsername));
        }
    }

    /** Files the message in the conversation, lists it and passes its text to the upload listener. */
    private void sendMessage(EMMessage message) {
        EMClient.getInstance().chatManager().sendMessage(message);
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername);
        refreshMessageList();
        if (uploadMsgListener != null) {
            uploadMsgListener.onMsg(message.getBody().getMessage());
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
