/*
 * onStartCommand reads the URL and runs download on ThreadUtil's executor. It then posts back to
 * the main thread to either install the file or show a toast, and stops with that start's id.
 * Every download writes update.apk in the app-specific external files directory, or in internal
 * files when that directory is unavailable. The service is started rather than bound.
 */
package com.selbevik.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.selbevik.util.LogUtil;
import com.selbevik.util.ThreadUtil;
import com.selbevik.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the new version's APK from the "apkUrl" extra into the app's storage, then opens the
 * system installer on it.
 */
public class DownloadService extends Service {

    /**
     * Posts results to the main thread, where the toast and the start of the installer take place.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final String apkUrl = intent == null ? null : intent.getStringExtra("apkUrl");
        if (apkUrl == null || apkUrl.trim().isEmpty()) {
            // Stopping with this startId, not with stopSelf(), keeps the service running if a
            // newer start has arrived.
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        ThreadUtil.getInstance().execute(() -> {
            File apk = download(apkUrl);
            mainHandler.post(() -> {
                if (apk != null) {
                    install(apk);
                } else {
                    ToastUtil.showToast(this, "下载失败，请稍后重试");
                }
                stopSelf(startId);
            });
        });
        // START_NOT_STICKY: if the process dies mid-download, the system does not restart the
        // service.
        return START_NOT_STICKY;
    }

    /**
     * Returns the downloaded file, or null when the download failed.
     */
    private File download(String apkUrl) {
        File dir = getExternalFilesDir(null);
        if (dir == null) {
            dir = getFilesDir();
        }
        File apk = new File(dir, "update.apk");
        Request request = new Request.Builder().url(apkUrl).build();
        // Try-with-resources closes the response, and its body with it, whether copying ends
        // normally or throws.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // An HTTP error status such as 404 returns null before the output file is opened.
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buffer = new byte[8192];
                int read;
                // Copies in 8 KB chunks until read returns -1 at the end of the stream. A failure
                // partway leaves a partial file, and the catch returns null.
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            return apk;
        } catch (Exception e) {
            LogUtil.logError("DownloadService", "download failed: " + apkUrl, e);
            return null;
        }
    }

    private void install(File apk) {
        // The authority must match a FileProvider declared as packageName + ".fileprovider" whose
        // paths cover the chosen directory, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is required to start an activity from a service, and the read grant lets the
        // installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }
}
