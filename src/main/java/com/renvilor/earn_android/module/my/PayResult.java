/*
 * Extracts the resultStatus entry from a string map and keeps only that value.
 */
package com.renvilor.earn_android.module.my;

import java.util.Map;

/**
 * Alipay's payV2 answer; resultStatus "9000" means paid.
 */
public class PayResult {
    private final String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        // A null map or a missing key yields null rather than an exception.
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
