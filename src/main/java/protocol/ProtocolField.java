package protocol;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * One field of a charging pile's binary frame: its place in the frame (index), its width in bytes
 * and what it is. A variable-length field (varField) has no width of its own: -1, the preceding
 * field holds its byte count. ByteUtils2 reads it at run time.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ProtocolField {
    int index();

    int length() default -1;

    boolean varField() default false;

    String name() default "";
}
