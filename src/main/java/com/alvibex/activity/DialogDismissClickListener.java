/*
 * Click handler that closes the update dialog held on the activity reached through the given
 * UpdateCheckListener2.
 */
package com.alvibex.activity;

import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {

    DialogDismissClickListener(UpdateCheckListener2 updateCheckListener2) {
        this.updateCheckListener2 = updateCheckListener2;
    }

    final UpdateCheckListener2 updateCheckListener2;

    @Override
    public void onClick(View view) {
        updateCheckListener2.activity.updateDialog.dismiss();
    }

}
