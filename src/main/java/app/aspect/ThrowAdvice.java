/*
 * Method annotation kept at run time that holds two required strings: a pointcut and an exception
 * type name.
 */
package app.aspect;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ThrowAdvice {
    String pointcut();

    String exceptionType();
}
