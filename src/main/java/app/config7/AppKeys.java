/*
 * Holds two app key strings as public constants for other code to read.
 */
package app.config7;

public class AppKeys {
    public static final String primaryKey = "YOUR_PRIMARY_APP_KEY";
    public static final String secondaryKey = "YOUR_SECONDARY_APP_KEY";
}
