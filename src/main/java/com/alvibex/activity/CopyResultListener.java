/*
 * Action-sheet handler on the result detail screen that copies the activity's assembled result
 * text to the clipboard and confirms with a short toast.
 */
package com.alvibex.activity;

import android.widget.Toast;

import cn.alrotor.app.libcommon.utils.StringUtils;

import com.selbevik.util.ClipboardUtil;
import com.hb.dialog.myDialog.ActionSheetDialog;

class CopyResultListener implements ActionSheetDialog.OnSheetItemClickListener {

    CopyResultListener(ThisTimeResultDetailActivity thisTimeResultDetailActivity) {
        this.activity = thisTimeResultDetailActivity;
    }

    final ThisTimeResultDetailActivity activity;

    public void onClick(int which) {
        // Blank text, as when no record was loaded and resultText is still empty, does nothing and
        // shows no toast.
        if (StringUtils.isNotBlank(activity.resultText)) {
            ClipboardUtil.copyToClipboard(activity, activity.resultText);
            Toast.makeText(activity, "复制成功", Toast.LENGTH_SHORT).show();
        }
    }

}
