/*
 * Contract for deleting given browsing-history goods. The Context lets implementations reach the
 * database.
 */
package com.quarelin.shoppingguide.logic.contract;

import android.content.Context;

import com.quarelin.shoppingguide.model.db.Foot_Goods_Local;

import java.util.List;

/**
 * 清理浏览记录
 */
public interface FootprintCleaner {

    void clear(Context context, List<Foot_Goods_Local> goods);
}
