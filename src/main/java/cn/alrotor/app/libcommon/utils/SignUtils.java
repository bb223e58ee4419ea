package cn.alrotor.app.libcommon.utils;

import android.content.Context;

import java.security.MessageDigest;

/**
 * The paid functions are unlocked on a device when "paid_key", stored after a successful payment,
 * equals this device's sign.
 */
public class SignUtils {

    /**
     * MD5 of this device's id and the package name, in lowercase hex.
     */
    public static String getDeviceSign(Context context) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((DeviceUtils.getAndroidId(context) + context.getPackageName()).getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isActivated(Context context) {
        String paidKey = PrefsUtils.getString2(context, "paid_key", null);
        return paidKey != null && !paidKey.isEmpty() && paidKey.equals(getDeviceSign(context));
    }
}
