/*
 * Stores the record activity, but onClick has no body, so any click it receives is ignored.
 */
package com.alvibex.activity;

import android.view.View;

class RecordIgnoredClickListener implements View.OnClickListener {
    final RecordActivity activity;
    RecordIgnoredClickListener(RecordActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
