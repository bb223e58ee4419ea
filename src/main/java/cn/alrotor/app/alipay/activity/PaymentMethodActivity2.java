/*
 * Runs the payment screen. Clicking confirm shows loading, disables the button, sets outTradeNo
 * from the device id and starts OrderInfoSubscriber on the io scheduler, with OrderCreateObserver
 * on the main thread. A created order goes to startAlipay, whose worker thread posts the SDK
 * result to mHandler. That handler either ends the flow or calls checkPayResult, which asks the
 * server through PayCheckSubscriber and PayStatusObserver. The helper classes reach the
 * package-private fields directly, and onDestroy clears queued messages and both subscriptions.
 */
package cn.alrotor.app.alipay.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.alrotor.app.alipay.R;
import cn.alrotor.app.alipay.base.BaseActivity;
import cn.alrotor.app.libcommon.utils.DeviceUtils;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PaymentMethodActivity2 extends BaseActivity implements View.OnClickListener {

    private ImageView backButton;

    TextView confirmButton;

    private TextView amountText;

    private TextView subjectText;

    /**
     * Set on each confirm click from DeviceUtils.generateDeviceId and read by both request
     * subscribers, so the order and the later status check send the same value.
     */
    String outTradeNo;


    /**
     * Filled in by the observers' onSubscribe; either may still be null in onDestroy if its
     * request never started.
     */
    Disposable orderDisposable;

    Disposable checkDisposable;

    @SuppressLint("HandlerLeak")
    final Handler mHandler = new PayResultHandler(this);

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment_method;
    }

    @Override
    public void initData() {
        final String subject = (getResources().getString(R.string.app_main_name) + "-收费功能-费用").replaceAll("\\s*", "");
        this.subjectText.setText(subject);
        this.amountText.setText("¥ 28.00");
    }

    @Override
    public void initListeners() {
        confirmButton.setOnClickListener(this);
        //返回
        backButton.setOnClickListener(new BackClickListener(this));
    }

    @Override
    public void initViews() {
        backButton = (ImageView) findViewById(R.id.iv_back);
        confirmButton = (TextView) findViewById(R.id.tv_confirm_payment);
        amountText = (TextView) findViewById(R.id.tv_pay_amount_show);
        subjectText = (TextView) findViewById(R.id.tv_pay_subject);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm_payment) {
            showLoading();
            // A disabled view ignores clicks, so a second order cannot start while one is in
            // flight; the observers and the handler re-enable the button.
            confirmButton.setEnabled(false);
            final String subject = (getResources().getString(R.string.app_main_name) + "-收费功能-费用").replaceAll("\\s*", "");
            outTradeNo = DeviceUtils.generateDeviceId(getApplicationContext());
            //创建异步调用
            Observable.create(new OrderInfoSubscriber(this, subject))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new OrderCreateObserver(this));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops payment results already queued on the handler, so they are not handled after the
        // activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        if (checkDisposable != null && !checkDisposable.isDisposed()) {
            checkDisposable.dispose();
        }
        if (orderDisposable != null && !orderDisposable.isDisposed()) {
            orderDisposable.dispose();
        }
    }

    /**
     * 支付宝支付业务
     */
    void startAlipay(final String orderInfo) {
        Runnable payRunnable = new AlipayPayRunnable(this, orderInfo);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 检查支付状态
     */
    void checkPayResult(final boolean isCancel) {
        showLoading();
        //创建异步调用
        Observable.create(new PayCheckSubscriber(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PayStatusObserver(this, isCancel));
    }
}
