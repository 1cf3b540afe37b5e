// Stand-in for the Easemob SDK's EMContactManager: addContact(username, reason) sends a friend
// request; with no IM server here the request goes nowhere.
package com.hyphenate.chat;

public class EMContactManager {

    EMContactManager() {
    }

    public void addContact(String username, String reason) {
        // No IM server to deliver the request to.
    }
}
