/*
 * Keeps push type strings as constants in a source-retained annotation; the compiler drops the
 * annotation, but the strings stay usable.
 */
package config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PushConstants {

    @Retention(RetentionPolicy.SOURCE)
    public @interface PushTypes {

        String REGISTER = "push_register";

        String TRANSMIT = "push_transmit";

        String NO_SHOW_BY_FOLD = "push_no_show_by_fold";

        String DELETE_BY_FOLD = "push_delete_by_fold";
    }
}
