/*
 * Turns message text into Android spannables in which each emoji short name found by
 * EmoticonRegistry's tag pattern is covered by an image span, sometimes alongside bold, colored or
 * link spans. The set* methods build a spannable through a private builder and hand it to a
 * TextView. The create*, build* and toEmojiText methods return the spannable instead. The
 * applyEmojiSpans* methods add spans in place over a range of an Editable. Every image goes
 * through getSizedEmojiDrawable, which either scales the drawable's intrinsic size or forces a
 * square of a given width. Spans are attached only once the text they index is final, because
 * their offsets point into that exact text.
 */
package com.velveria.oc.emoji;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalsania.base.base.BaseApplication;
import com.velveria.oc.m01.chat.helper.EmojiSpanHelper;
import com.velveria.oc.map.widget.CenteredImageSpan;
import com.hyphenate.helpdesk.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import logging3.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Builds spannables that draw emoji short names, as matched by EmoticonRegistry's pattern, as image
 * spans, and turns <a> tags into underlined link spans. Every method first passes its arguments to
 * PatchProxy; when the result is supported, that value is returned and the body is skipped.
 */
public class EmojiSpans {
    /**
     * Same value as the 0.6f literal the builders pass. A scale only affects size when the width
     * handed to getSizedEmojiDrawable is 0.
     */
    public static final float DEFAULT_SCALE = 0.6F;
    /**
     * Same value as the 0.45f literal used by both applyEmojiSpans methods.
     */
    public static final float SMALL_SCALE = 0.45f;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The lazy quantifiers make each match stop at the first closing </a>. Because '.' does not
     * match line breaks by default, an element split across lines is not matched.
     */
    private static Pattern LINK_PATTERN = Pattern.compile("<a.*?>.*?</a>");
    private static String URL_COMMENT_REGEX = "<!--URL#\\d+-->";

    /**
     * Holds the link text (tag) and the url parsed from one <a> element, plus the offsets in the
     * final text where buildEmojiLinkText attaches it.
     */
    public static class LinkSpan extends ClickableSpan {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int end;
        private int start;
        private String tag;
        private String url;

        /**
         * The static getters read the range, so setRange must run before the span is attached.
         */
        static int getStart(LinkSpan span) {
            return span.start;
        }

        static int getEnd(LinkSpan span) {
            return span.end;
        }

        LinkSpan(String tag, String url) {
            this.tag = tag;
            this.url = url;
        }

        public String getTag() {
            return this.tag;
        }

        public void setRange(int start2, int end2) {
            this.start = start2;
            this.end = end2;
        }

        @Override
        public void onClick(View widget) {
            if (!PatchProxy.proxy(new Object[]{widget}, this, changeQuickRedirect, false, 5014781, new Class[]{View.class}, Void.TYPE).isSupported) {
                try {
                    if (!TextUtils.isEmpty(this.url)) {
                        // Links without a scheme are treated as http
                        if (TextUtils.isEmpty(Uri.parse(this.url).getScheme())) {
                            this.url = "http://" + this.url;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // After the base class sets up link drawing, underlining is forced on.
            if (!PatchProxy.proxy(new Object[]{ds}, this, changeQuickRedirect, false, 5014780, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        }
    }

    private static Drawable getEmojiDrawable(Context context, String shortName, float scale) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, shortName, new Float(scale)}, null, changeQuickRedirect, true, 5014798, new Class[]{Context.class, String.class, Float.TYPE}, Drawable.class);
        if (result.isSupported) {
            return (Drawable) result.result;
        }
        // A width of 0 selects the branch of getSizedEmojiDrawable that sizes by scale.
        return getSizedEmojiDrawable(context, shortName, scale, 0);
    }

    public static Drawable getSizedEmojiDrawable(Context context, String shortName, float scale, int width) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, shortName, new Float(scale), new Integer(width)}, null, changeQuickRedirect, true, 5014799, new Class[]{Context.class, String.class, Float.TYPE, Integer.TYPE}, Drawable.class);
        if (result.isSupported) {
            return (Drawable) result.result;
        }
        // A null from the registry is returned as is, and each caller then skips that span.
        Drawable drawable = EmoticonRegistry.getDrawable(context, shortName);
        if (drawable == null) {
            return drawable;
        }
        // For example, a 64 by 64 drawable at scale 0.6 gives (int) 38.4 = 38, so the bounds are
        // 38 by 38.
        int scaledWidth = (int) (((float) drawable.getIntrinsicWidth()) * scale);
        int scaledHeight = (int) (((float) drawable.getIntrinsicHeight()) * scale);
        // A nonzero width ignores the scaled size and sets a square of width by width. With 58,
        // the bounds are 58 by 58 whatever the scale.
        if (width == 0) {
            drawable.setBounds(0, 0, scaledWidth, scaledHeight);
            return drawable;
        }
        drawable.setBounds(0, 0, width, width);
        return drawable;
    }

