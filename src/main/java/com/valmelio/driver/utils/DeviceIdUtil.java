package com.valmelio.driver.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * The device id sent with requests: ANDROID_ID, or a random id kept in preferences when there is
 * none, so one install always reports the same id.
 */
public class DeviceIdUtil {

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        SharedPreferencesUtils sp = new SharedPreferencesUtils(context, "device");
        String saved = sp.getString("device_id", "");
        if (!TextUtils.isEmpty(saved)) {
            return saved;
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
        }
        sp.put("device_id", id);
        return id;
    }
}
