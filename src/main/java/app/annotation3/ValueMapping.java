/*
 * Source-only method annotation that pairs a string value with optional named int entries; SOURCE
 * retention drops it after compilation.
 */
package app.annotation3;

import androidx.annotation.NonNull;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.SOURCE)
public @interface ValueMapping {
    @NonNull
    String value();

    @NonNull
    IntMapping[] intMapping() default {};

    /**
     * The empty target list forbids placing IntMapping on any declaration, so it appears only as
     * an element of intMapping.
     */
    @Target({})
    @Retention(RetentionPolicy.SOURCE)
    @interface IntMapping {
        @NonNull
        String name();

        int value();

        int mask() default 0;
    }
}
