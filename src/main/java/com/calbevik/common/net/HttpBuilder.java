/*
 * Builds OkHttpUtils GET and JSON-POST requests. Each request carries the "token" read from
 * SPUtils when the builder is made, so a new login or logout applies to the next request built.
 */
package com.calbevik.common.net;

import com.calbevik.common.util.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;

public class HttpBuilder {
    public static GetBuilder getBuilder(String url, Map<String, Object> params) {
        Map<String, String> map = new HashMap<>();
        // Values become strings through String.valueOf, so 3 is sent as "3" and a null value as
        // "null". A null params map throws here.
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            map.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return OkHttpUtils.get().url(url).params(map)
                .addHeader("token", SPUtils.getParam("token", "").toString());
    }

    public static PostStringBuilder postStringBuilder(String url) {
        return OkHttpUtils.postString().url(url)
                .mediaType(MediaType.get("application/json; charset=utf-8"))
                .addHeader("token", SPUtils.getParam("token", "").toString());
    }
}