    private static LinkSpan parseLinkTag(String text) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text}, null, changeQuickRedirect, true, 5014800, new Class[]{String.class}, LinkSpan.class);
        if (result.isSupported) {
            return (LinkSpan) result.result;
        }
        String url = null;
        // The url is taken between the first two double quotes, but only when "href" appears in
        // any letter case. For <a href="u.org">go</a> the url is "u.org". With no quotes, or only
        // one, the url stays null.
        if (text.toLowerCase().contains("href")) {
            int start = text.indexOf("\"");
            int end = text.indexOf("\"", start + 1);
            if (end > start) {
                url = text.substring(start + 1, end);
            }
        }
        String tag = null;
        // The link text runs from just after the first '>' to the next '<'. For <a
        // href="u.org">go</a> that is "go". The tag stays null when no such pair is found.
        int start2 = text.indexOf(">");
        int end2 = text.indexOf("<", start2);
        if (end2 > start2) {
            tag = text.substring(start2 + 1, end2);
        }
        return new LinkSpan(tag, url);
    }

    public static SpannableString createEmojiSpannable(Context context, String value, int align, int emojiWidth) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, value, new Integer(align), new Integer(emojiWidth)}, null, changeQuickRedirect, true, 5014786, new Class[]{Context.class, String.class, Integer.TYPE, Integer.TYPE}, SpannableString.class);
        if (result.isSupported) {
            return (SpannableString) result.result;
        }
        // Passing emojiWidth 0 gives sizes scaled by 0.6 from the intrinsic size. A nonzero value
        // gives squares of that width.
        return buildEmojiSpannable(context, value, 0.6f, align, emojiWidth);
    }

    public static SpannableString createBoldEmojiText(Context context, String boldContent, int startIndex, String value, int align, int emojiWidth) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, boldContent, new Integer(startIndex), value, new Integer(align), new Integer(emojiWidth)}, null, changeQuickRedirect, true, 5014787, new Class[]{Context.class, String.class, Integer.TYPE, String.class, Integer.TYPE, Integer.TYPE}, SpannableString.class);
        if (result.isSupported) {
            return (SpannableString) result.result;
        }
        // The text is filtered before spans are built, so both emoji offsets and startIndex refer
        // to the filtered text.
        if (!TextUtils.isEmpty(value)) {
            value = EmojiFilter.filter(value);
        }
        SpannableString spannable = buildEmojiSpannable(context, value, 0.6f, align, emojiWidth);
        // The bold range is set from lengths alone. For example, boldContent "Tom" at startIndex 0
        // bolds characters 0 to 3 whatever they are.
        if (!TextUtils.isEmpty(boldContent)) {
            try {
                // A range past the text throws, and the catch leaves the text unbolded.
                spannable.setSpan(new StyleSpan(Typeface.BOLD), startIndex, boldContent.length() + startIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
            }
        }
        return spannable;
    }

    public static void setEmojiText(Context context, View view, String text, int align) {
        if (!PatchProxy.proxy(new Object[]{context, view, text, new Integer(align)}, null, changeQuickRedirect, true, 5014782, new Class[]{Context.class, View.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // Delegates with scale 0.6.
            setEmojiTextScaled(context, view, text, align, 0.6f);
        }
    }

    public static void setEmojiTextScaled(Context context, View view, String text, int align, float scale) {
        // Empty or null text leaves the view unchanged.
        if (!PatchProxy.proxy(new Object[]{context, view, text, new Integer(align), new Float(scale)}, null, changeQuickRedirect, true, 5014790, new Class[]{Context.class, View.class, String.class, Integer.TYPE, Float.TYPE}, Void.TYPE).isSupported && !TextUtils.isEmpty(text)) {
            // Because width 58 is passed rather than 0, each emoji is bounded 58 by 58 and scale
            // does not change its size.
            setTextToView(view, buildEmojiSpannable(context, EmojiFilter.filter(text), scale, align, 58));
        }
    }

    public static void setBoldEmojiText(Context context, String boldContent, int startIndex, View view, String text, int align) {
        if (!PatchProxy.proxy(new Object[]{context, boldContent, new Integer(startIndex), view, text, new Integer(align)}, null, changeQuickRedirect, true, 5014785, new Class[]{Context.class, String.class, Integer.TYPE, View.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // Delegates with a fixed emoji width of 58.
            setBoldEmojiTextWithWidth(context, boldContent, startIndex, view, text, align, 58);
        }
    }

    public static void setBoldEmojiTextWithWidth(Context context, String boldContent, int startIndex, View view, String text, int align, int emojiWidth) {
        if (!PatchProxy.proxy(new Object[]{context, boldContent, new Integer(startIndex), view, text, new Integer(align), new Integer(emojiWidth)}, null, changeQuickRedirect, true, 5014784, new Class[]{Context.class, String.class, Integer.TYPE, View.class, String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported && !TextUtils.isEmpty(text)) {
            // Same building and bolding as createBoldEmojiText, except that here empty text
            // returns early and nothing is set on the view.
            SpannableString spannable = buildEmojiSpannable(context, EmojiFilter.filter(text), 0.6f, align, emojiWidth);
            if (!TextUtils.isEmpty(boldContent)) {
                try {
                    spannable.setSpan(new StyleSpan(Typeface.BOLD), startIndex, boldContent.length() + startIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                }
            }
            // Views that are not text views are left unchanged.
            if (view instanceof TextView) {
                ((TextView) view).setText(spannable);
            } else if (view instanceof EditText) {
                ((EditText) view).setText(spannable);
            }
        }
    }

    public static SpannableStringBuilder toEmojiText(String text) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text}, null, changeQuickRedirect, true, 5014783, new Class[]{String.class}, SpannableStringBuilder.class);
        if (result.isSupported) {
            return (SpannableStringBuilder) result.result;
        }
        SpannableStringBuilder contentText = new SpannableStringBuilder();
        // Null or empty input yields an empty builder rather than null.
        if (TextUtils.isEmpty(text)) {
            return contentText;
        }
        contentText.append(text);
        // The match runs on the same string that was appended, so match offsets index the builder
        // directly.
        Matcher matcher = EmoticonRegistry.getTagPattern().matcher(text);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            String tag = matcher.group();
            // Uses the application instance as context and a fixed width of 58, so each emoji is
            // 58 by 58.
            Drawable drawable = getSizedEmojiDrawable(BaseApplication.getInstance(), tag, 0.6f, 58);
            if (drawable != null) {
                contentText.setSpan(new CenteredImageSpan(drawable, 4), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return contentText;
    }

    public static void setColoredEmojiText(Context context, View view, String text, String coloredPart, int align) {
        if (!PatchProxy.proxy(new Object[]{context, view, text, coloredPart, new Integer(align)}, null, changeQuickRedirect, true, 5014788, new Class[]{Context.class, View.class, String.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // Delegates with scale 0.6.
            setColoredEmojiTextScaled(context, view, text, coloredPart, align, 0.6f);
        }
    }

    public static void setColoredEmojiTextScaled(Context context, View view, String text, String coloredPart, int align, float scale) {
        if (!PatchProxy.proxy(new Object[]{context, view, text, coloredPart, new Integer(align), new Float(scale)}, null, changeQuickRedirect, true, 5014791, new Class[]{Context.class, View.class, String.class, String.class, Integer.TYPE, Float.TYPE}, Void.TYPE).isSupported) {
            // There is no empty check here: the builder turns null or empty content into "", but
            // it still reads coloredPart's length.
            setTextToView(view, buildColoredEmojiSpannable(context, text, coloredPart, scale, align));
        }
    }

    public static SpannableString createClickableEmojiText(Context context, String text, float scale, int align) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, text, new Float(scale), new Integer(align)}, null, changeQuickRedirect, true, 5014794, new Class[]{Context.class, String.class, Float.TYPE, Integer.TYPE}, SpannableString.class);
        if (result.isSupported) {
            return (SpannableString) result.result;
        }
        // Links are always made clickable on this path.
        return buildEmojiLinkText(context, text, scale, align, true);
    }

    public static SpannableString buildEmojiLinkText(Context context, String content, float scale, int align, boolean linkable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, content, new Float(scale), new Integer(align), new Byte(linkable ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 5014795, new Class[]{Context.class, String.class, Float.TYPE, Integer.TYPE, Boolean.TYPE}, SpannableString.class);
        if (result.isSupported) {
            return (SpannableString) result.result;
        }
        // Link spans are collected in document order and attached only after emoji spans, once the
        // text is final.
        ArrayList<LinkSpan> linkSpans = new ArrayList<>();
        if (TextUtils.isEmpty(content)) {
            content = "";
        }
        // Replace each <a> tag with its text and remember where the link lands
        Matcher matcher = LINK_PATTERN.matcher(content);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            LinkSpan linkSpan = parseLinkTag(content.substring(start, end));
            // Each element is replaced by its link text. For "hi <a href=\"u\">go</a>!" the match
            // starts at 3, the content becomes "hi go!", and the range is 3 to 5.
            content = content.substring(0, start) + linkSpan.getTag() + content.substring(end);
            linkSpan.setRange(start, linkSpan.getTag().length() + start);
            linkSpans.add(linkSpan);
            // The matcher is rebuilt because the content changed. Each pass rescans from the start
            // until no element remains, so the recorded ranges index the final string.
            matcher = LINK_PATTERN.matcher(content);
        }
        SpannableString spannable = new SpannableString(content);
        // Emoji matching runs on the rewritten content, so emoji offsets line up with the link
        // offsets.
        Matcher emojiMatcher = EmoticonRegistry.getTagPattern().matcher(content);
        while (emojiMatcher.find()) {
            int emojiStart = emojiMatcher.start();
            int emojiEnd = emojiMatcher.end();
            Drawable drawable = getEmojiDrawable(context, content.substring(emojiStart, emojiEnd), scale);
            if (drawable != null) {
                // An align of -1 selects EmojiImageSpan. Any other value goes to ImageSpan as its
                // vertical alignment, such as ImageSpan.ALIGN_BOTTOM (0) or ALIGN_BASELINE (1).
                if (align == -1) {
                    spannable.setSpan(new EmojiImageSpan(drawable), emojiStart, emojiEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spannable.setSpan(new ImageSpan(drawable, align), emojiStart, emojiEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        // When linkable is false, link elements are still replaced by their text, but no click
        // spans are added.
        if (!linkable) {
            return spannable;
        }
        Iterator it = linkSpans.iterator();
        while (it.hasNext()) {
            LinkSpan linkSpan = (LinkSpan) it.next();
            spannable.setSpan(linkSpan, LinkSpan.getStart(linkSpan), LinkSpan.getEnd(linkSpan), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    public static void applyEmojiSpans(Context context, Editable text, int start, int count, int emojiWidth) {
        // The guards require a non-empty range that ends within the text. For example, start 5 and
        // count 4 need a length of at least 9.
        if (!PatchProxy.proxy(new Object[]{context, text, new Integer(start), new Integer(count), new Integer(emojiWidth)}, null, changeQuickRedirect, true, 5014797, new Class[]{Context.class, Editable.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported && count > 0 && text.length() >= start + count) {
            // Matching runs over the inserted slice only, so each offset is shifted by start. A
            // match at 0 to 4 in the slice lands at 5 to 9 in the text.
            CharSequence subText = text.subSequence(start, count + start);
            Matcher matcher = EmoticonRegistry.getTagPattern().matcher(subText);
            // Matches are gathered first, keyed by their position pair, so the total is known
            // before any span is set.
            Map<Pair<Integer, Integer>, String> matchTexts = new HashMap<>(16);
            while (matcher.find()) {
                int startTmp = start + matcher.start();
                int endTmp = start + matcher.end();
                matchTexts.put(new Pair(Integer.valueOf(startTmp), Integer.valueOf(endTmp)), text.subSequence(startTmp, endTmp).toString());
            }
            // Skip span replacement when too many emojis were inserted at once
            if (matchTexts.size() <= 50) {
                for (Map.Entry<Pair<Integer, Integer>, String> entry : matchTexts.entrySet()) {
                    String drawableName = entry.getValue();
                    int startTmp2 = ((Integer) ((Pair) entry.getKey()).first).intValue();
                    int endTmp2 = ((Integer) ((Pair) entry.getKey()).second).intValue();
                    // The 0.45 scale only matters when emojiWidth is 0. Otherwise each image is an
                    // emojiWidth square.
                    Drawable drawable = getSizedEmojiDrawable(context, drawableName, 0.45f, emojiWidth);
                    if (drawable != null) {
                        text.setSpan(new CenteredImageSpan(drawable, 4), startTmp2, endTmp2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }
    }

    private static SpannableString buildEmojiSpannable(Context context, String content, float scale, int align, int emojiWidth) {
        String rawTxt;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, content, new Float(scale), new Integer(align), new Integer(emojiWidth)}, null, changeQuickRedirect, true, 5014792, new Class[]{Context.class, String.class, Float.TYPE, Integer.TYPE, Integer.TYPE}, SpannableString.class);
        if (result.isSupported) {
            return (SpannableString) result.result;
        }
        // Null content is treated as empty text.
        if (TextUtils.isEmpty(content)) {
            rawTxt = "";
        } else {
            rawTxt = content;
        }
        // highlightText receives the raw text and may return null, in which case a plain spannable
        // of the stripped text is used.
        SpannableString stringSpannable = EmojiSpanHelper.highlightText(context, R.color.hd_378bff, rawTxt);
        String contentStrip = EmojiSpanHelper.stripMarkers(rawTxt);
        if (stringSpannable == null) {
            stringSpannable = new SpannableString(EmojiSpanHelper.stripMarkers(contentStrip));
        }
        // Emoji offsets come from the stripMarkers output, which is the same text the fallback
        // spannable holds.
        Matcher matcher = EmoticonRegistry.getTagPattern().matcher(contentStrip);
        AppLogger.debugFormat("表情 标签 " + contentStrip + " matcher " + matcher.toString());
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            Drawable drawable = getSizedEmojiDrawable(context, contentStrip.substring(start, end), scale, emojiWidth);
            if (drawable != null) {
                stringSpannable.setSpan(new CenteredImageSpan(drawable, 4), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return stringSpannable;
    }

    private static SpannableString buildColoredEmojiSpannable(Context context, String content, String coloredPart, float scale, int align) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, content, coloredPart, new Float(scale), new Integer(align)}, null, changeQuickRedirect, true, 5014793, new Class[]{Context.class, String.class, String.class, Float.TYPE, Integer.TYPE}, SpannableString.class);
        if (result.isSupported) {
            return (SpannableString) result.result;
        }
        // Null content becomes empty, so the color range below is computed against "".
        if (TextUtils.isEmpty(content)) {
            content = "";
        }
        // For content "Hi world" and coloredPart "world", the color range is 8 - 5 = 3 to 8. Only
        // the lengths decide the range, not whether the tail actually equals coloredPart.
        SpannableString spannable = new SpannableString(content);
        Matcher matcher = EmoticonRegistry.getTagPattern().matcher(content);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            Drawable drawable = getEmojiDrawable(context, content.substring(start, end), scale);
            if (drawable != null) {
                spannable.setSpan(new CenteredImageSpan(drawable, 4), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Colors the trailing coloredPart of the content
        spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.hd_378bff)), content.length() - coloredPart.length(), content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public static void applyEmojiSpansDirect(Context context, Editable text, int start, int count, int emojiWidth) {
        // Same guards and offset shifting as applyEmojiSpans, but with no cap and with spans set
        // during matching. setSpan does not change characters, so offsets found later remain
        // valid.
        if (!PatchProxy.proxy(new Object[]{context, text, new Integer(start), new Integer(count), new Integer(emojiWidth)}, null, changeQuickRedirect, true, 5014796, new Class[]{Context.class, Editable.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported && count > 0 && text.length() >= start + count) {
            Matcher matcher = EmoticonRegistry.getTagPattern().matcher(text.subSequence(start, count + start));
            while (matcher.find()) {
                int startTmp = start + matcher.start();
                int endTmp = start + matcher.end();
                Drawable drawable = getSizedEmojiDrawable(context, text.subSequence(startTmp, endTmp).toString(), 0.45f, emojiWidth);
                if (drawable != null) {
                    text.setSpan(new CenteredImageSpan(drawable, 4), startTmp, endTmp, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
    }

    private static void setTextToView(View view, SpannableString spannable) {
        if (!PatchProxy.proxy(new Object[]{view, spannable}, null, changeQuickRedirect, true, 5014789, new Class[]{View.class, SpannableString.class}, Void.TYPE).isSupported) {
            // Views that are not text views are left unchanged.
            if (view instanceof TextView) {
                ((TextView) view).setText(spannable);
            } else if (view instanceof EditText) {
                ((EditText) view).setText(spannable);
            }
        }
    }
}
