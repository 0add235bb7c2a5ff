/*
 * Tests the fans tabs and the child screen for one fan's own fans against a local HTTP server
 * under Robolectric. It checks the totals and rows, the empty and retry states, reloading when
 * returning to the first tab, and paging through the agent list. The start() overloads build an
 * activity either from a plain intent or from an intent captured from an earlier screen. The
 * second form is how FansChildActivity receives its extras.
 */
package com.quarelin.shoppingguide.page.personal.fans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.dataoke.shoppingguide.app1183320.R;
import com.quarelin.shoppingguide.AppServer;

import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FansTest {

    @Rule
    public AppServer server = new AppServer();

    /**
     * Two fans; the first test expects allNum "12" and effectiveNum "5" shown as "12人" and "5人",
     * the phone masked to "138****5678", regTime cut to its date, and fansNum 3 shown in the
     * invited-count text.
     */
    private static final String FANS = "{\"status\":0,\"data\":{\"allNum\":\"12\",\"effectiveNum\":\"5\",\"fansList\":["
            + "{\"id\":\"u7\",\"nickName\":\"Lin\",\"phone\":\"13812345678\",\"regTime\":\"2026-03-01 10:00:00\",\"fansNum\":3,\"level\":3},"
            + "{\"id\":\"u8\",\"nickName\":\"Zhou\",\"phone\":\"13900001111\",\"regTime\":\"2026-04-02 11:00:00\",\"fansNum\":0,\"level\":1}]}}";
    /**
     * A page with an empty fansList and no totals; as the only reply it gives the empty state, and
     * after FANS it ends the paging.
     */
    private static final String NO_MORE = "{\"status\":0,\"data\":{\"fansList\":[]}}";

    private static Activity start(Class<? extends Activity> cls) {
        // An explicit intent for the class, for screens that need no extras.
        return start(cls, new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), cls));
    }

    private static Activity start(Class<? extends Activity> cls, android.content.Intent intent) {
        // Building from the given intent passes its extras into the activity; the idle lets the
        // first load finish.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void fansTabsListTheFansWithTotals() throws Exception {
        server.reply("fans/list", FANS);
        Activity activity = start(FansTabActivity.class);

        List<String> texts = AppServer.texts(activity);
        assertTrue(texts.containsAll(List.of("全部", "直属", "间接", "12人", "5人", "Lin", "138****5678", "2026-03-01", "合伙人", "邀请3人", "Zhou")));
        RecordedRequest first = server.take();
        String body = first.getBody().readUtf8();
        // The first list request asks for type 1, page 1 and carries the app_id field.
        assertTrue(body, body.contains("type=1") && body.contains("page=1") && body.contains("app_id=1183320"));
    }

    @Test
    public void noFansShowsTheEmptyState() {
        server.reply("fans/list", NO_MORE);
        Activity activity = start(FansTabActivity.class);

        assertTrue(AppServer.texts(activity).contains("您还没有自己的粉丝哦~"));
        // The totals line is absent when the reply carries no totals.
        assertFalse(AppServer.texts(activity).contains("12人"));
    }

    @Test
    public void failedCallShowsTheErrorAndRetryLoadsAgain() {
        server.fail("fans/list", 500);
        Activity activity = start(FansTabActivity.class);
        View status = activity.findViewById(R.id.load_status_view);
        assertTrue(AppServer.texts(activity).contains("加载失败，点击重试"));

        server.reply("fans/list", FANS);
        ((android.view.ViewGroup) status).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppServer.texts(activity).contains("Lin"));
    }

    @Test
    public void backOnTheFirstTabItsFansLoadFromTheFirstPageAgain() throws Exception {
        server.reply("fans/list", FANS, NO_MORE);
        Activity activity = start(FansTabActivity.class);
        android.support.v4.view.ViewPager pager = activity.findViewById(R.id.view_pager);
        // Switching without smooth scroll changes tabs at once, so the idle that follows loads the
        // third tab.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Drains every request made so far, so the next take() returns the request sent on
        // returning to the first tab.
        for (int i = server.server.getRequestCount(); i > 0; i--) server.take();

        server.reply("fans/list", FANS, NO_MORE);
        pager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppServer.texts(activity).contains("Lin"));
        String body = server.take().getBody().readUtf8();
        // Coming back to the first tab asks again for type 1 starting at page 1, not the next
        // page.
        assertTrue(body, body.contains("type=1") && body.contains("page=1"));
    }

    @Test
    public void invitedCountOpensThatFansOwnFansPageByPage() throws Exception {
        server.reply("fans/list", FANS);
        Activity tabs = start(FansTabActivity.class);
        // The invited-count arrow on a row starts FansChildActivity; the captured intent is reused
        // below so its extras reach the child screen.
        tabs.findViewById(R.id.tv_count_arrow).performClick();
        android.content.Intent next = shadowOf(tabs).getNextStartedActivity();
        assertEquals(FansChildActivity.class.getName(), next.getComponent().getClassName());

        server.reply("fans/agent", "{\"status\":0,\"data\":[{\"id\":\"u9\",\"nickName\":\"Wu\",\"phone\":\"13700002222\","
                + "\"regTime\":\"2026-05-03 09:00:00\",\"level\":2}]}", "{\"status\":0,\"data\":[]}");
        Activity child = start(FansChildActivity.class, next);

        // The child screen shows the parent fan "Lin" and the agent's fan "Wu", with level 2
        // mapped to its label; the end text appears after the empty second page.
        assertTrue(AppServer.texts(child).containsAll(List.of("Lin", "Wu", "超级会员", "没有更多粉丝了~")));
        List<String> agentCalls = new java.util.ArrayList<>();
        // Only agent calls are kept, because the tabs screen's list calls are recorded by the same
        // server.
        for (int i = server.server.getRequestCount(); i > 0; i--) {
            RecordedRequest request = server.take();
            if (request.getPath().equals("/fans/agent")) agentCalls.add(request.getBody().readUtf8());
        }
        assertEquals(2, agentCalls.size());
        // agentId=u7 is the id of Lin, the first fan in FANS, whose arrow was clicked; the second
        // call asks for page 2.
        assertTrue(agentCalls.get(0).contains("agentId=u7") && agentCalls.get(0).contains("page=1"));
        assertTrue(agentCalls.get(1).contains("page=2"));
    }
}
