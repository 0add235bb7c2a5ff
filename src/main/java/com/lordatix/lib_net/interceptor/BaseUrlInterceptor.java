package com.lordatix.lib_net.interceptor;

import android.text.TextUtils;

import e.ac;
import e.ae;
import e.v;
import e.w;

import java.io.IOException;
import java.util.List;

/**
 * 类描述：根据请求头urlname切换baseUrl
 */

public class BaseUrlInterceptor implements w {
    @Override
    public ae a(a_2 chain) throws IOException {
        ac request = chain.a();
        v url = request.a();

        ac.a_2 requestBuilder = request.f();

        List<String> urlnames = request.b("urlname");
        if (null != urlnames && !urlnames.isEmpty()) {
            //有设置baseUrl
            requestBuilder.b("urlname");
            String baseUrl = null;
            String urlname = urlnames.get(0);
            if (!TextUtils.isEmpty(urlname)) {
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

            v newBaseUrl = v.g(baseUrl);
            v.a_2 builder = url.v();
            builder.a(newBaseUrl.c()).f(newBaseUrl.i()).a(newBaseUrl.j());

            if (!TextUtils.isEmpty(url.l()) && !TextUtils.equals("/", url.l())) {
                builder.k(url.l());
            }

            if (!TextUtils.isEmpty(url.o())) {
                builder.m(url.o());
            }


            return chain.a(requestBuilder.a(builder.c()).d());
        } else {
            //未设置urlname，使用默认baseUrl
            v newBaseUrl = v.g("http://gateway.example/");
            v.a_2 builder = url.v();
            builder.a(newBaseUrl.c()).f(newBaseUrl.i()).a(newBaseUrl.j());

            if (!TextUtils.isEmpty(url.l()) && !TextUtils.equals("/", url.l())) {

                builder.k(url.l());
            }

            if (!TextUtils.isEmpty(url.o())) {
                builder.m(url.o());
            }
            return chain.a(requestBuilder.a(builder.c()).d());
        }


    }
}
