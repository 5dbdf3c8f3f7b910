// Stand-in for OkGo 3.x HttpLoggingInterceptor (com.lzy.okgo.interceptor): an OkHttp interceptor
// that logs each request and response through java.util.logging, in as much detail as its Level.
package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

public class HttpLoggingInterceptor implements Interceptor {

    public enum Level { NONE, BASIC, HEADERS, BODY }

    private final Logger logger;
    private volatile Level printLevel = Level.NONE;
    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level level) {
        printLevel = level;
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Level level = printLevel;
        if (level == Level.NONE) return chain.proceed(request);
        StringBuilder log = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url());
        if (level != Level.BASIC) log.append('\n').append(request.headers());
        if (level == Level.BODY && request.body() != null) {
            Buffer buffer = new Buffer();
            // Any body, file parts included, is read out and logged as UTF-8 text; OkGo's
            // interceptor logs only bodies of text types.
            request.body().writeTo(buffer);
            log.append(buffer.readUtf8()).append('\n');
        }
        long start = System.nanoTime();
        // If proceed throws, nothing is logged; OkGo's interceptor logs the failure first.
        Response response = chain.proceed(request);
        log.append("\n<-- ").append(response.code()).append(' ').append(response.message())
                .append(" (").append((System.nanoTime() - start) / 1000000).append("ms)");
        if (level != Level.BASIC) log.append('\n').append(response.headers());
        if (level == Level.BODY) log.append(response.peekBody(1024 * 1024).string());
        logger.log(colorLevel, log.toString());
        return response;
    }
}
