/*
 * Silent version check against the first Bmob config row that only toggles the new-version badge:
 * shown when the remote code is higher than the installed one, hidden otherwise.
 */
package com.alvibex.activity;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.selbevik.entity.TbConfig;
import com.selbevik.util.AppVersionUtil;

import java.util.List;

/**
 * 从Bmob获取版本信息的监听器
 */
class VersionCheckListener extends FindListener<TbConfig> {

    VersionCheckListener(AboutThisSoftwareActivity aboutThisSoftwareActivity) {
        this.aboutThisSoftwareActivity = aboutThisSoftwareActivity;
    }

    final AboutThisSoftwareActivity aboutThisSoftwareActivity;

    @Override
    public void done(List<TbConfig> list, BmobException e) {
        // Unlike UpdateCheckListener, it ignores the download URL and shows no progress, toast or
        // dialog; errors and empty results leave the badge unchanged.
        if (e == null) {
            if (list != null && list.size() > 0) {
                TbConfig tbConfig = list.get(0);
                if (tbConfig != null) {
                    int new_version_code = tbConfig.getNew_version_code();
                    if (AppVersionUtil.getVersionCode(aboutThisSoftwareActivity) < new_version_code) {
                        aboutThisSoftwareActivity.setNewVersionBadgeVisible(true);
                    } else {
                        aboutThisSoftwareActivity.setNewVersionBadgeVisible(false);
                    }
                }
            }
        }
    }

}
