/*
 * Finishes the payment activity through finishActivity when the back view is clicked;
 * initListeners attaches it to the back view.
 */
package cn.alrotor.app.alipay.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final PaymentMethodActivity2 activity;

    BackClickListener(PaymentMethodActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finishActivity();
    }
}
