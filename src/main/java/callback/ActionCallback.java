package callback;

/**
 * Outcome of an IM action (send, resend, fetch or download a message): the SDK's success, its failure code,
 * or the exception it threw.
 */
public interface ActionCallback<T> {
    void onSuccess(T result);

    void onFailed(int code);

    void onException(Throwable exception);
}
