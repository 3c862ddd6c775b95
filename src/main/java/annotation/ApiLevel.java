package annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

// Marks a method that needs at least the given Android API level
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface ApiLevel {
    int api();
}
