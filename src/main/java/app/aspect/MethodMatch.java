/*
 * Method annotation kept at run time that holds a target type name, a method name and an int of
 * modifiers, each required with no default.
 */
package app.aspect;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface MethodMatch {
    public String targetType();

    public String name();

    public int modifiers();
}
