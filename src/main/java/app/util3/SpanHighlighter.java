/*
 * Wraps text in a SpannableStringBuilder and styles chosen substrings. highlightSubTexts gives
 * each found substring a pixel text size and a foreground colour, while highlightSubText colours
 * only the first match that kmpIndexOf finds. kmpIndexOf is a Knuth-Morris-Pratt search driven by
 * the table from buildKmpNext, with an optional case-insensitive character compare. A null
 * context, text or substring argument makes both builders return null. Each public method defers
 * to a PatchProxy result when isSupported is set.
 */
package app.util3;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class SpanHighlighter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static SpannableStringBuilder highlightSubTexts(Context context, int subTextColor, int subTextSize, String text, String... subTextArray) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, new Integer(subTextColor), new Integer(subTextSize), text, subTextArray}, null, changeQuickRedirect, true, 5014916, new Class[]{Context.class, Integer.TYPE, Integer.TYPE, String.class, String[].class}, SpannableStringBuilder.class);
        if (proxy.isSupported) {
            return (SpannableStringBuilder) proxy.result;
        }
        if (context == null || text == null || subTextArray == null) {
            return null;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // The search resumes after the previous match, so substrings are found only in the order
        // given. A missing substring is skipped without moving the position. With text "a b a" and
        // substrings "b" then "a", the second "a" is styled, not the first.
        int searchStart = 0;
        for (int index = 0; index < subTextArray.length; index++) {
            int result = text.indexOf(subTextArray[index], searchStart);
            if (result < 0) {
                continue;
            }
            int end = subTextArray[index].length() + result;
            searchStart = end;
            // AbsoluteSizeSpan's int size is in pixels. Exclusive-exclusive spans do not grow when
            // text is inserted at their edges.
            builder.setSpan(new AbsoluteSizeSpan(subTextSize), result, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(subTextColor), result, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    public static SpannableStringBuilder highlightSubText(Context context, int subTextBgColor, String text, String subTextArray) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, new Integer(subTextBgColor), text, subTextArray}, null, changeQuickRedirect, true, 5014914, new Class[]{Context.class, Integer.TYPE, String.class, String.class}, SpannableStringBuilder.class);
        if (proxy.isSupported) {
            return (SpannableStringBuilder) proxy.result;
        }
        if (context == null || text == null || subTextArray == null) {
            return null;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // Case-sensitive search for the first occurrence only. It returns -1 when absent, and then
        // no span is set.
        int start = kmpIndexOf(text, subTextArray, false);
        int end = subTextArray.length() + start;
        if (start >= 0) {
            builder.setSpan(new ForegroundColorSpan(subTextBgColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    public static int kmpIndexOf(CharSequence source, CharSequence modeStr, boolean isIgnoreCase) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{source, modeStr, new Byte(isIgnoreCase ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5014915, new Class[]{CharSequence.class, CharSequence.class, Boolean.TYPE}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // m indexes the source and i the pattern. On a mismatch only i falls back through next,
        // and when i reaches -1 both advance, which moves past the mismatching source character.
        char[] p = modeStr.toString().toCharArray();
        int m = 0;
        int i = 0;
        char[] d = source.toString().toCharArray();
        int[] next = buildKmpNext(p);
        // Example: source abcabd, pattern abd, next [-1, 0, 0]. "ab" matches, then c fails against
        // d, so i drops to 0 and then -1. m moves to 3, and "abd" then matches, leaving m at 6 and
        // i at 3.
        while (m <= d.length - 1 && i <= p.length - 1) {
            if (isIgnoreCase) {
                int current = i;
                // In ignore-case mode two characters match if they are equal or if their
                // one-character strings are equal ignoring case.
                if (current != -1 && d[m] != p[current] && !String.valueOf(d[m]).equalsIgnoreCase(String.valueOf(p[current]))) {
                    i = next[current];
                    continue;
                }
                m++;
                i++;
            } else {
                int current = i;
                if (current != -1 && d[m] != p[current]) {
                    i = next[current];
                    continue;
                }
                m++;
                i++;
            }
        }
        // Running out of source before i reaches the pattern length means no match. Otherwise m
        // sits just past the match, so the example gives 6 - 3 = 3. An empty pattern skips the
        // loop and returns 0.
        if (i < p.length) {
            return -1;
        }
        return m - p.length;
    }

    // Builds the KMP failure table for the pattern
    private static int[] buildKmpNext(char[] mode) {
        // The length is at least 1 so that an empty pattern still has room for next[0] = -1.
        int[] next = new int[Math.max(mode.length, 1)];
        next[0] = -1;
        int j = 0;
        int m = -1;
        while (j < mode.length - 1) {
            // j walks the pattern, and m is the length of the prefix being extended as a matching
            // suffix. An m of -1 means no prefix and forces both to advance.
            if (m == -1 || mode[j] == mode[m]) {
                j++;
                m++;
                if (mode[j] != mode[m]) {
                    next[j] = m;
                } else {
                    // When the character after the prefix equals mode[j], falling back to m would
                    // fail on the same source character, so next[j] copies next[m] instead. For
                    // "aab" this gives [-1, -1, 1].
                    next[j] = next[m];
                }
            } else {
                m = next[m];
            }
        }
        return next;
    }
}
