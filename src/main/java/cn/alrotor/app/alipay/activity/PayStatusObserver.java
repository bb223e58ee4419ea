/*
 * Handles the server's order-status reply on the main thread after checkPayResult. A status byte
 * of 3 or 2 stores the device signature under "paid_key", opens the success screen and finishes
 * the payment activity. Any other value shows a cancel or failure toast, chosen by the cancelled
 * flag. Errors get the same hide-loading, re-enable and toast handling as OrderCreateObserver.
 */
package cn.alrotor.app.alipay.activity;

import android.content.Intent;
import android.widget.Toast;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import cn.alrotor.app.alipay.exception.NetworkException;
import cn.alrotor.app.alipay.utils.NetWorkUtils;
import cn.alrotor.app.libcommon.utils.PrefsUtils;
import cn.alrotor.app.libcommon.utils.SignUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

class PayStatusObserver implements Observer<Byte> {
    final PaymentMethodActivity2 activity;
    /**
     * True when the SDK reported status "6001" and false for other unrecognised statuses; it only
     * changes which toast appears when the server does not return 3 or 2.
     */
    final boolean cancelled;

    PayStatusObserver(PaymentMethodActivity2 paymentMethodActivity, boolean isCancel) {
        this.activity = paymentMethodActivity;
        this.cancelled = isCancel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Kept on the activity so onDestroy can dispose of it if the request is still running.
        activity.checkDisposable = d;
    }

    @Override
    public void onNext(Byte stringApiResult) {
        activity.hideLoading();
        activity.confirmButton.setEnabled(true);
        // The null check comes first because comparing a null Byte with an int would unbox it and
        // throw. For example, a reply of 1 with cancelled true shows the cancel toast.
        if (stringApiResult != null && (stringApiResult == 3 || stringApiResult == 2)) {
            PrefsUtils.put(activity.getApplicationContext(), "paid_key", (Object) SignUtils.getDeviceSign(activity.getApplicationContext()));
            activity.startActivity(new Intent(activity, PaySuccessedActivity.class));
            activity.finish();
        } else if (cancelled) {
            Toast.makeText(activity.context, "支付取消", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity.context, "支付失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(Throwable t) {
        activity.hideLoading();
        activity.confirmButton.setEnabled(true);
        if (!NetWorkUtils.isNetworkAvailable(activity.getApplicationContext())) {
            Toast.makeText(activity.context, "网络连接不可用，请检查网络连接", Toast.LENGTH_SHORT).show();
        } else if (t instanceof ConnectException) {
            Toast.makeText(activity.context, "无法访问服务器，请稍后重试", Toast.LENGTH_SHORT).show();
        } else if (t instanceof SocketTimeoutException) {
            Toast.makeText(activity.context, "网络连接超时，请稍后重试", Toast.LENGTH_SHORT).show();
        } else if (t instanceof UnknownHostException) {
            Toast.makeText(activity.context, "未找到主机，请稍后重试", Toast.LENGTH_SHORT).show();
        } else if (t instanceof NetworkException) {
            Toast.makeText(activity.context, "网络错误，网络连接失败，请稍后重试", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity.context, "系统异常，请稍后重试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onComplete() {

    }
}
