package com.selbevik.util;

import com.umeng.umcrash.UMCrash;

/**
 * Sends caught throwables to the analytics SDK's crash log.
 */
public class CrashReporter {

    public static void reportUmengCrash(Throwable e) {
        UMCrash.generateCustomLog(e, "UndeliverableException");
    }
}
