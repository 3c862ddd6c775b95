/*
 * Declares an empty annotation type with no elements, so it carries only its presence.
 */
package app.util4;

import annotations2.KeepAnnotation;

@KeepAnnotation
public @interface Internal {
}
