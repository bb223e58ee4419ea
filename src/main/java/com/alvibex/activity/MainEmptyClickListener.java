/*
 * Holds the main activity, but onClick is empty, so clicks on the attached view do nothing.
 */
package com.alvibex.activity;

import android.view.View;

class MainEmptyClickListener implements View.OnClickListener {
    final MainActivity activity;
    MainEmptyClickListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
