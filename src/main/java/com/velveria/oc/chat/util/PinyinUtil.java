/*
 * Turns Chinese text into lowercase, toneless Hanyu Pinyin with pinyin4j in three forms: initials
 * only, full syllables, and full syllables limited to the CJK range with ü written as v. Each
 * method builds its own output format and walks the input one char at a time, taking the first
 * reading pinyin4j returns for each character. Non-ASCII characters that pinyin4j cannot convert
 * are dropped by the first two methods, while the third copies any character outside its range
 * unchanged. No method puts separators between syllables.
 */
package com.velveria.oc.chat.util;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String getInitials(String word) {
        // If PatchProxy reports the call as supported, its result is returned and no conversion
        // runs; the other two methods open with the same guard.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{word}, null, changeQuickRedirect, true, 5014622, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        StringBuffer sb = new StringBuffer();
        char[] src = word.toCharArray();
        net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat defaultFormat = new net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(net.sourceforge.pinyin4j.format.HanyuPinyinCaseType.LOWERCASE);
        defaultFormat.setToneType(net.sourceforge.pinyin4j.format.HanyuPinyinToneType.WITHOUT_TONE);
        // Example: "张 San!" appends 'z' for 张, then ' ', 'S', 'a', 'n' and '!' unchanged, giving
        // "z San!" before the cleanup on return.
        for (char hanyuPinyinStringArray : src) {
            // Non-ASCII characters are replaced by the first letter of their pinyin
            if (hanyuPinyinStringArray > 128) {
                try {
                    String[] temp = PinyinHelper.toHanyuPinyinStringArray(hanyuPinyinStringArray, defaultFormat);
                    // pinyin4j returns null for a character that is not a Chinese character, so
                    // such characters add nothing to the result.
                    if (temp != null) {
                        sb.append(temp[0].charAt(0));
                    }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            } else {
                sb.append(hanyuPinyinStringArray);
            }
        }
        // \W removes every character other than letters, digits and underscore, so the example
        // becomes "zSan"; ASCII letters keep their original case.
        return sb.toString().replaceAll("\\W", "").trim();
    }

    public static String toPinyin(String word) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{word}, null, changeQuickRedirect, true, 5014623, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        StringBuffer sb = new StringBuffer();
        char[] src = word.toCharArray();
        net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat defaultFormat = new net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(net.sourceforge.pinyin4j.format.HanyuPinyinCaseType.LOWERCASE);
        defaultFormat.setToneType(net.sourceforge.pinyin4j.format.HanyuPinyinToneType.WITHOUT_TONE);
        // Each syllable is appended whole with no separator, e.g. "中国" gives "zhongguo"; ASCII
        // characters, spaces included, pass through unchanged and nothing is stripped afterwards.
        for (char hanyuPinyinStringArray : src) {
            if (hanyuPinyinStringArray > 128) {
                try {
                    String[] temp = PinyinHelper.toHanyuPinyinStringArray(hanyuPinyinStringArray, defaultFormat);
                    if (temp != null) {
                        sb.append(temp[0]);
                    }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            } else {
                sb.append(hanyuPinyinStringArray);
            }
        }
        return sb.toString();
    }

    public static String convertToPinyin(String pinyinStr) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{pinyinStr}, null, changeQuickRedirect, true, 5014621, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat format = new net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat();
        format.setCaseType(net.sourceforge.pinyin4j.format.HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(net.sourceforge.pinyin4j.format.HanyuPinyinToneType.WITHOUT_TONE);
        // ü is written as v, e.g. 女 becomes "nv"; the other two methods leave this option at the
        // library default.
        format.setVCharType(net.sourceforge.pinyin4j.format.HanyuPinyinVCharType.WITH_V);
        // Leading and trailing whitespace is trimmed before conversion, which the other two
        // methods do not do.
        char[] pp = pinyinStr.trim().toCharArray();
        String pinyinName = "";
        try {
            for (char temp : pp) {
                // Only CJK unified ideographs are converted, everything else is kept as is
                if (Character.toString(temp).matches("[\\u4E00-\\u9FA5]+")) {
                    pinyinName = pinyinName + PinyinHelper.toHanyuPinyinStringArray(temp, format)[0];
                } else {
                    pinyinName = pinyinName + Character.toString(temp);
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
        }
        return pinyinName;
    }
}
