/*
 * Tests the order list and order search screens against a local HTTP server under Robolectric.
 * They cover paging, the switch from one order route to another, the rows shown per user identity,
 * the empty, failure and retry states, and claiming and re-login on search. requests() drains
 * every recorded request and turns each form body into URL query parameters, so fields can be read
 * by name. The request indexes asserted below rely on that drain happening only once per test.
 */
package com.quarelin.shoppingguide.page.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.dataoke.shoppingguide.app1183320.R;
import com.quarelin.shoppingguide.AppServer;
import com.quarelin.shoppingguide.page.personal.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    @Rule
    public AppServer server = new AppServer();

    private static final String PROXY = "{\"status\":0,\"data\":{\"identity\":3}}";
    /**
     * One own order with a settle time, amounts and a numeric status; the list test expects it
     * shown with its status label and with 19.9 and "1.20" as given.
     */
    private static final String ORDERS = "{\"status\":0,\"data\":[{\"orderStatus\":2,\"orderNo\":\"T100\",\"itemTitle\":\"Tea cup\","
            + "\"orderCreateTime\":\"2026-03-01 10:00\",\"orderSettleTime\":\"2026-03-20 08:00\",\"orderAmount\":19.9,\"ownAmount\":\"1.20\"}]}";
    private static final String NO_ORDERS = "{\"status\":0,\"data\":[]}";
    /**
     * An empty page for the order/list route; its list sits under "lists" in data, unlike the
     * own-list replies.
     */
    private static final String NO_POINTS = "{\"status\":0,\"data\":{\"lists\":[]}}";

    private static Activity start(Class<? extends Activity> cls) {
        Activity activity = Robolectric.buildActivity(cls).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The requests so far, each as its path with the form fields as the query. */
    private List<HttpUrl> requests() throws InterruptedException {
        List<HttpUrl> requests = new ArrayList<>();
        for (int i = server.server.getRequestCount(); i > 0; i--) {
            RecordedRequest request = server.take();
            // The host "app" is a placeholder that makes a parsable URL; appending the form body
            // after "?" lets queryParameter read the form fields, and an empty body gives an empty
            // query.
            requests.add(HttpUrl.get("http://app" + request.getPath() + "?" + request.getBody().readUtf8()));
        }
        return requests;
    }

    @Test
    public void orderListShowsTheOrdersThenTheOrderListRouteToTheEnd() throws Exception {
        server.reply("user/top-user", PROXY);
        server.reply("order/own-list", ORDERS, NO_ORDERS);
        server.reply("order/list", "{\"status\":0,\"data\":{\"lists\":[{\"status\":4,\"tOrderNo\":\"P200\",\"itemName\":\"Old kettle\","
                + "\"createTime\":\"2025-12-01\",\"amount\":50}]}}", NO_POINTS);
        Activity activity = start(OrderListActivity.class);

        RecyclerView list = activity.findViewById(R.id.swipe_target);
        // Scrolling to the last item shows the footer, which asks for the next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1); // the footer asks for the next page
        shadowOf(Looper.getMainLooper()).idle();

        // "50.0" is the numeric amount 50 shown as a decimal, and the order with no settle time
        // shows "--" in that place.
        assertTrue(AppServer.texts(activity).containsAll(List.of("我的订单", "订单号：T100", "已结算", "Tea cup", "2026-03-20 08:00",
                "19.9", "1.20", "订单号：P200", "已失效", "Old kettle", "--", "50.0", "没有更多订单了~")));
        List<HttpUrl> requests = requests();
        // The five calls in order: top-user, own-list page 1, own-list page 2 (empty), order/list
        // page 1, then order/list page 2 through the same footer.
        assertEquals(5, requests.size());
        assertEquals("/user/top-user", requests.get(0).encodedPath());
        assertEquals(List.of("/order/own-list", "1", "1"), List.of(requests.get(1).encodedPath(),
                requests.get(1).queryParameter("type"), requests.get(1).queryParameter("page")));
        assertEquals("2", requests.get(2).queryParameter("page"));
        // The order/list route sends its route as the r field, counts pages with currentPage
        // instead of page, and sends an empty status filter.
        assertEquals(List.of("/order/list", "order/list", "1", ""), List.of(requests.get(3).encodedPath(),
                requests.get(3).queryParameter("r"), requests.get(3).queryParameter("currentPage"), requests.get(3).queryParameter("status")));
        assertEquals("2", requests.get(4).queryParameter("currentPage"));
    }

    @Test
    public void topUserDecidesTheRowsAMemberSeesNoStatusButThePaidAmount() {
        // With identity 1 instead of 3, the same order row shows its number and title but no
        // status label or settle time.
        server.reply("user/top-user", "{\"status\":0,\"data\":{\"identity\":1}}");
        server.reply("order/own-list", ORDERS, NO_ORDERS);
        server.reply("order/list", NO_POINTS);
        Activity activity = start(OrderListActivity.class);

        List<String> texts = AppServer.texts(activity);
        assertTrue(texts.containsAll(List.of("订单号：T100", "Tea cup")));
        assertFalse(texts.contains("已结算"));
        assertFalse(texts.contains("2026-03-20 08:00"));
    }

    @Test
    public void noOrdersAnywhereShowsTheEmptyState() {
        server.reply("user/top-user", PROXY);
        server.reply("order/own-list", NO_ORDERS);
        server.reply("order/list", NO_POINTS);
        Activity activity = start(OrderListActivity.class);

        // The empty-state text appears only because both routes returned no rows.
        assertTrue(AppServer.texts(activity).contains("暂无订单"));
    }

    @Test
    public void failedOrderCallShowsTheErrorAndRetryLoadsAgain() {
        server.reply("user/top-user", PROXY);
        server.fail("order/own-list", 500);
        Activity activity = start(OrderListActivity.class);
        assertTrue(AppServer.texts(activity).contains("加载失败，点击重试"));

        server.reply("order/own-list", ORDERS, NO_ORDERS);
        server.reply("order/list", NO_POINTS);
        ((android.view.ViewGroup) activity.findViewById(R.id.load_status_view)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppServer.texts(activity).contains("Tea cup"));
    }

    private Activity search(String reply) {
        server.reply("order/search", reply);
        Activity activity = start(OrderSearchActivity.class);
        ((EditText) activity.findViewById(R.id.edit_order_search)).setText("123456");
        activity.findViewById(R.id.tv_order_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void searchShowsTheOrderAndAClaimReachesTheServer() throws Exception {
        Activity activity = search("{\"status\":0,\"data\":[{\"tradeId\":\"123456\",\"claim\":0,\"itemTitle\":\"Tea cup\","
                + "\"alipayTotalPrice\":\"19.90\",\"orderType\":\"淘宝\"}]}");
        // "¥19.90" is alipayTotalPrice "19.90" with the currency sign put in front; claim 0 shows
        // the claimable label and the claim button.
        assertTrue(AppServer.texts(activity).containsAll(List.of("查询结果", "订单号：123456", "可认领", "Tea cup", "¥19.90", "淘宝", "认领订单")));

        server.reply("order/find-back", "{\"status\":0,\"data\":{}}");
        activity.findViewById(R.id.tv_order_claim).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("订单找回成功！", ShadowToast.getTextOfLatestToast());
        List<HttpUrl> requests = requests();
        // The search sends the typed number as tradeId, and the claim sends it again to find-back.
        assertEquals(List.of("/order/search", "123456"), List.of(requests.get(0).encodedPath(), requests.get(0).queryParameter("tradeId")));
        assertEquals(List.of("/order/find-back", "123456"), List.of(requests.get(1).encodedPath(), requests.get(1).queryParameter("tradeId")));
    }

    @Test
    public void noResultShowsTheNoResultPageAndSearchingAgainRemovesIt() {
        Activity activity = search("{\"status\":0,\"data\":[]}");
        assertTrue(AppServer.texts(activity).contains("重新查询"));

        activity.findViewById(R.id.tv_order_re_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppServer.texts(activity).contains("重新查询"));
        assertTrue(AppServer.texts(activity).contains("订单查询"));
    }

    @Test
    public void searchStatus20029AsksToLogInAgain() {
        // Status is 0 but code 20029 is set; the screen shows msg as a toast and starts the login
        // screen.
        Activity activity = search("{\"status\":0,\"code\":20029,\"msg\":\"登录已失效\"}");

        assertEquals("登录已失效", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
