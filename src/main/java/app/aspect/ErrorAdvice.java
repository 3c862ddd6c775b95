/*
 * Method annotation kept at run time that holds a pointcut string, a boolean error flag and a
 * message, each required because none has a default.
 */
package app.aspect;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ErrorAdvice {
    String pointcut();

    boolean isError();

    String message();
}
