/*
 * Runs the blocking payment SDK call on a worker thread started by startAlipay. It then passes the
 * result map to the activity's handler in a message whose what is 1, the only code
 * PayResultHandler reads as a payment result.
 */
package cn.alrotor.app.alipay.activity;

import android.os.Message;
import android.util.Log;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

class AlipayPayRunnable implements Runnable {
    final PaymentMethodActivity2 activity;
    final String orderInfo;

    AlipayPayRunnable(PaymentMethodActivity2 paymentMethodActivity, String orderInfo) {
        this.activity = paymentMethodActivity;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(activity.activity);
        Map<String, String> result = alipay.payV2(orderInfo, true);
        Log.i("PaymentMethodActivity", "pay result: " + result);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        activity.mHandler.sendMessage(msg);
    }
}
