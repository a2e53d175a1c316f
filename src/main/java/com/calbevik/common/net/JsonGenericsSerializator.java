/*
 * Parses a JSON string into the given class using one Gson instance per object.
 */
package com.calbevik.common.net;

import com.google.gson.Gson;

public class JsonGenericsSerializator {
    private final Gson gson = new Gson();

    public <T> T transform(String response, Class<T> classOfT) {
        return gson.fromJson(response, classOfT);
    }
}
