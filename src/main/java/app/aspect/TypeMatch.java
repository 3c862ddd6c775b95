/*
 * Method annotation kept at run time with a target type pattern, a parent types string and a
 * boolean isExtends flag, all required.
 */
package app.aspect;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface TypeMatch {
    public String targetTypePattern();

    public String parentTypes();

    public boolean isExtends();
}
