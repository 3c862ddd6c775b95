/*
 * Exposes an object's ActivityResultRegistry, which is never null.
 */
package androidx.activity.result;

import androidx.annotation.NonNull;

public interface i_2 {
    @NonNull
    ActivityResultRegistry getActivityResultRegistry();
}
