/*
 * Handles the refresh button: it reloads the cards on the main activity, then clears its list of
 * names already generated.
 */
package com.alvibex.activity;

import android.view.View;

class MainRefreshClickListener implements View.OnClickListener {
    final MainActivity activity;
    MainRefreshClickListener(MainActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.loadCards();
        activity.clearGeneratedNames();
    }
}
