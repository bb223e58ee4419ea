/*
 * Maps the checked radio button of the name-list group to a section index on the settings screen.
 * The eight ids name_list_0_layout through name_list_7_layout map in order to sections 0 to 7, and
 * any other id is ignored. Each change is also logged with its id.
 */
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
        // Matching is by view id, not child position, so reordering the buttons in the layout does
        // not change which section each one opens.
        switch (checkedId) {
            case R.id.name_list_0_layout:
                settingsActivity.showSection(0);
                break;
            case R.id.name_list_1_layout:
                settingsActivity.showSection(1);
                break;
            case R.id.name_list_2_layout:
                settingsActivity.showSection(2);
                break;
            case R.id.name_list_3_layout:
                settingsActivity.showSection(3);
                break;
            case R.id.name_list_4_layout:
                settingsActivity.showSection(4);
                break;
            case R.id.name_list_5_layout:
                settingsActivity.showSection(5);
                break;
            case R.id.name_list_6_layout:
                settingsActivity.showSection(6);
                break;
            case R.id.name_list_7_layout:
                settingsActivity.showSection(7);
                break;
            default:
                break;
        }
    }

}
