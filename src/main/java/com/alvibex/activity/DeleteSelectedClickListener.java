/*
 * Deletes the records the user has ticked from both the database and the adapter's list, then
 * refreshes the button text. The activity's selected-record list only decides whether any work
 * happens. The loop itself walks the adapter data, checks each record's isSelected flag, and
 * removes rows one at a time while holding the activity's lock.
 */
package com.alvibex.activity;

import android.view.View;
import android.widget.Toast;

import com.selbevik.dao.RecordDatabaseHelper;
import com.selbevik.entity.Record;

import java.util.Iterator;
import java.util.List;

class DeleteSelectedClickListener implements View.OnClickListener {
    final RecordActivity activity;
    DeleteSelectedClickListener(RecordActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final List<Record> selectedRecords = activity.getSelectedRecords();
        // With nothing selected, a short toast is shown and nothing is deleted or refreshed.
        if(selectedRecords.size() <= 0) {
            Toast.makeText(activity, "没有选择历史记录", Toast.LENGTH_SHORT).show();
            return;
        }
        final List<Record> data = activity.adapter.getData();
        final Iterator<Record> iterator = data.iterator();
        while(iterator.hasNext()) {
            final Record record = iterator.next();
            if(record == null || !record.isSelected()) continue;
            if(data.contains(record)) {
                synchronized (activity.lock) {
                    int deletedRowAmount = RecordDatabaseHelper.getInstance().deleteById(record.getId());
                    if (deletedRowAmount > 0) {
                        //记录数据库记录删除成功
                        int position = data.indexOf(record);
                        // Removing through the iterator rather than the list keeps the loop valid.
                        // The position is taken first because the record can no longer be found
                        // once it is removed.
                        iterator.remove();
                        activity.adapter.notifyItemRemoved(position);
                        activity.adapter.notifyItemRangeChanged(position, activity.adapter.getItemCount());
                    }
                    else {
                        //记录数据库记录删除失败
                        Toast.makeText(activity, "删除失败！", Toast.LENGTH_SHORT).show();
                        // The first failed delete stops the loop, so any later selected records
                        // stay in place.
                        break;
                    }
                }
            }
        }
        activity.updateButtonText();
    }
}
