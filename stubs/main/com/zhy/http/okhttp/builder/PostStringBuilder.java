// Stand-in for okhttputils (com.zhy:okhttputils, not served by any registry): only what the app uses, on OkHttp.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostStringBuilder {
    private final Request.Builder builder = new Request.Builder();
    private String url;
    private String content;
    /**
     * Without mediaType the body goes out as JSON in this stub, while okhttputils defaults a
     * posted string to plain text.
     */
    private MediaType mediaType = MediaType.get("application/json; charset=utf-8");

    public PostStringBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public PostStringBuilder addHeader(String key, String value) {
        builder.addHeader(key, value);
        return this;
    }

    public RequestCall build() {
        return new RequestCall(builder.url(url).post(RequestBody.create(content, mediaType)).build());
    }
}
