/*
 * The "update now" handler of the update prompt closes the dialog, then starts DownloadService
 * with the APK URL passed as the "apkUrl" extra. On Android 8.0 and later it first checks whether
 * the app may install packages. If it may not, it stores the URL on the about screen and opens the
 * system page for unknown sources with request code 777, so no download starts from this click.
 */
package com.alvibex.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.selbevik.service.DownloadService;

class DownloadClickListener implements View.OnClickListener {

    DownloadClickListener(UpdateCheckListener updateCheckListener, String url) {
        this.updateCheckListener = updateCheckListener;
        this.url = url;
    }

    final UpdateCheckListener updateCheckListener;
    final String url;

    @Override
    public void onClick(View v) {
        // Dismissed before any branch, so the prompt is closed on every path, including when the
        // settings page opens.
        updateCheckListener.aboutThisSoftwareActivity.updateDialog.dismiss();
        //启动下载服务对象
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // Android 8.0 (26)及以上
            //检查是否拥有权限
            if (!updateCheckListener.aboutThisSoftwareActivity.getPackageManager().canRequestPackageInstalls()) {
                // 先缓存url，留到回调方法使用
                updateCheckListener.aboutThisSoftwareActivity.apkUrl = url;
                //打开安装未知应用权限设置界面，等待用户开启权限后的返回结果
                Uri packageUri = Uri.parse("package:" + updateCheckListener.aboutThisSoftwareActivity.getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                updateCheckListener.aboutThisSoftwareActivity
                        .startActivityForResult(
                                intent,
                                777);
            } else {
                // Permission is already held, so the download starts at once with the same extra
                // key as the pre-8.0 path.
                Intent downloadIntent = new Intent(updateCheckListener.aboutThisSoftwareActivity, DownloadService.class);
                downloadIntent.putExtra("apkUrl", url);
                updateCheckListener.aboutThisSoftwareActivity.startService(downloadIntent);
            }
        } else {
            //启动下载服务
            Intent intent = new Intent(updateCheckListener.aboutThisSoftwareActivity, DownloadService.class);
            //用intent传参下载链接
            intent.putExtra("apkUrl", url);
            //开始下载服务
            updateCheckListener.aboutThisSoftwareActivity.startService(intent);
        }

    }

}
