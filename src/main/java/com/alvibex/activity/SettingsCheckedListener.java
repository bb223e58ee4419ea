package com.alvibex.activity;

import android.util.Log;
import android.widget.RadioGroup;

import com.selbevik.R;

class SettingsCheckedListener implements RadioGroup.OnCheckedChangeListener {

    SettingsCheckedListener(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    final SettingsActivity settingsActivity;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        Log.e("msg", "checkedId=" + checkedId);
        switch (checkedId) {
            case R.id.settings_rb_group_0:
                settingsActivity.showSection(0);
                break;
            case R.id.settings_rb_group_1:
                settingsActivity.showSection(1);
                break;
            case R.id.settings_rb_group_2:
                settingsActivity.showSection(2);
                break;
            case R.id.settings_rb_group_3:
                settingsActivity.showSection(3);
                break;
            case R.id.settings_rb_group_4:
                settingsActivity.showSection(4);
                break;
            case R.id.settings_rb_group_5:
                settingsActivity.showSection(5);
                break;
            case R.id.settings_rb_group_6:
                settingsActivity.showSection(6);
                break;
            case R.id.settings_rb_group_7:
                settingsActivity.showSection(7);
                break;
            default:
                break;
        }
    }

}
