package com.alvibex.activity;

import android.widget.RadioButton;

class TabScrollRunnable implements Runnable {

    final SettingsActivity activity;

    TabScrollRunnable(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Scrolls horizontally so the first sound button's left edge sits at the start.
        activity.soundScrollView.smoothScrollTo(((RadioButton) activity.soundGroup.getChildAt(0)).getLeft(), 0);
    }
}
