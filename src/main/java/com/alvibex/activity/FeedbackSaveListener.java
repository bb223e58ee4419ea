/*
 * Handles the result of saving a feedback object through the Bmob SDK. The progress indicator is
 * dismissed first in every case, then a success, failure or error toast is shown.
 */
package com.alvibex.activity;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;
import cn.alrotor.app.libcommon.utils.StringUtils;
import com.selbevik.util.ToastUtil;

class FeedbackSaveListener extends SaveListener<String> {
    final ProblemsFeedbackActivity activity;
    FeedbackSaveListener(ProblemsFeedbackActivity activity){
        this.activity = activity;
    }

    @Override
    public void done(String objectId, BmobException e) {
        activity.dismissProgress();
        // When no exception is returned the screen closes even if objectId is blank. When there is
        // an error it stays open, and the toast names the cause.
        if(e == null){
            //返回可用的objectId，自行完成后续的处理逻辑
            if(StringUtils.isNotBlank(objectId)) {
                ToastUtil.showToast(activity, "意见反馈成功！感谢您的意见和建议！");
            }
            else{
                ToastUtil.showToast(activity, "意见反馈失败！");
            }
            activity.finish();
        }else{
            if(e.getErrorCode() == 9016) //无网络连接
                ToastUtil.showToast(activity, "网络连接不可用，请检查网络设置后重试");
            else if(e.getErrorCode() == 9010) //网络超时
                ToastUtil.showToast(activity, "网络连接超时，请检查网络设置后重试");
            else
                ToastUtil.showToast(activity, "系统异常，请稍后重试");
        }
    }
}
