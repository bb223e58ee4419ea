/*
 * Holds the record activity, but onClick is empty, so clicks on the attached view have no effect.
 */
package com.alvibex.activity;

import android.view.View;

class RecordEmptyClickListener implements View.OnClickListener {
    final RecordActivity activity;
    RecordEmptyClickListener(RecordActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
