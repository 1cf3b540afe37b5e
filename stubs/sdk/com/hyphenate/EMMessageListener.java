// Stand-in for the Easemob SDK's EMMessageListener: told of messages that arrive for this user.
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);
}
