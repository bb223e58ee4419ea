/*
 * Sends the chosen menu index to a RecordActivity action for the record and the adapter position
 * captured at long-press time.
 */
package com.alvibex.activity;

import android.content.DialogInterface;

import com.selbevik.entity.Record;

/**
 * The long-press menu of a record row, in the order of RecordActivity.menuItems: 复制, 分享, 备注, 删除.
 */
class RecordDialogClickListener implements DialogInterface.OnClickListener {
    final RecordActivity activity;
    final Record record;
    final int position;

    RecordDialogClickListener(RecordActivity activity, Record record, int position) {
        this.activity = activity;
        this.record = record;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // These indexes must stay in step with menuItems, because a reordered menu would run the
        // wrong action; any index above 3 does nothing.
        switch (which) {
            case 0:
                RecordActivity.copyRecordOf(activity, record);
                break;
            case 1:
                activity.shareRecord(record);
                break;
            case 2:
                activity.openRemarkPage(record);
                break;
            case 3:
                activity.confirmDelete(position, record);
                break;
            default:
                break;
        }
    }
}
