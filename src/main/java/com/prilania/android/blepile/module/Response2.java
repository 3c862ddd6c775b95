package com.prilania.android.blepile.module;

import androidx.annotation.Nullable;

/**
 * Holds either a parsed result or an error; success depends on the error alone, so a null result
 * with no error still counts as success.
 */
public class Response2<T> {

    public final T result;

    public final NetworkError error;

    public Response2(@Nullable T result, NetworkError error) {
        this.result = result;
        this.error = error;
    }
    /**
     * Creates a new response for the given error.
     */
    public static <T> Response2<T> error(NetworkError error) {
        // The result is null for every error response.
        return new Response2<>(null, error);
    }

    /** Creates a new response with the given parsed result. */
    public static <T> Response2<T> success(@Nullable T result) {
        return new Response2<>(result, null);
    }

    /** Returns whether this response is considered successful. */
    public boolean isSuccess() {
        return error == null;
    }

    public interface Listener<T> {

        default Class<?> getResponseType() {
            return null;
        }

        void onResponse(T response);

        /**
         * Callback when an error response is received.
         */
        void onError(NetworkError error);
    }
}
