/*
 * SQLite helper for app_config.db, version 1. It creates the table on first open and reads rows
 * back as App_Config objects for the AppConfigDao interface.
 */
package com.quarelin.shoppingguide.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.quarelin.shoppingguide.GuideApplication;
import com.quarelin.shoppingguide.dao.api.AppConfigDao;
import com.quarelin.shoppingguide.model.db.App_Config;

import java.util.ArrayList;
import java.util.List;

public class AppConfigDaoImpl extends SQLiteOpenHelper implements AppConfigDao {

    public AppConfigDaoImpl() {
        super(GuideApplication.getContext(), "app_config.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLite generates id, and only the about column is read back.
        db.execSQL("CREATE TABLE app_config (id INTEGER PRIMARY KEY AUTOINCREMENT, about TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public List<App_Config> queryList(String where, String orderBy) {
        List<App_Config> list = new ArrayList<>();
        // where and orderBy go straight into the query with no bind arguments. Null for both
        // returns every row in storage order, and an empty table gives an empty list.
        try (Cursor c = getReadableDatabase().query("app_config", null, where, null, null, null, orderBy)) {
            while (c.moveToNext()) {
                App_Config config = new App_Config();
                config.setAbout(c.getString(c.getColumnIndexOrThrow("about")));
                list.add(config);
            }
        } finally {
            // Closes the database after each read, and the next call reopens it through
            // getReadableDatabase.
            close();
        }
        return list;
    }
}
