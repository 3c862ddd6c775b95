/*
 * Defines one string constant used as the last-total-badge-check key.
 */
package badge.prefs;

public class BadgePrefs {

    public static final String LAST_CHECK_TOTAL_BADGE =
            "lastCheckTotalBadage";
}
