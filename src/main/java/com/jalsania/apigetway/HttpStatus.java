package com.jalsania.apigetway;

/**
 * The HTTP status codes the gateway's interceptors look at.
 */
public enum HttpStatus {
    OK(200),
    FOUND(302),
    SEE_OTHER(303),
    NOT_MODIFIED(304),
    TEMPORARY_REDIRECT(307),
    INTERNAL_SERVER_ERROR(500);

    private final int value;

    HttpStatus(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
