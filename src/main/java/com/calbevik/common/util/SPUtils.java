/*
 * Stores and reads simple values in the app's private "config" preferences file. The type of the
 * default or of the value decides which typed getter or setter runs, so a read must pass a default
 * of the same type that was written.
 */
package com.calbevik.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.calbevik.common.CApplication;

public class SPUtils {
    private static SharedPreferences sp() {
        return CApplication.getInstance().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static Object getParam(String key, Object def) {
        SharedPreferences sp = sp();
        if (def instanceof Integer) {
            return sp.getInt(key, (Integer) def);
        } else if (def instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) def);
        } else if (def instanceof Float) {
            return sp.getFloat(key, (Float) def);
        } else if (def instanceof Long) {
            return sp.getLong(key, (Long) def);
        }
        // Null, String and any other default type end up here. A non-String default such as a
        // Double fails the cast, and a key stored with another type throws ClassCastException.
        return sp.getString(key, (String) def);
    }

    public static void setParam(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // A null value makes putString remove the key; other objects are stored through
            // toString.
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public static void clearAll() {
        sp().edit().clear().apply();
    }
}
