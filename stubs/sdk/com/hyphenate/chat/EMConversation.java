// Stand-in for the Easemob SDK's EMConversation: the messages exchanged with one user, in order,
// in memory. They are all sent from this device, so the unread count is always 0.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {

    private String conversationId;
    private List<EMMessage> messages = new ArrayList<>();

    EMConversation(String conversationId) {
        this.conversationId = conversationId;
    }

    public String conversationId() {
        return conversationId;
    }

    public List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    /**
     * @return the newest message, or null when there is none
     */
    public EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public int getUnreadMsgCount() {
        return 0;
    }

    public void markAllMessagesAsRead() {
        // Nothing is unread.
    }

    void appendMessage(EMMessage message) {
        messages.add(message);
    }
}
