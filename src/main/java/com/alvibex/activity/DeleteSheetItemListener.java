/*
 * A sheet-item handler that acts on activity.record. It returns early when checkRecordMissing
 * reports the record gone, and it treats a positive count from deleteById as success.
 */
package com.alvibex.activity;

import android.widget.Toast;

import com.hb.dialog.myDialog.ActionSheetDialog;
import com.selbevik.dao.RecordDatabaseHelper;
import com.selbevik.util.EventBusUtil;

/**
 * Deletes the record shown, tells the records list through "delete", and closes the page.
 */
class DeleteSheetItemListener implements ActionSheetDialog.OnSheetItemClickListener {
    final RecordDetailActivity activity;

    DeleteSheetItemListener(RecordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int which) {
        if (activity.checkRecordMissing(activity.record)) {
            return;
        }
        // Only on success is the event posted and the page closed; otherwise the page stays open
        // and shows a toast.
        if (RecordDatabaseHelper.getInstance().deleteById(activity.record.getId()) > 0) {
            EventBusUtil.post("delete");
            activity.finish();
        } else {
            Toast.makeText(activity, "删除失败！", Toast.LENGTH_SHORT).show();
        }
    }
}
