/*
 * Stores chat contacts (username, nickname, avatar) in the users table and loads them back as a
 * map keyed by username. DemoHelper builds its in-memory contact map from getContactList.
 */
package com.fenronia.csjt.im.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.HashMap;
import java.util.Map;

/**
 * 聊天联系人(昵称、头像)的本地存储
 */
public class UserDao {

    public static final String TABLE_NAME = "users";
    public static final String COLUMN_NAME_ID = "username";
    public static final String COLUMN_NAME_NICK = "nick";
    public static final String COLUMN_NAME_AVATAR = "avatar";

    private DbOpenHelper dbHelper;

    public UserDao(Context context) {
        dbHelper = DbOpenHelper.getInstance(context);
    }

    /**
     * 保存联系人，已有的同名联系人被替换
     */
    public void saveContact(EaseUser user) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_NAME_ID, user.getUsername());
        values.put(COLUMN_NAME_NICK, user.getNickname());
        values.put(COLUMN_NAME_AVATAR, user.getAvatar());
        // replace runs an insert-or-replace matched on the username primary key.
        db.replace(TABLE_NAME, null, values);
    }

    /**
     * 获取所有联系人，key 为用户id
     */
    public Map<String, EaseUser> getContactList() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Map<String, EaseUser> users = new HashMap<>();
        // This is an unordered full scan. Keys cannot collide because username is the primary key,
        // and an empty table gives an empty map.
        Cursor cursor = db.query(TABLE_NAME, null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            String username = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_ID));
            EaseUser user = new EaseUser(username);
            user.setNickname(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_NICK)));
            user.setAvatar(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_AVATAR)));
            users.put(username, user);
        }
        cursor.close();
        return users;
    }
}
