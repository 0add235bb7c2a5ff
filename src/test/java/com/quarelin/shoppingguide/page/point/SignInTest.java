/*
 * Exercises the sign-in page against canned HTTP replies. It checks the points, streak, day
 * rewards, progress tree and recommended goods the page shows, what tapping the sign-in button
 * does, and how load and sign-in failures appear. The @Before step stores a logged-in user with an
 * invite code. Each test then queues replies on the AppServer rule before start() builds the
 * activity.
 */
package com.quarelin.shoppingguide.page.point;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1183320.R;
import com.lordatix.lib_base.entity.user.UserInfoBiz;
import com.quarelin.shoppingguide.AppServer;
import com.quarelin.shoppingguide.model.IntentGoodsDetailBean;
import com.quarelin.shoppingguide.page.detail.GoodsDetailNewActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Rule
    public AppServer server = new AppServer();

    /**
     * Seven day rewards shared by both states; each is shown as a "+points" label over its day
     * title, so the first and last read +5 and +50.
     */
    private static final String DAYS = "\"dayList\":[{\"title\":\"1天\",\"point\":5},{\"title\":\"2天\",\"point\":10},"
            + "{\"title\":\"3天\",\"point\":15},{\"title\":\"4天\",\"point\":20},{\"title\":\"5天\",\"point\":25},"
            + "{\"title\":\"6天\",\"point\":30},{\"title\":\"7天\",\"point\":50}]";
    /**
     * State before signing: a three-day streak and one recommended goods item, whose price the
     * page shows prefixed by ¥.
     */
    private static final String NOT_SIGNED = "{\"status\":0,\"data\":{\"point\":1280,\"signed\":false,\"days\":3,\"todayPoint\":20,"
            + DAYS + ",\"goodsList\":[{\"id\":\"g1\",\"title\":\"保温杯\",\"price\":\"29.9\"}]}}";
    /**
     * State after signing: the balance and streak have moved on, and the empty goods list goes
     * with the recommend section being gone.
     */
    private static final String SIGNED = "{\"status\":0,\"data\":{\"point\":1300,\"signed\":true,\"days\":4,\"todayPoint\":20,"
            + DAYS + ",\"goodsList\":[]}}";

    @Before
    public void logIn() {
        // the home screen opens sign-in only for a signed-in user with an invite code
        Context context = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so all three stores are in place before start() creates
        // the activity.
        context.getSharedPreferences("site", Context.MODE_PRIVATE).edit().putString("user_phone", "13812345678").commit();
        context.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("invite_code", "AB12").commit();
        try (UserInfoBiz users = new UserInfoBiz()) {
            users.getWritableDatabase().execSQL("INSERT INTO user_info VALUES ('u1', '13812345678')");
        }
    }

    private static Activity start() {
        // setup() takes the activity through create, start and resume; idling the main looper then
        // runs the queued work, so the loaded data is on screen before any assertion reads it.
        Activity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * A tree ball or line counts as reached when its view is selected.
     */
    private static boolean lit(Activity activity, int id) {
        return activity.findViewById(id).isSelected();
    }

    @Test
    public void showsPointsDaysAndTreeThenSigningInShowsTheNewState() throws Exception {
        // The two bodies answer successive calls: the first load gets NOT_SIGNED and the reload
        // after a successful sign-in gets SIGNED.
        server.reply("point/sign-info", NOT_SIGNED, SIGNED);
        server.reply("point/sign-in", "{\"status\":0,\"data\":{}}");
        Activity activity = start();

        assertTrue(AppServer.texts(activity).containsAll(List.of("签到", "1280", "立即签到", "已连续签到3天", "今日签到可得20积分",
                "+5", "1天", "+50", "7天", "为你推荐", "保温杯", "¥29.9", "没有更多了")));
        // With days at 3, the tree is lit up to the third ball and line and no further.
        assertTrue(lit(activity, R.id.linear_sign_in_tree_ball_3) && lit(activity, R.id.v_sign_in_tree_line_3));
        assertFalse(lit(activity, R.id.linear_sign_in_tree_ball_4) || lit(activity, R.id.v_sign_in_tree_line_4));
        assertEquals("/point/sign-info", server.take().getPath());

        activity.findViewById(R.id.linear_sign_in_btn_base).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("/point/sign-in", server.take().getPath());
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        List<String> texts = AppServer.texts(activity);
        assertTrue(texts.toString(), texts.containsAll(List.of("1300", "今日已签到", "已连续签到4天", "今日获得20积分", "明天记得继续签到哦")));
        assertFalse(texts.contains("立即签到") || texts.contains("为你推荐"));
        // The reloaded streak of 4 now lights the fourth ball.
        assertTrue(lit(activity, R.id.linear_sign_in_tree_ball_4));

        // signed today: the button asks the server no more
        activity.findViewById(R.id.linear_sign_in_btn_base).performClick();
        // Three requests in all: the first info load, the sign-in and the reload. The second click
        // added none.
        assertEquals(3, server.server.getRequestCount());
    }

    @Test
    public void recommendedGoodsOpenTheGoodsDetail() {
        server.reply("point/sign-info", NOT_SIGNED);
        Activity activity = start();
        ((RecyclerView) activity.findViewById(R.id.recycler_my_recommend)).getChildAt(0).performClick();

        // Tapping the only recommended row must start the goods detail with that item's id in the
        // "intentBean" extra.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailNewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("g1", ((IntentGoodsDetailBean) detail.getSerializableExtra("intentBean")).getId());
    }

    @Test
    public void failedLoadShowsTheErrorAndRetryLoadsAgainAndAFailedSignInKeepsTheState() {
        server.fail("point/sign-info", 500);
        Activity activity = start();
        assertTrue(AppServer.texts(activity).contains("加载失败，点击重试"));

        // Queued before the retry click, so the reload finds a good answer.
        server.reply("point/sign-info", NOT_SIGNED);
        // A reply with a non-zero status is a failed sign-in even though the HTTP call itself
        // succeeds.
        server.reply("point/sign-in", "{\"status\":1,\"msg\":\"签到人数过多，请稍后再试\"}");
        ((ViewGroup) activity.findViewById(R.id.load_status_view)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppServer.texts(activity).containsAll(List.of("1280", "立即签到")));

        activity.findViewById(R.id.linear_sign_in_btn_base).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("签到失败，请重试", ShadowToast.getTextOfLatestToast());
        // The failed sign-in leaves the page as loaded: same balance, sign button still offered.
        assertTrue(AppServer.texts(activity).containsAll(List.of("1280", "立即签到")));
    }
}
