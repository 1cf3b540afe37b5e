// Stand-in for the Easemob SDK's EMTextMessageBody: the text of a text message.
package com.hyphenate.chat;

public class EMTextMessageBody {

    private String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
