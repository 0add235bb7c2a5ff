/*
 * Robolectric tests drive the store goods list screen against replies queued on the AppServer rule
 * for the goods/store path, and check both what the screen renders and what it requests. Each test
 * calls start, which builds the activity from StoreGoodsListActivity.newIntent with store tag s1
 * and then drains the main looper, so the network callbacks have run before any assertion. The
 * tests cover paging and item clicks, the empty and failure states with retry, pull to refresh,
 * and the floating position counter with back to top.
 */
package com.quarelin.shoppingguide.page.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1183320.R;
import com.quarelin.shoppingguide.AppServer;
import com.quarelin.shoppingguide.model.IntentGoodsDetailBean;
import com.quarelin.shoppingguide.page.personal.login.LoginActivity;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoreGoodsListTest {

    /**
     * JUnit needs rule fields to be public. Each test queues its replies on the rule before it
     * starts the activity.
     */
    @Rule
    public AppServer server = new AppServer();

    /**
     * Two goods, the first with an empty image. The tests pair it with NONE, an empty data array,
     * so that the second page ends paging.
     */
    static final String GOODS = "{\"status\":0,\"data\":[{\"id\":\"g1\",\"title\":\"纯棉T恤\",\"image\":\"\",\"price\":\"19.9\"},"
            + "{\"id\":\"g2\",\"title\":\"帆布鞋\",\"price\":\"59\"}]}";
    static final String NONE = "{\"status\":0,\"data\":[]}";

    private static Activity start() {
        Intent intent = StoreGoodsListActivity.newIntent(RuntimeEnvironment.getApplication(), "s1", "店铺");
        Activity activity = Robolectric.buildActivity(StoreGoodsListActivity.class, intent).setup().get();
        // Idling the main looper runs the work posted during setup, so the list and the recorded
        // requests are complete before the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void storeShowsItsGoodsPageByPageAndAGoodsOpensItsDetail() throws Exception {
        // GOODS is queued before NONE, which matches the page=1 then page=2 requests asserted
        // below; the empty second page stops further loads.
        server.reply("goods/store", GOODS, NONE);
        Activity activity = start();

        assertTrue(AppServer.texts(activity).containsAll(List.of("商家店铺", "纯棉T恤", "¥19.9", "帆布鞋", "¥59")));
        // Requests are taken in arrival order, so the first body must be the first page, carrying
        // tag s1 from the intent.
        String first = server.take().getBody().readUtf8();
        assertTrue(first, first.contains("tag=s1") && first.contains("page=1"));
        assertTrue(server.take().getBody().readUtf8().contains("page=2"));

        RecyclerView list = activity.findViewById(R.id.swipe_target);
        // Position 0 holds g1, so the click is expected to start LoginActivity with an
        // IntentGoodsDetailBean for g1 in the intentBean extra.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("g1", ((IntentGoodsDetailBean) next.getSerializableExtra("intentBean")).getId());
    }

    @Test
    public void emptyStoreShowsTheEmptyMessageAFailureTheErrorAndRetryReloads() {
        server.reply("goods/store", NONE);
        assertTrue(AppServer.texts(start()).contains("暂无数据"));

        // A 500 on a freshly started screen must put its load status view into the retry state.
        server.fail("goods/store", 500);
        Activity activity = start();
        assertTrue(AppServer.texts(activity).contains("加载失败，点击重试"));

        // Both replies are queued before the click on the load status view's first child, the
        // retry target, so the retried load finds the goods.
        server.reply("goods/store", GOODS, NONE);
        ((ViewGroup) activity.findViewById(R.id.load_status_view)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppServer.texts(activity).contains("纯棉T恤"));
    }

    @Test
    public void pullToRefreshReplacesTheFirstPage() {
        server.reply("goods/store", GOODS, NONE);
        Activity activity = start();

        // The refresh reply holds only g3. Seeing it while g1's title is gone shows that the first
        // page was replaced, not appended to.
        server.reply("goods/store", "{\"status\":0,\"data\":[{\"id\":\"g3\",\"title\":\"雨伞\",\"price\":\"29\"}]}", NONE);
        SwipeToLoadLayout swipe = activity.findViewById(R.id.swipeToLoadLayout);
        // Setting refreshing to true is expected to fire the layout's refresh callback; once idle,
        // refreshing must be off again.
        swipe.setRefreshing(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(swipe.isRefreshing());
        List<String> texts = AppServer.texts(activity);
        assertTrue(texts.contains("雨伞"));
        assertFalse(texts.contains("纯棉T恤"));
    }

    @Test
    public void floatingCounterShowsWhereTheListIsAndBackToTopReturns() {
        StringBuilder many = new StringBuilder("{\"status\":0,\"data\":[");
        // Builds 30 goods, g0 to g29, with only an id and a title, commas coming before every
        // entry but the first, so the list is long enough to scroll far down.
        for (int i = 0; i < 30; i++) many.append(i > 0 ? "," : "").append("{\"id\":\"g").append(i).append("\",\"title\":\"G").append(i).append("\"}");
        server.reply("goods/store", many + "]}", NONE);
        Activity activity = start();
        View floatButton = activity.findViewById(R.id.relative_float_btn);
        // Right after loading, the list sits at the top and the counter is hidden.
        assertEquals(View.GONE, floatButton.getVisibility());

        RecyclerView list = activity.findViewById(R.id.swipe_target);
        // Scrolling to position 20 must show the counter, whose total reads 30, the number of
        // loaded goods.
        list.scrollToPosition(20);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, floatButton.getVisibility());
        assertEquals("30", ((TextView) activity.findViewById(R.id.tv_float_btn_num_total)).getText().toString());

        // Back to top must return to the start, which hides the counter and leaves no room to
        // scroll up.
        activity.findViewById(R.id.linear_float_btn_to_top).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, floatButton.getVisibility());
        assertFalse(list.canScrollVertically(-1));
    }
}
