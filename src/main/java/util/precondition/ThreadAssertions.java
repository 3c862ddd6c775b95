/*
 * Runtime guards that throw on failure. The null checks return the checked value for inline use,
 * the main-thread check compares the main Looper with the caller's, and checkState turns its
 * message object into text.
 */
package util.precondition;

import android.os.Looper;

public final class ThreadAssertions {

    public static <T> T checkNotNull(T obj) {
        if (obj == null) {
            throw new NullPointerException("null reference");
        }
        return obj;
    }


    public static <T> T checkNotNullWithMessage(T value, Object key) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(key));
        }
        return value;
    }

    public static void checkNotMainThread() {
        // A thread without a Looper gets null from myLooper, which never equals the main Looper,
        // so it passes.
        if (Looper.getMainLooper() == Looper.myLooper())
            throw new IllegalStateException("Must not be called on the main application thread");
    }

    public static void checkState(boolean state, Object obj) {
        if (!state)
            throw new IllegalStateException(String.valueOf(obj));
    }
}
