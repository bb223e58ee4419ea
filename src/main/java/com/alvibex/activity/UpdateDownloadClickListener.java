/*
 * Handles the confirm button of the update dialog. It dismisses the dialog, then either asks for
 * permission to install unknown apps or starts DownloadService with the APK URL.
 */
package com.alvibex.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.selbevik.service.DownloadService;

class UpdateDownloadClickListener implements View.OnClickListener {
    final UpdateCheckListener2 listener;
    final String downloadUrl;
    UpdateDownloadClickListener(UpdateCheckListener2 listener, String downloadUrl){
        this.listener = listener;
        this.downloadUrl = downloadUrl;
    }
    @Override
    public void onClick(View v) {
        listener.activity.updateDialog.dismiss();
        // From Android 8.0 (API 26), installing an APK needs the user to allow this app as a
        // source. If that is not allowed, the URL is kept on the activity and the system settings
        // page is opened with request code 777 instead of downloading.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean b = listener.activity.getPackageManager().canRequestPackageInstalls();
            if (!b) {
                //请求安装未知应用来源的权限
                listener.activity.apkUrl = downloadUrl;
                Uri packageURI = Uri.parse("package:" + listener.activity.getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                listener.activity.startActivityForResult(intent, 777);
                return;
            }
        }

        Intent intent = new Intent(listener.activity, DownloadService.class);
        intent.putExtra("apkUrl", downloadUrl);
        listener.activity.startService(intent);
    }
}
