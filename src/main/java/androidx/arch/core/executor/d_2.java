package androidx.arch.core.executor;

import androidx.annotation.RestrictTo;

import androidx.annotation.NonNull;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public abstract class d_2 {

    public abstract void a(@NonNull Runnable runnable);

    public abstract boolean c();

    public abstract void d(@NonNull Runnable runnable);


    /**
     * Runs the runnable at once if {@link #c()} returns true, otherwise passes it to
     * {@link #d(Runnable)}.
     *
     * @param runnable the task to run
     */
    public void b(@NonNull Runnable runnable) {
        // When c() is true, the task runs inline on the calling thread, before b() returns.
        if (c()) {
            runnable.run();
        } else {
            d(runnable);
        }
    }
}
