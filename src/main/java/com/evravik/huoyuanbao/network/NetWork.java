/*
 * Builds Retrofit instances of the API interface against URLHttp.server, all logging through one
 * interceptor that prints bodies only in debug builds. getApi caches a Gson-based instance, and
 * getApi1 makes a fresh string-returning instance on each call. getApiLogin uses the static
 * client, whose cookie jar saves cookies from responses at the server root and replays them on
 * every request.
 */
package com.evravik.huoyuanbao.network;

import com.blankj.utilcode.util.AppUtils;
import com.evravik.huoyuanbao.util.DataUtil;
import com.evravik.huoyuanbao.util.LogUtils;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class NetWork {

    /**
     * Filled on the first getApi call and reused afterwards; getApi1 and getApiLogin never read or
     * set it.
     */
    private static API api;


    private static final Converter.Factory gsonConverterFactory = GsonConverterFactory.create();

    private static final CallAdapter.Factory rxJavaCallAdapterFactory = RxJava3CallAdapterFactory.create();

    private static final HttpLoggingInterceptor httpLoggingInterceptor;



    private static OkHttpClient client;


    static {

        // Shared by all three OkHttp clients built in this class.
        httpLoggingInterceptor = new HttpLoggingInterceptor("okgo");
        //log打印级别，决定了log显示的详细程度
        httpLoggingInterceptor.setPrintLevel(AppUtils.isAppDebug() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        //log颜色级别，决定了log在控制台显示的颜色
        httpLoggingInterceptor.setColorLevel(Level.INFO);


        // Only getRetrofitLogin uses this client, so its cookie jar and its timeouts (10 s connect
        // and write, 30 s read) apply to login-variant calls alone; the other builders fall back
        // to OkHttp's default timeouts.
        client = new OkHttpClient.Builder()
                .addInterceptor(httpLoggingInterceptor)
                .cookieJar(new CookieJar() {

                    final HashMap<HttpUrl, List<Cookie>> cookieStore = new HashMap<>();


                    // Holds at most one list, under the key "login"; each matching response
                    // replaces it, even with an empty list.
                    HashMap<String, List<Cookie>> loginCookie = new HashMap<>();


                    //每次请求网络都会调用
                    @Override
                    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {

                        LogUtils.i("保存cookie", String.valueOf(cookies.size()));

                        // Matches URLHttp.server exactly; the comparison below is plain string
                        // equality, so responses from any deeper path never store cookies.
                        String load = "https://server.example/";

                        String load_url = url.toString();
                        // Strips the query so the comparison still matches: a URL ending in
                        // '/?t=1' is cut back to end at '/'.
                        int queryIndex = load_url.lastIndexOf("?");
                        if (queryIndex >= 0) {
                            load_url = load_url.substring(0, queryIndex);
                        }

                        if (load_url.equals(load)) {
                            loginCookie.put("login", cookies);

                            if (DataUtil.checkNotNull(cookies))
                                LogUtils.i("保存cookie", String.valueOf(cookies.size()));
                        }

                    }

                    @Override
                    public List<Cookie> loadForRequest(HttpUrl url) {

                        // The one stored list is offered for every request, whatever its host or
                        // path.
                        List<Cookie> cookies = loginCookie.get("login");

                        if (DataUtil.checkNotNull(cookies))
                            LogUtils.i("取出cookie", String.valueOf(cookies.size()));

                        // Returns an empty list until something has been saved, because OkHttp
                        // expects a non-null result.
                        return cookies != null ? cookies : new ArrayList<>();

                    }
                })
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();

    }




    public static API getApi() {
        if (api == null) {
            api = getRetrofit(URLHttp.server).create(API.class);
        }
        return api;
    }

    /**
     * Builds a new OkHttpClient with no cookie jar, so these requests carry no stored cookies.
     */
    private static Retrofit getRetrofit(String baseUrl) {
        return new Retrofit.Builder().client(new OkHttpClient.Builder()
                .addInterceptor(httpLoggingInterceptor)
                .build())
                .baseUrl(baseUrl)
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .build();

    }

     /**
     * 数据自定义解析  接口
     */
    public static API getApi1() {
        // Not cached: each call builds a fresh Retrofit and OkHttpClient.
        return getRetrofit1(URLHttp.server).create(API.class);
    }


    /**
     * 数据自定义解析
     */
    private static Retrofit getRetrofit1(String baseUrl) {
        // The scalars converter hands text bodies over as an unparsed String.
        return new Retrofit.Builder().client(new OkHttpClient.Builder()
                                    .addInterceptor(httpLoggingInterceptor)
                                    .build())
                                    .baseUrl(baseUrl)
                                    .addConverterFactory(ScalarsConverterFactory.create())
                                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                                    .build();
    }

    /**
     * 登录接口
     */
    public static API getApiLogin() {
        return getRetrofitLogin(URLHttp.server).create(API.class);
    }


    /**
     * 登录接口
     */
    private static Retrofit getRetrofitLogin(String baseUrl) {
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrl)
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .build();
    }

}
