package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

// Marker of the generated bridge module specs: on their name getter
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface CustomMediaErrorMessages {
}
