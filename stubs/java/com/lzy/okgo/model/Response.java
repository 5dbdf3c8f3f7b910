// Stand-in for OkGo 3.x Response<T> (com.lzy.okgo.model): the converted body or the failure of one
// request, with the raw OkHttp response when there is one.
package com.lzy.okgo.model;

public final class Response<T> {

    private T body;
    private Throwable exception;
    private okhttp3.Response rawResponse;

    public static <T> Response<T> success(T body, okhttp3.Response rawResponse) {
        Response<T> response = new Response<>();
        response.body = body;
        response.rawResponse = rawResponse;
        return response;
    }

    public static <T> Response<T> error(okhttp3.Response rawResponse, Throwable exception) {
        Response<T> response = new Response<>();
        response.rawResponse = rawResponse;
        response.exception = exception;
        return response;
    }

    public T body() {
        return body;
    }

    /** The failure's message when the request failed, else the HTTP status message. */
    public String message() {
        if (exception != null) {
            if (exception.getMessage() != null) return exception.getMessage();
            if (rawResponse == null) return exception.toString();
        }
        return rawResponse == null ? null : rawResponse.message();
    }

    public Throwable getException() {
        return exception;
    }
}
