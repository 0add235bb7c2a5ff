package com.quarelin.shoppingguide;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.rules.ExternalResource;

/**
 * Tests' backend: a MockWebServer that answers a URL path with the reply the test set for it (404 otherwise),
 * with guide.server pointed at it and RxJava's io work run in place; the replies reach a screen on the main looper,
 * which the test idles.
 */
public class AppServer extends ExternalResource {

    public final MockWebServer server = new MockWebServer();
    /**
     * Concurrent because dispatch runs on MockWebServer's threads while the test thread calls
     * reply.
     */
    private final Map<String, Deque<MockResponse>> replies = new ConcurrentHashMap<>();

    /** Answers path with these replies in turn, the last one from then on. */
    public void reply(String path, String... json) {
        Deque<MockResponse> queue = new ArrayDeque<>();
        for (String body : json) {
            queue.add(new MockResponse().setBody(body));
        }
        // Replaces any earlier replies for the path.
        replies.put("/" + path, queue);
    }

    public void fail(String path, int code) {
        replies.put("/" + path, new ArrayDeque<>(List.of(new MockResponse().setResponseCode(code))));
    }

    public RecordedRequest take() throws InterruptedException {
        return server.takeRequest();
    }

    @Override
    protected void before() throws Throwable {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                Deque<MockResponse> queue = replies.get(request.getRequestUrl().encodedPath());
                if (queue == null) {
                    return new MockResponse().setResponseCode(404);
                }
                // The lock keeps two concurrent requests from both taking the second-last reply.
                // The last reply is only peeked, never removed, so it repeats.
                synchronized (queue) {
                    return queue.size() > 1 ? queue.poll() : queue.peek();
                }
            }
        });
        server.start();
        System.setProperty("guide.server", server.url("/").toString());
        // Trampoline runs io work on the calling thread, so no request waits on a pool thread.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @Override
    protected void after() {
        // Undoes the io scheduler override so it does not leak into other tests.
        RxJavaPlugins.reset();
        System.clearProperty("guide.server");
        // A shutdown error is ignored so it cannot fail a test that has already finished.
        try {
            server.shutdown();
        } catch (java.io.IOException ignored) {
        }
    }

    /** The texts of the visible views on the activity's screen. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts of the visible views in this view. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE hides its whole subtree, even if its children are visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
