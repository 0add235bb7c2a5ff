/*
 * A Robolectric test of the browse history screen, which reads goods rows written straight into
 * the foot_goods_local table through Foot_Goods_Local.database. A row whose end time has passed is
 * expected to show as expired along with a clear row, and clicking that row deletes such goods
 * from both the list and the table.
 */
package com.quarelin.shoppingguide.page.footprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;

import com.dataoke.shoppingguide.app1183320.R;
import com.quarelin.shoppingguide.AppServer;
import com.quarelin.shoppingguide.model.db.Foot_Goods_Local;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BrowseGoodsTest {

    /**
     * Inserts one row with an empty image and price 9.9. The try-with-resources closes the
     * database after each insert.
     */
    private static void store(String id, String title, long endTime) {
        try (SQLiteDatabase db = Foot_Goods_Local.database(RuntimeEnvironment.getApplication())) {
            db.execSQL("INSERT INTO foot_goods_local VALUES (?, ?, '', '9.9', ?)", new Object[]{id, title, endTime});
        }
    }

    @Test
    public void browseHistoryListsTheStoredGoodsAndTheClearRowRemovesTheExpired() {
        // One row ended 60 000 ms ago and one ends 3 600 000 ms from now, giving one expired row
        // and one live row.
        store("g1", "Old tea", System.currentTimeMillis() - 60_000);
        store("g2", "Fresh rice", System.currentTimeMillis() + 3_600_000);
        Activity activity = Robolectric.buildActivity(BrowseGoodsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        List<String> texts = AppServer.texts(activity);
        assertTrue(texts.containsAll(List.of("Fresh rice", "¥9.9", "Old tea", "已失效", "清除失效商品")));

        activity.findViewById(R.id.item_browse_btn_clear_failure).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        texts = AppServer.texts(activity);
        assertTrue(texts.contains("Fresh rice"));
        assertFalse(texts.contains("Old tea"));
        assertEquals(View.GONE, activity.findViewById(R.id.item_browse_linear_clear_failure).getVisibility());
        // findAll returning a single row shows the expired goods were deleted from storage, not
        // just hidden.
        assertEquals(1, Foot_Goods_Local.findAll(activity).size());
    }
}
