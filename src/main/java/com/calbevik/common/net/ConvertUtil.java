/*
 * Unwraps a response's data when its code is 200. Otherwise it shows the message as a short toast
 * and returns null.
 */
package com.calbevik.common.net;

import android.content.Context;

import com.calbevik.common.model.PublicData;
import com.calbevik.common.util.ToastUtil;

public class ConvertUtil<T> {
    public ConvertUtil(Context context) {
    }

    @SuppressWarnings("unchecked")
    public T convert(PublicData response) {
        if (response != null && response.getCode() == 200) {
            // The unchecked cast requires T to match the subclass's getData type, or a
            // ClassCastException comes later where the result is used. A null response returns
            // null with no toast.
            return (T) response.getData();
        }
        if (response != null) {
            ToastUtil.showShortToast(response.getMsg());
        }
        return null;
    }
}
