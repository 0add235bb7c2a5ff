/*
 * Robolectric tests for the main screen IndexActivity cover its tab bar and back key, the routing
 * of jump intents to tabs or the web screen, the user fetch on start, and the push client id
 * upload. Helpers build and idle the activity, press back, store a logged-in user in shared
 * preferences and the user_info table, and build jump intents whose IntentDataBean is parsed by
 * Gson. uploads walks the server's recorded requests from the last index it reached, so each call
 * returns only the uploads made since the previous call.
 */
package com.quarelin.shoppingguide.page.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;

import com.dataoke.shoppingguide.app1183320.R;
import com.google.gson.Gson;
import com.lordatix.lib_base.entity.IntentDataBean;
import com.lordatix.lib_base.entity.user.UserInfoBiz;
import com.quarelin.shoppingguide.AppServer;
import com.quarelin.shoppingguide.manager.UserManager;
import com.quarelin.shoppingguide.page.index.aindex.IndexActivity;
import com.quarelin.shoppingguide.page.web.WebViewNativeActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IndexTest {

    @Rule
    public AppServer server = new AppServer();

    static Activity start() {
        Activity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static void back(Activity activity) {
        // Sends only a key-down event to onKeyDown, then idles so posted work such as the toast
        // settles.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user logged in with this phone and a session token. */
    static void logIn() {
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the phone and token are stored before the activity reads
        // them.
        context.getSharedPreferences("site", Context.MODE_PRIVATE).edit()
                .putString("user_phone", "13812345678").putString("auth_token", "t1").commit();
        try (UserInfoBiz users = new UserInfoBiz()) {
            // The user row's id u1 is the userId the upload test later expects.
            users.getWritableDatabase().execSQL("INSERT INTO user_info VALUES ('u1', '13812345678')");
        }
    }

    @Test
    public void tabBarSwitchesPagesAndBackGoesHomeThenAsksTwiceToExit() {
        Activity activity = start();
        ViewPager pager = activity.findViewById(R.id.index_view_pager);
        RecyclerView tabs = activity.findViewById(R.id.recycler_indicator);
        assertTrue(AppServer.texts(activity).containsAll(java.util.List.of("首页", "9.9", "分类", "疯抢", "我的")));

        // Child 1 of the tab bar selects page 1; back from a non-home page must return to page 0
        // without finishing.
        tabs.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        back(activity);
        assertEquals(0, pager.getCurrentItem());
        assertFalse(activity.isFinishing());

        // On the home page, the first back only shows the toast and the second finishes the
        // activity.
        back(activity);
        assertEquals("再按一次就退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        back(activity);
        assertTrue(activity.isFinishing());
    }

    /** The intent that brings the main screen back with this jump. */
    static Intent jump(int type, String url) {
        // The url goes into the JSON unescaped, so it must not contain quotes or backslashes.
        IntentDataBean bean = new Gson().fromJson("{\"type\":" + type + ",\"url\":\"" + url + "\"}", IntentDataBean.class);
        return new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class)
                .putExtra("INTENT_FROM_TYPE", "intent_from_webview").putExtra("intentBean", bean);
    }

    @Test
    public void jumpsRouteToTheirTabAndPage() {
        // The config lists categories 21 and 22. Jump type 12 with url 22 is later expected to
        // pick the second, at index 1.
        server.reply("nine/config", "{\"status\":0,\"data\":{\"categories\":[{\"name\":\"居家\",\"id\":21},{\"name\":\"美食\",\"id\":22}]}}");
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class, jump(3, "DdqList")).setup();
        shadowOf(Looper.getMainLooper()).idle();
        IndexActivity activity = controller.get();
        ViewPager pager = activity.findViewById(R.id.index_view_pager);
        // Jump type 3 with DdqList selects main tab 3.
        assertEquals(3, pager.getCurrentItem());

        // newIntent delivers the jump to the running activity, which must switch to tab 1 and move
        // its inner pager to index 1, where category 22 sits.
        controller.newIntent(jump(12, "22"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());

        // Type 6 is expected to reset to tab 0 and start WebViewNativeActivity with the url in
        // intent_webview_address.
        controller.newIntent(jump(6, "https://content.example/a"));
        assertEquals(0, pager.getCurrentItem());
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewNativeActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://content.example/a", web.getStringExtra("intent_webview_address"));
    }

    @Test
    public void resumeFetchesTheUserAndLogsOutACancelledAccount() {
        logIn();
        // isAuthorized 1 with logoff 0 must keep the stored user logged in and mark them
        // authorized.
        server.reply("user/top-user", "{\"status\":0,\"data\":{\"isAuthorized\":1,\"logoff\":0}}");
        start();
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(UserManager.getInstance().isLogin(context));
        assertTrue(com.lordatix.lib_base.site.SiteUtil.isAuthorized(context));

        // A second start whose reply has logoff 1 must log the stored user out.
        server.reply("user/top-user", "{\"status\":0,\"data\":{\"logoff\":1}}");
        start();
        assertFalse(UserManager.getInstance().isLogin(context));
    }

    @Test
    public void aLoggedInStartUploadsThePushClientIdUntilItIsSaved() throws Exception {
        logIn();
        server.reply("user/top-user", "{\"status\":0,\"data\":{\"logoff\":0}}");
        server.reply("push/client-id", "{\"status\":0}");
        start();
        // (main screens of earlier tests, still registered on EventBus, may upload too)
        List<String> uploads = uploads();
        assertFalse(uploads.isEmpty());
        for (String body : uploads) {
            // Every upload must carry a cid of 32 lowercase hex characters and the stored userId
            // u1.
            assertTrue(body, body.matches(".*\"cid\":\"[0-9a-f]{32}\".*") && body.contains("\"userId\":\"u1\""));
        }

        // the id is saved: the next user fetch uploads nothing
        start();
        assertEquals(List.of(), uploads());
    }

    /**
     * Index of the next recorded request to take. JUnit creates a new test instance for each test,
     * so it starts at zero in every test.
     */
    private int taken;

    /** The bodies of the push client id uploads made since the last call. */
    private List<String> uploads() throws InterruptedException {
        List<String> bodies = new ArrayList<>();
        // getRequestCount counts every request received, so the loop takes exactly the requests
        // not yet taken, in arrival order.
        for (; taken < server.server.getRequestCount(); taken++) {
            RecordedRequest request = server.take();
            if (request.getPath().equals("/push/client-id")) bodies.add(request.getBody().readUtf8());
        }
        return bodies;
    }
}
