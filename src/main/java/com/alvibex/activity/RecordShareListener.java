/*
 * A sheet item that passes the detail page's content text to ActivityRecordUtil.shareText; null,
 * empty or whitespace-only content is skipped, so nothing opens.
 */
package com.alvibex.activity;

import cn.alrotor.app.libcommon.utils.StringUtils;

import com.hb.dialog.myDialog.ActionSheetDialog;
import com.selbevik.util.ActivityRecordUtil;

class RecordShareListener implements ActionSheetDialog.OnSheetItemClickListener {
    final RecordDetailActivity activity;

    RecordShareListener(RecordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int which) {
        if (StringUtils.isNotBlank(activity.content)) {
            ActivityRecordUtil.shareText(activity, activity.content);
        }
    }
}
