package com.samsung.android.spay.vas.digitalkeycn.sdk;

import androidx.annotation.Keep;

import androidx.annotation.NonNull;

/**
 * The callback instantiated by the user and passed to the <code>SDigitalKeyManager</code> methods
 * <p>
 *
 * @param <R> the result type
 */
@Keep
public abstract class SDigitalKeyCallback<R> {
    /**
     * The callback used to notice an error of an API request
     *
     * @param errorCode          error status
     * @param cause              cause of the error
     */
    public abstract void onError(int errorCode, @NonNull Throwable cause);

    /**
     * The callback used to notice a success of an API request
     *
     * @param result result
     */
    public abstract void onResult(@NonNull R result);
}
