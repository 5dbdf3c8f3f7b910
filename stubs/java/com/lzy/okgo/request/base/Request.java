// Stand-in for OkGo 3.x Request<T, R> (com.lzy.okgo.request.base): the builder of one request
// (parameters, headers, tag, cache mode) and execute(callback), which sends it on OkHttp's
// dispatcher. Common headers from OkGo.getInstance() go first, then this request's own headers.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {

    /** Bodies kept for cache modes other than NO_CACHE, by URL and parameters (in memory only). */
    private static final Map<String, Object> CACHE = new ConcurrentHashMap<>();

    protected final String url;
    protected Object tag;
    protected CacheMode cacheMode = CacheMode.NO_CACHE;
    protected final LinkedHashMap<String, List<String>> urlParams = new LinkedHashMap<>();
    protected final LinkedHashMap<String, List<File>> fileParams = new LinkedHashMap<>();
    protected final HttpHeaders headers = new HttpHeaders();

    public Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    /** isReplace (default true): false adds the value beside earlier values of the same key. */
    public R params(String key, String value, boolean... isReplace) {
        if (key == null || value == null) return (R) this;
        List<String> values = urlParams.get(key);
        if (values == null || isReplace.length == 0 || isReplace[0]) {
            values = new ArrayList<>();
            urlParams.put(key, values);
        }
        values.add(value);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, long value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, double value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, boolean value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(Map<String, String> params, boolean... isReplace) {
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) params(e.getKey(), e.getValue(), isReplace);
        }
        return (R) this;
    }

    /** A file part: a POST with a file is sent as multipart/form-data. */
    public R params(String key, File file) {
        if (key == null || file == null) return (R) this;
        List<File> files = new ArrayList<>();
        files.add(file);
        fileParams.put(key, files);
        return (R) this;
    }

    /** The method, URL and body of the OkHttp request. */
    protected abstract okhttp3.Request.Builder generateRequest();

    /** The URL with every string parameter in its query. */
    protected HttpUrl urlWithParams() {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, List<String>> e : urlParams.entrySet()) {
            for (String value : e.getValue()) builder.addQueryParameter(e.getKey(), value);
        }
        return builder.build();
    }

    public void execute(final AbsCallback<T> callback) {
        callback.onStart(this);
        final String cacheKey = cacheMode == CacheMode.NO_CACHE ? null : url + "?" + urlParams;
        final Object cached = cacheKey == null ? null : CACHE.get(cacheKey);
        // Any mode but NO_CACHE serves a stored body and skips the network; OkGo keeps its cache
        // in a database and, depending on the mode, may still request (FIRST_CACHE_THEN_REQUEST)
        // or read the cache only after a failure (REQUEST_FAILED_READ_CACHE).
        if (cached != null) {
            deliver(callback, Response.success((T) cached, null), true);
            return;
        }
        okhttp3.Request request;
        try {
            okhttp3.Request.Builder builder = generateRequest();
            HttpHeaders common = OkGo.getInstance().getCommonHeaders();
            for (String name : common.getNames()) builder.header(name, common.get(name));
            for (String name : headers.getNames()) builder.header(name, headers.get(name));
            if (tag != null) builder.tag(tag);
            request = builder.build();
        } catch (RuntimeException e) {
            deliver(callback, Response.<T>error(null, e), false);
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // No retry happens here; OkGo re-sends after a SocketTimeoutException, up to its
                // retry count, before it reports the failure.
                if (!call.isCanceled()) deliver(callback, Response.<T>error(null, e), false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    // Every status code reaches convertResponse; OkGo reports 404 and 5xx
                    // responses as errors without converting them.
                    T body = callback.convertResponse(response);
                    if (cacheKey != null && body != null) CACHE.put(cacheKey, body);
                    if (!call.isCanceled()) deliver(callback, Response.success(body, response), false);
                } catch (Throwable t) {
                    if (!call.isCanceled()) deliver(callback, Response.<T>error(response, t), false);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static <T> void deliver(final AbsCallback<T> callback, final Response<T> response, final boolean fromCache) {
        OkGo.getInstance().getDelivery().post(() -> {
            try {
                if (response.getException() != null) callback.onError(response);
                else if (fromCache) callback.onCacheSuccess(response);
                else callback.onSuccess(response);
            } finally {
                callback.onFinish();
            }
        });
    }
}
