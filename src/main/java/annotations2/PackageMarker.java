/*
 * Documented, class-retained marker allowed on types and packages, which also carries
 * MethodParamTarget listing methods and parameters and is itself marked with KeepAnnotation.
 */
package annotations2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qualifiers.MethodParamTarget;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.PACKAGE})
@MethodParamTarget({ElementType.METHOD, ElementType.PARAMETER})
@KeepAnnotation
public @interface PackageMarker {
}
