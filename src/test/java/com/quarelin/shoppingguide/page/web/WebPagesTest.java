/*
 * Exercises four WebView screens. Each is started with a title and an address in the intent, and
 * then its WebView's client callbacks are driven by hand through Robolectric's shadow. The tests
 * check which address each screen loads and that loading and error states show and clear. They
 * also check that retry reloads, that failed sub-resources are ignored, and what the jsbridge
 * prompts and the share and close buttons do. prompt() builds the JsPromptResult the bridge calls
 * need.
 */
package com.quarelin.shoppingguide.page.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dataoke.shoppingguide.app1183320.R;
import com.lordatix.lib_base.entity.IntentDataBean;
import com.quarelin.shoppingguide.AppServer;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    /**
     * The shadow WebView records the address it is given rather than fetching it.
     */
    private static final String PAGE = "http://127.0.0.1:9/page";

    private static Intent page(Class<? extends Activity> cls, String title, String address) {
        return new Intent(RuntimeEnvironment.getApplication(), cls)
                .putExtra("intent_title", title).putExtra("intent_webview_address", address);
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** A prompt result as the WebView hands it to its chrome client. */
    private static JsPromptResult prompt() throws Exception {
        // JsResult.ResultReceiver is not public, so it is loaded by name. The proxy ignores every
        // call, so confirming or cancelling the result does nothing.
        Class<?> receiver = Class.forName("android.webkit.JsResult$ResultReceiver");
        Object noop = java.lang.reflect.Proxy.newProxyInstance(receiver.getClassLoader(), new Class<?>[]{receiver}, (p, m, a) -> null);
        return JsPromptResult.class.getConstructor(receiver).newInstance(noop);
    }

    private static WebView web(Activity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void tbAuthPageLoadsItsAddressShowsLoadingAndErrorAndRetries() {
        WebViewTbAuthActivity activity = start(WebViewTbAuthActivity.class,
                page(WebViewTbAuthActivity.class, "淘宝授权", PAGE));
        WebView webView = web(activity, R.id.swipe_target);
        assertTrue(AppServer.texts(activity).contains("淘宝授权"));
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());

        WebViewClient client = shadowOf(webView).getWebViewClient();
        // The callbacks are called directly, in the order a real WebView would use.
        client.onPageStarted(webView, PAGE, null);
        assertTrue(AppServer.texts(activity).contains("加载中..."));
        // The int-code overload reports a failed page; the error text must outlast the
        // onPageFinished that follows.
        client.onReceivedError(webView, -2, "net error", PAGE);
        client.onPageFinished(webView, PAGE);
        assertTrue(AppServer.texts(activity).contains("加载失败，点击重试"));

        ((ViewGroup) activity.findViewById(R.id.load_status_view)).getChildAt(0).performClick();
        // The retry click reloads exactly once.
        assertEquals(1, shadowOf(webView).getReloadInvocations());
        client.onPageStarted(webView, PAGE, null);
        client.onPageFinished(webView, PAGE);
        // A clean start and finish after the reload shows the WebView and clears the error.
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertFalse(AppServer.texts(activity).contains("加载失败，点击重试"));
    }

    @Test
    public void specialPageShowsThePagesTitleSharesItsAddressAndDestroysTheWebViewWhenClosed() {
        // The controller is kept so the test can destroy the activity later. The scheme-less
        // address is loaded with http: in front.
        ActivityController<WebViewSpeSubActivity> controller = Robolectric.buildActivity(WebViewSpeSubActivity.class,
                page(WebViewSpeSubActivity.class, "专题", "//127.0.0.1:9/topic")).setup();
        WebViewSpeSubActivity activity = controller.get();
        WebView webView = web(activity, R.id.swipe_target);
        assertTrue(AppServer.texts(activity).contains("专题"));
        assertEquals("http://127.0.0.1:9/topic", shadowOf(webView).getLastLoadedUrl());

        // The page's own title is shown once it arrives.
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "双11会场");
        assertTrue(AppServer.texts(activity).contains("双11会场"));

        activity.findViewById(R.id.linear_web_share).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The share chooser carries the loaded address as its text.
        assertEquals("http://127.0.0.1:9/topic", ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        controller.destroy();
        assertTrue(shadowOf(webView).wasDestroyCalled());
    }

    @Test
    public void nativePageRunsTheJsBridgeAndItsCloseEntryGoesBackToTheMainScreen() throws Exception {
        IntentDataBean bean = new IntentDataBean();
        // Set by reflection. The title becomes the close entry's label and is passed on in the
        // intent to the main screen.
        Field title = IntentDataBean.class.getDeclaredField("title");
        title.setAccessible(true);
        title.set(bean, "返回首页");
        WebViewNativeActivity activity = start(WebViewNativeActivity.class,
                page(WebViewNativeActivity.class, "邀请好友赠好礼", PAGE).putExtra("intent_type", 30002).putExtra("intentBean", bean));
        WebView webView = web(activity, R.id.swipe_target);
        assertTrue(AppServer.texts(activity).containsAll(java.util.List.of("邀请好友赠好礼", "返回首页")));
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());

        // A prompt naming showToast with a JSON msg is handled by the bridge: onJsPrompt returns
        // true and the msg appears as a toast.
        assertTrue(shadowOf(webView).getWebChromeClient().onJsPrompt(webView, PAGE,
                "jsbridge://bridge/showToast?{\"msg\":\"已复制\"}", "", prompt()));
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());

        // A launcher entry named MainScreen is registered for the app's package. The close button
        // must start it with the same intentBean and finish the page.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(activity.getPackageName());
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = activity.getPackageName();
        info.activityInfo.name = "MainScreen";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(main, info);
        activity.findViewById(R.id.linear_web_close).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("MainScreen", next.getComponent().getClassName());
        assertEquals("返回首页", ((IntentDataBean) next.getSerializableExtra("intentBean")).getTitle());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedImageOrScriptLeavesTheAllAndNativePagesShown() {
        // Every method of this request returns false, so isForMainFrame() reports a sub-resource.
        WebResourceRequest image = (WebResourceRequest) java.lang.reflect.Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (p, m, a) -> false); // not the main frame
        WebViewAllActivity all = start(WebViewAllActivity.class, page(WebViewAllActivity.class, "帮助中心", PAGE));
        WebViewNativeActivity nativePage = start(WebViewNativeActivity.class, page(WebViewNativeActivity.class, "邀请好友赠好礼", PAGE));
        // Both screens get the same start, sub-resource error and finish sequence.
        for (WebView webView : java.util.List.of(web(all, R.id.webview_all), web(nativePage, R.id.swipe_target))) {
            WebViewClient client = shadowOf(webView).getWebViewClient();
            client.onPageStarted(webView, PAGE, null);
            client.onReceivedError(webView, image, null);
            client.onPageFinished(webView, PAGE);
        }
        for (Activity activity : java.util.List.of(all, nativePage)) {
            // A failed image or script must not show the error, and the loading text must be gone
            // after the finish.
            assertFalse(AppServer.texts(activity).contains("加载失败，点击重试"));
            assertFalse(AppServer.texts(activity).contains("加载中..."));
        }
    }

    @Test
    public void allPageShowsItsTitleAndRetriesAfterAnError() throws Exception {
        WebViewAllActivity activity = start(WebViewAllActivity.class, page(WebViewAllActivity.class, "帮助中心", PAGE));
        WebView webView = web(activity, R.id.webview_all);
        assertTrue(AppServer.texts(activity).contains("帮助中心"));
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());

        // Here the error arrives without onPageStarted, and the error view still shows.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "net error", PAGE);
        assertTrue(AppServer.texts(activity).contains("加载失败，点击重试"));
        ((ViewGroup) activity.findViewById(R.id.load_status_view)).getChildAt(0).performClick();
        assertEquals(1, shadowOf(webView).getReloadInvocations());

        // The closePage bridge call finishes the screen.
        shadowOf(webView).getWebChromeClient().onJsPrompt(webView, PAGE, "jsbridge://bridge/closePage", "",
                prompt());
        assertTrue(activity.isFinishing());
    }
}
