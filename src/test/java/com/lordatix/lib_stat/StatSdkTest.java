/*
 * Tests the statistics SDK under Robolectric with a MockWebServer whose URL is published in the
 * guide.server property. Events are recorded through StatSdk, counted in the local store through
 * StatAgentBI, and uploaded to /sendPoint by StatSdk.start. The tests check that rows stay stored
 * after a failed or error reply, that an upload removes only the rows it sent, and that
 * CrashHandler passes a crash on to the handler installed before it.
 */
package com.lordatix.lib_stat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lordatix.lib_stat.core.CrashHandler;
import com.lordatix.lib_stat.core.StatLogUploaderV2;
import com.lordatix.lib_stat.core.StatSdk;
import com.lordatix.lib_stat.core.UploadCallback;
import com.lordatix.lib_stat.db.helper.StatAgentBI;

import java.util.Properties;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StatSdkTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty("guide.server", server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("guide.server");
        server.shutdown();
    }

    /**
     * Number of event rows now held in the local store.
     */
    private static int stored() {
        return StatAgentBI.getStatLogList().getLogList().size();
    }

    /**
     * Polls up to 100 times at 50 ms, about 5 seconds, because the count can change after the call
     * returns, then asserts it. A count that never arrives fails the test.
     */
    private static void waitFor(int count) throws InterruptedException {
        for (int i = 0; i < 100 && stored() != count; i++) {
            Thread.sleep(50);
        }
        assertEquals(count, stored());
    }

    /**
     * Queues the reply, starts an upload and waits up to 10 seconds for it, then returns the
     * parsed JSON body. takeRequest returns null on timeout, so a missing upload fails at getPath.
     */
    private JsonObject upload(MockResponse response) throws InterruptedException {
        server.enqueue(response);
        StatSdk.start();
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/sendPoint", request.getPath());
        return new Gson().fromJson(request.getBody().readUtf8(), JsonObject.class);
    }

    @Test
    public void recordedEventsAreUploadedAndStayPendingAfterAFailedUpload() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Properties properties = new Properties();
        // A custom property that should come back in the uploaded row under its own key, read as
        // "42".
        properties.put("gid", 42);
        StatSdk.recordEvent(context, "home", "banner");
        StatSdk.recordCustomEvent(context, "detail", "click", "goods", "normal", properties);
        // Both events must be stored before uploading, or the first upload could carry fewer rows.
        waitFor(2);

        // On an HTTP 500 the body still held both rows, and both must remain stored afterwards.
        JsonObject failed = upload(new MockResponse().setResponseCode(500));
        assertEquals(2, failed.getAsJsonArray("logList").size());
        // The fixed pause gives a wrong deletion time to happen before the rows are counted.
        Thread.sleep(300);
        assertEquals(2, stored());

        // A "success" body clears the store. Rows keep the order they were recorded in, so index 1
        // is the custom event.
        JsonObject sent = upload(new MockResponse().setBody("success"));
        JsonObject custom = sent.getAsJsonArray("logList").get(1).getAsJsonObject();
        assertEquals("detail", custom.get("group").getAsString());
        assertEquals("42", custom.get("gid").getAsString());
        assertTrue(sent.getAsJsonArray("logList").get(0).toString().contains("banner"));
        waitFor(0);
    }

    @Test
    public void aBodyReportingAnErrorIsNoSuccessAndOnlyTheUploadedRowsAreCleared() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StatSdk.recordEvent(context, "home", "banner");
        waitFor(1);
        // A 200 reply whose body is "error" must not delete the row.
        upload(new MockResponse().setBody("error"));
        Thread.sleep(300);
        assertEquals(1, stored());

        AtomicBoolean told = new AtomicBoolean();
        server.enqueue(new MockResponse().setBody("error"));
        // Calls the uploader directly with the payload "{}" to check its callback: an "error" body
        // must not lead to onSuccess.
        new StatLogUploaderV2(context, new UploadCallback() {
            public void onStart() {}
            public void onPause() {}
            public void onSuccess() { told.set(true); }
            public void onFailure() {}
            public void onCancel() {}
        }).postLogs("{}");
        server.takeRequest(10, TimeUnit.SECONDS);
        Thread.sleep(300);
        assertFalse(told.get());

        // an event stored while the upload is on its way waits for the next upload
        upload(new MockResponse().setBody("success").setHeadersDelay(1, TimeUnit.SECONDS));
        // Recorded while the queued upload is held back by its 1-second header delay.
        StatSdk.recordEvent(context, "home", "tab");
        // Two rows while the upload is in flight: the banner and the new tab.
        waitFor(2);
        // After the delayed success only the uploaded banner is removed, and one row is left.
        waitFor(1);
        assertEquals("tab", StatAgentBI.getStatLogList().getLogList().get(0).get("action"));
        // The next upload carries only the row that remained.
        assertEquals(1, upload(new MockResponse().setBody("success")).getAsJsonArray("logList").size());
        waitFor(0);
    }

    @Test
    public void aCrashIsHandedOnToThePreviousHandler() {
        // Saved here and put back after the crash, so later tests keep the handler they started
        // with.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Throwable[] handed = new Throwable[1];
        // Installed before init, so CrashHandler finds this handler as the earlier one.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> handed[0] = e);
        CrashHandler.getInstance().init(RuntimeEnvironment.getApplication());
        RuntimeException crash = new RuntimeException("boom");
        // Calls whatever init installed as the default handler. assertSame then shows that this
        // exact exception reached the earlier handler.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
        Thread.setDefaultUncaughtExceptionHandler(before);
        assertSame(crash, handed[0]);
    }
}
