// Stand-in for the Easemob SDK's EMChatManager, in memory: conversations keyed by the other
// user's id; sendMessage files the message in the conversation with its receiver (created on the
// first message) and delivers it nowhere else. A message for this user arrives through
// receive(message), called by the host (here, tests) as the IM server would: it is filed unread in
// the conversation with its sender and the message listeners are told.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {

    private Map<String, EMConversation> conversations = new LinkedHashMap<>();
    private List<EMMessageListener> messageListeners = new ArrayList<>();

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
        conversation(message.getTo()).appendMessage(message, false);
    }

    public void receive(EMMessage message) {
        conversation(message.getFrom()).appendMessage(message, true);
        for (EMMessageListener listener : new ArrayList<>(messageListeners)) {
            listener.onMessageReceived(Collections.singletonList(message));
        }
    }

    public void addMessageListener(EMMessageListener listener) {
        messageListeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }

    private EMConversation conversation(String id) {
        EMConversation conversation = conversations.get(id);
        if (conversation == null) {
            conversation = new EMConversation(id);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    /**
     * Unread messages over all conversations.
     */
    public int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : conversations.values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    void clear() {
        conversations.clear();
    }
}
