/*
 * Third action-sheet item on the result detail screen; it hides the zoom buttons when they are
 * visible and shows them otherwise, so one item serves both actions.
 */
package com.alvibex.activity;

import android.view.View;

import com.hb.dialog.myDialog.ActionSheetDialog;

class ZoomToggleListener implements ActionSheetDialog.OnSheetItemClickListener {

    ZoomToggleListener(ThisTimeResultDetailActivity thisTimeResultDetailActivity) {
        this.activity = thisTimeResultDetailActivity;
    }

    final ThisTimeResultDetailActivity activity;

    public void onClick(int which) {
        if (activity.zoomControls.getVisibility() == View.VISIBLE) {
            activity.zoomControls.hide();
        } else {
            activity.zoomControls.show();
        }
    }

}
