// Stand-in for the Easemob SDK's EMError: the reason codes the app checks.
package com.hyphenate;

public class EMError {
    /** The account signed in on another device. */
    public static final int USER_LOGIN_ANOTHER_DEVICE = 206;
}
