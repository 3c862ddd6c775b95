/* Stand-in for the Xiaomi nearby SDK's status codes (not served): the name of a config status. */
package com.xiaomi.mms.nearby;

public class StatusCode {
    public static final int SUCCESS = 0;
    public static final int NOT_BOUND = -10;

    private StatusCode() {
    }

    public static String getStatusCode(int code) {
        switch (code) {
            case SUCCESS:
                return "SUCCESS";
            case NOT_BOUND:
                return "SERVICE_NOT_BOUND";
            default:
                return code < 0 ? "ERROR(" + code + ")" : "STATUS(" + code + ")";
        }
    }
}
