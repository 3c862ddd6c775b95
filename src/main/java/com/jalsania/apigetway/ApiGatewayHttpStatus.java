package com.jalsania.apigetway;

/**
 * Codes the gateway and its listeners put into a response's code (and, as text, into a v2 error's
 * errorCode). The reason phrase is the error code text the gateway sends for the same status.
 */
public enum ApiGatewayHttpStatus {
    UNKNOWN_ERROR(-1, "UNKNOWN_ERROR"),
    NO_NETWORK(-2, "NO_NETWORK"),
    HTTP_INVALID_REQUEST_TIME_OUT(408, "REQUEST_TIME_OUT"),
    HTTP_INVALID_SERVER_ERROR(500, "SERVER_ERROR"),
    HTTP_TIME_NOT_MATCH(10001, "TIME_NOT_MATCH"),
    NO_AUTHENTICATION(10002, "NO_AUTHENTICATION"),
    UNSUPPORTED_VERSION(10003, "UNSUPPORTED_VERSION"),
    TOKEN_IN_VALID(20001, "TOKEN_INVALID"),
    TOKEN_FORCE_EXIT(20002, "TOKEN_FORCE_EXIT"),
    TOKEN_OUT(20003, "TOKEN_OUT"),
    TOKEN_OUT_PUSH(20004, "TOKEN_OUT_PUSH"),
    TOKEN_NO_EXIT(20005, "TOKEN_NOT_EXIST"),
    SECURITY_CODE(30001, "SECURITY_CODE"),
    SECURITY_NO(30002, "SECURITY_CODE_NOT_SET"),
    SECURITY_TIME_NO(30003, "SECURITY_CODE_EXPIRED"),
    ST_ERROR(30004, "ST_ERROR"),
    ST_NO_SETTING(30005, "ST_NOT_SET"),
    NO_ACTIVATION_JURISDICTION(40001, "NO_ACTIVATION_JURISDICTION"),
    HUMAN_VEHICLE_RELATIONSHIP_NOT_EXIT(40002, "HUMAN_VEHICLE_RELATIONSHIP_NOT_EXIST"),
    BLE_KEY_DEVICE_INVALID(50001, "BLE_KEY_DEVICE_INVALID"),
    BLE_KEY_ST_INVALID(50002, "BLE_KEY_ST_INVALID"),
    BLE_KEY_ST_LOST(50003, "BLE_KEY_ST_LOST");

    private final int value;
    private final String reasonPhrase;

    ApiGatewayHttpStatus(int value, String reasonPhrase) {
        this.value = value;
        this.reasonPhrase = reasonPhrase;
    }

    public int value() {
        return value;
    }

    public String getReasonPhrase() {
        return reasonPhrase;
    }
}
