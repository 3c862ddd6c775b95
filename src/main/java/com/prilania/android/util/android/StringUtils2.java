package com.prilania.android.util.android;

import android.text.TextUtils;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Stateless string helpers. Every method except isChineseChar and nullToEmpty first calls
 * PatchProxy with an id unique to it in this class. If the result is supported, that result is
 * returned and the method body is skipped.
 */
public final class StringUtils2 {
    // 热修复补丁入口，运行时注入
    public static ChangeQuickRedirect changeQuickRedirect;
    private static Pattern INTEGER_PATTERN = Pattern.compile("^[-\\+]?[\\d]*$");
    private static Pattern EMOJI_PATTERN;

    private static Pattern DECIMAL_PATTERN = Pattern.compile("^[-\\+]?[.\\d]*$");

    static {
        // Java regex reads each surrogate pair as one code point, so the first two classes are
        // supplementary-plane code point ranges and the third is a range in the Basic Multilingual
        // Plane.
        EMOJI_PATTERN = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
    }

    /**
     * 保留首尾各1位字符，中间字符用*代替
     */
    public static String maskMiddle(String content) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{content}, null, changeQuickRedirect, true, 5025287,
                new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (TextUtils.isEmpty(content)) {
            return ("");
        }
        // A single character has no middle to hide and is returned unchanged. Two characters give
        // an empty middle, so "ab" stays "ab" and "abc" becomes "a*c".
        if (content.length() < 2) {
            return content;
        }
        String pre = content.substring(0, 1);//获取前1位字符
        String suff = content.substring(content.length() - 1);
        String mid = "";
        // One asterisk per hidden char, so length is preserved: a 5-char input yields 3 asterisks.
        for (int i = 0; i < content.length() - 2; i++) {
            mid += "*";
        }
        return pre + mid + suff;
    }

    /**
     * format string. (US format.)
     *
     * @param format    format template
     * @param arguments format params
     * @return formatted string.
     */
    public static String format(String format, Object... arguments) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{format, arguments}, null, changeQuickRedirect, true,
                5025277, new Class[]{String.class, Object[].class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (format == null) {
            return "";
        }

        // The caller's arguments array is rewritten in place and must not be null. A null element,
        // or one whose text is "null" in any case, becomes "" so the output never shows the word
        // null.
        for (int i = 0; i < arguments.length; i++) {
            Object argument = arguments[i];
            if (argument == null || "null".equals(argument.toString().toLowerCase())) {
                arguments[i] = "";
            }
        }
        // Locale.US keeps '.' as the decimal separator whatever the device locale.
        return String.format(Locale.US, format, arguments);
    }


    /**
     * 小数部分为0时只返回整数部分，如99.00 返回 99；不包含“.”时返回空串
     *
     * @param input 99.00
     * @return 99
     */
    public static String trimTrailingZero(String input) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 5025288,
                new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (isNullOrEmpty(input)) {
            return "";
        }
        // 包含“.”的
        if (input.contains(".")) {
            // Only the text between the first and second dot is checked, and it must be zeros
            // with an optional sign. "99.00" gives "99", "99.50" is returned whole, and input
            // without a dot gives "".
            String[] split = input.split("\\.");
            if (split.length < 2) {
                return input;
            }
            String substring = split[0];
            if (split[1].matches("[-+]?0+")) {
                return substring;
            } else {
                return input;
            }
        }
        return "";
    }

    /**
     * 统计subString 出现在originalString 的次数
     *
     * @param originalString 原始字符串
     * @param subString      统计的字符串 （子字符串）
     * @return subString出现的次数
     */
    public static int countOccurrences(String originalString, String subString) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{originalString, subString}, null, changeQuickRedirect,
                true, 5025289, new Class[]{String.class, String.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int count = 0;
        int index = 0;
        if (subString.isEmpty()) {
            return count;
        }
        // Matches do not overlap because the search resumes after each match: "aaaa" with "aa"
        // counts 2. Both arguments must be non-null; an empty subString counts 0.
        while ((index = originalString.indexOf(subString, index)) != -1) {
            index += subString.length();
            count++;
        }
        return count;
    }

    /**
     * Judge whether a char is chinese char
     *
     * @param ch char
     * @return true if chinese char else false.
     */
    public static boolean isChineseChar(char ch) {
        // Checks a single UTF-16 char, so only the range U+4E00 to U+9FA5 counts. Ideographs
        // outside the Basic Multilingual Plane never match.
        return ch >= '\u4e00' && ch <= '\u9fa5';
    }

    /**
     * whether string contains chinese chars
     *
     * @param input input string, maybe null
     * @return true if contains else false.
     */
    public static boolean containsChinese(String input) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 5025285,
                new Class[]{String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (input == null) {
            return false;
        }

        for (char ch : input.toCharArray()) {
            if (isChineseChar(ch)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Determines whether the input string {@code input} contains only digits.
     *
     * @param input the input string to check if only contains digits, may be null
     * @return {@code true} if {@code input} contains only digits, {@code false}
     * if it contains non-digit characters, or if input is
     * null or empty.
     */
    public static boolean isDigitsOnly(String input) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 5025282,
                new Class[]{String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // TextUtils.isDigitsOnly returns true for "", so the empty check is what makes empty input
        // false.
        if (TextUtils.isEmpty(input)) {
            return false;
        }
        return TextUtils.isDigitsOnly(input);
    }

    /**
     * is decimal contains . + -
     *
     * @param input
     */
    public static boolean isDecimal(String input) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 5025283,
                new Class[]{String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (TextUtils.isEmpty(input)) {
            return false;
        }
        // The empty guard matters because the decimal pattern also matches "".
        return matchesDecimal(input);
    }

    /**
     * return whether the specified input string matches the decimal
     * pattern.
     *
     * @param input the string to be matched
     * @return {@code true} if the sequence matches, otherwise {@code false}
     */
    public static boolean matchesDecimal(String input) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 5025284,
                new Class[]{String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Input must be non-null. One optional sign is followed by any mix of digits and dots, so
        // "", "-", "." and "1.2.3" all match.
        return DECIMAL_PATTERN.matcher(input).matches();
    }

    public static boolean containsEmoji(CharSequence charSequence) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{charSequence}, null, changeQuickRedirect, true,
                5025278, new Class[]{CharSequence.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // find() succeeds on the first matching code point anywhere in the sequence.
        return EMOJI_PATTERN.matcher(charSequence).find();
    }

    /**
     * True if the given string is null or is the empty string.
     */
    public static boolean isNullOrEmpty(String string) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{string}, null, changeQuickRedirect, true, 5025275,
                new Class[]{String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Whitespace-only text is not empty here. Use isBlank for that.
        return nullToEmpty(string).length() == 0;
    }

    /**
     * Returns an empty string if the input is null, or the input otherwise.
     */
    public static String nullToEmpty(String string) {
        return (string == null) ? "" : string;
    }

    /**
     * 判断是否是纯数字（可带正负号）
     *
     * @param input 判断字符串
     */
    public static boolean isInteger(String input) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 5025279,
                new Class[]{String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Input must be non-null. The digits are optional, so "" and a lone "+" or "-" match. No
        // range check is made, so long digit strings also match.
        return INTEGER_PATTERN.matcher(input).matches();
    }

    public static boolean isHttpUrl(String urlString) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{urlString}, null, changeQuickRedirect, true, 5025290,
                new Class[]{String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (TextUtils.isEmpty(urlString)) {
            return false;
        }
        return urlString.startsWith("http");
    }


    /**
     * Returns {@code true} if the string is null or 0-length or contains only whitespace.
     *
     * @param string the string to test
     * @return {@code true} if the string is empty or whitespace only
     */
    public static boolean isBlank(String string) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{string}, null, changeQuickRedirect, true, 5025291,
                new Class[]{String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (string == null) {
            return true;
        }

        int strLen = string.length();
        for (int i = 0; i < strLen; i++) {
            // Character.isWhitespace decides, so "" and all-whitespace strings are blank.
            if (!Character.isWhitespace(string.charAt(i))) {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns a string containing the tokens joined by delimiters.
     *
     * @param tokens  the strings to be joined.
     * @param spliter delimiters string.
     * @return a new string composed from the tokens in the list.
     */
    public static String join(List<String> tokens, String spliter) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tokens, spliter}, null, changeQuickRedirect, true,
                5025276, new Class[]{List.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (tokens == null) {
            return "";
        }
        final StringBuilder sb = new StringBuilder();
        for (final String token : tokens) {
            // The separator is chosen by builder length, not position. Leading empty tokens
            // therefore add no separator: ["", "a"] with "," gives "a". A null token is appended
            // as "null".
            if (sb.length() == 0) {
                sb.append(token);
            } else {
                sb.append(spliter);
                sb.append(token);
            }
        }
        return sb.toString();
    }


    /**
     * Obfuscates a phone number by replacing the middle digits with asterisks.
     *
     * @param phoneNumber A phone number
     */
    public static String maskPhoneNumber(String phoneNumber) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{phoneNumber}, null, changeQuickRedirect, true,
                5025286, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (TextUtils.isEmpty(phoneNumber)) {
            return "";
        }
        // Every run of 3+4+4 digits keeps its outer groups: "13812345678" becomes "138****5678".
        // Text with no such run is returned unchanged.
        return phoneNumber.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");

    }

    public static String truncateTo16(String input) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 5025280,
                new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (TextUtils.isEmpty(input)) {
            return "";
        }
        // Counts UTF-16 chars. A longer input becomes its first 16 chars plus "...", 19 chars in
        // all.
        if (input.length() > 16) {
            return input.substring(0, 16) + "...";
        }
        return input;
    }

    /**
     * 截取字符串，如果长度大于maxLen，就只显示maxLen个字符，用省略号代替
     * 如果不大于maxLen，原样输出
     *
     * @param input
     * @param maxLen
     */
    public static String truncate(String input, int maxLen) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input, Integer.valueOf(maxLen)}, null,
                changeQuickRedirect, true, 5025281, new Class[]{String.class, int.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (TextUtils.isEmpty(input)) {
            return "";
        }
        // maxLen must be non-negative, or substring throws once the input is longer. The "..." is
        // added beyond maxLen, so the result can be maxLen + 3 chars.
        if (input.length() > maxLen) {
            return input.substring(0, maxLen) + "...";
        }
        return input;
    }

}
