package com.selbevik.util;

import android.content.Context;

public class TextSizeConverter {

    /**
     * Converts a text size in px, as TextView.getTextSize returns it, back to whole sp.
     */
    public static int pxToSp(Context context, float px) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (px / scaledDensity + 0.5f);
    }
}
