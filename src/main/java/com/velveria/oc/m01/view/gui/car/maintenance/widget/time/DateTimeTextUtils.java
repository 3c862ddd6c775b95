/*
 * Splits a "date time" string on a space, and its time on a colon, into date, hour and minute, and
 * returns them as a JSON string array built by JsonUtils2. formatFullDateTime also puts
 * currentYear in front of the date, normalises it through replaceYear to yyyy-MM-dd, and pads
 * hours below 10. formatDateTime passes the parts through unchanged. Every method first calls
 * PatchProxy.proxy with changeQuickRedirect and returns that result when isSupported is set.
 */
package com.velveria.oc.m01.view.gui.car.maintenance.widget.time;

import com.prilania.android.util.java.JsonUtils2;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimeTextUtils
{
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String formatFullDateTime(String srcString)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { srcString }, null, changeQuickRedirect, true, 5007794, new Class[] { String.class }, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Input without a space, or a time without a colon, throws ArrayIndexOutOfBoundsException
        // below; text after a second space is dropped.
        String[] split = srcString.split(" ");
        String expectDate = split[0].toString();
        String expectTime = split[1].toString();
        // A date part in MM-dd form becomes yyyyMM-dd, the form replaceYear parses; if replaceYear
        // returns null, null goes into the array.
        String appointmentDateTime = replaceYear(currentYear() + "" + expectDate, currentYear());
        String timeArr = expectTime.split(":")[0].toString();
        String minuteText = expectTime.split(":")[1].toString();
        // Any hour whose value is below 10 gets one leading "0", so "9" becomes "09"; a
        // non-numeric hour throws NumberFormatException.
        return JsonUtils2.toJsonString(new String[]{appointmentDateTime,
                Integer.parseInt(timeArr) < 10 ? ("0" + timeArr) : timeArr,
                minuteText});
    }

    public static String replaceYear(String str, String ny)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { str, ny }, null, changeQuickRedirect, true, 5007793, new Class[] { String.class, String.class }, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Month and day come from the parsed value and only the year is set to ny; a
        // ParseException gives null, while a non-numeric ny throws from parseInt.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM-dd", Locale.getDefault());
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            Date date = sdf.parse(str);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            cal.set(Calendar.YEAR, Integer.parseInt(ny));
            String dateFormat = dayFormat.format(cal.getTime());
            return dateFormat;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String formatDateTime(String srcString)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { srcString }, null, changeQuickRedirect, true, 5007795, new Class[] { String.class }, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String[] split = srcString.split(" ");
        String expectDate = split[0].toString();
        String expectTime = split[1].toString();
        String timeArr = expectTime.split(":")[0].toString();
        String minuteText = expectTime.split(":")[1].toString();
        return JsonUtils2.toJsonString(new String[]{expectDate, timeArr, minuteText});
    }

    public static String currentYear()
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5007792, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR) + "";
    }
}
