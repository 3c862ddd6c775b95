/*
 * Provides JSON helpers: a recursive deep-equality test over org.json values, and regex-driven
 * escaping and unescaping of string content. jsonEquals walks JSONObject keys and JSONArray
 * indices, recursing into each child and falling back to equals for leaves. Both string methods
 * find each match, create a StringBuffer lazily on the first match, append a replacement for each
 * match and then append the tail. When nothing matches, no buffer is built.
 */
package app.util4;

import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import annotations2.KeepAnnotation;

import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@KeepAnnotation
public final class JsonUtils2 {

    /**
     * Matches a backslash followed by any one character other than a line terminator, so charAt(1)
     * of a match is the escaped character.
     */
    private static final Pattern ESCAPE_SEQUENCE = Pattern.compile("\\\\.");

    private static final Pattern CONTROL_CHARS = Pattern.compile("");

    private JsonUtils2() {
    }

    /**
     * Makes a deep comparison of two JSON values to determine if they are equal.
     *
     * @param firstObject First object.
     * @param secondObject Second object.
     * @return True if the objects are equal.
     */
    @KeepAnnotation
    public static boolean jsonEquals(@Nullable Object firstObject, @Nullable Object secondObject) {
        boolean opt = false;

        // two nulls are equal
        if (firstObject == null && secondObject == null) {
            opt = true;
        } else if (firstObject != null && secondObject != null) { // main recursion check
            if (firstObject instanceof JSONObject && secondObject instanceof JSONObject) {
                JSONObject firstJson = (JSONObject) firstObject;
                JSONObject secondJson = (JSONObject) secondObject;

                // objects of different sizes can't be equal
                if (firstJson.length() != secondJson.length()) {
                    return false;
                }

                // check contents recursively
                Iterator<String> it = firstJson.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    if (!secondJson.has(key)) {
                        return false;
                    }
                    try {
                        Preconditions.checkNotNull(key);
                        if (!jsonEquals(firstJson.get(key), secondJson.get(key))) {
                            return false;
                        }
                    } catch (JSONException e) {
                        // A lookup failure counts as inequality and is not propagated.
                        return false;
                    }
                }

                opt = true;
            } else if (firstObject instanceof JSONArray && secondObject instanceof JSONArray) {
                JSONArray firstJson = (JSONArray) firstObject;
                JSONArray secondJson = (JSONArray) secondObject;

                // arrays of different lengths can't be equal
                if (firstJson.length() != secondJson.length()) {
                    return false;
                }

                // check contents recursively
                for (int i = 0; i < firstJson.length(); ++i) {
                    try {
                        // Elements are compared pairwise by index, so the same elements in a
                        // different order are unequal.
                        if (!jsonEquals(firstJson.get(i), secondJson.get(i))) {
                            return false;
                        }
                    } catch (JSONException e) {
                        return false;
                    }
                }

                opt = true;
            } else {
                // Leaves and mismatched container types use equals, so a JSONObject compared with
                // a JSONArray is unequal. Boxed numbers of different types, such as Integer 1 and
                // Long 1, are also unequal.
                opt = firstObject.equals(secondObject);
            }
        }
        return opt;
    }

    @KeepAnnotation
    @Nullable
    public static String escapeJson(@Nullable String inputString) {
        // Null and empty input is returned as it is.
        if (!TextUtils.isEmpty(inputString)) {
            Matcher matcher = CONTROL_CHARS.matcher(inputString);
            StringBuffer resultBuffer = null;

            while (matcher.find()) {
                if (resultBuffer == null) {
                    resultBuffer = new StringBuffer();
                }

                // Each match is classified by its first character.
                char ch = matcher.group().charAt(0);
                switch (ch) {
                    case '\b':
                        matcher.appendReplacement(resultBuffer, "");
                        continue;
                    case '\t':
                        matcher.appendReplacement(resultBuffer, "");
                        continue;
                    case '\n':
                        matcher.appendReplacement(resultBuffer, "");
                        continue;
                    case '\f':
                        matcher.appendReplacement(resultBuffer, "");
                        continue;
                    case '\r':
                        matcher.appendReplacement(resultBuffer, "");
                        continue;
                    case '\"':
                        // Replacement strings follow Matcher rules, where a backslash escapes the
                        // next character. This literal outputs a backslash and a quote, the slash
                        // case outputs a backslash and a slash, and the backslash case outputs two
                        // backslashes.
                        matcher.appendReplacement(resultBuffer, "\\\\\\\"");
                        continue;
                    case '/':
                        matcher.appendReplacement(resultBuffer, "\\\\/");
                        continue;
                    case '\\':
                        matcher.appendReplacement(resultBuffer, "\\\\\\\\");
                        continue;
                    default:
                        // Unlisted characters skip appendReplacement. The matched text stays in
                        // place because the next appendReplacement or appendTail copies everything
                        // from the last append position.
                        continue;
                }
            }

            if (resultBuffer != null) {
                // appendTail copies the text after the last match; without it the end of the input
                // would be lost.
                matcher.appendTail(resultBuffer);
                inputString = resultBuffer.toString();
            }
        }
        return inputString;
    }

    /**
     * Removes escape sequences from the input string.
     *
     * @param inputString String that may have escape sequences: "\b", "\t", "\n", "\f", "\r", "\""
     * or "\\".
     * @return String where escape sequences have been resolved.
     */
    @KeepAnnotation
    @NonNull
    public static String unescapeJson(@NonNull String inputString) {
        if (!TextUtils.isEmpty(inputString)) {
            // Matching runs on the sanitized string, and that string is what is returned when
            // nothing matches, not the original input.
            String str = StringSanitizer.sanitize(inputString);
            Matcher matcher = ESCAPE_SEQUENCE.matcher(str);

            StringBuffer resultBuffer = null;

            while (matcher.find()) {
                if (resultBuffer == null) {
                    resultBuffer = new StringBuffer();
                }

                char ch = matcher.group().charAt(1);
                switch (ch) {
                    // E.g. a backslash followed by t becomes one tab character.
                    case 't':
                        matcher.appendReplacement(resultBuffer, "\t");
                        continue;
                    case 'r':
                        matcher.appendReplacement(resultBuffer, "\r");
                        continue;
                    case '\\':
                        // The replacement holds two backslashes, which Matcher turns into one
                        // output backslash.
                        matcher.appendReplacement(resultBuffer, "\\\\");
                        continue;
                    case 'b':
                        matcher.appendReplacement(resultBuffer, "");
                        continue;
                    case 'f':
                        matcher.appendReplacement(resultBuffer, "\f");
                        continue;
                    case 'n':
                        matcher.appendReplacement(resultBuffer, "\n");
                        continue;
                    case '/':
                        matcher.appendReplacement(resultBuffer, "/");
                        continue;
                    case '\"':
                        matcher.appendReplacement(resultBuffer, "\"");
                        continue;
                    default:
                        // Any other escaped character, such as a backslash before u, aborts with
                        // IllegalStateException instead of being kept.
                        throw new IllegalStateException("Found an escaped character that should never be.");
                }
            }
            if (resultBuffer == null) {
                return str;
            } else {
                matcher.appendTail(resultBuffer);
                inputString = resultBuffer.toString();
            }
        }
        return inputString;
    }

}
