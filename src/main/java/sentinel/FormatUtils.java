/*
 * Static formatting helpers for times, dates, half-step rounding and number patterns. Each method
 * first offers its arguments to PatchProxy and returns the proxy's result when isSupported is set;
 * otherwise it runs the local logic below.
 */
package sentinel;

import android.text.TextUtils;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class FormatUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String formatTime(long timeMillis) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Long(timeMillis)}, null, changeQuickRedirect, true, 5017606, new Class[]{Long.TYPE},
                String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }

        Date mTime = new Date(timeMillis);
        // A new SimpleDateFormat is built per call, using the default locale and time zone; a
        // timestamp at 14:05 local time gives "14:05".
        SimpleDateFormat dayFormat = new SimpleDateFormat("HH:mm");
        return dayFormat.format(mTime);
    }


    /**
     * Returns false only when the timestamp falls on today's year, month and day in the default
     * time zone; any other day, past or future, gives true.
     */
    public static boolean isDifferentDay(long timeMillis) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Long(timeMillis)}, null, changeQuickRedirect, true, 5017607, new Class[]{Long.TYPE},
                Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        Calendar calendarDif = Calendar.getInstance();
        calendarDif.setTimeInMillis(timeMillis);
        Calendar calendarToday = Calendar.getInstance();
        if (calendarDif.get(Calendar.YEAR) == calendarToday.get(Calendar.YEAR)
                && calendarDif.get(Calendar.MONTH) == calendarToday.get(Calendar.MONTH)
                && calendarDif.get(Calendar.DAY_OF_MONTH) == calendarToday.get(Calendar.DAY_OF_MONTH)) {
            return false;
        }
        return true;
    }

    // Rounds to one decimal, then down to the nearest multiple of 0.5.
    public static double roundToHalf(double num) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Double(num)}, null, changeQuickRedirect, true, 5017608, new Class[]{Double.TYPE},
                Double.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Double) patchProxyResult.result).doubleValue();
        }
        // Worked example: 2.37 rounds half-up to 2.4, then floor(2.4*10/5)=floor(4.8)=4, and
        // 4*5/10 gives 2.0; 2.76 becomes 2.8, floor(5.6)=5, giving 2.5.
        BigDecimal bigDecimal = BigDecimal.valueOf(num).setScale(1, BigDecimal.ROUND_HALF_UP);
        // The rounded value passes through float, so the floor step works on a float-precision
        // number.
        Float fl = Float.valueOf(bigDecimal.floatValue());
        double v1 = Math.floor(fl.floatValue() * 10.0 / 5.0) * 5.0 / 10.0;
        // Multiples of 0.5 are exact in float, so the final rounding and float-to-double widening
        // lose nothing.
        return BigDecimal.valueOf(v1).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    public static String formatNumber(double i, String pattern) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Double(i), pattern}, null, changeQuickRedirect, true, 5017609, new Class[]{Double.TYPE,
                String.class},
                String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // A zero value or empty pattern skips formatting and uses Double's default text, so 0
        // gives "0.0" and 3 with no pattern gives "3.0".
        if (i == 0 || TextUtils.isEmpty(pattern)) {
            return i + "";
        } else {
            // With pattern "0.00", 3.456 formats to "3.46" under DecimalFormat's default half-even
            // rounding in the default locale.
            DecimalFormat dfs = new DecimalFormat(pattern);
            return dfs.format(i);
        }
    }

}
