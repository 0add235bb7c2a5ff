/*
 * Robolectric tests for the 9.9 goods list, which loads the nine/gather path page by page using
 * the tag and title passed in the intent. They check the requests and the rendered goods, the
 * error shown for a non-zero status and its retry, and the separate network error shown when the
 * server is gone.
 */
package com.quarelin.shoppingguide.page.index.nine;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1183320.R;
import com.quarelin.shoppingguide.AppServer;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NineGatherTest {

    @Rule
    public AppServer server = new AppServer();

    private static final String GOODS = "{\"status\":0,\"data\":[{\"id\":\"g1\",\"title\":\"收纳盒\",\"price\":\"9.9\"}]}";
    private static final String NONE = "{\"status\":0,\"data\":[]}";

    private static Activity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NineGatherGoodsListActivity.class)
                .putExtra("intent_tag", "n1").putExtra("intent_title", "9.9包邮");
        Activity activity = Robolectric.buildActivity(NineGatherGoodsListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void nineGatherShowsItsGoodsPageByPage() throws Exception {
        server.reply("nine/gather", GOODS, NONE);
        Activity activity = start();

        assertTrue(AppServer.texts(activity).containsAll(List.of("9.9包邮", "收纳盒", "¥9.9")));
        // The test expects the first two recorded requests to be pages 1 and 2, the first carrying
        // tag n1 from the intent.
        String first = server.take().getBody().readUtf8();
        assertTrue(first, first.contains("tag=n1") && first.contains("page=1"));
        assertTrue(server.take().getBody().readUtf8().contains("page=2"));
    }

    @Test
    public void aFailedCallShowsTheErrorRetryReloadsAndNoServerShowsTheNetworkError() throws Exception {
        // A status of 1 in the body, rather than 0, must put the screen into the load error state.
        server.reply("nine/gather", "{\"status\":1,\"msg\":\"no\"}");
        Activity activity = start();
        assertTrue(AppServer.texts(activity).contains("加载失败，点击重试"));

        // The replies are queued before the click on the load status view's first child, so the
        // retry renders the goods.
        server.reply("nine/gather", GOODS, NONE);
        ((ViewGroup) activity.findViewById(R.id.load_status_view)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppServer.texts(activity).contains("收纳盒"));

        // Once the mock server is shut down, the next start cannot reach it and must show the
        // network error text instead of the load error.
        server.server.shutdown();
        assertTrue(AppServer.texts(start()).contains("网络异常，点击重试"));
    }
}
