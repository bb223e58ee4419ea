/*
 * Plays a sound when the user taps a button in a radio group, using the button's child position as
 * the sound index.
 */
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

            View checkedButton = group.findViewById(checkedId);
            if (checkedButton != null) {
                // The isPressed check skips checks set from code, so only real taps play; for
                // example, tapping the third child plays index 2.
                if (checkedButton.isPressed()) {
                    int index = group.indexOfChild(checkedButton);
                    SoundManager.getInstance().restartAndPlay(index);
                }
            }
        }
    }

}
