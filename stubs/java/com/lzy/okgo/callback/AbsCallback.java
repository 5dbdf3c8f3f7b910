// Stand-in for OkGo 3.x AbsCallback<T> (com.lzy.okgo.callback): the callback of one request.
// onStart runs on the thread that calls execute(), before the request is sent; convertResponse runs
// on OkHttp's worker thread; onSuccess / onCacheSuccess / onError, then onFinish, and
// downloadProgress run on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class AbsCallback<T> {

    public void onStart(Request<T, ? extends Request> request) {
    }

    /** Turns the raw response into the body; a throw makes the request fail with it. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    public void onCacheSuccess(Response<T> response) {
    }

    public void onError(Response<T> response) {
        Throwable e = response.getException();
        if (e != null) e.printStackTrace();
    }

    public void onFinish() {
    }

    public void downloadProgress(Progress progress) {
    }
}
