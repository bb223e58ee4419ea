/*
 * Handles the Bmob config query for a manual update check by hiding progress, then comparing the
 * installed version code with the first returned row. A higher remote code with a non-blank
 * download URL shows the new-version badge and an update prompt. Its buttons are
 * DismissClickListener and DownloadClickListener. Otherwise the badge is hidden and a long toast
 * shows the current version name and code. Query errors become toasts.
 */
package com.alvibex.activity;

import android.widget.Toast;

import cn.alrotor.app.libcommon.utils.StringUtils;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.solrerel.customdialog.view.ConfirmDialog;
import com.selbevik.entity.TbConfig;
import com.selbevik.util.AppVersionUtil;
import com.selbevik.util.ToastUtil;

import java.util.List;

/**
 * 从Bmob获取版本更新信息的监听器
 */
class UpdateCheckListener extends FindListener<TbConfig> {

    UpdateCheckListener(AboutThisSoftwareActivity aboutThisSoftwareActivity) {
        this.aboutThisSoftwareActivity = aboutThisSoftwareActivity;
    }

    final AboutThisSoftwareActivity aboutThisSoftwareActivity;

    public void done(List<TbConfig> list, BmobException e) {
        aboutThisSoftwareActivity.dismissProgress();
        if (e == null) {
            // An empty list or a null row ends with no feedback beyond the hidden progress.
            if (list != null && list.size() > 0) {
                TbConfig tbConfig = list.get(0);
                if (tbConfig != null) {
                    int new_version_code = tbConfig.getNew_version_code();
                    String download_url = tbConfig.getDownload_url();
                    // Both conditions are needed; for example, installed 5 and remote 6 with a
                    // blank URL falls to the up-to-date branch and hides the badge.
                    if (AppVersionUtil.getVersionCode(aboutThisSoftwareActivity) < new_version_code && StringUtils.isNotBlank(download_url)) {
                        aboutThisSoftwareActivity.setNewVersionBadgeVisible(true);
                        // A blank update message is shown as empty text rather than as whitespace
                        // or null.
                        String message = StringUtils.isBlank(tbConfig.getUpdate_message()) ? "" : tbConfig.getUpdate_message();
                        //弹出更新提示框
                        aboutThisSoftwareActivity.updateDialog = new ConfirmDialog(
                                aboutThisSoftwareActivity,
                                "更新提示",
                                message,
                                "下次再说",
                                new DismissClickListener(this),
                                "立即更新",
                                new DownloadClickListener(this, download_url),
                                false,
                                false
                        );
                        // The dialog is stored on the activity so that both button listeners can
                        // dismiss it.
                        aboutThisSoftwareActivity.updateDialog.show();
                    } else {
                        aboutThisSoftwareActivity.setNewVersionBadgeVisible(false);
                        Toast.makeText(
                                aboutThisSoftwareActivity,
                                "当前已是最新版本：v" + AppVersionUtil.getVersionName(aboutThisSoftwareActivity)
                                        + "\nversionCode：" + AppVersionUtil.getVersionCode(aboutThisSoftwareActivity),
                                Toast.LENGTH_LONG)
                                .show();
                    }
                }
            }
        } else {
            // Codes 9016 and 9010 get network messages, the same as in ShareConfigListener; any
            // other code gets the generic one.
            if (e.getErrorCode() == 9016) {
                ToastUtil.showToast(aboutThisSoftwareActivity, "网络连接不可用，请检查网络设置后重试");
            } else if (e.getErrorCode() == 9010) {
                ToastUtil.showToast(aboutThisSoftwareActivity, "网络连接超时，请检查网络设置后重试");
            } else {
                ToastUtil.showToast(aboutThisSoftwareActivity, "系统异常，请稍后重试");
            }
        }
    }

}
