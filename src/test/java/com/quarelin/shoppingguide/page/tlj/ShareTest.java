/*
 * Tests the invite share screen. Its text tab shares whatever the user typed. Its picture tab
 * shows the reminder and a QR code of the share link, and shares the picture. A failed info load
 * shows a retryable error. sent() clicks a share button, checks that a chooser was started and
 * returns the intent wrapped inside it, which holds what is actually shared.
 */
package com.quarelin.shoppingguide.page.tlj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.dataoke.shoppingguide.app1183320.R;
import com.quarelin.shoppingguide.AppServer;
import com.quarelin.shoppingguide.page.detail.GoodsShareTest;


import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Rule
    public AppServer server = new AppServer();

    /**
     * Share info with text, background image, link and reminder; the link is what the picture
     * tab's code must hold.
     */
    private static final String INFO = "{\"status\":0,\"data\":{\"text\":\"邀请你一起省钱\",\"image\":\"http://img.example/bg.jpg\","
            + "\"link\":\"https://s.example/i/AB12\",\"remind\":\"扫码领新人红包\"}}";

    private static Activity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class).putExtra("intent_tag", "mine");
        Activity activity = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Intent sent(Activity activity, int button) {
        activity.findViewById(button).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void sharePageSharesTheEditedTextAndThePictureWithItsQrCode() throws Exception {
        server.reply("share/info", INFO);
        Activity activity = start();

        assertTrue(AppServer.texts(activity).containsAll(List.of("分享", "文字分享", "图片分享", "邀请你一起省钱", "分享文字")));
        EditText text = activity.findViewById(R.id.edt_share_text);
        // The edited text, not the server's text, must be what the text share sends.
        text.setText("邀请你一起省钱，快来");
        assertEquals("邀请你一起省钱，快来", sent(activity, R.id.linear_btn_share_text).getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.linear_tab_pic).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picture tab is page 1 of the pager. Its indicator shows, while the text tab's
        // indicator is hidden but keeps its space.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewpager_share)).getCurrentItem());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_share_pic_tab).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.view_share_text_tab).getVisibility());
        assertTrue(AppServer.texts(activity).containsAll(List.of("扫码领新人红包", "分享图片")));
        // The text read back from the code image must equal the link from the info reply.
        assertEquals("https://s.example/i/AB12", GoodsShareTest.qrText((ImageView) activity.findViewById(R.id.img_share_pic_code)));
        Uri picture = sent(activity, R.id.linear_btn_share_pic).getParcelableExtra(Intent.EXTRA_STREAM);
        // The picture is shared as a content Uri.
        assertEquals("content", picture.getScheme());

        // back on the text tab the edited text stays
        activity.findViewById(R.id.linear_tab_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("邀请你一起省钱，快来", text.getText().toString());
    }

    @Test
    public void failedShareInfoShowsTheErrorAndRetryLoadsIt() {
        server.fail("share/info", 500);
        Activity activity = start();
        assertTrue(AppServer.texts(activity).contains("加载失败，点击重试"));
        // Until a load succeeds the tab labels are absent.
        assertFalse(AppServer.texts(activity).contains("文字分享"));

        server.reply("share/info", INFO);
        ((ViewGroup) activity.findViewById(R.id.load_status_view)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppServer.texts(activity).contains("邀请你一起省钱"));
    }
}
