package annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

// Marks an int that holds a packed ARGB color
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.PARAMETER)
public @interface ColorValue {
}
