package com.alvibex.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Shows how many names a list holds while it is edited, counted as saving will split them.
 */
class NameListCountWatcher implements TextWatcher {

    final SettingsActivity activity;
    final TextView countView;

    NameListCountWatcher(SettingsActivity activity, TextView countView) {
        this.activity = activity;
        this.countView = countView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        countView.setText(String.valueOf(activity.splitNames(s.toString()).length));
    }
}
