package annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

// Marks a method whose overrides must call the super method
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface MustCallSuper {
}
