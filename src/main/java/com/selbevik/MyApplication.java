package com.selbevik;

import android.app.Application;
import android.content.Context;

import cn.alrotor.app.libcommon.utils.PrefsUtils;

import com.selbevik.util.AdSdkInitializer;
import com.selbevik.util.AnalyticsInitializer;
import com.selbevik.util.BmobInitializer;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * The application object. It is created before any activity, so the static accessors are ready
 * for every screen, the database helper and the utilities.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Errors that reach RxJava after a disposal go to the crash reporter instead of crashing.
        RxJavaPlugins.setErrorHandler(new UndeliverableErrorHandler(this));
        // The SDKs start only once the privacy policy was agreed to; the first start does this in
        // the splash screen's dialog.
        if (PrefsUtils.getBoolean2(this, "is_confirm_policy", false)) {
            AdSdkInitializer.init();
            BmobInitializer.init();
            AnalyticsInitializer.init();
        }
    }
}
