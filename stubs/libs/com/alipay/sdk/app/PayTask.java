package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's PayTask (billing, not served by a registry): no payment is made
 * here, so an order stays unpaid ("6001", cancelled by the user) unless a test's own call to
 * setPaid says the payer paid.
 */
public class PayTask {
    private static boolean paid;

    public PayTask(Activity activity) {
    }

    /** For tests only: whether the payer pays the next orders. */
    public static void setPaid(boolean willPay) {
        paid = willPay;
    }

    /**
     * Both arguments are ignored and only resultStatus is set, while Alipay also returns result
     * and memo.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        return result;
    }
}
