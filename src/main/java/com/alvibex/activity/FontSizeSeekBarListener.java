package com.alvibex.activity;

import android.widget.SeekBar;

/**
 * Shows the card text size while the seek bar moves: progress 0 stands for size 8.
 */
class FontSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final SettingsActivity activity;

    FontSizeSeekBarListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.sizeView.setText(String.valueOf(progress + 8));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
