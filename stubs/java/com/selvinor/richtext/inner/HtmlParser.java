/*
 * Stand-in for the rich-text library (com.selvinor.richtext), which no registry serves: parses
 * the article HTML with the platform's Html and turns its images, videos and tel: links into the
 * library's spans.
 */
package com.selvinor.richtext.inner;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;

import com.selvinor.richtext.spans.AreImageSpan;
import com.selvinor.richtext.spans.AreVideoSpan;
import com.selvinor.richtext.spans.PhoneSpan;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HtmlParser {
    /** The context the library's drawables are made with. */
    public static Context context;

    private static final Pattern VIDEO = Pattern.compile("<video\\b[^>]*?\\bsrc=\"([^\"]*)\"[^>]*>(?:\\s*</video>)?",
            Pattern.CASE_INSENSITIVE);

    /** Supplies the drawable of an image (or a video's cover) by its source url. */
    public interface ImageGetter extends Html.ImageGetter {
    }

    /** A video tag becomes an image of its source, shown as a video span. */
    public static Spanned fromHtml(String html, int flags, ImageGetter imageGetter, Html.TagHandler tagHandler) {
        Set<String> videos = new HashSet<>();
        Matcher m = VIDEO.matcher(html == null ? "" : html);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            videos.add(m.group(1));
            m.appendReplacement(sb, Matcher.quoteReplacement("<img src=\"" + m.group(1) + "\">"));
        }
        m.appendTail(sb);
        SpannableStringBuilder out = new SpannableStringBuilder(Html.fromHtml(sb.toString(), flags, imageGetter, tagHandler));
        for (ImageSpan span : out.getSpans(0, out.length(), ImageSpan.class)) {
            ImageSpan replacement = videos.contains(span.getSource())
                    ? new AreVideoSpan(span.getDrawable(), span.getSource())
                    : new AreImageSpan(span.getDrawable(), span.getSource());
            replace(out, span, replacement);
        }
        for (URLSpan span : out.getSpans(0, out.length(), URLSpan.class)) {
            String url = span.getURL();
            if (url != null && url.regionMatches(true, 0, "tel:", 0, 4)) {
                replace(out, span, new PhoneSpan(url.substring(4)));
            }
        }
        return out;
    }

    private static void replace(SpannableStringBuilder text, Object old, Object replacement) {
        int start = text.getSpanStart(old);
        int end = text.getSpanEnd(old);
        int flags = text.getSpanFlags(old);
        text.removeSpan(old);
        text.setSpan(replacement, start, end, flags);
    }
}
