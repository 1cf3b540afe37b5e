// Stand-in for the Easemob SDK's EMMessage: a text message (createTxtSendMessage) with sender,
// receiver and time.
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
