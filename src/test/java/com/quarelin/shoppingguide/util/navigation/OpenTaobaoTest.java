/*
 * Robolectric tests for OpenTaobaoUtil and GoodsSearchRouter. Each test calls a utility method on
 * a bare activity and answers its network calls through the AppServer rule. It then idles the main
 * looper and checks what the call produced: the activity it started, a toast, a dialog or a log
 * line. logIn writes both a stored phone and a user_info row, and the tests treat that pair as a
 * signed-in user. openTaobao's gates are checked in order by changing one stored value at a time:
 * login, then invite code, then the authorized flag.
 */
package com.quarelin.shoppingguide.util.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.webkit.WebView;

import com.dataoke.shoppingguide.app1183320.R;
import com.lordatix.lib_base.constants.ServerUrls;
import com.lordatix.lib_base.entity.user.UserInfoBiz;
import com.quarelin.shoppingguide.AppServer;
import com.quarelin.shoppingguide.model.db.Goods_Search_Hot_New;
import com.quarelin.shoppingguide.page.personal.login.LoginActivity;
import com.quarelin.shoppingguide.page.personal.verify.InputInviteCodeActivity;
import com.quarelin.shoppingguide.page.search.GoodsSearchNewActivity;
import com.quarelin.shoppingguide.page.web.WebViewNativeActivity;
import com.quarelin.shoppingguide.page.web.WebViewTbAuthActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OpenTaobaoTest {

    @Rule
    public AppServer server = new AppServer();

    /**
     * The auth page must load exactly this URL, so the fake centre reply embeds it and the
     * assertions compare against it unchanged.
     */
    private static final String AUTH_URL = "https://oauth.taobao.example/authorize?state=u1";
    /**
     * Built through the full lifecycle as a field, so JUnit gives each test its own activity;
     * every activity it starts is recorded, and next() reads them back.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Writes both the phone under the site preferences and a user_info row; without them the first
     * openTaobao call in the gate test opens the login page.
     */
    private static void logIn() {
        Context context = RuntimeEnvironment.getApplication();
        // commit rather than apply, so the value is written synchronously before the code under
        // test reads it.
        context.getSharedPreferences("site", Context.MODE_PRIVATE).edit().putString("user_phone", "13812345678").commit();
        try (UserInfoBiz users = new UserInfoBiz()) {
            users.getWritableDatabase().execSQL("INSERT INTO user_info VALUES ('u1', '13812345678')");
        }
    }

    /**
     * Idles the main looper first so posted work, such as a network callback that starts an
     * activity, has run, then pops the next recorded start, or null when none was made.
     */
    private Intent next() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void loginTaobaoAsksTheCentreForTheAuthUrlAndOpensTheAuthPageWithIt() throws Exception {
        logIn();
        // The reply for the center/user route carries status 0 and the auth URL under data.url.
        server.reply("center/user", "{\"status\":0,\"data\":{\"url\":\"" + AUTH_URL + "\"}}");
        OpenTaobaoUtil.loginTaobao(activity);

        // take() hands back the recorded request; its form-encoded body must name the auth-url
        // action, %2F being the encoded slash.
        assertTrue(server.take().getBody().readUtf8().contains("r=center%2Fauth-url"));
        Intent auth = next();
        assertEquals(WebViewTbAuthActivity.class.getName(), auth.getComponent().getClassName());
        // The captured intent is replayed into a real WebViewTbAuthActivity to check what the page
        // does with it: the text 淘宝授权 on screen and the URL loaded into the WebView with id
        // swipe_target.
        Activity page = Robolectric.buildActivity(WebViewTbAuthActivity.class, auth).setup().get();
        assertTrue(AppServer.texts(page).contains("淘宝授权"));
        assertEquals(AUTH_URL, shadowOf((WebView) page.findViewById(R.id.swipe_target)).getLastLoadedUrl());
    }

    @Test
    public void theAuthUrlIsAskedOverHttps() {
        ServerUrls.debugMode = true; // the network layer logs each request with the address the app asked for
        try {
            server.reply("center/user", "{\"status\":0,\"data\":{\"url\":\"" + AUTH_URL + "\"}}");
            OpenTaobaoUtil.requestTaobaoAuth(activity);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Reset in finally because debugMode is a static field that would otherwise leak into
            // later tests, even when the request throws.
            ServerUrls.debugMode = false;
        }
        // The first line logged under this tag is checked, and it doubles as the assertion
        // message, so a failure prints the address that was actually used.
        String logged = ShadowLog.getLogsForTag("服务器返回数据--->").get(0).msg;
        assertTrue(logged, logged.contains("url=https://api.guide.example/"));
    }

    @Test
    public void noAuthUrlToastsAndOpensNothing() {
        // The first failure path is a reply whose status is not 0; the second is an HTTP 500. Both
        // must give the same toast.
        server.reply("center/user", "{\"status\":1,\"msg\":\"未登录\"}");
        OpenTaobaoUtil.requestTaobaoAuth(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("拉取授权信息失败！", ShadowToast.getTextOfLatestToast());

        // Cleared so that the second assertion cannot pass on the toast left by the first failure.
        ShadowToast.reset();
        server.fail("center/user", 500);
        OpenTaobaoUtil.requestTaobaoAuth(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("拉取授权信息失败！", ShadowToast.getTextOfLatestToast());
        // Null means neither failure started an activity.
        assertNull(next());
    }

    @Test
    public void openByUrlUsesTheTaobaoAppWhenInstalledElseTheWebPage() {
        // Nothing is installed yet, so the URL goes to the in-app web page, with the URL and the
        // type 30002 passed through as extras.
        OpenTaobaoUtil.openByUrl(activity, "https://s.click.taobao.example/g1", 30002);
        Intent web = next();
        assertEquals(WebViewNativeActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://s.click.taobao.example/g1", web.getStringExtra("intent_webview_address"));
        assertEquals(30002, web.getIntExtra("intent_type", 0));

        // A package named com.taobao.taobao in the shadow package manager switches openByUrl to an
        // ACTION_VIEW intent aimed at that package.
        PackageInfo taobao = new PackageInfo();
        taobao.packageName = "com.taobao.taobao";
        shadowOf(activity.getPackageManager()).installPackage(taobao);
        OpenTaobaoUtil.openByUrl(activity, "https://s.click.taobao.example/g1", 30002);
        Intent app = next();
        assertEquals(Intent.ACTION_VIEW, app.getAction());
        assertEquals("com.taobao.taobao", app.getPackage());

        // uninstalled with its data kept: the web page again
        shadowOf(activity.getPackageManager()).deletePackage("com.taobao.taobao");
        OpenTaobaoUtil.openByUrl(activity, "https://s.click.taobao.example/g1", 30002);
        assertEquals(WebViewNativeActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void openTaobaoNeedsLoginThenInviteCodeThenAuthorisation() throws Exception {
        // First gate: with no signed-in user, the login page opens.
        OpenTaobaoUtil.openTaobao(activity, "https://s.click.taobao.example/g1", "", 30000);
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());

        logIn();
        // Signed in but with no invite code stored, the invite-code page opens instead.
        OpenTaobaoUtil.openTaobao(activity, "https://s.click.taobao.example/g1", "", 30000);
        assertEquals(InputInviteCodeActivity.class.getName(), next().getComponent().getClassName());

        // With an invite code under the user preferences but no authorized flag, a dialog asks for
        // Taobao authorisation instead of opening the link.
        activity.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("invite_code", "AB12").commit();
        OpenTaobaoUtil.openTaobao(activity, "https://s.click.taobao.example/g1", "", 30000);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("请先完成淘宝授权", shadowOf(dialog).getTitle().toString());
        // Queued before the click because the positive button leads on to the auth page, as in the
        // loginTaobao test.
        server.reply("center/user", "{\"status\":0,\"data\":{\"url\":\"" + AUTH_URL + "\"}}");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(WebViewTbAuthActivity.class.getName(), next().getComponent().getClassName());
        assertFalse(dialog.isShowing());

        // authorized = 1 under the site preferences passes the last gate. With material id m1, the
        // details/activity-transition reply's jump_value (a9) is opened instead of the given g1
        // link.
        activity.getSharedPreferences("site", Context.MODE_PRIVATE).edit().putInt("authorized", 1).commit();
        server.reply("details/activity-transition", "{\"status\":0,\"data\":{\"jump\":{\"jump_value\":\"https://s.click.taobao.example/a9\"}}}");
        OpenTaobaoUtil.openTaobao(activity, "https://s.click.taobao.example/g1", "m1", 30000);
        assertEquals("https://s.click.taobao.example/a9", next().getStringExtra("intent_webview_address"));
        // One earlier recorded request is taken and dropped; the second one must be the conversion
        // call carrying material=m1.
        server.take();
        assertTrue(server.take().getBody().readUtf8().contains("material=m1"));
    }

    @Test
    public void cancelAuthorizationReportsTheCentresAnswer() {
        // Each outcome is appended in call order, so a single string checks all three calls.
        StringBuilder calls = new StringBuilder();
        OpenTaobaoUtil.AuthCallback callback = new OpenTaobaoUtil.AuthCallback() {
            public void onSuccess() { calls.append("ok "); }
            public void onFailure() { calls.append("failed "); }
            public void onCancel() { calls.append("cancel "); }
        };
        // Status 0 counts as success even with empty data; status 2 and an HTTP 500 both count as
        // failure, and onCancel is never reached, which gives "ok failed failed ".
        server.reply("center/user", "{\"status\":0,\"data\":{}}");
        OpenTaobaoUtil.cancelAuthorization(activity, callback);
        server.reply("center/user", "{\"status\":2}");
        OpenTaobaoUtil.cancelAuthorization(activity, callback);
        server.fail("center/user", 500);
        OpenTaobaoUtil.cancelAuthorization(activity, callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ok failed failed ", calls.toString());
    }

    @Test
    public void searchRouterOpensTheSearchWithTheClickedWordOrTheDefault() {
        // With a null word, the search opens on an entry named 搜索, the part of the label 首页/搜索
        // after the slash; this from-home source also sets CLEAR_TOP.
        GoodsSearchRouter.openSearchPage(activity, "intent_search_from_home", "首页/搜索", null);
        Intent search = next();
        assertEquals(GoodsSearchNewActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("搜索", ((Goods_Search_Hot_New) search.getSerializableExtra("intent_search_data_from")).getName());
        assertEquals("intent_search_from_home", search.getStringExtra("INTENT_FROM_TYPE"));
        assertTrue((search.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // A clicked word is passed through as the search data, and for this hot-rank source
        // CLEAR_TOP is not set.
        Goods_Search_Hot_New word = new Goods_Search_Hot_New();
        word.setName("保温杯");
        GoodsSearchRouter.openSearchPage(activity, "intent_search_from_hot_rank_level_one", "热搜榜", word);
        search = next();
        assertEquals("保温杯", ((Goods_Search_Hot_New) search.getSerializableExtra("intent_search_data_from")).getName());
        assertEquals(0, search.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
}
