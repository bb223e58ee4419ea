/*
 * Reads display values through the application context, so callers need no Context of their own;
 * results follow the current configuration.
 */
package com.selbevik.util;

import android.support.v4.content.ContextCompat;

import com.selbevik.MyApplication;

public class ScreenUtil {

    public static int dpToPx(double dp) {
        // Adding 0.5 before the cast rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5 =
        // 28 px.
        return (int) (dp * MyApplication.getContext().getResources().getDisplayMetrics().density + 0.5);
    }

    public static int getColor(int colorResId) {
        return ContextCompat.getColor(MyApplication.getContext(), colorResId);
    }

    public static int getOrientation() {
        return MyApplication.getContext().getResources().getConfiguration().orientation;
    }

    public static int getScreenWidth() {
        return MyApplication.getContext().getResources().getDisplayMetrics().widthPixels;
    }
}
