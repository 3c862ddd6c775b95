package com.drasavel.alipay;

import java.util.Map;

/**
 * The map PayTask.payV2 returns: "resultStatus" (9000 paid, 8000 pending, 6001 cancelled, else
 * failed), "result" and "memo".
 */
public class AliPayResult {
    private final String resultStatus;
    private final String result;

    public AliPayResult(Map<String, String> rawResult) {
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        result = rawResult == null ? null : rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
