// Stand-in for the Easemob SDK's EMMessage: a text message (createTxtSendMessage) with sender,
// receiver and time. An image or voice message (createImageSendMessage, createVoiceSendMessage)
// keeps its file on this device, there being no IM server to upload it to, and carries as its text
// what EaseUI shows for it: [图片], or [语音] with its length in seconds.
package com.hyphenate.chat;

public class EMMessage {

    private String from;
    private String to;
    private long msgTime;
    private EMTextMessageBody body;

    private EMMessage() {
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        EMMessage message = new EMMessage();
        message.from = EMClient.getInstance().getCurrentUser();
        message.to = username;
        message.msgTime = System.currentTimeMillis();
        message.body = new EMTextMessageBody(content);
        return message;
    }

    public static EMMessage createImageSendMessage(String imagePath, boolean sendOriginalImage, String username) {
        return createTxtSendMessage("[图片]", username);
    }

    public static EMMessage createVoiceSendMessage(String filePath, int timeLength, String username) {
        return createTxtSendMessage("[语音]" + timeLength + "\"", username);
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public EMTextMessageBody getBody() {
        return body;
    }
}
