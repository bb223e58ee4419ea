/*
 * Scrolls SettingsActivity's soundScrollView so that the radio button at soundIndex in soundGroup
 * sits near the left edge; soundIndex must be a valid child index.
 */
package com.alvibex.activity;

import android.widget.RadioButton;

class ScrollToSelectedRunnable implements Runnable{

    final SettingsActivity activity;

    ScrollToSelectedRunnable(SettingsActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        int displayWidth = activity.getResources().getDisplayMetrics().widthPixels;
        //左上角x坐标到当前view的距离
        int left = ((RadioButton)activity.soundGroup.getChildAt(activity.soundIndex)).getLeft();
        // The offset is displayWidth/4.5: on a 720px display that is 160, so a button at left 500
        // scrolls to 340.
        activity.soundScrollView.scrollTo(left-(int)(displayWidth/4.5), 0);
    }

}
