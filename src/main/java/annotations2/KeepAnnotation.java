/*
 * Marker annotation allowed on types, fields, methods and constructors; with no @Retention it is
 * kept in class files only.
 */
package annotations2;

import com.google.errorprone.annotations.Keep;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Keep
@Documented
@Target({ElementType.TYPE, ElementType.FIELD, ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface KeepAnnotation {
}
