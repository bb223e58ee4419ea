/*
 * Robolectric tests of PaymentMethodActivity2. One test feeds the activity's handler synthetic pay
 * results and checks the confirm button and the toasts. The other breaks the route to the server,
 * first through an unreachable HTTP proxy and then by removing the active network, and checks the
 * toast for each case.
 */
package cn.alrotor.app.alipay.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Message;

import com.alvibex.activity.TestSupport;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The branches of a payment's result and of a failed order.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    /**
     * Builds a pay-result message as the handler receives it: what is 1 and obj is a map whose
     * resultStatus is the given code.
     */
    private static Message payResult(String resultStatus) {
        Message msg = new Message();
        msg.what = 1;
        msg.obj = Collections.singletonMap("resultStatus", resultStatus);
        return msg;
    }

    @Test
    public void aPendingResultOnlyGivesTheButtonBackAndAFailureIsCheckedThenToasted() throws Exception {
        TestSupport.usePayServer();
        PaymentMethodActivity2 payment = Robolectric.buildActivity(PaymentMethodActivity2.class).setup().get();
        payment.outTradeNo = "order-1";

        // Disabling the button before each message shows that the handler, not setup, is what
        // re-enables it.
        payment.confirmButton.setEnabled(false);
        payment.mHandler.handleMessage(payResult("5000"));
        assertTrue(payment.confirmButton.isEnabled());
        assertNull(ShadowToast.getTextOfLatestToast());

        payment.confirmButton.setEnabled(false);
        payment.mHandler.handleMessage(payResult("4000"));
        // The failure toast comes from asynchronous work, so the test polls for it instead of
        // asserting at once.
        TestSupport.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(payment.confirmButton.isEnabled());
        assertFalse(payment.isFinishing());
    }

    @Test
    public void anOrderThatCannotReachTheServerToastsByCause() throws Exception {
        // Nothing accepts connections on localhost port 1, so the order request fails at the
        // network layer while the device still reports a network.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "1");
        PaymentMethodActivity2 payment = Robolectric.buildActivity(PaymentMethodActivity2.class).setup().get();
        payment.confirmButton.performClick();
        TestSupport.waitFor(() -> "无法访问服务器，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(payment.confirmButton.isEnabled());

        ConnectivityManager connectivity = (ConnectivityManager) payment.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        payment.confirmButton.performClick();
        TestSupport.waitFor(() -> "网络连接不可用，请检查网络连接".equals(ShadowToast.getTextOfLatestToast()));
    }
}
