/*
 * SQLite store for statistics events. Each event map is saved as one JSON row in stat_log, read
 * back in id order as a snapshot with its highest id, and deleted either all at once or up to that
 * id. init must run before any other method, because helper is null until then. Every method is
 * synchronized on the class, so an insert cannot interleave with a snapshot read.
 */
package com.lordatix.lib_stat.db.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lordatix.lib_stat.model.StatLogList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 统计数据库：表 stat_log 每行一条 JSON 格式的日志
 */
public class StatAgentBI {

    private static SQLiteOpenHelper helper;

    public static synchronized void init(Context context) {
        // The application context stops the static helper from keeping an Activity alive.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "stat.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE stat_log (_id INTEGER PRIMARY KEY AUTOINCREMENT, log TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    static synchronized void insert(Map<String, String> log) {
        ContentValues values = new ContentValues();
        values.put("log", new Gson().toJson(log));
        helper.getWritableDatabase().insert("stat_log", null, values);
    }

    static synchronized void deleteAll() {
        helper.getWritableDatabase().delete("stat_log", null, null);
    }

    static synchronized void deleteUpTo(long maxId) {
        // Example: after a snapshot with maxId 42, rows 1 to 42 are removed and a row 43 inserted
        // during the upload stays.
        helper.getWritableDatabase().delete("stat_log", "_id <= ?", new String[]{String.valueOf(maxId)});
    }

    public static synchronized StatLogList getStatLogList() {
        List<Map<String, String>> logs = new ArrayList<>();
        // This stays 0 for an empty table, and deleting up to 0 removes nothing because
        // autoincrement ids start at 1.
        long maxId = 0;
        // try-with-resources closes the cursor even if JSON parsing throws.
        try (Cursor c = helper.getReadableDatabase().query("stat_log", new String[]{"log", "_id"}, null, null, null, null, "_id")) {
            while (c.moveToNext()) {
                logs.add(new Gson().<Map<String, String>>fromJson(c.getString(0), new TypeToken<Map<String, String>>() {
                }.getType()));
                // Rows are ordered by _id, so the last row read holds the largest id.
                maxId = c.getLong(1);
            }
        }
        return new StatLogList(logs, maxId);
    }
}
