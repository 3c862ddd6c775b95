package com.oplus.ocs.carlink;

/**
 * Every callback defaults to a no-op, so implementers override only what they need.
 */
public interface CarLinkListener {
    /**
     * Bind the car
     */
    default void onBind() {
    }

    /**
     * Unbind the car
     */
    default void onUnbind() {
    }

    /**
     * Start CarLink
     */
    default void onStart() {
    }

    /**
     * End CarLink
     */
    default void onEnd() {
    }

    /**
     * Error occurred
     *
     * @param code    Error code
     * @param message Error message
     */
    default void onError(int code, String message) {
    }

    /**
     * Binding relationship information reaches after CarLink is started
     */
    default void onReady() {
    }
}
