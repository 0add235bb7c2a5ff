/*
 * Opens the footprint database and deletes every row whose goods_id matches one of the given
 * items. The database is closed when the block ends, even if a delete throws.
 */
package com.quarelin.shoppingguide.logic;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.quarelin.shoppingguide.logic.contract.FootprintCleaner;
import com.quarelin.shoppingguide.model.db.Foot_Goods_Local;

import java.util.List;

/**
 * 从 foot_goods_local 表删除给定的商品
 */
public class FootprintCleanerImpl implements FootprintCleaner {

    @Override
    public void clear(Context context, List<Foot_Goods_Local> goods) {
        try (SQLiteDatabase db = Foot_Goods_Local.database(context)) {
            for (Foot_Goods_Local item : goods) {
                // Matching is by id alone, so all rows that share an id are deleted together. An
                // empty list opens and closes the database without deleting anything.
                db.delete("foot_goods_local", "goods_id = ?", new String[]{item.getGoods_id()});
            }
        }
    }
}
