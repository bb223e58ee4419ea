/*
 * Acts on a choice from the main activity's menu dialog by item index: 0 opens settings for a
 * result, 1 opens the about screen, and any other index does nothing.
 */
package com.alvibex.activity;

import android.content.DialogInterface;
import android.content.Intent;

class MainMenuClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    MainMenuClickListener(MainActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:{
                Intent intent = new Intent(activity, SettingsActivity.class);
                // The outcome comes back to the main activity's onActivityResult with request code
                // 200.
                activity.startActivityForResult(intent, 200);

                dialog.dismiss();
                break;
            }
            case 1:{
                dialog.dismiss();
                Intent intent = new Intent(activity, AboutThisSoftwareActivity.class);
                activity.startActivity(intent);
                break;
            }
            // Other indexes neither start a screen nor dismiss the dialog.
            default:{
                break;
            }
        }
    }
}
