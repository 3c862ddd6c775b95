/*
 * Names the intent extra key for shortcuts and four consecutive integer shortcut ids, running from
 * 11338241 to 11338244.
 */
package app.constants3;

public class ShortcutConstants {
    public static final String shortcutKeyExtra = "shortcut_key";
    public static final int shortcutId1 = 11338241;
    public static final int shortcutId2 = 11338242;
    public static final int shortcutId3 = 11338243;
    public static final int shortcutId4 = 11338244;
}
