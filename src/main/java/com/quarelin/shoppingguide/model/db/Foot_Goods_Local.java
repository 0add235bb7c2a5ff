/*
 * Row type and data access for the browsing history. database opens footprint.db and creates the
 * table on first use, and findAll reads every row into objects. Each database call builds a new
 * helper and returns a writable database that the caller must close.
 */
package com.quarelin.shoppingguide.model.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 浏览过的商品（footprint.db 的表 foot_goods_local）：商品 id、标题、图片、券后价，
 * 以及券的结束时间 end_time（毫秒），过了结束时间即为失效商品
 */
public class Foot_Goods_Local {

    private String goods_id;
    private String title;
    private String image;
    private String price;
    /**
     * In milliseconds and compared with System.currentTimeMillis, so a value of 0 makes the item
     * expired.
     */
    private long end_time;

    public String getGoods_id() {
        return goods_id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public boolean isExpired() {
        // Example: end_time 1000 and a current time of 2000 give true. Equal values still count as
        // not expired.
        return end_time < System.currentTimeMillis();
    }

    public static SQLiteDatabase database(Context context) {
        // Uses the application context, so the helper does not hold on to a passed Activity.
        return new SQLiteOpenHelper(context.getApplicationContext(), "footprint.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE foot_goods_local (goods_id TEXT, title TEXT, image TEXT, price TEXT, end_time INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }

    /**
     * 全部浏览记录，最近浏览的在前
     */
    public static List<Foot_Goods_Local> findAll(Context context) {
        List<Foot_Goods_Local> goods = new ArrayList<>();
        // Both resources close when the block ends, the cursor before the database.
        try (SQLiteDatabase db = database(context);
             Cursor c = db.query("foot_goods_local", null, null, null, null, null, "rowid DESC")) {
            while (c.moveToNext()) {
                Foot_Goods_Local item = new Foot_Goods_Local();
                item.goods_id = c.getString(c.getColumnIndexOrThrow("goods_id"));
                item.title = c.getString(c.getColumnIndexOrThrow("title"));
                item.image = c.getString(c.getColumnIndexOrThrow("image"));
                item.price = c.getString(c.getColumnIndexOrThrow("price"));
                item.end_time = c.getLong(c.getColumnIndexOrThrow("end_time"));
                goods.add(item);
            }
        }
        return goods;
    }
}
