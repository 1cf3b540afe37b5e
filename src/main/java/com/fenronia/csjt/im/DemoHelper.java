/*
 * Holds one process-wide helper whose contact map is loaded from UserDao on first access; after
 * that, only the in-memory copy is read and updated.
 */
package com.fenronia.csjt.im;

import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.im.db.UserDao;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.Map;

/**
 * 聊天帮助类：好友(联系人)列表，内存中一份，本地数据库一份
 */
public class DemoHelper {

    private static DemoHelper instance = null;

    private Map<String, EaseUser> contactList;

    private DemoHelper() {
    }

    public synchronized static DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    /**
     * 获取好友列表，key 为用户id；第一次从本地数据库读取
     */
    public Map<String, EaseUser> getContactList() {
        // Loaded only once. UserDao returns an empty map rather than null, so an empty table is
        // not re-read either.
        if (contactList == null) {
            contactList = new UserDao(SampleApplicationLike.getInstance()).getContactList();
        }
        return contactList;
    }

    /**
     * 把单个好友放进内存中的好友列表（本地数据库由调用方用 UserDao 保存）
     */
    public void saveContact(EaseUser user) {
        // put replaces any contact that has the same username.
        getContactList().put(user.getUsername(), user);
    }
}
