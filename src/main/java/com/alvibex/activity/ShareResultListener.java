/*
 * Action-sheet handler on the result detail screen that passes the assembled result text to the
 * text-sharing helper; blank text, as when no record was loaded, does nothing.
 */
package com.alvibex.activity;

import cn.alrotor.app.libcommon.utils.StringUtils;

import com.selbevik.util.ActivityRecordUtil;
import com.hb.dialog.myDialog.ActionSheetDialog;

class ShareResultListener implements ActionSheetDialog.OnSheetItemClickListener {

    ShareResultListener(ThisTimeResultDetailActivity thisTimeResultDetailActivity) {
        this.activity = thisTimeResultDetailActivity;
    }

    final ThisTimeResultDetailActivity activity;

    public void onClick(int which) {
        if (StringUtils.isNotBlank(activity.resultText)) {
            ActivityRecordUtil.shareText(activity, activity.resultText);
        }
    }

}
