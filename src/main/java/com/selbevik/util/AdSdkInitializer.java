package com.selbevik.util;

import com.qq.e.comm.managers.GDTAdSdk;
import com.selbevik.MyApplication;

/**
 * Starts the ad SDK that the splash screen loads its ad from.
 */
public class AdSdkInitializer {

    private static final String AD_APP_ID = "YOUR_AD_APP_ID";

    public static void init() {
        GDTAdSdk.init(MyApplication.getContext(), AD_APP_ID);
    }
}
