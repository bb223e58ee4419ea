/*
 * A sheet item that copies the detail page's content text to the clipboard and confirms with a
 * toast; null, empty or whitespace-only content is skipped without a message.
 */
package com.alvibex.activity;

import android.widget.Toast;

import cn.alrotor.app.libcommon.utils.StringUtils;

import com.hb.dialog.myDialog.ActionSheetDialog;
import com.selbevik.util.ClipboardUtil;

class RecordCopyListener implements ActionSheetDialog.OnSheetItemClickListener {
    final RecordDetailActivity activity;

    RecordCopyListener(RecordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int which) {
        if (StringUtils.isNotBlank(activity.content)) {
            ClipboardUtil.copyToClipboard(activity, activity.content);
            Toast.makeText(activity, "复制成功", Toast.LENGTH_SHORT).show();
        }
    }
}
