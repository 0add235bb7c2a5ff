/*
 * Robolectric tests of the goods share poster and of the share records page against AppServer.
 * goods builds the goods reply with a chosen number of pictures and coupon value; the poster
 * fragment chosen, the prices, the coupon and the QR code are checked against it. qrText reads the
 * QR code back from the image view's bitmap with ZXing, so the test sees the code's text rather
 * than just an image. bodies keeps a cursor into the server's request log and returns only
 * requests made since its previous call, which lets tests check the save request and each history
 * page.
 */
package com.quarelin.shoppingguide.page.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dataoke.shoppingguide.app1183320.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.quarelin.shoppingguide.AppServer;
import com.quarelin.shoppingguide.page.detail.fragment.PosterFiveFragment;
import com.quarelin.shoppingguide.page.detail.fragment.PosterFourFragment;
import com.quarelin.shoppingguide.page.detail.fragment.PosterOneFragment;
import com.quarelin.shoppingguide.page.detail.fragment.PosterThreeFragment;


import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GoodsShareTest {

    @Rule
    public AppServer server = new AppServer();

    private static String goods(int pics, String coupon) {
        StringBuilder urls = new StringBuilder();
        for (int i = 0; i < pics; i++) urls.append(i > 0 ? "," : "").append("\"http://img.example/").append(i).append(".jpg\"");
        return "{\"status\":0,\"data\":{\"title\":\"纯棉短袖T恤\",\"price\":\"29.9\",\"original_price\":\"59.90\",\"quan_price\":\"" + coupon
                + "\",\"goods_price_text\":\"券后\",\"goods_price_type\":\"到手价\",\"is_tmall\":1,\"goods_end_time\":1786017600,\"pics\":[" + urls + "]}}";
    }

    private static <T extends Activity> T start(Class<T> cls) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("intent_id", "123");
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The text of the QR code the image view shows. */
    public static String qrText(ImageView view) throws Exception {
        // Fails with a ClassCastException if the view holds no BitmapDrawable, so it can only be
        // called when a QR code was drawn.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // One ARGB int for each pixel, width times height, in the row order RGBLuminanceSource
        // reads.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // HybridBinarizer turns the pixels into black and white for the QR reader; decode throws
        // if it finds no code.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    /**
     * How many recorded requests have been taken already; a new test instance starts again at 0.
     */
    private int taken;

    /** The bodies of the requests to path made since the last call. */
    private List<String> bodies(String path) throws Exception {
        List<String> bodies = new ArrayList<>();
        // Takes every request up to the current count in arrival order and keeps the bodies for
        // path only; getPath includes any query, so a request with one never matches.
        for (; taken < server.server.getRequestCount(); taken++) {
            RecordedRequest request = server.take();
            if (request.getPath().equals("/" + path)) bodies.add(request.getBody().readUtf8());
        }
        return bodies;
    }

    @Test
    public void posterShowsTheGoodsWithTheShareCodesQrAndSavingItReachesTheServer() throws Exception {
        server.reply("goods/share-info", goods(3, "30"));
        server.reply("share/code", "{\"status\":0,\"data\":\"https://s.example/g/123?code=AB12\"}");
        server.reply("details/save-goods-share-img", "{\"status\":0,\"data\":{}}");
        AppCompatActivity activity = start(GoodsShareActivity.class);

        // Three pictures give the third poster style.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.layout_poster) instanceof PosterThreeFragment);
        assertTrue(AppServer.texts(activity).toString(), AppServer.texts(activity).containsAll(
                List.of("纯棉短袖T恤", "券后¥", "29.9", "¥59.9", "30元券", "8月6日前有效", "长按识别二维码")));
        // The QR code holds the share code reply unchanged.
        assertEquals("https://s.example/g/123?code=AB12", qrText(activity.findViewById(R.id.img_qr_share)));
        assertTrue(bodies("goods/share-info").get(0).contains("goodsid=123"));

        activity.findViewById(R.id.tv_save_poster).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String saved = bodies("details/save-goods-share-img").get(0);
        // The save request carries the poster style type=3, has_quan=1 for the coupon of 30, the
        // share URL as id, and the three picture URLs joined by commas.
        assertTrue(saved, saved.contains("r=details/save-goods-share-img") && saved.contains("goodsid=123") && saved.contains("type=3")
                && saved.contains("has_quan=1") && saved.contains("id=https://s.example/g/123?code=AB12")
                && saved.contains("imgs=http://img.example/0.jpg,http://img.example/1.jpg,http://img.example/2.jpg"));
        assertEquals("海报已保存", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void posterStyleFollowsThePictureCountAndAFailedShareCodeShowsNoQr() throws Exception {
        // Every share code request gets a 500 in every round of the loop.
        server.fail("share/code", 500);
        Class<?>[] posters = {PosterOneFragment.class, PosterFourFragment.class, PosterFiveFragment.class};
        // Two, four and five pictures give the first, fourth and fifth poster styles, in the order
        // of posters.
        int[] counts = {2, 4, 5};
        for (int i = 0; i < counts.length; i++) {
            server.reply("goods/share-info", goods(counts[i], "0"));
            AppCompatActivity activity = start(GoodsShareActivity.class);
            assertEquals(posters[i], activity.getSupportFragmentManager().findFragmentById(R.id.layout_poster).getClass());
            // With the share code failed, no bitmap is drawn in the QR view.
            assertFalse(((ImageView) activity.findViewById(R.id.img_qr_share)).getDrawable() instanceof BitmapDrawable);
            // no coupon: the price type, no original price, no coupon
            assertTrue(AppServer.texts(activity).contains("到手价¥"));
            assertFalse(AppServer.texts(activity).contains("¥59.9"));
            // INVISIBLE rather than GONE, so the coupon area keeps its space in the layout.
            assertEquals(View.INVISIBLE, activity.findViewById(R.id.layout_coupon).getVisibility());
        }
    }

    @Test
    public void failedGoodsShowsTheErrorAndRetryLoadsIt() {
        server.fail("goods/share-info", 500);
        Activity activity = start(GoodsShareActivity.class);
        assertTrue(AppServer.texts(activity).contains("加载失败，点击重试"));
        // The save button is not shown while the goods failed to load.
        assertFalse(AppServer.texts(activity).contains("保存海报"));

        server.reply("goods/share-info", goods(1, "30"));
        // A share code that is not a URL still lets the poster load.
        server.reply("share/code", "{\"status\":0,\"data\":\"AB12\"}");
        ((ViewGroup) activity.findViewById(R.id.load_status_view)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppServer.texts(activity).containsAll(List.of("纯棉短袖T恤", "保存海报")));
    }

    private static final String HISTORY = "{\"status\":0,\"data\":{\"list\":[{\"title\":\"纯棉短袖T恤\",\"shareTime\":\"2026-05-01 10:00\",\"status\":\"已付款\"},"
            + "{\"title\":\"保温杯\",\"shareTime\":\"2026-05-02 11:00\",\"status\":\"已结算\"}]}}";
    private static final String NO_HISTORY = "{\"status\":0,\"data\":{\"list\":[]}}";

    @Test
    public void shareRecordsShowTheStatisticsAndTheHistoryPageByPageAndAFilterReloads() throws Exception {
        // The statistics reply fills the header counts; the history queue gives two rows and then
        // an empty page.
        server.reply("share/statistics", "{\"status\":0,\"data\":{\"shareNum\":\"12\",\"orderNum\":\"3\",\"estimateIncome\":\"8.5\"}}");
        server.reply("share/history", HISTORY, NO_HISTORY);
        Activity activity = start(GoodsShareListActivity.class);

        assertTrue(AppServer.texts(activity).containsAll(List.of("分享记录", "分享次数 12", "成交订单 3", "预估收益 ¥8.5",
                "全部状态", "已失效", "纯棉短袖T恤", "2026-05-01 10:00", "已付款", "保温杯")));
        List<String> pages = bodies("share/history");
        assertEquals(2, pages.size());
        // The first page asks for status 0, page 1 and 10 rows per page, and with rows received
        // the list asks for page 2.
        assertTrue(pages.get(0), pages.get(0).contains("status=0") && pages.get(0).contains("pageNo=1") && pages.get(0).contains("pageSize=10"));
        assertTrue(pages.get(1).contains("pageNo=2"));

        server.reply("share/history", NO_HISTORY);
        TabLayout tabs = activity.findViewById(R.id.tab_share_status);
        // Choosing the second tab reloads from page 1 with status=1, and the empty reply replaces
        // the old rows with the empty text.
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        pages = bodies("share/history");
        assertTrue(pages.get(0), pages.get(0).contains("status=1") && pages.get(0).contains("pageNo=1"));
        assertTrue(AppServer.texts(activity).contains("暂无分享记录"));
        assertFalse(AppServer.texts(activity).contains("保温杯"));
    }

    @Test
    public void failedHistoryShowsTheErrorAndRetryLoadsIt() {
        // A single 500 reply, repeated for every history request until the queue is replaced.
        server.fail("share/history", 500);
        Activity activity = start(GoodsShareListActivity.class);
        assertTrue(AppServer.texts(activity).contains("加载失败，点击重试"));

        // The queue is replaced before the retry click, so the retry shows the history rows.
        server.reply("share/history", HISTORY, NO_HISTORY);
        ((ViewGroup) activity.findViewById(R.id.load_status_view)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppServer.texts(activity).contains("保温杯"));
    }
}
