/*
 * Maps API outcomes to integer codes: negative values for local failures, 408 and 500 as HTTP
 * statuses, and 401xx values for secret and token results.
 */
package com.prilania.fed.sdk.track.config;

public enum FedApiHttpStatus {
    UNKNOWN_ERROR(-1),
    NO_NETWORK(-2),
    HTTP_INVALID_REQUEST_TIME_OUT(408),
    HTTP_INVALID_SERVER_ERROR(500),
    SECRET_FOUND(40101),
    SECRET_INVALID(40102),
    SECRET_MISMATCH(40103),
    TOKEN_OUT_PUSH(40104),
    TOKEN_OUT_PUSH_TYPE_TWO(40105);

    private final int value;

    FedApiHttpStatus(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
