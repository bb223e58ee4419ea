/*
 * Handles the back arrow on the feedback screen's common title bar: pressing it just finishes the
 * activity and does nothing else.
 */
package com.alvibex.activity;

import cn.alrotor.app.libcommon.views.CommonTitleView;

class FeedbackTitleBackListener implements CommonTitleView.OnBackClickListener {
    final ProblemsFeedbackActivity activity;
    FeedbackTitleBackListener(ProblemsFeedbackActivity activity){
        this.activity = activity;
    }

    @Override
    public void onBackClick() {
        activity.finish();
    }
}
