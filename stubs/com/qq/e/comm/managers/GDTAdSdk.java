// Stand-in for the GDT (Tencent ads) SDK's initialiser: keeps the context, contacts no one.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {

    private static Context context;

    public static void init(Context context, String appId) {
        GDTAdSdk.context = context.getApplicationContext();
    }
}
