/*
 * Click listener that dismisses the input dialog it was built with, and does nothing when that
 * dialog is null; it also holds the settings activity.
 */
package com.alvibex.activity;

import android.view.View;

import com.hb.dialog.myDialog.MyAlertInputDialog;

class DismissDialogClickListener implements View.OnClickListener {

    final SettingsActivity activity;
    final MyAlertInputDialog dialog;

    DismissDialogClickListener(SettingsActivity activity,MyAlertInputDialog dialog){
        this.activity =activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if(dialog!=null){
            dialog.dismiss();
        }
    }

}
