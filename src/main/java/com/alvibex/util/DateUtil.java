/*
 * Returns the current local time as text in the pattern yyyy-MM-dd HH:mm:ss, using a 24-hour
 * clock.
 */
package com.alvibex.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }
}
