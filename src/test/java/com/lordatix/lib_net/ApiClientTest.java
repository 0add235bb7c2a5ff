/*
 * Tests the network client against a local MockWebServer under Robolectric. setUp starts the
 * server and publishes its URL in the guide.server system property, and tearDown clears it. The
 * upload helper sends the push client-id request and uses an Outcome observer to record which
 * callback fired. Other tests check the JSON content type, gzip decoding, the special failure for
 * status -1, and how BaseUrlInterceptor picks a host from the urlname header.
 */
package com.lordatix.lib_net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_net.api.ApiClient;
import com.lordatix.lib_net.interceptor.BaseUrlInterceptor;
import com.lordatix.lib_net.observer.ApiRequestHelper;
import com.lordatix.lib_net.observer.BaseStringObserver;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets a fresh server.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // server.url("/") gives the server's root URL, ending in a slash.
        System.setProperty("guide.server", server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        // Cleared before shutdown so no later test sees the address of a stopped server.
        System.clearProperty("guide.server");
        server.shutdown();
    }

    /**
     * Records one word per callback, so a test can assert which path the observer took and, on
     * success, the data it got.
     */
    static class Outcome extends BaseStringObserver {
        String seen;

        @Override
        public void onSpecialFailure() {
            seen = "special";
        }

        @Override
        public void onSuccess(BaseResult<String> result) {
            seen = "success " + result.getData();
        }

        @Override
        public void onFailure(BaseResult<String> result) {
            seen = "failure";
        }
    }

    /**
     * Queues one reply, sends cid=client-1 and blocks until the call ends. blockingSubscribe runs
     * the observer on the calling thread, so seen is set by the time this returns.
     */
    private String upload(MockResponse response) {
        server.enqueue(response);
        Map<String, String> params = new HashMap<>();
        params.put("cid", "client-1");
        Outcome outcome = new Outcome();
        ApiClient.INSTANCE.uploadPushClientId(ApiRequestHelper.buildJsonBody(params, RuntimeEnvironment.getApplication()))
                .blockingSubscribe(outcome);
        return outcome.seen;
    }

    @Test
    public void callCarriesCommonParamsAndReachesTheObserverByOutcome() throws Exception {
        // Status 0 with data "saved" reaches onSuccess.
        assertEquals("success saved", upload(new MockResponse().setBody("{\"status\":0,\"data\":\"saved\"}")));
        // takeRequest returns the request just made, so its path and JSON body can be checked.
        RecordedRequest request = server.takeRequest();
        assertEquals("/push/client-id", request.getPath());
        JsonObject body = new Gson().fromJson(request.getBody().readUtf8(), JsonObject.class);
        assertEquals("client-1", body.get("cid").getAsString());
        // Besides cid, the body carries common fields added by buildJsonBody: the app id, a
        // version and a non-empty request id.
        assertEquals("1183320", body.get("app_id").getAsString());
        assertEquals("29", body.get("v").getAsString());
        assertFalse(body.get("requestId").getAsString().isEmpty());

        // Both a non-zero status and an HTTP 500 end in onFailure.
        assertEquals("failure", upload(new MockResponse().setBody("{\"status\":2,\"msg\":\"bad\"}")));
        assertEquals("failure", upload(new MockResponse().setResponseCode(500)));
    }

    @Test
    public void jsonBodyGoesOutAsJson() throws Exception {
        upload(new MockResponse().setBody("{\"status\":0,\"data\":\"saved\"}"));
        // Checks the exact media type and charset header that was sent.
        assertEquals("application/json; charset=utf-8", server.takeRequest().getHeader("Content-Type"));
    }

    @Test
    public void gzippedReplyIsDecoded() throws Exception {
        Buffer gzipped = new Buffer();
        // Closing the sink writes the gzip trailer, and the try block makes sure it is closed
        // before the body is used.
        try (BufferedSink sink = Okio.buffer(new GzipSink(gzipped))) {
            sink.writeUtf8("{\"status\":0,\"data\":\"saved\"}");
        }
        // The reply is marked with Content-Encoding gzip, and the assertion shows the client
        // decompresses it before parsing.
        assertEquals("success saved", upload(new MockResponse().setHeader("Content-Encoding", "gzip").setBody(gzipped)));
    }

    @Test
    public void statusMinusOneIsTheSpecialFailure() {
        Outcome outcome = new Outcome();
        // Calls handleResult directly with status -1, so no network is involved.
        outcome.handleResult(new Gson().fromJson("{\"status\":-1}", BaseResult.class));
        assertEquals("special", outcome.seen);
    }

    @Test
    public void baseUrlFollowsTheUrlnameHeader() throws Exception {
        // A one-element array lets the lambda hand the request it saw back to the test.
        Request[] sent = new Request[1];
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new BaseUrlInterceptor())
                .addInterceptor(chain -> {
                    // This interceptor ends the chain without any network. It keeps the request as
                    // BaseUrlInterceptor rewrote it and answers 200 with an empty body.
                    sent[0] = chain.request();
                    return new Response.Builder().request(sent[0]).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                            .body(ResponseBody.create(null, "")).build();
                }).build();

        // The urlname value chooses the target host. Path and query survive the rewrite, and the
        // header is removed before sending.
        client.newCall(new Request.Builder().url("http://any.host/goods/list?page=2").header("urlname", "cms_java_point").build()).execute();
        assertEquals("https://rewards.example/goods/list?page=2", sent[0].url().toString());
        assertNull(sent[0].header("urlname"));

        // A different urlname value picks a different host.
        client.newCall(new Request.Builder().url("http://any.host/goods/list").header("urlname", "cms_java").build()).execute();
        assertEquals("https://content.example/goods/list", sent[0].url().toString());

        // With no header, a default host with plain http replaces even an https URL, and the query
        // is kept.
        client.newCall(new Request.Builder().url("https://any.host/a?b=c").build()).execute();
        assertEquals("http://gateway.example/a?b=c", sent[0].url().toString());
    }
}
