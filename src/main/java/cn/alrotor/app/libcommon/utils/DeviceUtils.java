package cn.alrotor.app.libcommon.utils;

import android.content.Context;
import android.provider.Settings;

public class DeviceUtils {

    /**
     * This device's ANDROID_ID, or "" when it cannot be read.
     */
    public static String getAndroidId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }

    /**
     * A new id made of this device's id and the current time, so that each call, such as each
     * payment order, gets its own.
     */
    public static String generateDeviceId(Context context) {
        return getAndroidId(context) + System.currentTimeMillis();
    }
}
