/*
 * Thin wrappers over android.util.Log for info and error messages with a throwable.
 */
package com.selbevik.util;

import android.util.Log;

public class LogUtil {

    public static void logInfo(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void logError(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }
}
