/*
 * Click handler for an input dialog's confirm button: it closes the dialog and copies the dialog's
 * result text into an optional EditText and an optional RadioButton. Either target may be null and
 * is then skipped, and nothing happens at all when the dialog is null.
 */
package com.alvibex.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.hb.dialog.myDialog.MyAlertInputDialog;

class SettingsInputListener implements View.OnClickListener {
    final SettingsActivity activity;

    final MyAlertInputDialog dialog;
    final EditText text;
    final RadioButton button;

    SettingsInputListener(SettingsActivity activity, MyAlertInputDialog dialog, EditText text, RadioButton button){
        this.activity = activity;
        this.dialog = dialog;
        this.text = text;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        if(this.dialog != null){
            dialog.dismiss();
            // The dialog is dismissed first and its result read afterwards, and the same text goes
            // to both targets.
            String result = dialog.getResult();
            if(text != null){
                text.setText(result);
            }
            if(button != null){
                button.setText(result);
            }
        }
    }
}
