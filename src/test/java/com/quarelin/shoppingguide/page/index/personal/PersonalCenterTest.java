/*
 * Tests the personal-centre fragment on its own by adding it to a bare activity, against a local
 * HTTP server under Robolectric. It covers the logged-out view built from the CONFIG and BANNER
 * fixtures, and a logged-in view whose failed or empty calls hide their sections. logIn() and the
 * two fixtures are package-visible and are also used by MineFragmentTest. The logged-in state must
 * therefore be written before the fragment is created.
 */
package com.quarelin.shoppingguide.page.index.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.GridView;

import com.dataoke.shoppingguide.app1183320.R;
import com.lordatix.lib_base.entity.user.UserInfoBiz;
import com.quarelin.shoppingguide.AppServer;
import com.quarelin.shoppingguide.page.personal.login.LoginActivity;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PersonalCenterTest {

    @Rule
    public AppServer server = new AppServer();

    /**
     * One tool, one activity, one empty customer-service entry, share settings and a help-centre
     * link; the tool count and the activity texts are asserted below.
     */
    static final String CONFIG = "{\"status\":0,\"data\":{\"tools\":[{\"img\":\"http://img.example/t.png\",\"name\":\"Coupons\","
            + "\"jump\":{\"jump_type\":0,\"jump_value\":\"http://h5.example/c\"}}],\"activities\":[{\"name\":\"Lucky draw\",\"text\":\"HOT\","
            + "\"jump\":{\"jump_type\":0,\"jump_value\":\"http://h5.example/d\"}}],\"customer_service\":[{}],"
            + "\"setting\":{\"is_share_open\":1,\"share_url\":\"http://h5.example/s\"},\"help_center\":\"http://h5.example/h\"}}";
    /**
     * A single banner image with its size; MineFragmentTest uses it as the reply for two
     * advertisement endpoints.
     */
    static final String BANNER = "{\"status\":0,\"code\":0,\"data\":[{\"pic\":\"http://img.example/b.png\",\"width\":750,\"height\":200}]}";

    static void logIn(Context context) {
        // commit() writes the phone synchronously, so the value is already stored when the screen
        // is built right after.
        context.getSharedPreferences("site", Context.MODE_PRIVATE).edit().putString("user_phone", "13812345678").commit();
        try (UserInfoBiz users = new UserInfoBiz()) {
            // The insert gives values by position without a column list, so it fails in SQLite if
            // user_info does not have exactly two columns; try-with-resources closes the helper
            // afterwards.
            users.getWritableDatabase().execSQL("INSERT INTO user_info VALUES ('u1', '13812345678')");
        }
    }

    private AppCompatActivity start() {
        // LoginActivity only serves as a host activity whose content view the fragment can be
        // added to.
        AppCompatActivity host = Robolectric.buildActivity(LoginActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, IndexPersonalCenterFragment.newInstance("personal")).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    @Test
    public void loggedOutShowsTheLoginEntryTheConfigAndTheBannerAndItemsAskForLogin() throws Exception {
        server.reply("center/activities", CONFIG);
        server.reply("category/get-advertisement", BANNER);
        AppCompatActivity host = start();

        List<String> texts = AppServer.texts(host);
        assertTrue(texts.toString(), texts.containsAll(List.of("登录/注册", "Lucky draw", "HOT")));
        // The tools grid has one entry, matching the single tool in CONFIG.
        assertEquals(1, ((GridView) host.findViewById(R.id.grid_personal_center_tk_tools)).getAdapter().getCount());
        assertEquals(View.VISIBLE, host.findViewById(R.id.linear_personal_center_config_act_base).getVisibility());
        // The first recorded request is the activities call, and its form body carries the route
        // "center/activities" URL-encoded, with the slash written as %2F.
        assertTrue(server.take().getBody().readUtf8().contains("r=center%2Factivities"));

        host.findViewById(R.id.tv_personal_login_register).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        ((GridView) host.findViewById(R.id.grid_personal_center_activity)).getChildAt(0).findViewById(R.id.linear_personal_item).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedInShowsTheUserAndFailedCallsHideTheSections() {
        logIn(org.robolectric.RuntimeEnvironment.getApplication());
        // A 500 for the activities call and an empty banner list leave both sections with nothing
        // to show, so both are expected to be GONE.
        server.fail("center/activities", 500);
        server.reply("category/get-advertisement", "{\"status\":0,\"code\":0,\"data\":[]}");
        AppCompatActivity host = start();

        List<String> texts = AppServer.texts(host);
        assertTrue(texts.toString(), texts.contains("138****5678"));
        assertFalse(texts.contains("登录/注册"));
        assertEquals(View.GONE, host.findViewById(R.id.linear_personal_center_activity_base).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.linear_personal_center_config_act_base).getVisibility());
        host.findViewById(R.id.tv_personal_login_register).performClick();
        // Once logged in, the login entry starts nothing, so the next started activity is null.
        assertEquals(null, shadowOf(host).getNextStartedActivity());
    }
}
