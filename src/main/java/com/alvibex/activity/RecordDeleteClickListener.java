/*
 * Holds the row's record and its adapter position as they were when the confirm dialog was built.
 */
package com.alvibex.activity;

import android.view.View;
import android.widget.Toast;

import com.selbevik.dao.RecordDatabaseHelper;
import com.selbevik.entity.Record;

/**
 * Confirms the delete of one record: the row leaves the database, then the list.
 */
class RecordDeleteClickListener implements View.OnClickListener {
    final RecordActivity activity;
    final Record record;
    final int position;

    RecordDeleteClickListener(RecordActivity activity, Record record, int position) {
        this.activity = activity;
        this.record = record;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The delete and the adapter update happen under activity.lock, so other code locking the
        // same object never sees the database and the list out of step. The position must still
        // match the row, because remove works by index.
        synchronized (activity.lock) {
            if (RecordDatabaseHelper.getInstance().deleteById(record.getId()) > 0) {
                activity.adapter.remove(position);
                activity.updateButtonText();
            } else {
                Toast.makeText(activity, "删除失败！", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
