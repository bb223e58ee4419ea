package com.selbevik.util;

import cn.bmob.v3.Bmob;

import com.selbevik.MyApplication;

/**
 * Starts the cloud data service that holds TbConfig and TbProblemFeedback.
 */
public class BmobInitializer {

    private static final String BMOB_APP_KEY = "YOUR_BMOB_APP_KEY";

    public static void init() {
        Bmob.initialize(MyApplication.getContext(), BMOB_APP_KEY);
    }
}
