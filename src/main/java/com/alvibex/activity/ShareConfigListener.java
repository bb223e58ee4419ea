/*
 * Handles the Bmob query result for the config record used for sharing. It hides the progress
 * indicator, then, if the first returned row has non-blank share text, opens a system chooser to
 * send that text as plain text. Query errors become a toast: codes 9016 and 9010 get
 * network-specific messages and any other code gets a generic one.
 */
package com.alvibex.activity;

import android.content.Intent;

import cn.alrotor.app.libcommon.utils.StringUtils;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.selbevik.R;
import com.selbevik.entity.TbConfig;
import com.selbevik.util.ToastUtil;

import java.util.List;

/**
 * 从Bmob获取App分享内容的监听器
 */
class ShareConfigListener extends FindListener<TbConfig> {

    ShareConfigListener(AboutThisSoftwareActivity aboutThisSoftwareActivity) {
        this.aboutThisSoftwareActivity = aboutThisSoftwareActivity;
    }

    final AboutThisSoftwareActivity aboutThisSoftwareActivity;

    @Override
    public void done(List<TbConfig> list, BmobException e) {
        aboutThisSoftwareActivity.dismissProgress();
        if (e == null) {
            // An empty list, a null first row or blank share text ends silently, so the user only
            // sees the progress indicator disappear.
            if (list != null && list.size() > 0) {
                TbConfig one = list.get(0);
                if (one != null) {
                    String share_content = one.getShare_content();
                    //分享
                    if (StringUtils.isNotBlank(share_content)) {
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        // Example: with app_name X, the title is "X"分享, and it serves as both the
                        // subject and the chooser title.
                        String title = "\"" + aboutThisSoftwareActivity.getResources().getString(R.string.app_name) + "\"分享";
                        intent.putExtra(Intent.EXTRA_SUBJECT, title);
                        intent.putExtra(Intent.EXTRA_TEXT, share_content);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Intent chooserIntent = Intent.createChooser(intent, title);
                        aboutThisSoftwareActivity.startActivity(chooserIntent);
                    }
                }
            }
        } else {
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
