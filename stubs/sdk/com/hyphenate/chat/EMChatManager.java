// Stand-in for the Easemob SDK's EMChatManager, in memory: conversations keyed by the other
// user's id; sendMessage files the message in the conversation with its receiver (created on the
// first message) and delivers it nowhere else.
package com.hyphenate.chat;

import java.util.LinkedHashMap;
import java.util.Map;

public class EMChatManager {

    private Map<String, EMConversation> conversations = new LinkedHashMap<>();

    EMChatManager() {
    }

    /**
     * @return the conversation, or null when there is none with this id on this device
     */
    public EMConversation getConversation(String id) {
        return conversations.get(id);
    }

    public Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(conversations);
    }

    public void sendMessage(EMMessage message) {
        String id = message.getTo();
        EMConversation conversation = conversations.get(id);
        if (conversation == null) {
            conversation = new EMConversation(id);
            conversations.put(id, conversation);
        }
        conversation.appendMessage(message);
    }

    /**
     * Unread messages over all conversations: none, every message here is sent from this device.
     */
    public int getUnreadMessageCount() {
        return 0;
    }

    void clear() {
        conversations.clear();
    }
}
