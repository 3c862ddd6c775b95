package androidx.activity.result;

import android.annotation.SuppressLint;

import activityresult.ResultContract;
import androidx.core.app.ActivityOptionsCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import annotation.OperationAdapterDelegateLite;

/**
 * Subclasses implement a(), c() and d(). b() forwards to c(), so overriding c() also changes b().
 */
public abstract class g_2<I> {

    /**
     * Same as {@link #c(Object, ActivityOptionsCompat)} with no options.
     *
     * @param input the input to pass on
     */
    public void b(@SuppressLint("UnknownNullness") I input) {
        // Options are passed as null, which c() must accept.
        c(input, null);
    }

    /**
     * @return the contract of this launcher
     */
    @NonNull
    public abstract ResultContract<I, ?> a();

    /**
     * @param input   the input to pass on
     * @param options options, may be null
     */
    public abstract void c(@SuppressLint("UnknownNullness") I input, @Nullable ActivityOptionsCompat options);

    @OperationAdapterDelegateLite
    public abstract void d();
}
