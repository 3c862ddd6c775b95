/*
 * Carries the outcome of a cloud-car operation as an immutable value made of a success flag, an
 * error code and a message. Failures are built through the static factories, and each one pairs a
 * negative code constant with a fixed English message. The single-argument constructor leaves the
 * code at 0 and the message empty.
 */
package com.vivo.car.networking.sdk.nearby.bean.cloudcar;

public class CloudCarResult {
    public static final int ERR_NOT_ACTIVATE_YET = 5004;

    public static final int ERR_FUNCTION_NOT_SUPPORT = -1;
    public static final int ERR_EXEC_FAILED = -2;
    public static final int ERR_INVALID_PARAM = -3;
    public static final int ERR_NETWORK_TIMEOUT = -4;
    public static final int ERR_NETWORK_NOT_CONNECT = -5;
    public final boolean isSuccess;
    public final int errCode;
    public final String errMessage;

    /**
     * Sets errCode to 0 and errMessage to "" whatever flag is passed, so even new
     * CloudCarResult(false) reports code 0. Callers must test isSuccess rather than the code.
     */
    public CloudCarResult(boolean isSuccess) {
        this.isSuccess = isSuccess;
        this.errCode = 0;
        this.errMessage = "";
    }

    public CloudCarResult(boolean isSuccess,
                          int errCode,
                          String errMessage) {
        this.isSuccess = isSuccess;
        this.errCode = errCode;
        this.errMessage = errMessage;
    }

    /**
     * Each factory returns a new instance with isSuccess false and one of the negative codes
     * above.
     */
    public static CloudCarResult errFunctionNotSupport() {
        return new CloudCarResult(false, ERR_FUNCTION_NOT_SUPPORT, "function not support");
    }

    public static CloudCarResult errExecFailed() {
        return new CloudCarResult(false, ERR_EXEC_FAILED, "sdk exec failed");
    }

    public static CloudCarResult errInvalidParam() {
        return new CloudCarResult(false, ERR_INVALID_PARAM, "invalid param");
    }

    public static CloudCarResult errNetworkTimeout() {
        return new CloudCarResult(false, ERR_NETWORK_TIMEOUT, "network timeout");
    }

    public static CloudCarResult errNetworkNotConnect()
    {
        return new CloudCarResult(false, ERR_NETWORK_NOT_CONNECT, "network not connect");
    }

    private static int parseInt(String code, int defaultVal) {
        int intCode;
        try {
            intCode = Integer.parseInt(code);
        } catch (Exception e) {
            intCode = defaultVal;
        }
        return intCode;
    }

    @Override
    public String toString() {
        // Example: errInvalidParam().toString() gives {isSuccess=false, errCode=-3,
        // errMessage=invalid param}, with the message printed unquoted.
        return "{"
                + "isSuccess=" + this.isSuccess
                + ", errCode=" + this.errCode
                + ", errMessage=" + this.errMessage
                + "}";
    }
}
