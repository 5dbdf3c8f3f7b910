package com.evravik.huoyuanbao.ui;

import android.app.Application;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.Utils;
import com.evravik.huoyuanbao.global.UserInfoManager;
import com.lzy.okgo.OkGo;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * App-wide set-up called once from MyApplication.onCreate: keeps the Application for code that
 * needs a Context outside a screen, and configures OkGo so every request carries the common
 * headers of the current login.
 */
public class App {

    /**
     * The tenant every request of this app belongs to (the same id the screens send as tenantId).
     */
    private static final String TENANT_ID = "485296";

    /**
     * Client credentials of the oauth client, sent while nobody is logged in (log in, register,
     * reset password).
     */
    private static final String BASIC_AUTH = "Basic CLIENT_CREDENTIALS_PLACEHOLDER";

    public static Application sApplication;

    public static void init(Application application) {
        sApplication = application;
        Utils.init(application);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new HeaderInterceptor());
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);
        OkGo.getInstance().init(application).setOkHttpClient(builder.build());
    }

    /**
     * Adds the headers at request time, so a new login or a logout applies to the next request. A
     * header set by the request itself is kept.
     */
    private static class HeaderInterceptor implements Interceptor {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            if (request.header("Authorization") == null) {
                UserInfoManager userInfo = UserInfoManager.getInstance();
                if (userInfo.isLogin()) {
                    builder.header("Authorization", userInfo.getTokenType() + " " + userInfo.getAccessToken());
                } else {
                    builder.header("Authorization", BASIC_AUTH);
                }
            }
            if (ObjectUtils.isEmpty(request.header("Tenant-Id"))) {
                builder.header("Tenant-Id", TENANT_ID);
            }
            return chain.proceed(builder.build());
        }
    }
}
