/*
 * Turns chat strings into styled text in two ways. buildEmojiText scans for emoticon tags with the
 * registry's tag pattern and overlays each known tag with a CenteredImageSpan whose drawable
 * loadEmojiDrawable sizes. highlightText removes U+FFFE/U+FFFF marker pairs through stripMarkers
 * and colours the text each pair enclosed. Emoji spans cover the tag characters themselves, while
 * highlight spans are placed by indices into the stripped string.
 */
package com.velveria.oc.m01.chat.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.velveria.oc.emoji.EmoticonRegistry;
import com.velveria.oc.map.widget.CenteredImageSpan;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.regex.Matcher;

/**
 * 表情解析与高亮
 */
public class EmojiSpanHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns null for tags the registry does not know. With emojiSize 0, bounds are the intrinsic
     * size times imageScale, truncated, so 64x64 at 0.6 gives 38x38. Any other emojiSize forces a
     * square of that side.
     */
    private static Drawable loadEmojiDrawable(Context context, String emojiText, float imageScale, int emojiSize) {
        PatchProxyResult obj = PatchProxy.proxy(new Object[]{context, emojiText, new Float(imageScale), new Integer(emojiSize)}, null, changeQuickRedirect, true, 5014536, new Class[]{Context.class, String.class, Float.TYPE, Integer.TYPE}, Drawable.class);
        if (obj.isSupported) {
            return (Drawable) obj.result;
        }
        Drawable drawable = EmoticonRegistry.getDrawable(context, emojiText);
        if (drawable == null) {
            return null;
        }

        int imageWidth = (int) (drawable.getIntrinsicWidth() * imageScale);
        int imageHeight = (int) (drawable.getIntrinsicHeight() * imageScale);
        if (emojiSize == 0) {
            drawable.setBounds(0, 0, imageWidth, imageHeight);
        }else {
            drawable.setBounds(0, 0, emojiSize, emojiSize);
        }
        return drawable;
    }

    /**
     *  聊天中高亮事件
     */
    public static SpannableString highlightText(Context context, int color, String text) {
        PatchProxyResult obj = PatchProxy.proxy(new Object[]{context, new Integer(color), text}, null, changeQuickRedirect, true, 5014537, new Class[]{Context.class, Integer.TYPE, String.class}, SpannableString.class);
        if (obj.isSupported) {
            return (SpannableString) obj.result;
        }
        // A null text or context gives null, not an empty result.
        if (text == null || context == null) {
            return null;
        }
        // content has every marker removed up front. The loop then removes markers from text one
        // at a time, so each index it reads already matches a position in content.
        String content = stripMarkers(text);
        SpannableString spannableString = new SpannableString(content);
        // Each pass takes the first start marker and then the first end marker left after it. For
        // "a" U+FFFE "bc" U+FFFF "d", start is 1 and the text becomes "abc" U+FFFF "d". endIndex
        // is 3 - 1 = 2, so "bc" at [1, 3) is coloured. color is a resource id resolved per span.
        while (text.contains("\ufffe")) {
            int startIndex = text.indexOf("\ufffe");
            text = text.replaceFirst("\ufffe", "");
            // A start marker with no end marker left makes the whole result null, discarding spans
            // already set.
            if (!text.contains("\uffff")) {
                return null;
            }
            int endIndex = text.indexOf("\uffff") - 1;
            // An empty pair, with the end marker right after the start, gives endIndex one below
            // startIndex and returns null. An end marker placed before its start gives endIndex
            // below startIndex and also returns null.
            if (startIndex < 0 || endIndex < 0 || endIndex < startIndex) {
                return null;
            }
            text = text.replaceFirst("\uffff", "");
            // The span end is exclusive, hence endIndex + 1.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, color)), startIndex, endIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    public static SpannableStringBuilder buildEmojiText(Context context, String emojiText, int imageScaleType, int emojiSize) {
        PatchProxyResult obj = PatchProxy.proxy(new Object[]{context, emojiText, new Integer(imageScaleType), new Integer(emojiSize)}, null, changeQuickRedirect, true, 5014534, new Class[]{Context.class, String.class, Integer.TYPE, Integer.TYPE}, SpannableStringBuilder.class);
        if (obj.isSupported) {
            return (SpannableStringBuilder) obj.result;
        }
        // Fixes the drawable scale at 0.6, which applies when emojiSize is 0.
        return buildEmojiSpannable(context, emojiText, 0.6f, imageScaleType, emojiSize);
    }

    /**
     * Removes U+FFFE and U+FFFF only, so zero-width spaces are kept, unlike
     * HighlightHelper.stripMarkers. Null becomes an empty string.
     */
    public static String stripMarkers(String input) {
        PatchProxyResult obj = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 5014538, new Class[]{String.class}, String.class);
        if (obj.isSupported) {
            return (String) obj.result;
        }
        if (input == null) {
            input = "";
        }
        return input.replaceAll("\ufffe", "").replaceAll("\uffff", "");
    }



    private static SpannableStringBuilder buildEmojiSpannable(Context context, String emojiText, float imageScale, int imageScaleType, int emojiSize) {
        PatchProxyResult obj = PatchProxy.proxy(new Object[]{context, emojiText, new Float(imageScale), new Integer(imageScaleType), new Integer(emojiSize)}, null, changeQuickRedirect, true, 5014535, new Class[]{Context.class, String.class, Float.TYPE, Integer.TYPE, Integer.TYPE}, SpannableStringBuilder.class);
        if (obj.isSupported) {
            return (SpannableStringBuilder) obj.result;
        }
        // Null and empty both become an empty string, so the builder and matcher always get
        // non-null input.
        if (TextUtils.isEmpty(emojiText)) {
            emojiText = "";
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(emojiText);
        spannableStringBuilder.clearSpans();
        Matcher matcher = EmoticonRegistry.getTagPattern().matcher(emojiText);
        int pos = 0;
        // Each match is looked up as a whole tag, and unknown tags stay as plain text. The image
        // span covers exactly the tag characters, so the text length and indices do not change and
        // copying the text still yields the tags.
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            String substring = emojiText.substring(start, end);
            Drawable loadEmojiDrawable = loadEmojiDrawable(context,substring, imageScale, emojiSize);
            if (loadEmojiDrawable != null) {
                CenteredImageSpan centeredImageSpan = new CenteredImageSpan(loadEmojiDrawable, 4);
                spannableStringBuilder.setSpan(centeredImageSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Counts every match, drawn or not. The break fires after the 201st match, so any
            // later tags stay plain text.
            pos++;
            if (pos > 200) {
                break;
            }
        }
        return spannableStringBuilder;
    }
}
