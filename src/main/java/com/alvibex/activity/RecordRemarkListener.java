package com.alvibex.activity;

import android.content.Intent;

import com.hb.dialog.myDialog.ActionSheetDialog;
import com.selbevik.util.IntentObjectStore;

/**
 * Opens the remark page for the record shown; a saved remark comes back through "refresh".
 */
class RecordRemarkListener implements ActionSheetDialog.OnSheetItemClickListener {
    final RecordDetailActivity activity;

    RecordRemarkListener(RecordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int which) {
        if (activity.checkRecordMissing(activity.record)) {
            return;
        }
        Intent intent = new Intent(activity, RecordRemarkActivity.class);
        IntentObjectStore.putObject(intent, activity.record);
        activity.startActivity(intent);
    }
}
