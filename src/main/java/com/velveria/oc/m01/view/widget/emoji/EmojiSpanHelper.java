/*
 * Turns strings that hold emoticon tags, `<a>` anchors or numbered URL placeholders into Android
 * spannables carrying image, bold, colour and click spans. The builders are createEmojiSpannable
 * (search highlight plus emoji images), parseLinks (anchors plus emoji images),
 * createTagSpannable, createContentSpannable and createLinkContent. The set* methods then put the
 * result on a TextView or EditText. Every builder finds emoticons with EmoticonRegistry's tag
 * pattern and gets sized drawables from getEmojiDrawableWithSize. addEmojiSpans and
 * addEmojiSpansScaled instead attach image spans in place to an Editable, for one changed range.
 */
package com.velveria.oc.m01.view.widget.emoji;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.CompatUtils;
import com.jalsania.community.entity.responsebody.HomePageRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.emoji.EmojiImageSpan;
import com.velveria.oc.emoji.EmoticonRegistry;
import com.velveria.oc.m01.view.gui.search.SearchHelper;
import com.velveria.oc.m01.view.widget.expandabletextView.ExpandableTextLinkHelper;
import com.velveria.oc.m01.view.widget.expandabletextView.VerticalCenterImageSpan;
import com.velveria.oc.m01.view.widget.expandabletextView.app.LinkType;
import com.prilania.android.util.android.PassThroughUtils;

import androidx.annotation.NonNull;

import logging3.AppLogger;

