/*
 * Declares a single-method boolean test applied to one non-null object.
 */
package app.util4;

import androidx.annotation.NonNull;

import annotations2.KeepAnnotation;

@KeepAnnotation
public interface Predicate<T> {

    @KeepAnnotation
    boolean apply(@NonNull T object);

}
