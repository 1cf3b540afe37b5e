// Stand-in for the Easemob SDK's EMClient, local and in memory: there is no IM server. Sign-in and
// sign-out succeed at once on this device; chatManager() holds this device's conversations,
// contactManager() takes friend requests that go nowhere. What the IM server would raise (the
// account signed in elsewhere) the host raises through disconnect(errorCode).
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;

import java.util.ArrayList;
import java.util.List;

public class EMClient {

    private static EMClient instance;

    private String currentUser;
    private EMChatManager chatManager = new EMChatManager();
    private EMContactManager contactManager = new EMContactManager();
    private List<EMConnectionListener> connectionListeners = new ArrayList<>();

    private EMClient() {
    }

    public static synchronized EMClient getInstance() {
        if (instance == null) {
            instance = new EMClient();
        }
        return instance;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    /**
     * The signed-in IM user, or null when no one is signed in.
     */
    public String getCurrentUser() {
        return currentUser;
    }

    public void login(String username, String password, EMCallBack callBack) {
        currentUser = username;
        if (callBack != null) {
            callBack.onSuccess();
        }
    }

    /**
     * Signs out and drops this user's conversations from memory.
     */
    public void logout(boolean unbindToken, EMCallBack callBack) {
        currentUser = null;
        chatManager.clear();
        callBack.onSuccess();
    }

    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    /**
     * The IM server dropped this device's connection for the reason given (EMError); the listeners
     * are told. Called by the host (here, tests), as the server would.
     */
    public void disconnect(int errorCode) {
        for (EMConnectionListener listener : new ArrayList<>(connectionListeners)) {
            listener.onDisconnected(errorCode);
        }
    }
}
