package app.net;

/**
 * Receives the result of an asynchronous call; null when the call failed.
 */
public interface ResultCallback2<T> {
    void apply(T result);
}
