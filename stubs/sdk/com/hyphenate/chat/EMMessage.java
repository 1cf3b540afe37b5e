// Stand-in for the Easemob SDK's EMMessage: a text message (createTxtSendMessage) with sender,
// receiver, time, direction and unread flag. A message made here is sent by this device's signed-in
// user and counts as read.
package com.hyphenate.chat;

public class EMMessage {

    public enum Direct {
        SEND,
        RECEIVE
    }

    private String from;
    private String to;
    private long msgTime;
    private Direct direct;
    private EMTextMessageBody body;
    boolean unread;

    private EMMessage() {
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        EMMessage message = new EMMessage();
        message.from = EMClient.getInstance().getCurrentUser();
        message.to = username;
        message.msgTime = System.currentTimeMillis();
        message.direct = Direct.SEND;
        message.body = new EMTextMessageBody(content);
        message.unread = false;
        return message;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public Direct direct() {
        return direct;
    }

    public EMTextMessageBody getBody() {
        return body;
    }
}
