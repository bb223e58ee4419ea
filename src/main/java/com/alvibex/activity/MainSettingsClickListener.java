/*
 * Opens the settings screen from the main activity with startActivityForResult and request code
 * 200, the same code the menu's settings item uses.
 */
package com.alvibex.activity;

import android.content.Intent;
import android.view.View;

class MainSettingsClickListener implements View.OnClickListener {
    final MainActivity activity;
    MainSettingsClickListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SettingsActivity.class);
        activity.startActivityForResult(intent, 200);
    }
}
