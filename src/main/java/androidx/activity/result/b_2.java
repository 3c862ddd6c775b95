/*
 * Declares two ways to register a result contract with a callback, each returning a g_2 launcher
 * typed by the contract's input. One overload takes an explicit ActivityResultRegistry.
 */
package androidx.activity.result;

import activityresult.ResultContract;
import androidx.annotation.NonNull;

public interface b_2 {
    @NonNull
    <I, O> g_2<I> registerForActivityResult(@NonNull final ResultContract<I, O> contract,
                                            @NonNull final ActivityResultRegistry registry,
                                            @NonNull final ActivityResultCallback<O> callback);

    @NonNull
    <I, O> g_2<I> registerForActivityResult(@NonNull final ResultContract<I, O> contract,
                                            @NonNull final ActivityResultCallback<O> callback);
}
