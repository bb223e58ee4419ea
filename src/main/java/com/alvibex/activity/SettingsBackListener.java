/*
 * Title-bar back handler for the settings screen; a back click in the title finishes
 * SettingsActivity.
 */
package com.alvibex.activity;

import cn.alrotor.app.libcommon.views.CommonTitleView;

class SettingsBackListener implements CommonTitleView.OnBackClickListener {

    SettingsBackListener(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    final SettingsActivity settingsActivity;

    @Override
    public void onBackClick() {
        settingsActivity.finish();
    }

}
