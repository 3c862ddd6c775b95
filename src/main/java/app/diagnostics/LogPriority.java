/*
 * Memberless annotation LogPriority with source retention, discarded at compile time.
 */
package app.diagnostics;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LogPriority {

}
