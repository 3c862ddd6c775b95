/*
 * Process-wide singleton that forwards each task and the c() query to a swappable d_2 delegate,
 * which starts as a c_2 instance. The two static Executor adapters call through f() at every
 * execute, so a delegate set later with h also applies to them.
 */
package androidx.arch.core.executor;

import androidx.annotation.RestrictTo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

/**
 * Singleton that forwards all calls to a replaceable delegate.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class a_2 extends d_2 {

    /**
     * Created lazily by f with double-checked locking; volatile so other threads see a fully built
     * instance.
     */
    private static volatile a_2 c;

    @NonNull
    private static final Executor d = new Executor() {
        @Override
        public void execute(Runnable command) {
            // Passes each command to the singleton's d method.
            a_2.f().d(command);
        }
    };

    @NonNull
    private static final Executor e = new Executor() {
        @Override
        public void execute(Runnable command) {
            // Passes each command to the singleton's a method.
            a_2.f().a(command);
        }
    };
    @NonNull
    private d_2 b;
    @NonNull
    private d_2 a;
    private a_2() {
        b = new c_2();
        // b keeps the default delegate so h(null) can restore it.
        a = b;
    }
    @NonNull
    public static Executor e() {
        return e;
    }

    @NonNull
    public static a_2 f() {
        if (c != null) {
            return c;
        }
        synchronized (a_2.class) {
            if (c == null) {
                c = new a_2();
            }
        }
        return c;
    }

    @NonNull
    public static Executor g() {
        return d;
    }
    @Override
    public void a(Runnable runnable) {
        a.a(runnable);
    }

    @Override
    public boolean c() {
        return a.c();
    }

    @Override
    public void d(Runnable runnable) {
        a.d(runnable);
    }

    /** Sets the delegate; null restores the default one. */
    public void h(@Nullable d_2 taskExecutor) {
        a = taskExecutor == null ? b : taskExecutor;
    }
}
