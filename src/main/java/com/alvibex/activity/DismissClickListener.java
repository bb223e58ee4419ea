/*
 * The "later" button of the update prompt built by UpdateCheckListener; it only dismisses the
 * dialog stored on the about screen and starts no download.
 */
package com.alvibex.activity;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

    DismissClickListener(UpdateCheckListener updateCheckListener) {
        this.updateCheckListener = updateCheckListener;
    }

    final UpdateCheckListener updateCheckListener;

    @Override
    public void onClick(View v) {
        updateCheckListener.aboutThisSoftwareActivity.updateDialog.dismiss();
    }

}
