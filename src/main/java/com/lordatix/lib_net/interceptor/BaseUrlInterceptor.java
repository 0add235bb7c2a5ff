/*
 * Points every outgoing OkHttp request at one of a few fixed servers. The first value of an
 * "urlname" header picks the server, and the header is removed so it never reaches the network.
 * Requests without the header go to the gateway server. Only scheme, host and port change: the
 * request's own path and encoded query are carried over, so callers can write relative endpoints
 * against any placeholder base.
 */
package com.lordatix.lib_net.interceptor;

import android.text.TextUtils;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.List;

/**
 * 类描述：根据请求头urlname切换baseUrl
 */

public class BaseUrlInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();

        Request.Builder requestBuilder = request.newBuilder();

        // headers() returns every value sent under this name, but only the first is used, so any
        // later copies of the urlname header have no effect.
        List<String> urlnames = request.headers("urlname");
        if (null != urlnames && !urlnames.isEmpty()) {
            //有设置baseUrl
            requestBuilder.removeHeader("urlname");
            String baseUrl = null;
            String urlname = urlnames.get(0);
            if (!TextUtils.isEmpty(urlname)) {
                // Maps the name to a base. The two cms names go to https hosts, java_loacl goes to
                // a local http host on port 9304, and base or any unknown name goes to the
                // gateway.
                switch (urlname) {
                    case "cms_java_point":
                        baseUrl = "https://rewards.example/";
                        break;
                    case "cms_java":
                        baseUrl = "https://content.example/";
                        break;
                    case "java_loacl":
                        baseUrl = "http://192.168.101.125:9304/";
                        break;

                    case "base":
                        baseUrl = "http://gateway.example/";
                        break;
                    default:
                        baseUrl = "http://gateway.example/";
                        break;
                }
            }

            // Any path inside the chosen base is dropped. port() already resolves to the scheme
            // default when none is written, e.g. 443 for an https base.
            HttpUrl newBaseUrl = HttpUrl.get(baseUrl);
            HttpUrl.Builder builder = url.newBuilder();
            builder.scheme(newBaseUrl.scheme()).host(newBaseUrl.host()).port(newBaseUrl.port());

            if (!TextUtils.isEmpty(url.encodedPath()) && !TextUtils.equals("/", url.encodedPath())) {
                builder.encodedPath(url.encodedPath());
            }

            if (!TextUtils.isEmpty(url.encodedQuery())) {
                builder.encodedQuery(url.encodedQuery());
            }


            return chain.proceed(requestBuilder.url(builder.build()).build());
        } else {
            //未设置urlname，使用默认baseUrl
            HttpUrl newBaseUrl = HttpUrl.get("http://gateway.example/");
            HttpUrl.Builder builder = url.newBuilder();
            builder.scheme(newBaseUrl.scheme()).host(newBaseUrl.host()).port(newBaseUrl.port());

            if (!TextUtils.isEmpty(url.encodedPath()) && !TextUtils.equals("/", url.encodedPath())) {

                builder.encodedPath(url.encodedPath());
            }

            if (!TextUtils.isEmpty(url.encodedQuery())) {
                builder.encodedQuery(url.encodedQuery());
            }
            return chain.proceed(requestBuilder.url(builder.build()).build());
        }


    }
}
