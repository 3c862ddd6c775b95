/*
 * Keeps the user's recent search keywords in user preferences as a JSON array of strings, newest
 * first, and turns marked text into colored spans. In marked text, each highlighted run sits
 * between U+FFFE and U+FFFF, and the text may also hold U+200B. stripSpecialChars removes all
 * three characters. The highlight methods remove the markers one pair at a time and place each
 * span at the offsets the run has in the stripped text. saveSearchKeyword writes the history,
 * getSearchKeywords reads it back and clearSearchKeywords empties it.
 */
package com.velveria.oc.m01.view.gui.search;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.velveria.oc.m01.helper.cache.CommunityCache;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.view.gui.search.widget.SearchKeywordWidget;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import logging3.AppLogger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SearchHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static Gson gson = new GsonBuilder().create();

    public static void clearSearchKeywords() {
        // Every public method first offers its call to PatchProxy.proxy. When the result is marked
        // supported, its value is returned and the body is skipped.
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5009759, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // getSearchKeywords and saveSearchKeyword both test the stored value with
        // TextUtils.isEmpty, so an empty string counts as no history.
        UserManager.getInstance().getUserPreferences().saveSearchKeywordsJson("");
    }

    /**
     * Returns null if the context or text is null, if a start marker has no end marker after it,
     * or if a marked run is empty.
     */
    public static SpannableStringBuilder highlightText(Context context, int colorId, String text) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, new Integer(colorId), text}, null, changeQuickRedirect, true, 5009760, new Class[]{Context.class, Integer.TYPE, String.class}, SpannableStringBuilder.class);
        if (proxyResult.isSupported) {
            return (SpannableStringBuilder) proxyResult.result;
        }
        int endIndex;
        if (text != null && context != null) {
            int startIndex=0;
            // Zero-width spaces are removed before indexing, so that offsets line up with the
            // stripped text held by the builder.
            String tempText = text.replaceAll("\u200b", "");
            String adjustText = stripSpecialChars(tempText);
            // 去除标签之后的文本
            SpannableStringBuilder builder = new SpannableStringBuilder(adjustText);
            // Example: a<U+FFFE>bc<U+FFFF>d strips to abcd. The start marker is at 1 and is
            // removed, giving abc<U+FFFF>d. The end is 3 - 1 = 2, so the span covers [1, 3), which
            // is bc.
            while (tempText.contains("\ufffe")) {
                // 关键字高亮标记开始位置
                startIndex = tempText.indexOf("\ufffe");
                // 移除开始标记
                tempText = tempText.replaceFirst("\ufffe", "");
                // 判断结束标记
                if (!tempText.contains("\uffff")) {
                    return null;
                }
                // 关键字高亮标记结束位置
                endIndex = tempText.indexOf("\uffff") - 1;
                // 严重不合法
                if (startIndex < 0 || endIndex < 0 || endIndex < startIndex) {
                    // An empty run such as x<U+FFFE><U+FFFF> gives start 1 and end 0, which is
                    // below the start, so the method returns null.
                    return null;
                }
                // 移除掉结束标记
                tempText = tempText.replaceFirst("\uffff", "");
                AppLogger.debugFormat("高亮处理 startIndex: " + startIndex + " endIndex: " + endIndex);
                // 高亮渲染
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, colorId));
                // endIndex is inclusive, so 1 is added to get the exclusive end of the span.
                builder.setSpan(colorSpan, startIndex, endIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return builder;
        }
        return null;
    }

    /**
     * Parses markers the same way as highlightText but returns a SpannableString. adjustText is
     * stripped from the raw text, and that stripping also drops U+200B, so the offsets still match
     * tempText.
     */
    public static SpannableString highlightString(Context context, int colorId, String text) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, new Integer(colorId), text}, null, changeQuickRedirect, true, 5009761, new Class[]{Context.class, Integer.TYPE, String.class}, SpannableString.class);
        if (proxyResult.isSupported) {
            return (SpannableString) proxyResult.result;
        }
        int startIndex, endIndex;
        if (text != null && context != null) {
            String adjustText = stripSpecialChars(text);
            SpannableString spannable = new SpannableString(adjustText);

            String tempText = text.replaceAll("\u200b", "");
            while (tempText.contains("\ufffe")) {
                startIndex = tempText.indexOf("\ufffe");
                tempText = tempText.replaceFirst("\ufffe", "");
                if (!tempText.contains("\uffff")) {
                    return null;
                }
                endIndex = tempText.indexOf("\uffff") - 1;
                if (startIndex < 0 || endIndex < 0 || endIndex < startIndex) {
                    return null;
                }
                tempText = tempText.replaceFirst("\uffff", "");
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, colorId));
                spannable.setSpan(colorSpan, startIndex, endIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return spannable;
        }
        return null;
    }

    public static List<SearchKeywordWidget.Keyword> getSearchKeywords() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5009756, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        AppLogger.debugForClass(SearchHelper.class, "getSearchKeywords");
        List<SearchKeywordWidget.Keyword> keywords = new ArrayList<>();
        String keywordsJson = UserManager.getInstance().getUserPreferences().getSearchKeywordsJson();
        if (!TextUtils.isEmpty(keywordsJson)) {
            Type type = new TypeToken<List<String>>() {
            }.getType();
            try {
                // If parsing throws, or if the stored JSON is null and the loop fails, the error
                // is logged and the list built so far is returned.
                List<String> words = gson.fromJson(keywordsJson, type);
                for (String word : words) {
                    SearchKeywordWidget.Keyword keyword = new SearchKeywordWidget.Keyword();
                    keyword.setWord(word);
                    // Stored history entries are always marked as not hot.
                    keyword.setHot(false);
                    keywords.add(keyword);
                }
            } catch (Exception e) {
                AppLogger.errorForClass(SearchHelper.class, "关键字json转换失败");
            }
        }
        return keywords;
    }

    public static String stripSpecialChars(String origin) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{origin}, null, changeQuickRedirect, true, 5009762, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (origin == null) {
            origin = "";
        }
        return origin.replaceAll("\ufffe", "").replaceAll("\uffff", "").replaceAll("\u200b", "");
    }

    public static void saveSearchKeyword(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, null, changeQuickRedirect, true, 5009755, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debugForClass(SearchHelper.class, "saveSearchKeyword");
        // A null or empty keyword is ignored, so the history never gets a blank entry.
        if (TextUtils.isEmpty(keyword)) {
            AppLogger.warnForClass(SearchHelper.class, "params error");
            return;
        }
        List<String> allWords = new ArrayList<>();
        String keywordsJson = UserManager.getInstance().getUserPreferences().getSearchKeywordsJson();
        List<String> oldWords = null;
        if (!TextUtils.isEmpty(keywordsJson)) {
            Type type = new TypeToken<List<String>>() {
            }.getType();
            try {
                // 先把历史记录存入
                oldWords = gson.fromJson(keywordsJson, type);
                // 移除重复的关键字
                Iterator<String> iterator = oldWords.iterator();
                while (iterator.hasNext()) {
                    String oldWord = iterator.next();
                    // Removes every earlier copy, so the keyword appears only once. The comparison
                    // is case-sensitive.
                    if (keyword.equals(oldWord)) {
                        iterator.remove();
                    }
                }
            } catch (Exception e) {
                AppLogger.errorForClass(SearchHelper.class, "关键字json转换失败");
            }
        }
        // Newest goes first: saving a when [b, a, c] is stored gives [a, b, c].
        allWords.add(keyword);
        if (oldWords != null) {
            allWords.addAll(oldWords);
        }
        // Keeps at most 10 entries. With ten stored, adding a new word drops the last entry, which
        // is the oldest.
        if (allWords.size() > 10) {
            allWords = allWords.subList(0, 10);
        }
        String words = gson.toJson(allWords);
        UserManager.getInstance().getUserPreferences().saveSearchKeywordsJson(words);
    }

    public static void saveSearchTrace(String keyId, String keyword) {
        if (PatchProxy.proxy(new Object[]{keyId, keyword}, null, changeQuickRedirect, true, 5009757, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The id and the keyword are stored through two separate calls.
        CommunityCache.getInstance().saveSearchTrace(keyId);
        CommunityCache.getInstance().saveSearchWords(keyword);
    }

    public static void trackClick(int page, String eventType, String index, int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(page), eventType, index, new Integer(position)}, null, changeQuickRedirect, true, 5009758, new Class[]{Integer.TYPE, String.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The index argument is passed on as the target type, and position is passed as the target
        // index.
        if (page == SearchConstants.PAGE_QUESTION) {
            reportClick(eventType, SearchConstants.ContentTypes.QUESTION, index, position);
        } else if (page == SearchConstants.PAGE_CONTENT) {
            reportClick(eventType, SearchConstants.ContentTypes.CONTENT, index, position);
        }
    }

    public static void reportClick(String eventType, String contentType, String targetType, int targetIndex) {

    }
}
