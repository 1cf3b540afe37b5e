// Stand-in for JPush's JPushInterface: only setAlias(Context, int sequence, String alias), the one
// call the app makes. There is no push service here: the alias is sent nowhere.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private JPushInterface() {
    }

    public static void setAlias(Context context, int sequence, String alias) {
        // No push server to tell.
    }
}
