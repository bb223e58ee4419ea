// Stand-in for the Alipay SDK's PayTask: no payment is made here, so payV2 answers "cancelled by
// the user" (resultStatus 6001, unpaid). Only a test's own call to setNextResultStatus changes the
// next answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static final String UNPAID = "6001";

    private static String nextResultStatus;

    public PayTask(Activity activity) {
    }

    /**
     * Only tests call this: the next payV2 call answers resultStatus, later ones unpaid again.
     */
    public static synchronized void setNextResultStatus(String resultStatus) {
        nextResultStatus = resultStatus;
    }

    private static synchronized String takeResultStatus() {
        String status = nextResultStatus != null ? nextResultStatus : UNPAID;
        nextResultStatus = null;
        return status;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        String status = takeResultStatus();
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", UNPAID.equals(status) ? "用户中途取消" : "");
        return result;
    }
}
