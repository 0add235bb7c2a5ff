/*
 * Checks the snap-up ranking screen. The first three goods go on cards and the rest on numbered
 * rows, under a countdown. The tests also cover which screen a tapped goods leads to, depending on
 * stored login and invite code, and the error, empty and short-list states. start() opens the
 * screen with a page id and an event route. The page id is checked in the request body and the
 * route in the detail's event route. tap() clicks a view and returns the class of the screen
 * started next.
 */
package com.quarelin.shoppingguide.page.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1183320.R;
import com.lordatix.lib_base.entity.user.UserInfoBiz;
import com.quarelin.shoppingguide.AppServer;
import com.quarelin.shoppingguide.model.IntentGoodsDetailBean;
import com.quarelin.shoppingguide.page.detail.GoodsDetailNewActivity;
import com.quarelin.shoppingguide.page.personal.login.LoginActivity;
import com.quarelin.shoppingguide.page.personal.verify.InputInviteCodeActivity;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SnapUpTest {

    @Rule
    public AppServer server = new AppServer();

    /**
     * Four goods: the first three fill the cards and the fourth is the only ranked row, numbered
     * 4. The deadline lies 3600 seconds after server_time, shown as the 01:00:00 countdown.
     */
    private static final String RANK = "{\"status\":0,\"data\":{\"deadline\":1800003600,\"server_time\":1800000000,\"data\":["
            + "{\"id\":\"g1\",\"title\":\"保温杯\",\"price\":\"19.9\"},{\"id\":\"g2\",\"title\":\"数据线\",\"price\":\"9.9\"},"
            + "{\"id\":\"g3\",\"title\":\"纸巾\",\"price\":\"12.8\"},{\"id\":\"g4\",\"title\":\"牙膏\",\"price\":\"8.5\"}]}}";

    private static Activity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SnapUpActivity.class)
                .putExtra("page_id", "3").putExtra("event_route", "首页");
        Activity activity = Robolectric.buildActivity(SnapUpActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void rankShowsTheTopThreeCardAndTheRankedRows() throws Exception {
        server.reply("rank/snap-up", RANK);
        Activity activity = start();

        assertTrue(AppServer.texts(activity).containsAll(List.of("疯抢榜", "距本场结束 01:00:00", "保温杯", "¥19.9", "数据线", "纸巾", "4", "牙膏", "¥8.5")));
        // The intent's page id is sent as the pageId form field.
        assertTrue(server.take().getBody().readUtf8().contains("pageId=3"));
    }

    @Test
    public void tappedGoodsGoesToLoginThenInviteCodeThenTheDetail() {
        server.reply("rank/snap-up", RANK);
        Activity activity = start();
        // With no stored user, the first card leads to login.
        assertEquals(LoginActivity.class.getName(), tap(activity, R.id.relative_rank_1_base));

        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("site", Context.MODE_PRIVATE).edit().putString("user_phone", "13812345678").commit();
        try (UserInfoBiz users = new UserInfoBiz()) {
            users.getWritableDatabase().execSQL("INSERT INTO user_info VALUES ('u1', '13812345678')");
        }
        // A stored phone with a matching user row passes the login check, but without an invite
        // code the same tap leads to invite-code entry.
        assertEquals(InputInviteCodeActivity.class.getName(), tap(activity, R.id.relative_rank_1_base));

        context.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("invite_code", "AB12").commit();
        // With the invite code stored, the first ranked row carries the fourth goods. Its detail
        // route starts with the intent's event route.
        activity.findViewById(R.id.linear_snap_up_item_base).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailNewActivity.class.getName(), detail.getComponent().getClassName());
        IntentGoodsDetailBean bean = (IntentGoodsDetailBean) detail.getSerializableExtra("intentBean");
        assertEquals("g4", bean.getId());
        assertEquals("dtk", bean.getOrigin());
        assertEquals("首页/疯抢榜栏目页/疯抢榜分类1/商品列表", bean.getEventRoute());
    }

    @Test
    public void fewGoodsShowOnlyTheirCardsNoGoodsIsEmptyAndAFailureRetries() {
        server.fail("rank/snap-up", 500);
        Activity activity = start();
        assertTrue(AppServer.texts(activity).contains("加载失败，点击重试"));

        // A reply with an empty data list brings up the empty state after the retry.
        server.reply("rank/snap-up", "{\"status\":0,\"data\":{\"data\":[]}}");
        ((ViewGroup) activity.findViewById(R.id.load_status_view)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppServer.texts(activity).contains("暂无数据"));

        server.reply("rank/snap-up", "{\"status\":0,\"data\":{\"data\":[{\"id\":\"g1\",\"title\":\"保温杯\",\"price\":\"19.9\"}]}}");
        // A fresh screen with a single goods shows only the first card; the second card stays
        // hidden.
        activity = start();
        assertTrue(AppServer.texts(activity).contains("保温杯"));
        assertFalse(activity.findViewById(R.id.relative_rank_2_base).isShown());
    }
}
