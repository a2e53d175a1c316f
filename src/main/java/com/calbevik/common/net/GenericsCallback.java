/*
 * Callback base that turns an HTTP body into T: it reads the type argument of the concrete
 * subclass and hands the body text and that class to the serializer.
 */
package com.calbevik.common.net;

import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;

import okhttp3.Response;

public abstract class GenericsCallback<T> extends Callback<T> {
    private final JsonGenericsSerializator serializator;

    public GenericsCallback(JsonGenericsSerializator serializator) {
        this.serializator = serializator;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T parseNetworkResponse(Response response, int id) throws IOException {
        // Works only for a direct subclass with a concrete class argument. For example, new
        // GenericsCallback<UpdateModel>(s){...} yields UpdateModel.class, while a parameterized
        // argument such as List<X> fails the Class cast.
        Class<T> cls = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        // string() reads the whole body into memory and can be consumed only once.
        return serializator.transform(response.body().string(), cls);
    }
}
