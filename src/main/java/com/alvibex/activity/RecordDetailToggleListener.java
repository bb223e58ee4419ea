/*
 * A sheet item that flips the detail page's zoom controls: visible ones are hidden, and hidden or
 * gone ones are shown.
 */
package com.alvibex.activity;

import android.view.View;

import com.hb.dialog.myDialog.ActionSheetDialog;

class RecordDetailToggleListener implements ActionSheetDialog.OnSheetItemClickListener {
    final RecordDetailActivity activity;

    RecordDetailToggleListener(RecordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int which) {
        if (activity.zoomControls.getVisibility() == View.VISIBLE) {
            activity.zoomControls.hide();
        } else {
            activity.zoomControls.show();
        }
    }
}
