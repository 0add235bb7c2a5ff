/*
 * Exercises the mine tab of the index screen in both logged-out and logged-in states, and its
 * version-update flow, against a local HTTP server under Robolectric. start() queues the replies
 * the tab's page load asks for, opens the index screen and selects the fifth indicator entry. The
 * click helpers then press a view, run the main looper and read the next started activity. That
 * read consumes the intent, so each assertion sees only the start caused by its own click. cell()
 * and shows() find grid or list items by their exact label text, not by position.
 */
package com.quarelin.shoppingguide.page.index.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1183320.R;
import com.lordatix.lib_view.dialog.home.AppUpdateRemindDialogFragment;
import com.quarelin.shoppingguide.AppServer;
import com.quarelin.shoppingguide.page.favorite.CollectGoodsListActivity;
import com.quarelin.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.quarelin.shoppingguide.page.index.aindex.IndexActivity;
import com.quarelin.shoppingguide.page.index.shogakuin.NewCourseActivity;
import com.quarelin.shoppingguide.page.order.OrderListActivity;
import com.quarelin.shoppingguide.page.personal.fans.FansTabActivity;
import com.quarelin.shoppingguide.page.personal.invite.InviteActivity;
import com.quarelin.shoppingguide.page.personal.login.LoginActivity;
import com.quarelin.shoppingguide.page.personal.setting.PersonalFbActivity;
import com.quarelin.shoppingguide.page.personal.setting.UserSettingNewActivity;
import com.quarelin.shoppingguide.page.proxy.EarningsDetailActivity;
import com.quarelin.shoppingguide.page.proxy.EarningsWithdrawActivity;
import com.quarelin.shoppingguide.util.update.ApkDownloadPaths;

