package presenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits a typed query into its words: runs of letters and digits, and each other visible character
 * (a CJK character is a word of its own); blanks separate words and are dropped.
 */
public class ClickUtils {

    private static final ClickUtils INSTANCE = new ClickUtils();

    public static ClickUtils getInstance() {
        return INSTANCE;
    }

    public List<Match> parse(String input) {
        List<Match> matches = new ArrayList<>();
        if (input == null) {
            return matches;
        }
        int i = 0;
        while (i < input.length()) {
            int cp = input.codePointAt(i);
            int end = i + Character.charCount(cp);
            if (Character.isWhitespace(cp) || Character.isSpaceChar(cp)) {
                i = end;
                continue;
            }
            if (isWordChar(cp)) {
                while (end < input.length() && isWordChar(input.codePointAt(end))) {
                    end += Character.charCount(input.codePointAt(end));
                }
            }
            matches.add(new Match(input.substring(i, end), i));
            i = end;
        }
        return matches;
    }

    private static boolean isWordChar(int cp) {
        return Character.isLetterOrDigit(cp) && Character.UnicodeScript.of(cp) != Character.UnicodeScript.HAN;
    }

    public static class Match {
        public final String text;
        public final int start;

        Match(String text, int start) {
            this.text = text;
            this.start = start;
        }
    }
}
