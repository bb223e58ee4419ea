/*
 * Null-tolerant text checks and a joiner: empty means no characters, blank means only whitespace
 * after trim, and null counts as both empty and blank.
 */
package cn.alrotor.app.libcommon.utils;

import java.util.Iterator;

public class StringUtils {

    public static boolean isNotEmpty(CharSequence cs) {
        return cs != null && cs.length() > 0;
    }

    public static boolean isBlank(CharSequence cs) {
        return cs == null || cs.toString().trim().isEmpty();
    }

    public static boolean isNotBlank(CharSequence cs) {
        return !isBlank(cs);
    }

    /**
     * Trims the text and returns null when nothing is left.
     */
    public static String trimToNull(String str) {
        if (str == null) {
            return null;
        }
        String trimmed = str.trim();
        return trimmed.isEmpty() ? null : trimmed;
    }

    public static String joinIterable(Iterable<?> iterable, String separator) {
        StringBuilder builder = new StringBuilder();
        Iterator<?> iterator = iterable.iterator();
        // The separator goes only between items, so a, b, c with ", " gives "a, b, c" and an empty
        // iterable gives ""; a null item is appended as "null".
        while (iterator.hasNext()) {
            builder.append(iterator.next());
            if (iterator.hasNext()) {
                builder.append(separator);
            }
        }
        return builder.toString();
    }
}
