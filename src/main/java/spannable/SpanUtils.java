package spannable;

import android.text.Spannable;

public final class SpanUtils {

    private SpanUtils() {}

    /**
     * Sets the span, first removing spans of the same class that have exactly the same start, end
     * and flags.
     */
    public static void replaceSpan(
            Spannable spannable, Object spannableClass, int start, int end, int flags) {
        // getSpans returns any overlapping span of this class, so the exact range and flags are
        // checked below.
        Object[] existingConsistentSpans =
                spannable.getSpans(start, end, spannableClass.getClass());
        for (Object existingSpan : existingConsistentSpans) {

            // Spans with another range or other flags are kept.
            if (spannable.getSpanStart(existingSpan) != start
                    || spannable.getSpanEnd(existingSpan) != end
                    || spannable.getSpanFlags(existingSpan) != flags) {
                continue;
            }

            spannable.removeSpan(existingSpan);
        }
        // Set after the loop, because setting first would let the loop find and remove the new
        // span.
        spannable.setSpan(spannableClass, start, end, flags);
    }
}
