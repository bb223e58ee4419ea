package com.alvibex.activity;

import android.view.View;
import android.widget.RadioGroup;

import com.selbevik.util.SoundManager;

class SettingsPressedListener implements RadioGroup.OnCheckedChangeListener {

    SettingsPressedListener(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    final SettingsActivity settingsActivity;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (group != null) {

            View childAt = group.findViewById(checkedId);
            if (childAt != null) {
                if (childAt.isPressed()) {
                    int index = group.indexOfChild(childAt);
                    SoundManager.getInstance().restartAndPlay(index);
                }
            }
        }
    }

}
