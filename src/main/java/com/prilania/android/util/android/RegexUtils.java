package com.prilania.android.util.android;

import java.util.regex.Pattern;

/**
 * Regular-expression checks of form input.
 */
public final class RegexUtils {

    private RegexUtils() {
    }

    /** Whether the whole input matches the regex; a null input matches nothing. */
    public static boolean isMatch(CharSequence input, String regex) {
        return input != null && Pattern.matches(regex, input);
    }
}
