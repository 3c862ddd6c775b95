/*
 * Builds a SpannableStringBuilder from the text and paints keyword matches with
 * ForegroundColorSpan. highlight paints every case-insensitive literal match found with a regular
 * expression. highlightFirstMatch paints only the first case-sensitive match, located by indexOf,
 * a KMP search that uses the table from buildFailureTable. Each method starts with the same
 * PatchProxy.proxy guard.
 */
package com.prilania.android.util.android;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HighlightUtil {
	public static ChangeQuickRedirect changeQuickRedirect;

	public static SpannableStringBuilder highlight(int color, String text, String target) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{color, text, target}, null, changeQuickRedirect, true,
				5025293, new Class[]{int.class, String.class, String.class}, SpannableStringBuilder.class);
		if (result.isSupported) {
			return (SpannableStringBuilder) result.result;
		}
		SpannableStringBuilder spannable = new SpannableStringBuilder(text);

		// 忽略大小写，关键词按字面匹配，防止非法的正则表达式字符导致程序崩溃
		Pattern pattern = Pattern.compile("(?i)" + Pattern.quote(target));
		Matcher matcher = pattern.matcher(text);
		// Each non-overlapping match gets its own span; for example, text "aAa" with target "aa"
		// yields one span over indices 0 to 2. (?i) without UNICODE_CASE folds case only for ASCII
		// letters.
		while (matcher.find()) {
			spannable.setSpan(new ForegroundColorSpan(color), matcher.start(), matcher.end(),
					Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		}
		return spannable;
	}

	/**
	 * 显示第一处关键搜索词，不是第一处的不显示,(不支持正则表达式)
	 *
	 * @param context     上下文
	 * @param targetColor 要修改的颜色
	 * @param text        要加亮的文本
	 * @param query       要查找的关键词
	 * @return 转换后的 SpannableStringBuilder
	 */
	public static SpannableStringBuilder highlightFirstMatch(Context context, int targetColor,
			String text, String query) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{context, targetColor, text, query}, null,
				changeQuickRedirect, true, 5025292, new Class[]{Context.class, int.class, String.class, String.class},
				SpannableStringBuilder.class);
		if (result.isSupported) {
			return (SpannableStringBuilder) result.result;
		}
		if (context == null || text == null || query == null) {
			return null;
		}

		SpannableStringBuilder builder = new SpannableStringBuilder(text);
		int position = -1;
		int target = -1;
		// An empty query skips the search and nothing is painted. indexOf is called with
		// ignoreCase false, so the match is case-sensitive; for "Hello hello" and query "hello",
		// position is 6.
		position = query.length() == 0 ? -1 : indexOf(text, query, false);
		// Exclusive end of the span, 11 in the example above; it is only used when position is not
		// negative.
		target = query.length() + position;

		if (position >= 0) {
			builder.setSpan(new ForegroundColorSpan(targetColor), position, target,
					SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		return builder;
	}

	// indexOf, ignoreCase 表示是否忽略大小写
	public static int indexOf(CharSequence self, CharSequence target, boolean ignoreCase) {
		PatchProxyResult result = PatchProxy.proxy(
				new Object[]{self, target, Byte.valueOf(ignoreCase ? (byte) 1 : (byte) 0)}, null,
				changeQuickRedirect, true, 5025294,
				new Class[]{CharSequence.class, CharSequence.class, boolean.class}, int.class);
		if (result.isSupported) {
			return (Integer) result.result;
		}
		// KMP 算法实现
		char[] t = target.toString().toCharArray();
		char[] s = self.toString().toCharArray();
		int[] f = buildFailureTable(t);
		int i = 0, j = 0;
		// i walks the text and j walks the target. On a mismatch, j falls back to f[j], and j of
		// -1 restarts the target at the next text character. For text "aab" and target "ab", the
		// search ends with i at 3 and j at 2 and returns 1.
		while (i <= s.length - 1 && j <= t.length - 1) {
			if (ignoreCase) {
				if (j == -1 || s[i] == t[j] || String.valueOf(s[i]).equalsIgnoreCase(String.valueOf(t[j]))) {
					i++;
					j++;
				} else {
					j = f[j];
				}
			} else {
				if (j == -1 || s[i] == t[j]) {
					i++;
					j++;
				} else {
					j = f[j];
				}
			}
		}
		if (j < t.length) {
			return -1;
		} else return i - t.length;
	}

	private static int[] buildFailureTable(char[] t) {
		int[] f = new int[t.length];
		// The target must be non-empty, because f[0] is always written. Each later f[i] skips
		// ahead to f[j] when t[i] equals t[j]; for example, "abab" gives -1, 0, -1, 0.
		f[0] = -1;
		int i = 0, j = -1;
		while (i < t.length - 1) {
			if (j == -1 || t[i] == t[j]) {
				i++;
				j++;
				if (t[i] != t[j]) {
					f[i] = j;
				} else {
					f[i] = f[j];
				}
			} else {
				j = f[j];
			}
		}
		return f;
	}
}
