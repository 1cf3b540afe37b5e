// Stand-in for EaseUI's EaseUserUtils: getUserInfo(username), the user profile shown in chat,
// kept in memory; the same EaseUser object comes back for the same id, so a nickname or avatar
// set on it is seen by later calls. Null only for a null id (no one signed in).
package com.hyphenate.easeui.utils;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.HashMap;
import java.util.Map;

public class EaseUserUtils {

    private static Map<String, EaseUser> users = new HashMap<>();

    private EaseUserUtils() {
    }

    public static synchronized EaseUser getUserInfo(String username) {
        if (username == null) {
            return null;
        }
        EaseUser user = users.get(username);
        if (user == null) {
            user = new EaseUser(username);
            users.put(username, user);
        }
        return user;
    }
}
