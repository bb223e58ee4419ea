/*
 * Reads and writes typed values in one private preferences file. Each write uses its own editor
 * and is committed with apply, so later reads see it at once while the disk write happens in the
 * background. Objects go through Java serialization and Base64 with NO_WRAP, so putObject and
 * getObject must be used as a pair on a key.
 */
package cn.alrotor.app.libcommon.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The app's settings in one SharedPreferences file. Objects such as the name lists are stored as
 * Base64 text of their Java serialization.
 */
public class PrefsUtils {

    private static final String FILE_NAME = "app_settings";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * True only on the first call after install.
     */
    public static boolean isFirstUse(Context context) {
        // A missing key reads as true, so the first call sees true and at once stores false; every
        // later call reads false.
        boolean firstUse = prefs(context).getBoolean("is_first_use", true);
        if (firstUse) {
            prefs(context).edit().putBoolean("is_first_use", false).apply();
        }
        return firstUse;
    }

    /**
     * Stores a String, Integer, Boolean, Long or Float by its type; null removes the key.
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    public static int getInt2(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static boolean getBoolean2(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static String getString2(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void putObject(Context context, String key, Object object) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            out.close();
            // NO_WRAP keeps the text on one line, and getObject decodes it with the same flag.
            prefs(context).edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply();
        } catch (Exception e) {
            // Any failure, such as an object that is not Serializable, is only printed and nothing
            // is written, so the key keeps its previous value.
            e.printStackTrace();
        }
    }

    /**
     * Returns null when nothing is stored under the key or it cannot be read back.
     */
    public static Object getObject(Context context, String key) {
        String stored = prefs(context).getString(key, null);
        if (stored == null) {
            return null;
        }
        try {
            // Text that putObject did not write fails to decode or deserialize here and ends in
            // the catch, which returns null.
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(stored, Base64.NO_WRAP)));
            try {
                return in.readObject();
            } finally {
                // The finally closes the stream even when readObject throws, before the outer
                // catch turns the failure into null.
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
