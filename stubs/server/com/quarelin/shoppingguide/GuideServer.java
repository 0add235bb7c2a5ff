// Stand-in for the app's backend, which can't be had: a MockWebServer dispatcher that answers a request
// with the JSON file of a folder named after its route (the "r" parameter where the request has one,
// else the URL path): DIR/<route>.json, and 404 otherwise.
package com.quarelin.shoppingguide;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class GuideServer extends Dispatcher {

    private final File dir;

    public GuideServer(File dir) {
        this.dir = dir;
    }

    /** Starts the stand-in on dir and points the setting guide.server at it. */
    public static MockWebServer start(File dir) throws IOException {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new GuideServer(dir));
        server.start();
        System.setProperty("guide.server", server.url("/").toString());
        return server;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
        HttpUrl url = request.getRequestUrl();
        String route = url.queryParameter("r");
        if (route == null) { // a form body: r=...&...
            route = HttpUrl.get("http://body/?" + request.getBody().clone().readUtf8()).queryParameter("r");
        }
        if (route == null) {
            route = url.encodedPath().substring(1);
        }
        File file = new File(dir, route + ".json");
        try {
            return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                    .setBody(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            return new MockResponse().setResponseCode(404);
        }
    }
}
