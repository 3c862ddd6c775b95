/*
 * Colours marker-delimited runs in chat text with the same pairwise U+FFFE/U+FFFF walk as
 * EmojiSpanHelper.highlightText, but removes zero-width spaces first. The two highlight methods
 * share one algorithm. They differ in return type, SpannableStringBuilder or SpannableString, and
 * in the builder variant logging its input and each span range through AppLogger. A start marker
 * without an end marker, an empty pair or an end marker before its start returns null for the
 * whole string.
 */
package com.velveria.oc.m01.chat.helper;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import logging3.AppLogger;

public class HighlightHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static SpannableStringBuilder highlightSpannableBuilder(Context context, int color, String text) {
        PatchProxyResult obj = PatchProxy.proxy(new Object[]{context, new Integer(color), text}, null, changeQuickRedirect, true, 5014570, new Class[]{Context.class, Integer.TYPE, String.class}, SpannableStringBuilder.class);
        if (obj.isSupported) {
            return (SpannableStringBuilder) obj.result;
        }
        if (text == null || context == null) {
            return null;
        }
        // Zero-width spaces are dropped before any index is taken, because content has them
        // removed too. Otherwise each one before a marker would push the span right by one: ZWSP,
        // U+FFFE, "ab", U+FFFF would give start 1 instead of 0.
        text = text.replaceAll("\u200b", "");
        String content = stripMarkers(text);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(content);
        AppLogger.debugFormat("高亮处理 content: " + text);
        while (text.contains("\ufffe")) {
            int startIndex = text.indexOf("\ufffe");
            text = text.replaceFirst("\ufffe", "");
            if (!text.contains("\uffff")) {
                return null;
            }
            int endIndex = text.indexOf("\uffff") - 1;
            if (startIndex < 0 || endIndex < 0 || endIndex < startIndex) {
                return null;
            }
            text = text.replaceFirst("\uffff", "");
            AppLogger.debugFormat("高亮处理 startIndex: " + startIndex + " endIndex: " + endIndex);
            // The span end is exclusive, so the end passed is endIndex + 1.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, color)), startIndex, endIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }


    public static SpannableString highlightSpannable(Context context, int color, String text) {
        PatchProxyResult obj = PatchProxy.proxy(new Object[]{context, new Integer(color), text}, null, changeQuickRedirect, true, 5014571, new Class[]{Context.class, Integer.TYPE, String.class}, SpannableString.class);
        if (obj.isSupported) {
            return (SpannableString) obj.result;
        }
        if (text == null || context == null) {
            return null;
        }
        // Must come before stripMarkers and the index walk, for the same alignment reason as in
        // highlightSpannableBuilder.
        text = text.replaceAll("\u200b", "");
        String content = stripMarkers(text);
        SpannableString spannableString = new SpannableString(content);
        while (text.contains("\ufffe")) {
            int startIndex = text.indexOf("\ufffe");
            text = text.replaceFirst("\ufffe", "");
            if (!text.contains("\uffff")) {
                return null;
            }
            int endIndex = text.indexOf("\uffff") - 1;
            if (startIndex < 0 || endIndex < 0 || endIndex < startIndex) {
                return null;
            }
            text = text.replaceFirst("\uffff", "");
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, color)), startIndex, endIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    public static String stripMarkers(String input) {
        PatchProxyResult obj = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 5014572, new Class[]{String.class}, String.class);
        if (obj.isSupported) {
            return (String) obj.result;
        }
        if (input == null) {
            input = "";
        }
        // Also removes zero-width spaces, so it gives the same displayed text when called alone on
        // raw input; null becomes an empty string.
        return input.replaceAll("\ufffe", "").replaceAll("\uffff", "").replaceAll("\u200b", "");
    }
}
