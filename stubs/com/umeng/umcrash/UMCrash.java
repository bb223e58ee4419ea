// Stand-in for the Umeng crash SDK's UMCrash: a custom report is only logged, never sent.
package com.umeng.umcrash;

import android.util.Log;

public class UMCrash {

    public static void generateCustomLog(Throwable e, String type) {
        Log.w("UMCrash", "custom log (stand-in, nothing sent): " + type, e);
    }
}