import java.io.File;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Rule
    public AppServer server = new AppServer();

    /**
     * Account fields for a logged-in user; the logged-in test expects accountAmount "12.5" shown
     * as "12.50" and identity 3 shown as its role label.
     */
    private static final String TOP_USER = "{\"status\":0,\"data\":{\"identity\":3,\"isAuthorized\":1,\"accountAmount\":\"12.5\",\"inviteCode\":\"AB12\"}}";
    /**
     * Earnings are shown with two decimals: "1.2" becomes "1.20", "30" becomes "30.00" and
     * "45.678" rounds to "45.68"; withdrawableDay "25" appears inside the settlement sentence.
     */
    private static final String EARNINGS = "{\"status\":0,\"data\":{\"incomeDay\":\"1.2\",\"incomeMon\":\"30\",\"incomeLastMon\":\"45.678\",\"withdrawableDay\":\"25\"}}";

    private Activity start() {
        // The mine tab loads the same activities and advertisement endpoints as the personal
        // centre, so the fixtures from PersonalCenterTest are reused here.
        server.reply("center/activities", PersonalCenterTest.CONFIG);
        server.reply("category/get-advertisement", PersonalCenterTest.BANNER);
        server.reply("proxy/ad-config", PersonalCenterTest.BANNER);
        Activity host = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // the mine tab of the main screen
        ((android.support.v7.widget.RecyclerView) host.findViewById(R.id.recycler_indicator)).getChildAt(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    private static String opened(Activity host, int id) {
        host.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Assumes the click starts an activity; with no started intent this call dereferences null
        // and the test fails with an exception instead of an assertion.
        return shadowOf(host).getNextStartedActivity().getComponent().getClassName();
    }

    /** The cell of a grid or list that shows the label. */
    private static View cell(Activity host, int listId, String label) {
        // Only direct children are scanned, so the wanted cell must already be laid out inside the
        // list or grid.
        android.view.ViewGroup list = host.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), label)) return list.getChildAt(i);
        }
        // Failing with the label in the message shows which item was missing rather than returning
        // null to a later click.
        throw new AssertionError("no " + label);
    }

    /**
     * Depth-first search that is true only when some TextView in the subtree shows exactly the
     * label; a partial match or differing whitespace does not count.
     */
    private static boolean shows(View view, String label) {
        if (view instanceof TextView) return label.equals(((TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) view).getChildAt(i), label)) return true;
            }
        }
        return false;
    }

    private static String openedFrom(Activity host, int gridId, String label) {
        View cell = cell(host, gridId, label);
        (cell.findViewById(R.id.linear_personal_item) != null ? cell.findViewById(R.id.linear_personal_item) : cell).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(host).getNextStartedActivity();
        // Returns null when nothing was started, the action for an implicit intent with no
        // component (such as a permission request), and the class name otherwise.
        return next == null ? null : next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
    }

    @Test
    public void loggedOutShowsTheLoginEntryAndZeroesAndClicksAskForLogin() {
        Activity host = start();

        List<String> texts = AppServer.texts(host);
        // Passing the text list as the message prints everything on screen when the check fails;
        // "0.00" is the zeroed amount shown with no user.
        assertTrue(texts.toString(), texts.containsAll(List.of("登录/注册", "0.00", "我的订单", "邀请好友", "新手教程", "我的收藏", "专属客服", "版本更新")));
        assertFalse(texts.contains("我的粉丝"));
        assertEquals(LoginActivity.class.getName(), opened(host, R.id.tv_personal_login_register));
        assertEquals(LoginActivity.class.getName(), opened(host, R.id.layout_with_draw_now));
        assertEquals(LoginActivity.class.getName(), opened(host, R.id.ll_mine_earning));
        assertEquals(LoginActivity.class.getName(), openedFrom(host, R.id.rv_mine_hot_proxy_area, "我的订单"));
        assertEquals(LoginActivity.class.getName(), openedFrom(host, R.id.grid_personal_center_tools, "我的收藏"));
    }

    @Test
    public void loggedInShowsTheUserAndEarningsAndEachClickOpensItsPage() {
        // Writes the stored phone and a user row before the screen is built, so the tab starts in
        // its logged-in state.
        PersonalCenterTest.logIn(RuntimeEnvironment.getApplication());
        server.reply("user/top-user", TOP_USER);
        server.reply("proxy/mine-earnings", EARNINGS);
        Activity host = start();

        List<String> texts = AppServer.texts(host);
        // "138****5678" is the stored phone 13812345678 with its middle four digits masked; "AB12"
        // is the invite code from TOP_USER.
        assertTrue(texts.toString(), texts.containsAll(List.of("138****5678", "合伙人", "AB12", "12.50", "1.20", "30.00", "45.68",
                "每月25日结算上月收益", "我的粉丝")));
        assertFalse(texts.contains("登录/注册"));
        assertEquals(EarningsDetailActivity.class.getName(), opened(host, R.id.ll_mine_earning));
        assertEquals(EarningsWithdrawActivity.class.getName(), opened(host, R.id.layout_with_draw_now));
        assertEquals(UserSettingNewActivity.class.getName(), opened(host, R.id.linear_personal_to_setting));
        assertEquals(OrderListActivity.class.getName(), openedFrom(host, R.id.rv_mine_hot_proxy_area, "我的订单"));
        assertEquals(FansTabActivity.class.getName(), openedFrom(host, R.id.rv_mine_hot_proxy_area, "我的粉丝"));
        assertEquals(InviteActivity.class.getName(), openedFrom(host, R.id.rv_mine_hot_proxy_area, "邀请好友"));
        assertEquals(NewCourseActivity.class.getName(), openedFrom(host, R.id.rv_mine_hot_proxy_area, "新手教程"));
        assertEquals(CollectGoodsListActivity.class.getName(), openedFrom(host, R.id.grid_personal_center_tools, "我的收藏"));
        assertEquals(BrowseGoodsActivity.class.getName(), openedFrom(host, R.id.grid_personal_center_tools, "浏览足迹"));
        assertEquals(PersonalFbActivity.class.getName(), openedFrom(host, R.id.grid_personal_center_tools, "意见反馈"));
        // The copy button puts the invite code from TOP_USER on the clipboard as the first clip
        // item.
        host.findViewById(R.id.layout_invite_copy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("AB12", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void updateCheckShowsTheNewVersionAndDownloadsAndInstallsIt() throws Exception {
        // Storage and internet permissions are granted up front, otherwise the update check asks
        // for them first instead of calling the server.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.INTERNET);
        // The download URL points back at the same local server, so the APK fetch is answered by
        // the "apk/guide.apk" reply below.
        server.reply("app/update", "{\"status\":0,\"data\":{\"latest_version_code\":99,\"latest_version_name\":\"9.9\","
                + "\"update_description\":\"Faster\",\"is_force\":0,\"apk_name\":\"guide\",\"apk_download\":\"" + server.server.url("/apk/guide.apk")
                + "\",\"md5_file\":\"0\"}}");
        server.reply("apk/guide.apk", "APK");
        Activity host = start();

        // Null means the update item started no activity; the result appears as a dialog in the
        // fragment instead.
        assertNull(openedFrom(host, R.id.grid_personal_center_tools, "版本更新"));
        // The mine fragment is taken as the fifth fragment of the index screen's manager, so this
        // index follows the tab order.
        MineFragment mine = (MineFragment) ((IndexActivity) host).getSupportFragmentManager().getFragments().get(4);
        AppUpdateRemindDialogFragment dialog = (AppUpdateRemindDialogFragment) mine.getChildFragmentManager()
                .findFragmentByTag("appUpdateRemindDialogFragment");
        assertNotNull(dialog);
        // The dialog text is the version name and the description joined by a newline, here "9.9"
        // then "Faster".
        assertTrue(((TextView) dialog.getView().findViewById(R.id.tv_update_content)).getText().toString().equals("9.9\nFaster"));
        // Once a newer version is known, the label view inside the update item is visible.
        assertEquals(View.VISIBLE, cell(host, R.id.grid_personal_center_tools, "版本更新").findViewById(R.id.linear_personal_item_lab).getVisibility());

        dialog.getView().findViewById(R.id.tv_update_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent install = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The install intent points at the path from ApkDownloadPaths, and that file holds the
        // body "APK" served by the local server.
        assertEquals(new File(ApkDownloadPaths.getApkPath()).getPath(), install.getData().getPath());
        assertEquals("APK", new String(java.nio.file.Files.readAllBytes(new File(ApkDownloadPaths.getApkPath()).toPath())));
    }

    @Test
    public void aForcedUpdateCannotBeCancelledAndAnOptionalOneCan() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.INTERNET);
        Activity host = start();
        MineFragment mine = (MineFragment) ((IndexActivity) host).getSupportFragmentManager().getFragments().get(4);
        // Runs a forced round (is_force 1), then an optional round (is_force 0); only the optional
        // dialog may be cancelled.
        for (int force = 1; force >= 0; force--) {
            server.reply("app/update", "{\"status\":0,\"data\":{\"latest_version_code\":99,\"latest_version_name\":\"9.9\",\"is_force\":" + force + "}}");
            openedFrom(host, R.id.grid_personal_center_tools, "版本更新");
            AppUpdateRemindDialogFragment dialog = (AppUpdateRemindDialogFragment) mine.getChildFragmentManager()
                    .findFragmentByTag("appUpdateRemindDialogFragment");
            assertEquals(force == 0, dialog.isCancelable());
            // The cancel button is pressed in both rounds before the next reply and click.
            dialog.getView().findViewById(R.id.tv_update_cancel).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void updateCheckSaysUpToDateOrNetworkErrorAndWaitsForPermissions() {
        Activity host = start();
        // The request count taken now lets the next step prove that the check sent nothing while
        // permissions are missing.
        int requests = server.server.getRequestCount();
        // With no permissions, the click starts the system permission request, which openedFrom
        // returns as its action string.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", openedFrom(host, R.id.grid_personal_center_tools, "版本更新"));
        assertEquals(requests, server.server.getRequestCount());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.INTERNET);
        // A latest version code of 0 is treated as no newer version, so a toast appears instead of
        // a dialog.
        server.reply("app/update", "{\"status\":0,\"data\":{\"latest_version_code\":0}}");
        openedFrom(host, R.id.grid_personal_center_tools, "版本更新");
        assertEquals("已是最新版", ShadowToast.getTextOfLatestToast());

        // An HTTP 500 for the update call leads to the network-error toast instead of a dialog.
        server.fail("app/update", 500);
        openedFrom(host, R.id.grid_personal_center_tools, "版本更新");
        assertEquals("网络连接出错", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theUpdateDialogIsClosedWhenTheScreenIsRecreated() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.INTERNET);
        server.reply("app/update", "{\"status\":0,\"data\":{\"latest_version_code\":99,\"latest_version_name\":\"9.9\",\"update_description\":\"Faster\",\"is_force\":0}}");
        server.reply("center/activities", PersonalCenterTest.CONFIG);
        server.reply("category/get-advertisement", PersonalCenterTest.BANNER);
        server.reply("proxy/ad-config", PersonalCenterTest.BANNER);
        // The controller is kept so the same screen can be recreated later, which a plain activity
        // reference cannot do.
        org.robolectric.android.controller.ActivityController<IndexActivity> screen = Robolectric.buildActivity(IndexActivity.class).setup();
        ((android.support.v7.widget.RecyclerView) screen.get().findViewById(R.id.recycler_indicator)).getChildAt(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        openedFrom(screen.get(), R.id.grid_personal_center_tools, "版本更新");
        MineFragment mine = (MineFragment) screen.get().getSupportFragmentManager().getFragments().get(4);
        assertNotNull(mine.getChildFragmentManager().findFragmentByTag("appUpdateRemindDialogFragment"));

        // rotated: the restored dialog has lost its text and its buttons' actions, so it is closed
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is looked up again because recreation builds a new activity with new
        // fragment instances.
        mine = (MineFragment) screen.get().getSupportFragmentManager().getFragments().get(4);
        assertNull(mine.getChildFragmentManager().findFragmentByTag("appUpdateRemindDialogFragment"));
    }
}
