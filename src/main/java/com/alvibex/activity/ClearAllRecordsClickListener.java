/*
 * Clicking wipes every stored record through the shared database helper, reloads the record list
 * by calling loadRecordsOf with 0, then leaves edit mode.
 */
package com.alvibex.activity;

import android.view.View;

import com.selbevik.dao.RecordDatabaseHelper;

class ClearAllRecordsClickListener implements View.OnClickListener {
    final RecordActivity activity;
    ClearAllRecordsClickListener(RecordActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RecordDatabaseHelper.getInstance().clearAll();
        RecordActivity.loadRecordsOf(activity, 0);
        activity.exitEditMode();
    }
}
