/*
 * Immutable pair of a label and a priority, with three int flag constants and a nested annotation
 * that is only kept in source.
 */
package spannable;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class Marker2 {

    /**
     * The only negative flag value, so it differs from FLAG_ON and FLAG_ALT.
     */
    public static final int FLAG_UNSET = -1;
    public static final int FLAG_ON = 1;
    public static final int FLAG_ALT = 2;
    public final String label;
    public final int priority;

    public Marker2(String label, int priority) {
        this.label = label;
        this.priority = priority;
    }


    @Documented
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceOnly {}
}
