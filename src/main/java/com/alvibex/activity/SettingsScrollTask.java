/*
 * Runnable that smoothly scrolls the settings button strip to the left edge of its first radio
 * button, keeping the vertical offset at zero.
 */
package com.alvibex.activity;

import android.widget.RadioButton;

class SettingsScrollTask implements Runnable {

    SettingsScrollTask(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    final SettingsActivity settingsActivity;

    public void run() {
        RadioButton radioButton = (RadioButton) settingsActivity.listGroup.getChildAt(0);
        settingsActivity.listScrollView.smoothScrollTo(radioButton.getLeft(), 0);
    }

}
