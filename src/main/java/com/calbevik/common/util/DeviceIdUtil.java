/*
 * Hashing means the raw ANDROID_ID or UUID is never returned. The same input always gives the same
 * result, so the id stays stable until its source or the saved preferences change.
 */
package com.calbevik.common.util;

import android.content.Context;
import android.provider.Settings;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

// MD5 hex (32 chars) of ANDROID_ID, or of a UUID generated once and kept in SPUtils.
public class DeviceIdUtil {
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id == null || id.isEmpty()) {
            id = (String) SPUtils.getParam("deviceUuid", "");
            if (id.isEmpty()) {
                id = UUID.randomUUID().toString();
                SPUtils.setParam("deviceUuid", id);
            }
        }
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(id.getBytes(StandardCharsets.UTF_8));
            // Signum 1 keeps the number positive, and %032x restores the leading zeros that
            // BigInteger drops. So a digest whose first byte is 0x0f still yields 32 hex digits.
            return String.format("%032x", new BigInteger(1, md5));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
