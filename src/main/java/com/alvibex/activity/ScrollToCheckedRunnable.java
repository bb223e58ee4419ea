/*
 * Scrolls SettingsActivity's listScrollView so that the radio button at listIndex in listGroup
 * sits near the left edge; listIndex must be a valid child index.
 */
package com.alvibex.activity;

import android.widget.RadioButton;

class ScrollToCheckedRunnable implements Runnable{

    final SettingsActivity activity;

    ScrollToCheckedRunnable(SettingsActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        int displayWidth = activity.getResources().getDisplayMetrics().widthPixels;
        //左上角x坐标到当前view的距离
        int left = ((RadioButton)activity.listGroup.getChildAt(activity.listIndex)).getLeft();
        // The offset is displayWidth/4.5: on a 1080px display that is 240, so a button at left 900
        // scrolls to 660.
        activity.listScrollView.scrollTo(left-(int)(displayWidth/4.5), 0);
    }
}
