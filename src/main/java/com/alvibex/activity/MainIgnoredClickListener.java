/*
 * Stores the main activity, but onClick has no body, so any click it receives is ignored.
 */
package com.alvibex.activity;

import android.view.View;

class MainIgnoredClickListener implements View.OnClickListener {
    final MainActivity activity;
    MainIgnoredClickListener(MainActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {

    }
}
