/*
 * Title-bar back handler for the help screen; a back click in the title finishes HelpActivity.
 */
package com.alvibex.activity;

import cn.alrotor.app.libcommon.views.CommonTitleView;

class HelpBackListener implements CommonTitleView.OnBackClickListener {

    HelpBackListener(HelpActivity helpActivity) {
        this.helpActivity = helpActivity;
    }

    final HelpActivity helpActivity;

    @Override
    public void onBackClick() {
        helpActivity.finish();
    }

}
