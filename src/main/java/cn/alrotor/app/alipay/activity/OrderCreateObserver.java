/*
 * Receives the outcome of the order-creation request on the main thread and steers the flow from
 * there. A result whose error code is the string "200" passes its data to startAlipay. Any other
 * result, or an error, hides the loading indicator, re-enables the confirm button and shows a
 * toast. onSubscribe stores the subscription in the activity so onDestroy can dispose of it.
 */
package cn.alrotor.app.alipay.activity;

import android.widget.Toast;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import cn.alrotor.app.alipay.bean.ApiResult;
import cn.alrotor.app.alipay.exception.NetworkException;
import cn.alrotor.app.alipay.utils.NetWorkUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

class OrderCreateObserver implements Observer<ApiResult<String>> {
    final PaymentMethodActivity2 activity;

    OrderCreateObserver(PaymentMethodActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.orderDisposable = d;
    }

    @Override
    public void onNext(ApiResult<String> stringApiResult) {
        activity.hideLoading();
        // The confirm button stays disabled on the success path; PayResultHandler or
        // PayStatusObserver re-enables it once the payment ends.
        if (stringApiResult != null && stringApiResult.getErrCode() != null && "200".equals(stringApiResult.getErrCode())) {
            activity.startAlipay(stringApiResult.getData());
        } else {
            this.activity.confirmButton.setEnabled(true);
            Toast.makeText(activity.context, "订单创建失败，请联系管理员！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(Throwable t) {
        activity.hideLoading();
        activity.confirmButton.setEnabled(true);
        // Connectivity is checked before the exception type, so when the device is offline the
        // offline message wins even if t is an UnknownHostException. A NetworkException here comes
        // from a non-200 HTTP status in OrderInfoSubscriber.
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
