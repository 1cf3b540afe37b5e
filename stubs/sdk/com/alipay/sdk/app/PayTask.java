// Stand-in for the Alipay SDK's pay call (PayTask), the one AlipayManager hands the order to.
// It answers unpaid: payV2 returns a result map whose resultStatus is the "cancelled by user" code
// 6001; no order is ever paid. Blocking like the real call, so run it off the main thread.
package com.alipay.sdk.app;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Context context) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        return result;
    }
}
