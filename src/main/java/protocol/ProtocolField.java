package protocol;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * One field of a charging pile's binary frame: its place in the frame (index), its width in bytes
 * (-1 = the preceding field holds it) and what it is. ByteUtils2 reads it at run time.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ProtocolField {
    int index();

    int length();

    String name() default "";
}
