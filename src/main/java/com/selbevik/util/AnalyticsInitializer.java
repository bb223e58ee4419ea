/*
 * Initializes the analytics SDK for the application context with a fixed app key, the "default"
 * channel and the phone device type.
 */
package com.selbevik.util;

import com.selbevik.MyApplication;
import com.umeng.commonsdk.UMConfigure;

/**
 * Starts the analytics SDK, which CrashReporter reports through.
 */
public class AnalyticsInitializer {

    private static final String ANALYTICS_APP_KEY = "YOUR_ANALYTICS_APP_KEY";

    public static void init() {
        UMConfigure.init(MyApplication.getContext(), ANALYTICS_APP_KEY, "default", UMConfigure.DEVICE_TYPE_PHONE, null);
    }
}
