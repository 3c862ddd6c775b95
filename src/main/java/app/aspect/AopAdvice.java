/*
 * Method annotation kept at run time so reflection can read its three required string elements:
 * pattern, kind and annotation.
 */
package app.aspect;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface AopAdvice {
    public String pattern();

    public String kind();

    public String annotation();
}