import formatting.FormattedText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiSpanHelper {

    /**
     * Multiplies a drawable's intrinsic size when no explicit size is given: a 72-pixel emoji
     * becomes (int)(72*0.6) = 43 pixels.
     */
    public static final float DEFAULT_SCALE = 0.6f;
    /**
     * Used by the Editable patchers; it only matters there when size is 0, since a non-zero size
     * overrides scale.
     */
    public static final float SMALL_SCALE = 0.45f;

    /**
     * Passing size 0 makes the bounds come from scale alone.
     */
    private static Drawable getEmojiDrawable(Context context, String emojicon, float scale) {
        return getEmojiDrawableWithSize(context, emojicon, scale, 0);
    }

    /**
     * Returns null when the registry has no drawable for the tag. Bounds are set on the returned
     * drawable itself: with size 0 they are intrinsic size times scale, truncated, and otherwise a
     * size-by-size square. In that second case w and h are computed but not used, so scale has no
     * effect.
     */
    public static Drawable getEmojiDrawableWithSize(Context context, String emojicon, float scale, int size) {
        Drawable drawable = EmoticonRegistry.getDrawable(context, emojicon);
        if (drawable != null) {
            int w = (int) (drawable.getIntrinsicWidth() * scale);
            int h = (int) (drawable.getIntrinsicHeight() * scale);
            if (size == 0) {
                drawable.setBounds(0, 0, w, h);
            } else {
                drawable.setBounds(0, 0, size, size);
            }
        }
        return drawable;
    }

    /**
     * Empty input is wrapped unchanged; otherwise anchors become clickable and emojis become
     * images at DEFAULT_SCALE.
     */
    public static SpannableString createEmojiString(Context context, String src, int verticalAlignment) {
        if (!TextUtils.isEmpty(src))
            return createLinkText(context, PassThroughUtils.passThroughAlt(src), DEFAULT_SCALE, verticalAlignment);
        return new SpannableString(src);
    }

    /**
     * Matches placeholders such as <!--URL#3-->; createLinkContent compiles it on each call.
     */
    private static String URL_TAG_REGEX = "<!--URL#\\d+-->";

    /**
     * Click span for one parsed anchor: tag holds the anchor's inner text and url its quoted href.
     * start and end stay 0 until parseLinks calls setRange with the position of the inner text in
     * the rewritten string.
     */
    public static class TagLinkSpan extends ClickableSpan {
        private String tag;
        private String url;
        private int start, end;

        TagLinkSpan(String tag, String url) {
            this.tag = tag;
            this.url = url;
        }

        static int getStart(TagLinkSpan span) {
            return span.start;
        }

        static int getEnd(TagLinkSpan span) {
            return span.end;
        }

        public String getTag() {
            return tag;
        }

        public void setRange(int start, int end) {
            this.start = start;
            this.end = end;
        }

        @Override
        public void onClick(View widget) {
            try {
                if (TextUtils.isEmpty(url))
                    return;
                String scheme = Uri.parse(url).getScheme();
                if (TextUtils.isEmpty(scheme))
                    url = "http://" + url;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Keeps ClickableSpan's default link styling and forces an underline.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(true);
        }
    }

    /**
     * The non-greedy quantifiers stop each match at the first </a>; because '.' excludes line
     * breaks by default, an anchor split across lines is not matched.
     */
    private static Pattern LINK_PATTERN = Pattern.compile("<a.*?>.*?</a>");

    /**
     * url is the text between the first two double quotes anywhere in the tag, and is read only if
     * "href" appears in any case. A single-quoted href leaves url null. Content is the text
     * between the first '>' and the next '<', so <a href="x.com">Hi</a> gives url x.com and
     * content Hi.
     */
    private static TagLinkSpan parseLinkTag(String tag) {
        String url = null;
        boolean bHrefExists = tag.toLowerCase().contains("href");
        if (bHrefExists) {
            int start = tag.indexOf("\"");
            int end = tag.indexOf("\"", start + 1);
            if (end > start)
                url = tag.substring(start + 1, end);
        }
        String content = null;
        int start = tag.indexOf(">");
        int end = tag.indexOf("<", start);
        if (end > start) {
            content = tag.substring(start + 1, end);
        }
        return new TagLinkSpan(content, url);
    }

    /**
     * Unlike createEmojiString, the text is not passed through PassThroughUtils and anchors are
     * not parsed.
     */
    public static SpannableString createEmojiStringWithWidth(Context context, String src, int verticalAlignment, int size) {
        return createEmojiSpannable(context, src, DEFAULT_SCALE, verticalAlignment, size);
    }

    /**
     * The bold range is boldOffset to boldOffset + boldSrc.length() in the built text. An
     * out-of-range offset makes setSpan throw; that is swallowed and the text is returned without
     * bold.
     */
    public static SpannableString createBoldEmojiString(Context context, String boldSrc, int boldOffset, String src, int verticalAlignment, int size) {
        SpannableString spannableString = createEmojiSpannable(context, !TextUtils.isEmpty(src) ? PassThroughUtils.passThroughAlt(src) : src, DEFAULT_SCALE, verticalAlignment, size);
        if (!TextUtils.isEmpty(boldSrc)) {
            try {
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), boldOffset, boldOffset + boldSrc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception ignored) {
            }
        }
        return spannableString;
    }

    public static void setEmojiText(Context context, View view, String text, int verticalAlignment) {
        setEmojiTextScaled(context, view, text, verticalAlignment, DEFAULT_SCALE);
    }

    /**
     * Empty text leaves the view unchanged. Because size is fixed at 58, emoji bounds come out 58
     * by 58 whatever scale is passed.
     */
    public static void setEmojiTextScaled(Context context, View view, String text, int verticalAlignment, float scale) {
        if (!TextUtils.isEmpty(text))
            setTextToView(view, createEmojiSpannable(context, PassThroughUtils.passThroughAlt(text), scale, verticalAlignment, 58));
    }

    public static void setBoldEmojiText(Context context, String boldSrc, int boldOffset, View view, String text, int verticalAlignment) {
        setBoldEmojiTextWithWidth(context, boldSrc, boldOffset, view, text, verticalAlignment, 58);
    }

    /**
     * Builds the same text as createBoldEmojiString with the given size, but sets it on the view;
     * empty text leaves the view untouched.
     */
    public static void setBoldEmojiTextWithWidth(Context context, String boldSrc, int boldOffset, View view, String text, int verticalAlignment, int size) {
        if (!TextUtils.isEmpty(text)) {
            SpannableString spannableString = createEmojiSpannable(context, PassThroughUtils.passThroughAlt(text), DEFAULT_SCALE, verticalAlignment, size);
            if (!TextUtils.isEmpty(boldSrc)) {
                try {
                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), boldOffset, boldOffset + boldSrc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception ignored) {
                }
            }
            if (view instanceof TextView) {
                ((TextView) view).setText(spannableString);
            } else if (view instanceof EditText) {
                ((EditText) view).setText(spannableString);
            }
        }
    }

    /**
     * Returns null for empty input, where createEmojiString returns a wrapped string instead.
     */
    public static SpannableString createEmojiStringScaled(Context context, String src, int verticalAlignment) {
        if (!TextUtils.isEmpty(src))
            return createEmojiSpannable(context, PassThroughUtils.passThroughAlt(src), DEFAULT_SCALE, verticalAlignment, 58);
        return null;
    }

    /**
     * Empty text leaves the view as it was.
     */
    public static void setLinkText(Context context, View view, String text, int verticalAlignment) {
        if (!TextUtils.isEmpty(text))
            setTextToView(view, createLinkText(context, PassThroughUtils.passThroughAlt(text), DEFAULT_SCALE, verticalAlignment));
    }

    public static void setTagText(Context context, View view, String text, int verticalAlignment) {
        setTagTextScaled(context, view, text, verticalAlignment, DEFAULT_SCALE);
    }

    /**
     * There is no empty check here; createTagSpannable turns null or empty into "".
     */
    public static void setTagTextScaled(Context context, View view, String text, int verticalAlignment, float scale) {
        setTextToView(view, createTagSpannable(context, text, scale, verticalAlignment));
    }

    public static SpannableString createLinkText(Context context, String text, float scale, int verticalAlignment) {
        return parseLinks(context, text, scale, verticalAlignment, true);
    }

    /**
     * Runs two passes over the text: anchors are replaced first, then emoji tags are found in the
     * rewritten text, so image spans and link spans share one coordinate system. With
     * bTagClickable false the anchors are still reduced to their inner text, but no click spans
     * are attached.
     */
    public static SpannableString parseLinks(Context context, String text, float scale, int verticalAlignment, boolean bTagClickable) {
        ArrayList<TagLinkSpan> linkSpans = new ArrayList<>();
        String linkContent = TextUtils.isEmpty(text) ? "" : text;
        // Replace each <a> tag with its inner text and remember where it ended up
        Matcher matcher = LINK_PATTERN.matcher(linkContent);
        // The matcher is rebuilt after each replacement because the string has changed. Each
        // recorded range stays valid because later replacements occur only after it. For example
        // ab<a href="u">Hi</a>cd becomes abHicd with the span at 2..4.
        while (matcher.find()) {
            int start = matcher.start(), end = matcher.end();
            String tagContent = linkContent.substring(start, end);
            TagLinkSpan tagLinkSpan = parseLinkTag(tagContent);
            linkContent = linkContent.substring(0, start) + tagLinkSpan.getTag() + linkContent.substring(end);
            tagLinkSpan.setRange(start, start + tagLinkSpan.getTag().length());
            linkSpans.add(tagLinkSpan);
            matcher = LINK_PATTERN.matcher(linkContent);
        }

        SpannableString spannableString = new SpannableString(linkContent);
        matcher = EmoticonRegistry.getTagPattern().matcher(linkContent);
        while (matcher.find()) {
            int start = matcher.start(), end = matcher.end();
            Drawable drawable = getEmojiDrawable(context, linkContent.substring(start, end), scale);
            if (drawable != null) {
                // An alignment of -1 selects EmojiImageSpan; any other value goes to ImageSpan as
                // its vertical alignment.
                Object imageSpan = verticalAlignment == -1 ? new EmojiImageSpan(drawable) : new ImageSpan(drawable, verticalAlignment);
                spannableString.setSpan(imageSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        if (bTagClickable) {
            for (TagLinkSpan span : linkSpans)
                spannableString.setSpan(span, TagLinkSpan.getStart(span), TagLinkSpan.getEnd(span), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Meant for a just-changed range of count characters from start. All matches are collected
     * first, so the batch can be dropped whole: more than 50 emojis in one change get no image
     * spans at all.
     */
    public static void addEmojiSpans(Context context, Editable text, int start, int count, int size) {
        // A zero count or a range that runs past the text's end does nothing.
        if (count > 0 && text.length() >= start + count) {
            CharSequence changedText = text.subSequence(start, start + count);
            Matcher matcher = EmoticonRegistry.getTagPattern().matcher(changedText);
            // Matches never overlap, so each key range is distinct and the map size equals the
            // match count.
            Map<Pair<Integer, Integer>, String> stringMap = new HashMap<>(16);

            while (matcher.find()) {
                int bindStart = start + matcher.start();
                int bindEnd = start + matcher.end();
                stringMap.put(new Pair<Integer, Integer>(bindStart, bindEnd), text.subSequence(bindStart, bindEnd).toString());
            }

            // Too many emojis in one change: leave them as plain text
            if (stringMap.size() > 50)
                return;

            // HashMap order is unspecified, but each span depends only on its own range, so order
            // does not matter.
            for (Map.Entry<Pair<Integer, Integer>, String> entry : stringMap.entrySet()) {
                String emojicon = entry.getValue();
                int bindStart = entry.getKey().first;
                int bindEnd = entry.getKey().second;
                Drawable drawable = getEmojiDrawableWithSize(context, emojicon, SMALL_SCALE, size);
                if (drawable != null) {
                    text.setSpan(new VerticalCenterImageSpan(drawable, 4), bindStart, bindEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
    }

    /**
     * Builds the highlighted text, falling back to the stripped text when highlightString returns
     * null. Emoji ranges are found in stripedText and applied to highlightSpannable, so any change
     * to either SearchHelper helper must keep their character positions aligned.
     */
    private static SpannableString createEmojiSpannable(Context context, String src, float scale, int verticalAlignment, int size) {
        String originalText = TextUtils.isEmpty(src) ? "" : src;
        SpannableString highlightSpannable = SearchHelper.highlightString(context, R.color.blue3, originalText);
        String stripedText = SearchHelper.stripSpecialChars(originalText);
        if (highlightSpannable == null) {
            highlightSpannable = new SpannableString(SearchHelper.stripSpecialChars(stripedText));
        }
        Matcher matcher = EmoticonRegistry.getTagPattern().matcher(stripedText);
        AppLogger.debugFormat("表情 标签 " + stripedText + " matcher " + matcher.toString());
        while (matcher.find()) {
            int start = matcher.start(), end = matcher.end();
            String emojicon = stripedText.substring(start, end);
            Drawable drawable = getEmojiDrawableWithSize(context, emojicon, scale, size);
            if (drawable != null)
                highlightSpannable.setSpan(new VerticalCenterImageSpan(drawable, 4), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return highlightSpannable;
    }

    /**
     * Same as addEmojiSpans except that it has no 50-emoji cap and sets each span as soon as it is
     * found.
     */
    public static void addEmojiSpansScaled(Context context, Editable s, int start, int count, int size) {
        if (count > 0 && s.length() >= start + count) {
            CharSequence changedText = s.subSequence(start, start + count);
            Matcher matcher = EmoticonRegistry.getTagPattern().matcher(changedText);
            while (matcher.find()) {
                int bindStart = start + matcher.start();
                int bindEnd = start + matcher.end();
                String emojicon = s.subSequence(bindStart, bindEnd).toString();
                Drawable drawable = getEmojiDrawableWithSize(context, emojicon, SMALL_SCALE, size);
                if (drawable != null)
                    s.setSpan(new VerticalCenterImageSpan(drawable, 4), bindStart, bindEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Emoji tags become images. Then the last two characters are coloured blue3 whatever they are:
     * "abcde" colours "de", and text shorter than two characters gets no colour.
     */
    private static SpannableString createTagSpannable(Context context, String tag, float scale, int verticalAlignment) {
        String originalText = TextUtils.isEmpty(tag) ? "" : tag;
        SpannableString spannableString = new SpannableString(originalText);
        Matcher matcher = EmoticonRegistry.getTagPattern().matcher(originalText);
        while (matcher.find()) {
            int start = matcher.start(), end = matcher.end();
            String emojicon = originalText.substring(start, end);
            Drawable drawable = getEmojiDrawable(context, emojicon, scale);
            if (drawable != null)
                spannableString.setSpan(new VerticalCenterImageSpan(drawable, 4), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Colour the last two characters
        if (originalText.length() >= 2) {
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.blue3));
            spannableString.setSpan(foregroundColorSpan, originalText.length() - 2, originalText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Uses the application instance as the context and a fixed 58-pixel emoji size. Empty content
     * returns the builder holding only what was appended.
     */
    public static SpannableStringBuilder createContentSpannable(String content) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(content);

        if (TextUtils.isEmpty(content)) {
            return builder;
        }

        Matcher matcher = EmoticonRegistry.getTagPattern().matcher(content);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            String emojicon = matcher.group();

            Drawable drawable = getEmojiDrawableWithSize(M01Application.getInstance3(), emojicon, DEFAULT_SCALE, 58);
            if (drawable != null) {
                builder.setSpan(new VerticalCenterImageSpan(drawable, 4), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    /**
     * Placeholders are matched to linkBeans by order of appearance, not by the number inside the
     * tag: the i-th placeholder gets the i-th bean. Once the beans run out the loop stops, and the
     * later placeholders stay as literal text.
     */
    public static SpannableStringBuilder createLinkContent(Context context, String content, List<HomePageRes.LinkBean> linkBeans) {
        if (CollectionUtils.isListEmpty(linkBeans)) {
            return SpannableStringBuilder.valueOf(createEmojiSpannable(context, content, DEFAULT_SCALE, 0, 58));
        }
        // Replace each URL placeholder with " 图<title> " and remember its position
        Matcher matcher = Pattern.compile(URL_TAG_REGEX).matcher(content);
        StringBuffer sb = new StringBuffer();
        int index = 0, linkCount = 0;
        List<FormattedText.Segment> linkPositions = new ArrayList<>();
        while (matcher.find()) {
            int start = matcher.start(), end = matcher.end();
            String tag = matcher.group();
            sb.append(content.substring(index, start));
            if (linkCount < linkBeans.size()) {
                String tagTitle = "图" + linkBeans.get(linkCount).getTitle();
                // If sb has length L before " 图T " is appended, the segment runs from L+1 to
                // L+3+len(T), covering 图, the title and the trailing space. For example, L=5 and
                // T="Ab" give 6..10: the icon goes on 6 and the click span on 7..10.
                linkPositions.add(new FormattedText.Segment(sb.length() + 1, sb.length() + 2 + tagTitle.length(), tag, LinkType.LINK_TYPE));
                sb.append(" " + tagTitle + " ");
                linkCount++;
                index = end;
            } else {
                break;
            }
        }
        // Appends the text after the last replaced placeholder, including any placeholders left
        // over after a break.
        if (index < content.length()) {
            sb.append(content.substring(index));
        }
        // No placeholder was found, so the result is plain emoji text, as when there are no beans.
        if (linkCount <= 0) {
            return SpannableStringBuilder.valueOf(createEmojiSpannable(context, content, DEFAULT_SCALE, 0, 58));
        }
        SpannableStringBuilder builder = SpannableStringBuilder.valueOf(createEmojiSpannable(context, sb.toString(), DEFAULT_SCALE, 0, 58));
        // A single drawable instance, bounded to 50 by 50, is shared by every link icon span.
        Drawable tagDrawable = ContextCompat.getDrawable(context, R.drawable.link);
        tagDrawable.setBounds(0, 0, 50, 50);
        for (FormattedText.Segment span : linkPositions) {
            // The icon span covers only the 图 character, and the click span covers the title and
            // its trailing space.
            builder.setSpan(new VerticalCenterImageSpan(tagDrawable, DynamicDrawableSpan.ALIGN_BASELINE), span.getStart(), span.getStart() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // On click, the raw placeholder tag and the full bean list go to
            // ExpandableTextLinkHelper.handleLinkTag; the link is drawn order_green with no
            // underline.
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    AppLogger.debugFormat("视频详情  超链接点击11111111111111111");
                    ExpandableTextLinkHelper.handleLinkTag(span.getContent(), linkBeans, context);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(CompatUtils.getColor2(context, R.color.order_green));
                    ds.setUnderlineText(false);
                }
            }, span.getStart() + 1, span.getEnd(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * Views that are not TextViews are left unchanged.
     */
    private static void setTextToView(View view, SpannableString mSpannableString) {
        if (view instanceof TextView) {
            ((TextView) view).setText(mSpannableString);
        } else if (view instanceof EditText) {
            ((EditText) view).setText(mSpannableString);
        }
    }
}
