/*
 * Converts a set of Scope objects into an array of their URI strings, in the set's iteration
 * order.
 */
package app.util4;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.Preconditions;

import androidx.annotation.NonNull;

import java.util.Set;

import annotations2.KeepAnnotation;

@KeepAnnotation
public final class ScopeUtils {

    private ScopeUtils() {
    }

    @KeepAnnotation
    @NonNull
    public static String[] toScopeStrings(@NonNull Set<Scope> scopes) {
        // A null set fails here with the given message; an empty set yields an empty array.
        Preconditions.checkNotNull(scopes, "scopes can't be null.");

        Scope[] scopeArray = scopes.toArray(new Scope[scopes.size()]);

        Preconditions.checkNotNull(scopeArray, "scopes can't be null.");

        String[] arrayOfScopeUris = new String[scopeArray.length];
        for (int i = 0; i < scopeArray.length; i++)
            arrayOfScopeUris[i] = scopeArray[i].getScopeUri();
        return arrayOfScopeUris;
    }
}
