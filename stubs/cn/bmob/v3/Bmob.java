// Stand-in for the Bmob cloud data SDK's entry point. Instead of the cloud service, rows are kept
// on this device: one JSON array per table in the app's "bmob_tables" SharedPreferences. The
// package-private helpers below are shared by BmobObject and BmobQuery.
package cn.bmob.v3;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import cn.bmob.v3.exception.BmobException;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

public class Bmob {

    static final Gson GSON = new Gson();

    private static Context context;

    public static void initialize(Context context, String appKey) {
        Context app = context.getApplicationContext();
        Bmob.context = app != null ? app : context;
    }

    /**
     * The error a request gets before it is carried out, or null when it can go ahead.
     */
    static BmobException checkReady() {
        if (context == null) {
            return new BmobException(9001, "Bmob.initialize was not called");
        }
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return new BmobException(9016, "no network connection");
        }
        return null;
    }

    static synchronized JsonArray readTable(String table) {
        String json = prefs().getString(table, null);
        return json == null ? new JsonArray() : JsonParser.parseString(json).getAsJsonArray();
    }

    static synchronized void writeTable(String table, JsonArray rows) {
        prefs().edit().putString(table, rows.toString()).commit();
    }

    /**
     * Listeners are always answered on the main thread, after the caller returns.
     */
    static void answer(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static SharedPreferences prefs() {
        return context.getSharedPreferences("bmob_tables", Context.MODE_PRIVATE);
    }
}
