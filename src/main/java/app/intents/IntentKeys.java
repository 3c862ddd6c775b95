/*
 * String constants used as intent keys, plus a nested group for shortcut keys with an empty marker
 * annotation.
 */
package app.intents;

public class IntentKeys {
    private IntentKeys() {}

    public static final String INTENT_BUSINESS_KEY= "intent_business_key";


    public static class ShortcutKeys {
        public static final String SHORTCUT= "shortcut";

        public @interface ShortcutTag {}

    }

}
