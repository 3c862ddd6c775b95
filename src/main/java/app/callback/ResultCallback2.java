/*
 * Generic callback that delivers a result object together with a success flag.
 */
package app.callback;

public interface ResultCallback2<T> {

    void onResult(T object, boolean success);

}
