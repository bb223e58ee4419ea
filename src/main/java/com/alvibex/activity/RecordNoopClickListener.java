/*
 * A click handler whose onClick has an empty body, so a click runs no action.
 */
package com.alvibex.activity;

import android.view.View;

class RecordNoopClickListener implements View.OnClickListener {
    final RecordActivity activity;

    RecordNoopClickListener(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
