/*
 * Declares a class with no members whose private constructor prevents instantiation.
 */
package app.util4;

import annotations2.KeepAnnotation;

@KeepAnnotation
public class Constants2 {

    private Constants2() {
    }
}
