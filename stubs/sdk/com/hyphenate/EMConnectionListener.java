// Stand-in for the Easemob SDK's EMConnectionListener: told when the IM connection drops, with the
// reason (EMError), e.g. the account signed in on another device.
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int errorCode);
}
