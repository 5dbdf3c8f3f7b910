// Stand-in for OkGo 3.x PostRequest<T> (com.lzy.okgo.request): a POST whose body is the upJson
// text (application/json; the string parameters then go in the query), else multipart/form-data
// when a file parameter is set, else a url-encoded form of the parameters.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import org.json.JSONObject;

import java.io.File;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {

    private String json;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> upJson(String json) {
        this.json = json;
        return this;
    }

    public PostRequest<T> upJson(JSONObject jsonObject) {
        this.json = jsonObject == null ? null : jsonObject.toString();
        return this;
    }

    @Override
    protected okhttp3.Request.Builder generateRequest() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        if (json != null) {
            // The string parameters go into the query here; OkGo 3.x puts them in the URL of a
            // JSON post only after isSpliceUrl(true), and otherwise leaves them out.
            return builder.url(urlWithParams())
                    .post(RequestBody.create(json, MediaType.parse("application/json;charset=utf-8")));
        }
        builder.url(url);
        if (!fileParams.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<String>> e : urlParams.entrySet()) {
                for (String value : e.getValue()) multipart.addFormDataPart(e.getKey(), value);
            }
            for (Map.Entry<String, List<File>> e : fileParams.entrySet()) {
                for (File file : e.getValue()) {
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
                    multipart.addFormDataPart(e.getKey(), file.getName(), RequestBody.create(file, mediaType));
                }
            }
            return builder.post(multipart.build());
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, List<String>> e : urlParams.entrySet()) {
            for (String value : e.getValue()) form.add(e.getKey(), value);
        }
        return builder.post(form.build());
    }
}
