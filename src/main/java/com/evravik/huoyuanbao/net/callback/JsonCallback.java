/*
 * Converts OkGo HTTP responses into objects of the type given by a subclass's generic argument,
 * parsing the body with Gson. Before normal parsing, it checks whether the body is an
 * expired-login reply; if so, it logs the user out, opens the login screen and throws so the
 * request fails. Cached responses are passed on to onSuccess like fresh ones.
 */
package com.evravik.huoyuanbao.net.callback;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.evravik.huoyuanbao.global.UserInfoManager;
import com.evravik.huoyuanbao.ui.login.LoginActivity;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class JsonCallback<T> extends AbsCallback<T> {

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
    }

    @Override
    public void onCacheSuccess(Response<T> response) {
        super.onCacheSuccess(response);
        onSuccess(response);
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        // 从子类的泛型参数中取出要解析的类型
        Type genType = getClass().getGenericSuperclass();
        // The subclass must directly fix T, as in new JsonCallback<Foo>(){}; otherwise this cast
        // or lookup fails.
        Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];

        // The body can be read only once, so the text is kept and parsed twice below.
        String respStr = response.body().string();
        NetAuthInvalid invalidData = null;
        try {
            // Bodies that do not parse as this shape leave invalidData null and go on to normal
            // parsing.
            invalidData = GsonUtils.fromJson(respStr, NetAuthInvalid.class);
        } catch (Exception e) {
        }

        if (invalidData != null && invalidData.code == 401 && StringUtils.equals(invalidData.msg, "请求未授权")) {
            UserInfoManager.getInstance().logout();
            LoginActivity.start();
            throw new RuntimeException("登录失效，请重新登录");
        }
        return GsonUtils.fromJson(respStr, type);
    }

    // 用于识别登录失效的返回数据
    private class NetAuthInvalid {
        private int code;
        private String msg;
    }
}
