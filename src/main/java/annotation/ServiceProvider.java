package annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

// Marks a service implementation; value is the service name
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ServiceProvider {
    /**
     * Required with no default; CLASS retention keeps it visible to the processor but not to
     * runtime reflection.
     */
    String value();
}
