/*
 * Stores logged-in users in a local SQLite table user_info with text columns u_id and u_phone.
 * Each public method opens the database through the helper, runs one query or delete, then closes
 * the helper in finally, so no connection stays open between calls.
 */
package com.lordatix.lib_base.entity.user;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.quarelin.shoppingguide.GuideApplication;

/**
 * 用户表 user_info 的读写
 */
public class UserInfoBiz extends SQLiteOpenHelper {

    public UserInfoBiz() {
        // Takes its Context from GuideApplication.getContext(), so callers pass none; file
        // user_info.db at schema version 1.
        super(GuideApplication.getContext(), "user_info.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first created; there is no column for User_Info's
        // nickname.
        db.execSQL("CREATE TABLE user_info (u_id TEXT, u_phone TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * 按条件（如 u_phone=...）查询一个用户，没有时为 null
     */
    public User_Info findUserInfo(String where) {
        // The where string goes in as the selection with no arguments and a limit of "1", so at
        // most one row is read; try-with-resources closes the cursor.
        try (Cursor c = getReadableDatabase().query("user_info", null, where, null, null, null, null, "1")) {
            if (!c.moveToFirst()) {
                return null;
            }
            User_Info user = new User_Info();
            // getColumnIndexOrThrow throws IllegalArgumentException for a missing column, which
            // the SQLException catch below does not cover.
            user.setU_id(c.getString(c.getColumnIndexOrThrow("u_id")));
            user.setU_phone(c.getString(c.getColumnIndexOrThrow("u_phone")));
            return user;
        } catch (SQLException e) {
            return null;
        } finally {
            // Closes the helper's database after every lookup, so the next call reopens it.
            close();
        }
    }

    /**
     * 删除全部用户（退出登录）
     */
    public void deleteAllUserInfo() {
        try {
            getWritableDatabase().delete("user_info", null, null);
        } finally {
            close();
        }
    }
}
