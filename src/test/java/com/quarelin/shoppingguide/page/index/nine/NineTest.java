/*
 * Drives the index screen's nine tab under Robolectric against a local HTTP server. It checks four
 * things: the tab's config is fetched only once the tab is chosen, each category page asks for its
 * own goods by category id, a navigation entry opens its gathering list, and pull-to-refresh
 * reloads the config only while the app bar is expanded. Requests are read through paths(), whose
 * counter makes each call report only what arrived since the previous call. The assertions
 * therefore rely on the steps running in this order.
 */
package com.quarelin.shoppingguide.page.index.nine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1183320.R;
import com.quarelin.shoppingguide.AppServer;
import com.quarelin.shoppingguide.page.index.aindex.IndexActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NineTest {

    @Rule
    public AppServer server = new AppServer();

    private static final String CONFIG = "{\"status\":0,\"data\":{\"navigations\":[{\"name\":\"9.9专区\",\"id\":1}],"
            + "\"categories\":[{\"name\":\"居家\",\"id\":21},{\"name\":\"美食\",\"id\":22}]}}";
    private static final String GOODS = "{\"status\":0,\"data\":[{\"id\":\"g5\",\"title\":\"收纳盒\",\"price\":\"9.9\"}]}";
    private static final String FOOD = "{\"status\":0,\"data\":[{\"id\":\"g6\",\"title\":\"坚果\",\"price\":\"19.9\"}]}";
    private static final String NONE = "{\"status\":0,\"data\":[]}";

    /**
     * Number of recorded requests already read by paths(); it only grows, and it keeps the next
     * call from reporting a request twice.
     */
    private int taken;

    /** The paths of the requests made since the last call. */
    private List<String> paths() throws Exception {
        List<String> paths = new ArrayList<>();
        // The request count is re-read on every pass, so a request recorded while the loop runs is
        // also taken; each entry is the path, a space and the form body, so callers can match the
        // path prefix and the body fields in one string.
        for (; taken < server.server.getRequestCount(); taken++) {
            RecordedRequest request = server.take();
            paths.add(request.getPath() + " " + request.getBody().readUtf8());
        }
        return paths;
    }

    private static void idle() {
        // Runs every main-looper task due within the next 100 ms, which lets posted network
        // callbacks and view updates finish before the assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void nineTabShowsItsNavigationCategoriesAndGoodsAndRefreshesOnlyWhenExpanded() throws Exception {
        server.reply("nine/config", CONFIG);
        server.reply("home/category-goods", GOODS, NONE);
        Activity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        idle();
        // Besides proving that the config is not fetched at launch, this call drains the setup
        // requests, so later paths() calls see only what the clicks and refreshes cause.
        assertTrue(paths().stream().noneMatch(p -> p.startsWith("/nine/config")));

        ((RecyclerView) activity.findViewById(R.id.recycler_indicator)).getChildAt(1).performClick();
        idle();
        // "¥9.9" is the GOODS price "9.9" with the currency sign put in front; the other texts
        // come straight from CONFIG and GOODS.
        assertTrue(AppServer.texts(activity).containsAll(List.of("9.9专区", "居家", "美食", "收纳盒", "¥9.9")));
        // cid=21 is the id of the first category in CONFIG, so the first page loads goods for it.
        assertTrue(paths().stream().anyMatch(p -> p.startsWith("/home/category-goods") && p.contains("cid=21")));

        // the second category shows its own goods
        server.reply("home/category-goods", FOOD, NONE);
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        idle();
        assertTrue(AppServer.texts(activity).contains("坚果"));
        // Paging to item 1 selects the second category, id 22, and its request carries cid=22.
        assertTrue(paths().stream().anyMatch(p -> p.startsWith("/home/category-goods") && p.contains("cid=22")));

        // a navigation entry opens its 9.9 gathering list
        ((RecyclerView) activity.findViewById(R.id.recycler_nine_new_top_navigation)).getChildAt(0).performClick();
        Intent gather = shadowOf(activity).getNextStartedActivity();
        assertEquals(NineGatherGoodsListActivity.class.getName(), gather.getComponent().getClassName());
        // The navigation entry's numeric id 1 from CONFIG reaches the started screen as the string
        // extra "1".
        assertEquals("1", gather.getStringExtra("intent_tag"));

        // The refresh layout is found as the direct parent of the coordinator layout, so this cast
        // breaks if the nesting changes.
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) activity.findViewById(R.id.coordinatorLayout).getParent();
        swipe.setRefreshing(true);
        idle();
        assertTrue(paths().stream().anyMatch(p -> p.startsWith("/nine/config")));

        ((AppBarLayout) activity.findViewById(R.id.app_bar_layout)).setExpanded(false, false);
        idle();
        swipe.setRefreshing(true);
        idle();
        // Only requests since the previous paths() call count here, so an empty list means the
        // refresh while collapsed sent nothing.
        assertEquals(List.of(), paths());
    }
}
