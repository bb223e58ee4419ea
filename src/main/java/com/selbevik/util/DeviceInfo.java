/*
 * Snapshots the build's brand, model, Android release and SDK level plus the app's version name
 * and code, and joins them into one line.
 */
package com.selbevik.util;

import android.content.Context;
import android.os.Build;

/**
 * The device and app description stored with each feedback row.
 */
public class DeviceInfo {

    private final String brand = Build.BRAND;
    private final String model = Build.MODEL;
    private final String osVersion = Build.VERSION.RELEASE;
    private final int sdkInt = Build.VERSION.SDK_INT;
    private final String appVersionName;
    private final int appVersionCode;

    public DeviceInfo(Context context) {
        appVersionName = AppVersionUtil.getVersionName(context);
        appVersionCode = AppVersionUtil.getVersionCode(context);
    }

    @Override
    public String toString() {
        // An unreadable package shows as "app= (0)", since AppVersionUtil falls back to an empty
        // name and code 0.
        return "brand=" + brand + ", model=" + model + ", android=" + osVersion + " (sdk " + sdkInt + ")"
                + ", app=" + appVersionName + " (" + appVersionCode + ")";
    }
}
