package annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

// Marker on a helper method of the request dispatch; no behaviour
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface QuestionOperationDelegate {
}
