// Stand-in for the Umeng analytics SDK's UMConfigure: init only logs; nothing is collected or sent.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType,
                            String pushSecret) {
        Log.i("UMConfigure", "init (stand-in, nothing sent): channel=" + channel
                + ", deviceType=" + deviceType);
    }
}
