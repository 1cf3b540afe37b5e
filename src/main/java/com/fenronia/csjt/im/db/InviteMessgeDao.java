/*
 * Reads and deletes friend-invite rows in the new_friends_msgs table. These column constants also
 * feed DbOpenHelper's CREATE statement, so renaming one changes the schema.
 */
package com.fenronia.csjt.im.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fenronia.csjt.im.domain.InviteMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友邀请消息的本地存储
 */
public class InviteMessgeDao {

    public static final String TABLE_NAME = "new_friends_msgs";
    public static final String COLUMN_NAME_ID = "id";
    public static final String COLUMN_NAME_FROM = "username";
    public static final String COLUMN_NAME_REASON = "reason";
    public static final String COLUMN_NAME_TIME = "time";

    private DbOpenHelper dbHelper;

    public InviteMessgeDao(Context context) {
        dbHelper = DbOpenHelper.getInstance(context);
    }

    /**
     * 获取所有邀请消息，新的在前
     */
    public List<InviteMessage> getMessagesList() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        List<InviteMessage> msgs = new ArrayList<>();
        // Descending id puts the most recently inserted row first, so ids 1, 2, 3 come back as 3,
        // 2, 1.
        Cursor cursor = db.query(TABLE_NAME, null, null, null, null, null, COLUMN_NAME_ID + " DESC");
        while (cursor.moveToNext()) {
            InviteMessage msg = new InviteMessage();
            // Only the sender column is copied; reason and time stay unset on each InviteMessage.
            msg.setFrom(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_FROM)));
            msgs.add(msg);
        }
        cursor.close();
        return msgs;
    }

    /**
     * 删除某个用户发来的全部邀请消息
     */
    public void deleteMessage(String from) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // from is bound as a parameter. Every row whose username equals it is removed, and no
        // match removes nothing.
        db.delete(TABLE_NAME, COLUMN_NAME_FROM + " = ?", new String[]{from});
    }
}
