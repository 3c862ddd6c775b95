/*
 * Callback through which a payment reports success, failure or cancellation.
 */
package com.drasavel.base.callback;

public interface IPayCallback {

    /**
     * 支付成功
     */
    void onSuccess();

    /**
     * 支付错误
     */
    void onFailed();

    /**
     * 支付取消
     */
    void onCancel();

}
