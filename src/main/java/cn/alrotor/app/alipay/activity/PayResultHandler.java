/*
 * Receives the SDK result posted by AlipayPayRunnable and picks the next step on the main thread.
 * Only messages whose what is 1 are read as results. A "9000" status records success locally and
 * opens the success screen. "6001" and any unrecognised status ask the server through
 * checkPayResult. "5000" or any other message only re-enables the confirm button.
 */
package cn.alrotor.app.alipay.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.alrotor.app.alipay.bean.PayResult;
import cn.alrotor.app.libcommon.utils.PrefsUtils;
import cn.alrotor.app.libcommon.utils.SignUtils;

import java.util.Map;

/**
 * 支付结果处理
 */
class PayResultHandler extends Handler {
    final PaymentMethodActivity2 activity;

    /**
     * The no-argument super() binds the handler to the looper of the calling thread; the activity
     * creates it in a field initializer.
     */
    PayResultHandler(PaymentMethodActivity2 paymentMethodActivity) {
        super();
        this.activity = paymentMethodActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            /*
              对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
            payResult.getResult();
            // resultStatus 为9000则代表支付成功
            String resultStatus = payResult.getResultStatus();
            if (TextUtils.equals(resultStatus, "9000")) {
                // 支付成功
                PrefsUtils.put(activity.getApplicationContext(), "paid_key", (Object) SignUtils.getDeviceSign(activity.getApplicationContext()));
                activity.confirmButton.setEnabled(true);
                activity.startActivity(new Intent(activity, PaySuccessedActivity.class));
                activity.finish();
            } else if (TextUtils.equals(resultStatus, "6001")) {
                //支付取消
                activity.checkPayResult(true);
            } else if (TextUtils.equals(resultStatus, "5000")) {
                activity.confirmButton.setEnabled(true);
            } else {
                // 支付失败
                activity.checkPayResult(false);
            }
        } else {
            activity.confirmButton.setEnabled(true);
        }
    }
}
