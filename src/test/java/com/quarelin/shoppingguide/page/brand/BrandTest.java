/*
 * Robolectric tests of the brand sale pages, the category list fragment and the brand detail page
 * against AppServer. Most tests queue replies per path, start a screen, idle the main looper so
 * the replies are applied, and then check the visible texts and the bodies of the requests sent.
 * Because a queue keeps answering with its last reply, BRANDS followed by NONE gives a first page
 * with brands and an empty second page, which ends paging. bodies keeps a cursor into the server's
 * request log, so each call returns only requests made since the previous call, and calls must
 * come in request order.
 */
package com.quarelin.shoppingguide.page.brand;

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
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1183320.R;
import com.quarelin.shoppingguide.AppServer;


import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BrandTest {

    /**
     * Runs AppServer's before and after around each test, so every test gets a new server, a fresh
     * guide.server property and the trampoline io scheduler.
     */
    @Rule
    public AppServer server = new AppServer();

    /**
     * Two categories; the first one, id 1, is the tab shown first, so the first list requests
     * carry cid=1.
     */
    private static final String CATEGORIES = "{\"status\":0,\"data\":{\"topImg\":\"\",\"list\":["
            + "{\"id\":1,\"name\":\"女装\",\"img\":\"\"},{\"id\":2,\"name\":\"男装\",\"img\":\"\"}]}}";
    /**
     * Two brands; only the first has a remainTime of 60, which the sale-end test passes with
     * idleFor(61).
     */
    private static final String BRANDS = "{\"status\":0,\"data\":["
            + "{\"id\":\"b1\",\"name\":\"Nike\",\"desc\":\"低至3折\",\"remainTime\":60},"
            + "{\"id\":\"b2\",\"name\":\"Adidas\",\"desc\":\"满199减20\"}]}";
    /**
     * An empty brand list, queued last so that the request for the next page gets nothing and
     * paging stops.
     */
    private static final String NONE = "{\"status\":0,\"data\":[]}";
    private static final String DETAIL = "{\"status\":0,\"data\":{\"name\":\"Nike\",\"desc\":\"运动品牌\",\"goodsList\":["
            + "{\"title\":\"跑鞋\",\"price\":\"199\",\"couponPrice\":\"50\"}]}}";

    /**
     * setup takes the activity through create, start and resume; the idle then runs the posted
     * work that applies the server replies.
     */
    private static Activity start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Intent brandPage() {
        return new Intent(RuntimeEnvironment.getApplication(), BrandActivity.class).putExtra("intent_title", "品牌特卖");
    }

    /**
     * How many of the server's recorded requests have been taken already; it starts at 0 for each
     * test because JUnit makes a new instance per test method.
     */
    private int taken;

    /** The bodies of the requests to path made since the last call. */
    private List<String> bodies(String path) throws Exception {
        List<String> bodies = new ArrayList<>();
        // Every request up to the current count is taken, and those for other paths are dropped.
        // After start, for example, one category and two list requests give a count of 3,
        // bodies("brand/list") returns two bodies and taken becomes 3. getPath includes any query
        // string, so only requests without one match.
        for (; taken < server.server.getRequestCount(); taken++) {
            RecordedRequest request = server.take();
            if (request.getPath().equals("/" + path)) bodies.add(request.getBody().readUtf8());
        }
        return bodies;
    }

    private static void idleFor(int seconds) {
        // Moves the looper clock forward, so tasks delayed by up to that many seconds, such as a
        // sale countdown, run as well.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void brandSalesShowsCategoryTabsAndTheSelectedCategorysBrandsPageByPage() throws Exception {
        server.reply("brand/category", CATEGORIES);
        server.reply("brand/list", BRANDS, NONE);
        Activity activity = start(brandPage());

        List<String> texts = AppServer.texts(activity);
        assertTrue(texts.toString(), texts.containsAll(List.of("品牌特卖", "女装", "男装", "Nike", "低至3折", "Adidas")));
        List<String> lists = bodies("brand/list");
        assertEquals(2, lists.size());
        // The page filled with the two brands asks for page 2 at once, and that page gets NONE.
        assertTrue(lists.get(0), lists.get(0).contains("cid=1") && lists.get(0).contains("page=1"));
        assertTrue(lists.get(1), lists.get(1).contains("cid=1") && lists.get(1).contains("page=2"));

        // the second category loads when its tab is chosen; it has no brands
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Choosing the second tab makes its fragment request category 2.
        shadowOf(Looper.getMainLooper()).idle();
        lists = bodies("brand/list");
        // Only one request, because the first page for cid=2 already gets NONE and paging stops.
        assertEquals(1, lists.size());
        assertTrue(lists.get(0), lists.get(0).contains("cid=2") && lists.get(0).contains("page=1"));
        assertTrue(AppServer.texts(activity).contains("暂无数据"));
    }

    @Test
    public void failedCategoriesShowTheErrorAndRetryLoadsThem() throws Exception {
        // A single 500 reply, repeated for every category request.
        server.fail("brand/category", 500);
        Activity activity = start(brandPage());
        assertTrue(AppServer.texts(activity).contains("加载失败，点击重试"));

        // The queues are replaced before the retry click, so the retry gets the categories and the
        // brands.
        server.reply("brand/category", CATEGORIES);
        server.reply("brand/list", BRANDS, NONE);
        ((ViewGroup) activity.findViewById(R.id.load_status_view)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppServer.texts(activity).containsAll(List.of("女装", "Nike")));
    }

    @Test
    public void floatingCounterFollowsTheListAndBackToTopReturns() throws Exception {
        server.reply("brand/category", CATEGORIES);
        // Thirty brands, b0 to b29, on one page, followed by NONE for the next page.
        StringBuilder many = new StringBuilder("{\"status\":0,\"data\":[");
        for (int i = 0; i < 30; i++) many.append(i > 0 ? "," : "").append("{\"id\":\"b").append(i).append("\",\"name\":\"B").append(i).append("\"}");
        server.reply("brand/list", many + "]}", NONE);
        Activity activity = start(brandPage());

        RecyclerView list = activity.findViewById(R.id.viewpager).findViewById(R.id.swipe_target);
        // Scrolling far down the list should show the floating button with the total of 30 rows.
        list.scrollToPosition(20);
        shadowOf(Looper.getMainLooper()).idle();
        View floatButton = activity.findViewById(R.id.relative_float_btn);
        assertEquals(View.VISIBLE, floatButton.getVisibility());
        assertEquals("30", ((android.widget.TextView) activity.findViewById(R.id.tv_float_btn_num_total)).getText().toString());

        // The to-top button scrolls back, and the floating button is then hidden again.
        activity.findViewById(R.id.linear_float_btn_to_top).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, floatButton.getVisibility());
    }

    @Test
    public void closingThePageBeforeTheCategoriesArriveDropsThemAndLetsGoOfItsViews() {
        server.reply("brand/category", CATEGORIES);
        // Only created: the activity is not started, and the category reply is not applied because
        // the looper has not run yet.
        ActivityController<BrandActivity> controller = Robolectric.buildActivity(BrandActivity.class, brandPage()).create();
        // The floating views are held in static fields, which are set once the activity is
        // created.
        assertNotNull(BrandActivity.getFloatButtonLayout());

        controller.destroy(); // closed while the categories are on their way
        shadowOf(Looper.getMainLooper()).idle();
        // The loading text still shows after the idle, so the late category reply changed nothing.
        assertTrue(AppServer.texts(controller.get()).contains("加载中..."));
        // After destroy each static floating view must be null again, so the closed page keeps no
        // views.
        for (View view : Arrays.asList(BrandActivity.getFloatButtonLayout(), BrandActivity.getFloatNumLayout(),
                BrandActivity.getFloatToTopLayout(), BrandActivity.getFloatNumCurrentText(), BrandActivity.getFloatNumTotalText())) {
            assertNull(view);
        }
    }

    @Test
    public void closingThePageDuringALoadMoreAndARefreshDropsBothReplies() {
        server.reply("brand/category", CATEGORIES);
        server.reply("brand/list", BRANDS, NONE);
        // setup without an idle, so the first replies are still waiting in the looper.
        ActivityController<BrandActivity> controller = Robolectric.buildActivity(BrandActivity.class, brandPage()).setup();
        View page = controller.get().findViewById(R.id.viewpager);
        SwipeToLoadLayout swipe = page.findViewById(R.id.swipeToLoadLayout);
        RecyclerView list = page.findViewById(R.id.swipe_target);

        // a refresh shows the first page, then the list asks for the next one: run the main looper until it has
        server.reply("brand/list", BRANDS);
        // From here every list request gets BRANDS, so each page has rows and the list keeps
        // asking for more.
        swipe.setRefreshing(true);
        // Runs one looper task at a time and stops as soon as a new request goes out, which is the
        // list asking for the next page; its reply is then still waiting.
        for (int asked = server.server.getRequestCount(); server.server.getRequestCount() == asked; ) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // The row count before the next page and the second refresh are applied.
        int rows = list.getAdapter().getItemCount();
        swipe.setRefreshing(true);

        controller.destroy(); // closed while the next page and the second refresh are on their way
        shadowOf(Looper.getMainLooper()).idle();
        // An unchanged row count shows that neither the next page nor the second refresh was
        // applied after destroy.
        assertEquals(rows, list.getAdapter().getItemCount());
    }

    @Test
    public void pickListReloadsOnRefreshAndWhenTheFirstSaleEnds() throws Exception {
        server.reply("brand/category", CATEGORIES);
        server.reply("brand/list", BRANDS, NONE);
        Activity activity = start(brandPage());
        // Takes the requests made so far, so the next bodies call sees only the refresh.
        bodies("brand/list");

        server.reply("brand/list", BRANDS, NONE);
        ((com.aspsine.swipetoloadlayout.SwipeToLoadLayout) activity.findViewById(R.id.viewpager).findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(bodies("brand/list").get(0).contains("page=1"));
        assertTrue(AppServer.texts(activity).contains("Nike"));

        server.reply("brand/list", NONE);
        // Sixty-one seconds pass the 60 left on the first brand's sale; the list reloads, gets
        // NONE, and shows the empty text instead of the brands.
        idleFor(61);
        assertTrue(AppServer.texts(activity).contains("暂无数据"));
        assertFalse(AppServer.texts(activity).contains("Nike"));
    }

    @Test
    public void categoryListShowsItsBrandsAndOpensTheBrandDetail() throws Exception {
        server.reply("brand/list", BRANDS, NONE);
        // A plain AppCompatActivity hosts the fragment, so the fragment is tested without the
        // brand page around it.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, BrandCategoryListFragment.newInstance(7, "推荐", null, null, 0, "", null))
                .commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppServer.texts(host).containsAll(List.of("Nike", "Adidas")));
        // The first argument of newInstance reaches the request as cid=7.
        assertTrue(bodies("brand/list").get(0).contains("cid=7"));

        RecyclerView list = host.findViewById(R.id.swipe_target);
        // Clicking the first row starts the detail page for brand b1; Robolectric records the
        // intent instead of starting it.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(BrandDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("b1", next.getStringExtra("intent_id"));
    }

    @Test
    public void brandDetailShowsTheBrandAndItsGoods() throws Exception {
        // The first page gets DETAIL and every later page an empty goods list, so paging stops
        // after page 2.
        server.reply("brand/detail", DETAIL, "{\"status\":0,\"data\":{\"goodsList\":[]}}");
        Activity activity = start(new Intent(RuntimeEnvironment.getApplication(), BrandDetailActivity.class).putExtra("intent_id", "b1"));

        // The goods row shows the price with "¥" before it and the coupon with "元券" after it.
        assertTrue(AppServer.texts(activity).containsAll(List.of("Nike", "运动品牌", "跑鞋", "¥199", "50元券")));
        List<String> details = bodies("brand/detail");
        assertTrue(details.get(0), details.get(0).contains("id=b1") && details.get(0).contains("page=1"));
        assertTrue(details.get(1).contains("page=2"));
        assertEquals(View.GONE, activity.findViewById(R.id.linear_brand_change_title_base).getVisibility());
    }

    @Test
    public void brandDetailWithoutGoodsIsEmptyAndAFailedCallShowsTheError() throws Exception {
        server.reply("brand/detail", "{\"status\":0,\"data\":{\"name\":\"Nike\",\"goodsList\":[]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrandDetailActivity.class).putExtra("intent_id", "b1");
        // A reply whose goods list is empty shows the empty text.
        assertTrue(AppServer.texts(start(intent)).contains("暂无数据"));

        // The queue is replaced before a second activity starts; a status other than 0 in the
        // body, with an HTTP 200, shows the error text.
        server.reply("brand/detail", "{\"status\":1,\"msg\":\"no\"}");
        assertTrue(AppServer.texts(start(intent)).contains("加载失败，点击重试"));
    }
}
