/*
 * Static text helpers for list and chat display: compact counts, relative timestamps, a minute-gap
 * test, and ellipsizing a TextView to a line limit with a trailing R.string.info suffix. A
 * timestamp goes through formatDateTime to a "yyyy-MM-dd HH:mm:ss" string. parseCalendar then
 * rebuilds a Calendar from that string through toInt and parseIntOr before the relative wording is
 * chosen.
 */
package com.prilania.preview.helper;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.TextView;

import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.utils.ScreenUtils;
import com.velveria.oc.emoji.EmojiFilter;
import com.velveria.oc.emoji.EmojiSpans;
import com.prilania.preview.R;

import logging3.AppLogger;

import java.math.BigDecimal;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextFormatter {

    private static final Pattern DATE_PATTERN = Pattern.compile("");

    /**
     * 格式化数量
     */
    public static String formatCount(long count) {
        BigDecimal countBig;
        // Counts below 10,000 are returned as plain digits (9,999 gives "9999", and negatives pass
        // through too). Larger ones are divided by 10,000 and rounded half-up to one decimal:
        // 12,345 gives "1.2" and 15,000 gives "1.5". Zero, and results above 999 such as
        // 12,000,000 giving 1200.0, take fixed early returns instead.
        if (count == 0){
            return "";
        }else if (count < 10_000){
            return "" + count;
        }else{
            countBig = new BigDecimal(count/10_000.0).setScale(1, BigDecimal.ROUND_HALF_UP);
            double showCount = countBig.doubleValue();
            if (showCount > 999){
                return "";
            }
            return showCount + "";
        }
    }

    /**
     * 获取友好的时间字符串
     * @param timeStamp 时间戳
     * @return 时间字符串
     */
    public static String formatRelative(long timeStamp) {
        // Converts to the local date-time string first, because that is the only shape
        // formatRelativeTime accepts.
        return formatRelativeTime(formatDateTime(timeStamp));
    }

    /**
     * 获取友好的详细时间字符串
     * @param timeStamp 时间戳
     * @return 详细时间字符串
     */
    public static String formatRelativeDetailed(long timeStamp) {
        // Same path as formatRelative, ending in the detailed variant.
        return formatRelativeTimeDetailed(formatDateTime(timeStamp));
    }

    /**
     * @param dateTime 参数格式：yyyy-MM-dd HH:mm:ss
     */
    public static String formatRelativeTime(String dateTime) {
        // Any string that is not exactly 19 characters, the length of "yyyy-MM-dd HH:mm:ss", and
        // any string parseCalendar cannot read, is returned as given.
        if (dateTime.length() != 19)
            return dateTime;

        Calendar cal = parseCalendar(dateTime);
        if (cal == null)
            return dateTime;

        int year = cal.get(Calendar.YEAR);

        Calendar now = Calendar.getInstance();

        long now_l = now.getTimeInMillis();
        long cal_l = cal.getTimeInMillis();

        // Positive for past times; a future time gives a negative interval and so falls into the
        // under-a-minute case.
        long intervalMillis = (now_l - cal_l);

        int now_y = now.get(Calendar.YEAR);
        int now_M = now.get(Calendar.MONTH);
        int now_d = now.get(Calendar.DAY_OF_MONTH);

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = df.parse(dateTime, new ParsePosition(0));

        if (intervalMillis < 60 * 1000)
            return "刚刚";

        // Whole minutes, truncated: 150,000 ms gives 2.
        if (intervalMillis >= 60 * 1000 && intervalMillis < 60 * 60 * 1000)
            return String.format("", (intervalMillis / 60 / 1000));


        // Rewinds now to today's 00:00:00 with the year, month and day kept; anything at or after
        // that instant counts as today.
        now.set(now_y, now_M, now_d, 0, 0, 0);
        if (cal_l >= now.getTimeInMillis()) {

            return new SimpleDateFormat("").format(date.getTime());

        }
        // Day minus one relies on Calendar's default lenient mode, so on March 1 it rolls back to
        // the last day of February.
        now.set(now_y, now_M, now_d - 1, 0, 0, 0);
        if (cal_l >= now.getTimeInMillis()) {

            return "" + new SimpleDateFormat("").format(date.getTime());

        }
        // Earlier dates are split by whether they fall in the current calendar year.
        if (year == now_y) {
            return new SimpleDateFormat("").format(date.getTime())
                    ;
        }
        return new SimpleDateFormat("").format(date.getTime())
                ;
    }

    /**
     * @param dateTime 参数格式：yyyy-MM-dd HH:mm:ss
     */
    public static String formatRelativeTimeDetailed(String dateTime) {
        // Same checks and thresholds as formatRelativeTime; only dates from earlier years differ,
        // rendered as yyyy-MM-dd.
        if (dateTime.length() != 19)
            return dateTime;

        Calendar cal = parseCalendar(dateTime);
        if (cal == null)
            return dateTime;

        int year = cal.get(Calendar.YEAR);

        Calendar now = Calendar.getInstance();

        long now_l = now.getTimeInMillis();
        long cal_l = cal.getTimeInMillis();

        long intervalMillis = (now_l - cal_l);

        int now_y = now.get(Calendar.YEAR);
        int now_M = now.get(Calendar.MONTH);
        int now_d = now.get(Calendar.DAY_OF_MONTH);

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = df.parse(dateTime, new ParsePosition(0));

        if (intervalMillis < 60 * 1000)
            return "刚刚";

        if (intervalMillis >= 60 * 1000 && intervalMillis < 60 * 60 * 1000)
            return String.format("", (intervalMillis / 60 / 1000));


        now.set(now_y, now_M, now_d, 0, 0, 0);
        if (cal_l >= now.getTimeInMillis()) {

            return new SimpleDateFormat("").format(date.getTime());

        }
        now.set(now_y, now_M, now_d - 1, 0, 0, 0);
        if (cal_l >= now.getTimeInMillis()) {

            return "" + new SimpleDateFormat("").format(date.getTime());

        }
        if (year == now_y) {
            return new SimpleDateFormat("").format(date.getTime())
                    ;
        }

        return new SimpleDateFormat("yyyy-MM-dd").format(date.getTime())
                ;
    }

    /**
     * True only when second is more than 60,000 ms after first; exactly one minute apart, or
     * second earlier than first, gives false.
     */
    public static boolean isOverMinute(long first, long second){
        long interMillis = second - first;
        return interMillis > 60 * 1000L;
    }

    /**
     * Locale.US keeps ASCII digits whatever the device locale, while the device's default time
     * zone applies.
     */
    public static String formatDateTime(long time) {
        Date date = new Date(time);
        return new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.US).format(date);
    }

    /**
     * Measures the emoji-filtered text with the label's paint at screen width minus 30 dp, so the
     * result assumes the label spans nearly the full screen width. The R.string.info suffix is
     * always appended and coloured through EmojiSpans.setColoredEmojiText, whether the text is
     * cut, fits, or is empty.
     */
    public static void setEllipsizedText(TextView label, int maxLines, String strInput) {
        String MORE = BaseApplication.getInstance().getResources().getString(R.string.info);
        if (!TextUtils.isEmpty(strInput)) {
            String strSrc = EmojiFilter.filter(strInput);
            TextPaint textPaint = label.getPaint();
            int width = BaseApplication.getInstance().getResources().getDisplayMetrics().widthPixels
                    - ScreenUtils.dp2px(BaseApplication.getInstance(), 30.0F);

            StaticLayout labelLayout =
                    new StaticLayout(strSrc, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
            if (labelLayout.getLineCount() > maxLines) {
                // getLineStart(maxLines) is where the first hidden line begins, so one less is the
                // last kept index. Eight more characters are dropped to make room for "..." and
                // the suffix: with maxLines 2 and the third line starting at 40, tmpEndIdx is 39
                // and 31 characters are kept.
                int tmpEndIdx = labelLayout.getLineStart(maxLines) - 1;
                String str;
                if (tmpEndIdx > 8) {
                    str = strSrc.substring(0, tmpEndIdx - 8) + "..." + MORE;
                } else {
                    str = strSrc.substring(0, tmpEndIdx) + "..." + MORE;
                }
                EmojiSpans.setColoredEmojiText(BaseApplication.getInstance(), label, str, MORE, 0);
            } else {
                EmojiSpans.setColoredEmojiText(BaseApplication.getInstance(), label, strSrc + MORE, MORE, 0);
            }

        } else {
            EmojiSpans.setColoredEmojiText(BaseApplication.getInstance(), label, MORE, MORE, 0);
        }
    }

    /**
     * Like formatCount but private and non-static: only positive counts are formatted, and there
     * is no upper cap, e.g. 25,000,000 gives "2500.0".
     */
    private String formatCountShort(int count){
        BigDecimal countBig;
        if (count > 0){
            if (count < 10_000){
                return "" + count;
            }else{
                countBig = new BigDecimal(count/10_000.0).setScale(1, BigDecimal.ROUND_HALF_UP);
                return countBig.doubleValue() + "";
            }
        }
        return "";
    }

    /**
     * Groups 1 to 6 become year, month, day, hour, minute and second. The 1-based month is shifted
     * to Calendar's 0-based form ("03" gives 2), absent groups become 0, and no match returns
     * null. Milliseconds keep the current time's value because the Calendar is not cleared.
     */
    public static Calendar parseCalendar(String dateTime) {
        Matcher m = DATE_PATTERN.matcher(dateTime);
        Calendar c = Calendar.getInstance();
        if (m.find()) {
            c.set(
                    m.group(1) == null ? 0 : toInt(m.group(1)),
                    m.group(2) == null
                            ? 0
                            : (toInt(m.group(2)) - 1),
                    m.group(3) == null ? 0 : toInt(m.group(3)),
                    m.group(4) == null ? 0 : toInt(m.group(4)),
                    m.group(5) == null ? 0 : toInt(m.group(5)),
                    m.group(6) == null ? 0 : toInt(m.group(6))
            );
            return c;
        }

        return null;
    }

    public static int toInt(Object value) {
        // null gives 0; anything else is parsed from its toString, so "12a" also gives 0 through
        // parseIntOr.
        if (null == value)
            return 0;

        return parseIntOr(value.toString(), 0);
    }

    public static int parseIntOr(String integer, int defaultValue) {
        // Any parse failure, null included, is logged through AppLogger and replaced by
        // defaultValue; leading zeros parse normally, so "08" gives 8.
        try{
            return Integer.parseInt(integer);
        }catch (Exception e){
            AppLogger.error("", e.getMessage());
            return defaultValue;
        }
    }
}
