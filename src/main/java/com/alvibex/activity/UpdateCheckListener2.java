/*
 * Handles the result of querying TbConfig rows. Only the first row is read. If its new version
 * code is above 112 and it has a download link, an update prompt is built and shown on the main
 * activity. An error, an empty or null result, or a null first row all end quietly with no dialog.
 */
package com.alvibex.activity;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.solrerel.customdialog.view.ConfirmDialog;
import com.selbevik.entity.TbConfig;
import cn.alrotor.app.libcommon.utils.StringUtils;

import java.util.List;

class UpdateCheckListener2 extends FindListener<TbConfig> {

    final MainActivity activity;
    UpdateCheckListener2(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void done(List<TbConfig> list, BmobException e) {
        if(e == null) {
            if (list != null && list.size() > 0) {
                final TbConfig tbConfig = list.get(0);
                if (tbConfig != null) {
                    int newVersionCode = tbConfig.getNew_version_code();
                    String downloadUrl = tbConfig.getDownload_url();
                    // Both conditions must hold: for example, code 113 with a blank URL shows
                    // nothing, and so does code 112 with a URL.
                    if (112 < newVersionCode && StringUtils.isNotBlank(downloadUrl)) {
                        //版本号不一致，弹出软件更新提示对话框
                        String dialogTitle = "检测到新版本";
                        // A blank update message is replaced by an empty string before it reaches
                        // the dialog.
                        String updateMessage = StringUtils.isBlank(tbConfig.getUpdate_message())?"": tbConfig.getUpdate_message();
                        String cancelText = "下次再说";
                        String confirmText = "立即更新";

                        // The dialog is stored on the activity so the download listener, which
                        // receives this listener, can dismiss it later.
                        activity.updateDialog = new ConfirmDialog(
                            activity
                            , dialogTitle
                            , updateMessage
                            , cancelText
                            , new DialogDismissClickListener(this)
                            , confirmText
                            , new UpdateDownloadClickListener(this, downloadUrl)
                            , false
                            , false
                        );
                        activity.updateDialog.show();
                    }
                }
            }
        }
    }
}
