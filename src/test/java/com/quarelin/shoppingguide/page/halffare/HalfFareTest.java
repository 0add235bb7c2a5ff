/*
 * Robolectric tests for the half-price screen, which fetches the rounds, shows each as a ViewPager
 * tab and loads the chosen round's goods page by page. Replies for half-fare/rounds and
 * half-fare/goods are queued on the AppServer rule before start builds HalfFareNewActivity with
 * its title extra and drains the main looper. goodsRequests empties the recorded request queue and
 * keeps only the goods bodies, so each call sees just the requests made since the previous one.
 * The tests cover tabs, item clicks and event routes, empty and failed rounds, a failed round page
 * with retry and refresh, and the release of the static floating button views on destroy.
 */
package com.quarelin.shoppingguide.page.halffare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1183320.R;
import com.quarelin.shoppingguide.AppServer;
import com.quarelin.shoppingguide.model.IntentGoodsDetailBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HalfFareTest {

    @Rule
    public AppServer server = new AppServer();

    /**
     * Two rounds. Round 10 comes first and is the one loaded on start.
     */
    private static final String ROUNDS = "{\"status\":0,\"data\":[{\"round\":\"10\",\"round_show\":\"10:00 已开抢\"},"
            + "{\"round\":\"12\",\"round_show\":\"12:00 即将开抢\"}]}";
    private static final String GOODS = "{\"status\":0,\"data\":[{\"id\":\"g1\",\"title\":\"电动牙刷\",\"price\":\"49.5\"}]}";
    private static final String NONE = "{\"status\":0,\"data\":[]}";

    private static Activity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HalfFareNewActivity.class).putExtra("intent_title", "每日半价");
        Activity activity = Robolectric.buildActivity(HalfFareNewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private List<String> goodsRequests() throws Exception {
        List<String> bodies = new ArrayList<>();
        RecordedRequest request;
        // A zero timeout returns null as soon as the queue is empty, which ends the loop without
        // waiting. Requests to other paths, such as rounds, are taken and dropped.
        while ((request = server.server.takeRequest(0, TimeUnit.SECONDS)) != null) {
            if (request.getPath().equals("/half-fare/goods")) bodies.add(request.getBody().readUtf8());
        }
        return bodies;
    }

    private static View page(Activity activity, int index) {
        // Returns the pager's child at index; the tests treat child 0 as the first round's page.
        return ((ViewGroup) activity.findViewById(R.id.viewpager)).getChildAt(index);
    }

    @Test
    public void roundsShowAsTabsAndEachRoundListsItsGoodsWhenChosen() throws Exception {
        server.reply("half-fare/rounds", ROUNDS);
        server.reply("half-fare/goods", GOODS, NONE);
        Activity activity = start();

        assertTrue(AppServer.texts(activity).containsAll(List.of("每日半价", "10:00 已开抢", "12:00 即将开抢", "电动牙刷", "¥49.5")));
        List<String> goods = goodsRequests();
        // Two goods requests for round 10: page 1 is answered with GOODS and page 2 with NONE.
        assertEquals(2, goods.size());
        assertTrue(goods.get(0), goods.get(0).contains("round=10") && goods.get(0).contains("page=1"));
        assertTrue(goods.get(1).contains("page=2"));

        RecyclerView list = page(activity, 0).findViewById(R.id.swipe_target);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        IntentGoodsDetailBean bean = (IntentGoodsDetailBean) shadowOf(activity).getNextStartedActivity().getSerializableExtra("intentBean");
        assertEquals("g1", bean.getId());
        // The event route joins the intent title, the round's shown label and the list name with
        // slashes.
        assertEquals("每日半价栏目页/10:00 已开抢/商品列表", bean.getEventRoute());

        // Only NONE is queued, because choosing round 12 is expected to make a single request and
        // show the empty message.
        server.reply("half-fare/goods", NONE);
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        goods = goodsRequests();
        assertEquals(1, goods.size());
        assertTrue(goods.get(0), goods.get(0).contains("round=12"));
        assertTrue(AppServer.texts(activity).contains("暂无数据"));
    }

    @Test
    public void noRoundsIsEmptyAFailureShowsTheErrorAndRetryLoadsTheRounds() {
        server.reply("half-fare/rounds", NONE);
        assertTrue(AppServer.texts(start()).contains("暂无数据"));

        // When rounds fail, no goods are loaded, so the error shows in the screen's own load
        // status view.
        server.fail("half-fare/rounds", 500);
        Activity activity = start();
        assertTrue(AppServer.texts(activity).contains("加载失败，点击重试"));

        server.reply("half-fare/rounds", ROUNDS);
        // Retry must fetch the rounds again and then the first round's goods, so both replies are
        // queued before the click.
        server.reply("half-fare/goods", GOODS, NONE);
        ((ViewGroup) activity.findViewById(R.id.load_status_view)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppServer.texts(activity).containsAll(List.of("10:00 已开抢", "电动牙刷")));
    }

    @Test
    public void aRoundsFailedGoodsShowTheErrorAndRetryAndRefreshReloadThem() {
        server.reply("half-fare/rounds", ROUNDS);
        // Here rounds succeed but goods fail, so the error comes from the load status view inside
        // page 0, not from the screen's.
        server.fail("half-fare/goods", 500);
        Activity activity = start();
        ViewGroup status = page(activity, 0).findViewById(R.id.load_status_view);
        assertTrue(AppServer.texts(activity).contains("加载失败，点击重试"));

        server.reply("half-fare/goods", GOODS, NONE);
        status.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppServer.texts(activity).contains("电动牙刷"));

        // The refresh reply holds only g2, so its title appearing while g1's disappears shows the
        // page was replaced.
        server.reply("half-fare/goods", "{\"status\":0,\"data\":[{\"id\":\"g2\",\"title\":\"台灯\",\"price\":\"35\"}]}", NONE);
        ((SwipeToLoadLayout) page(activity, 0).findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppServer.texts(activity).contains("台灯"));
        assertFalse(AppServer.texts(activity).contains("电动牙刷"));
    }

    @Test
    public void closingThePageLetsGoOfItsFloatingButton() {
        server.reply("half-fare/rounds", ROUNDS);
        server.reply("half-fare/goods", GOODS, NONE);
        ActivityController<HalfFareNewActivity> controller = Robolectric.buildActivity(HalfFareNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HalfFareNewActivity.class).putExtra("intent_title", "每日半价")).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The floating button views live in static fields of HalfFareNewActivity. They must be set
        // while the screen is alive, and all five must be null once it is destroyed.
        assertNotNull(HalfFareNewActivity.getFloatBtnLayout());

        controller.pause().stop().destroy();
        for (View view : Arrays.asList(HalfFareNewActivity.getFloatBtnLayout(), HalfFareNewActivity.getFloatNumLayout(),
                HalfFareNewActivity.getFloatToTopLayout(), HalfFareNewActivity.getFloatCurrentNum(), HalfFareNewActivity.getFloatTotalNum())) {
            assertNull(view);
        }
    }
}
