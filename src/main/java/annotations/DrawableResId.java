package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

// Marks a method that returns a drawable resource id
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface DrawableResId {
}
