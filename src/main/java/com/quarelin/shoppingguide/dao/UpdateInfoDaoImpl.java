/*
 * SQLite helper for update_info.db that stores update records as Update_Info_Bean rows. queryList,
 * deleteAll and insert each open the database, do one operation and close it again. insert only
 * appends, so queryList returns one record per earlier insert unless deleteAll ran in between.
 */
package com.quarelin.shoppingguide.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.quarelin.shoppingguide.GuideApplication;
import com.quarelin.shoppingguide.dao.api.UpdateInfoDao;
import com.quarelin.shoppingguide.model.db.Update_Info_Bean;

import java.util.ArrayList;
import java.util.List;

public class UpdateInfoDaoImpl extends SQLiteOpenHelper implements UpdateInfoDao {

    public UpdateInfoDaoImpl() {
        super(GuideApplication.getContext(), "update_info.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // latest_version_code and is_force are integer columns. The autoincrement id is never
        // copied into the bean.
        db.execSQL("CREATE TABLE update_info (id INTEGER PRIMARY KEY AUTOINCREMENT, latest_version_code INTEGER,"
                + " latest_version_name TEXT, update_description TEXT, is_force INTEGER, apk_name TEXT, apk_download TEXT, md5_file TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public List<Update_Info_Bean> queryList(String where, String orderBy) {
        List<Update_Info_Bean> list = new ArrayList<>();
        // getColumnIndexOrThrow throws when a column is absent, so the names read below must match
        // the CREATE TABLE statement.
        try (Cursor c = getReadableDatabase().query("update_info", null, where, null, null, null, orderBy)) {
            while (c.moveToNext()) {
                Update_Info_Bean bean = new Update_Info_Bean();
                bean.setLatest_version_code(c.getInt(c.getColumnIndexOrThrow("latest_version_code")));
                bean.setLatest_version_name(c.getString(c.getColumnIndexOrThrow("latest_version_name")));
                bean.setUpdate_description(c.getString(c.getColumnIndexOrThrow("update_description")));
                bean.setIs_force(c.getInt(c.getColumnIndexOrThrow("is_force")));
                bean.setApk_name(c.getString(c.getColumnIndexOrThrow("apk_name")));
                bean.setApk_download(c.getString(c.getColumnIndexOrThrow("apk_download")));
                bean.setMd5_file(c.getString(c.getColumnIndexOrThrow("md5_file")));
                list.add(bean);
            }
        } finally {
            // Closing in finally releases the database even when reading a row throws.
            close();
        }
        return list;
    }

    @Override
    public void deleteAll() {
        // A null where clause removes every row.
        getWritableDatabase().delete("update_info", null, null);
        close();
    }

    @Override
    public void insert(Update_Info_Bean bean) {
        ContentValues values = new ContentValues();
        // Each bean field goes to the column of the same name, and null strings are stored as
        // NULL.
        values.put("latest_version_code", bean.getLatest_version_code());
        values.put("latest_version_name", bean.getLatest_version_name());
        values.put("update_description", bean.getUpdate_description());
        values.put("is_force", bean.getIs_force());
        values.put("apk_name", bean.getApk_name());
        values.put("apk_download", bean.getApk_download());
        values.put("md5_file", bean.getMd5_file());
        getWritableDatabase().insert("update_info", null, values);
        close();
    }
}
