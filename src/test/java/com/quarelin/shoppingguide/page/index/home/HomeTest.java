/*
 * Robolectric tests for the home page inside IndexActivity: the top bar, the category tabs led by
 * a pick feed, per-category goods lists with a sort bar, and the feed's error state. Replies are
 * queued per path on the AppServer rule before the activity is built. bodies walks the recorded
 * requests from where its last call stopped and keeps only those for the given path.
 */
package com.quarelin.shoppingguide.page.index.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1183320.R;
import com.quarelin.shoppingguide.AppServer;
import com.quarelin.shoppingguide.page.index.aindex.IndexActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Rule
    public AppServer server = new AppServer();

    /**
     * isSign is 1, so the not-signed bar is expected to be hidden, as checked below.
     */
    private static final String TOP = "{\"status\":0,\"data\":{\"searchHint\":\"搜连衣裙\",\"isSign\":1,\"msgCount\":0}}";
    /**
     * Three categories. With the pick feed at position 0 they fill pager positions 1 to 3, so id
     * 13 sits at position 3.
     */
    private static final String TABS = "{\"status\":0,\"data\":[{\"name\":\"女装\",\"type\":1,\"id\":11},"
            + "{\"name\":\"男装\",\"type\":1,\"id\":12},{\"name\":\"鞋包\",\"type\":1,\"id\":13}]}";
    private static final String PICK = "{\"status\":0,\"data\":[{\"id\":\"g1\",\"title\":\"纯棉T恤\",\"price\":\"19.9\"}]}";
    private static final String PICK2 = "{\"status\":0,\"data\":[{\"id\":\"g2\",\"title\":\"帆布鞋\",\"price\":\"39\"}]}";
    private static final String DRESS = "{\"status\":0,\"data\":[{\"id\":\"g3\",\"title\":\"碎花连衣裙\",\"price\":\"59\"}]}";
    private static final String NONE = "{\"status\":0,\"data\":[]}";

    /**
     * Index of the next request for bodies to take. Each call moves it past everything recorded so
     * far, including requests to other paths.
     */
    private int taken;

    /** The bodies of the requests to path made since the last call. */
    private List<String> bodies(String path) throws Exception {
        List<String> bodies = new ArrayList<>();
        for (; taken < server.server.getRequestCount(); taken++) {
            RecordedRequest request = server.take();
            if (request.getPath().equals("/" + path)) bodies.add(request.getBody().readUtf8());
        }
        return bodies;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeShowsTheTopBarTheTabsAndThePickFeedPageByPage() throws Exception {
        server.reply("home/top", TOP);
        server.reply("home/tabs", TABS);
        // Pages 1 and 2 each return one goods and page 3 is empty, so both titles appear and
        // paging stops.
        server.reply("home/pick", PICK, PICK2, NONE);
        Activity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        idle();

        List<String> texts = AppServer.texts(activity);
        assertTrue(texts.toString(), texts.containsAll(List.of("搜连衣裙", "精选", "女装", "纯棉T恤", "¥19.9", "帆布鞋")));
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.linear_index_home_not_sign_base).getVisibility());
        List<String> pages = bodies("home/pick");
        assertTrue(pages.get(0).contains("page=1") && pages.get(1).contains("page=2"));

        // pull to refresh reloads the first page
        server.reply("home/pick", PICK, NONE);
        // Child 0 of the home pager is taken as the pick page; refreshing it must request page 1
        // again.
        ViewGroup pick = (ViewGroup) ((ViewPager) activity.findViewById(R.id.index_home_view_pager)).getChildAt(0);
        ((SwipeToLoadLayout) pick.findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
        idle();
        assertTrue(bodies("home/pick").get(0).contains("page=1"));
        assertTrue(AppServer.texts(activity).contains("纯棉T恤"));
    }

    @Test
    public void aCategoryTabLoadsItsGoodsAndTheSortBarReloadsThem() throws Exception {
        server.reply("home/tabs", TABS);
        server.reply("home/pick", NONE);
        server.reply("home/category-goods", DRESS, NONE);
        Activity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        idle();
        // Drains the category requests made during start-up, so the later call sees only the ones
        // from the tab switch.
        bodies("home/category-goods");

        // a category three pages away is created as the current page
        ViewPager pager = activity.findViewById(R.id.index_home_view_pager);
        // Position 3 is the third category, id 13, so its request must carry cid=13.
        pager.setCurrentItem(3);
        idle();
        assertTrue(AppServer.texts(activity).contains("碎花连衣裙"));
        assertTrue(bodies("home/category-goods").get(0).contains("cid=13"));

        server.reply("home/category-goods", NONE);
        ViewGroup page = null;
        // Pager children need not follow adapter order, so the category page is found by the title
        // it shows.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (AppServer.texts(pager.getChildAt(i)).contains("碎花连衣裙")) page = (ViewGroup) pager.getChildAt(i);
        }
        ((ViewGroup) page.findViewById(R.id.order_view_today_category)).getChildAt(2).performClick();
        idle();
        // Clicking child 2 of the sort bar must reload from page 1 with sort=2; the NONE reply
        // then brings up the empty message.
        String sorted = bodies("home/category-goods").get(0);
        assertTrue(sorted, sorted.contains("sort=2") && sorted.contains("page=1"));
        assertTrue(AppServer.texts(activity).contains("暂无数据"));
    }

    @Test
    public void aFailedFeedShowsTheError() {
        // A 500 for the pick feed must show the retry error text on the home page.
        server.fail("home/pick", 500);
        Activity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        idle();
        assertTrue(AppServer.texts(activity).contains("加载失败，点击重试"));
    }
}
