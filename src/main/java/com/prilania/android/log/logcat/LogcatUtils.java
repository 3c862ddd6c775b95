/*
 * Static helpers for a logcat logging package. They check character sequences for emptiness and
 * equal content, guard against null, name numeric log priorities, and turn day counts and dated
 * file names into epoch milliseconds. Four of the seven methods first offer their call to
 * PatchProxy.proxy with the shared changeQuickRedirect field, and they return the proxy's result
 * whenever it reports isSupported. daysToMillis, levelName and levelShortName compute directly.
 * The methods share no other state and can be called in any order.
 */
package com.prilania.android.log.logcat;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Calendar;

public class LogcatUtils {
    /**
     * Shared by the proxied methods below; when PatchProxy reports a call as supported, its result
     * replaces the method body entirely.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isEmpty(CharSequence str) {
        boolean z = false;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 5025573, new Class[]{CharSequence.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // True only for null or zero length, so a string of spaces counts as not empty.
        if (str == null || str.length() == 0) {
            z = true;
        }
        return z;
    }

    public static long daysToMillis(int i) {
        // The long literals make the whole product long, so large counts do not wrap: 30 days
        // gives 30 * 86,400,000 = 2,592,000,000, above the int maximum of 2,147,483,647.
        return i * 24L * 60L * 60L * 1000L;
    }

    /**
     * Reads the date from a file name whose last three "_"-separated parts before the extension are
     * year, month and day, followed by one more part. Returns -1 if it cannot be parsed.
     */
    public static long parseDateMillis(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 5025575, new Class[]{String.class}, Long.TYPE);
        if (proxy.isSupported) {
            return ((Long) proxy.result).longValue();
        }
        try {
            // Drops everything from the last '.' onward, then splits on '_'. For a name shaped
            // prefix_Y_M_D_n.ext the parts end [Y, M, D, n], so indexes length-4, length-3 and
            // length-2 pick year, month and day, and the last part is ignored.
            String[] split = str.substring(0, str.lastIndexOf(46)).split("_");
            int parseInt = Integer.parseInt(split[split.length - 4]);
            int parseInt2 = Integer.parseInt(split[split.length - 3]);
            int parseInt3 = Integer.parseInt(split[split.length - 2]);
            Calendar instance = Calendar.getInstance();
            // Calendar months start at 0, hence the minus one; hours, minutes and seconds are
            // zeroed to give midnight in the default time zone.
            instance.set(parseInt, parseInt2 - 1, parseInt3, 0, 0, 0);
            // The six-argument set leaves the milliseconds of the moment getInstance captured, so
            // they are cleared here to make the result repeatable.
            instance.set(Calendar.MILLISECOND, 0);
            return instance.getTime().getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    public static String levelName(int i) {
        // Values 2 to 7 follow the android.util.Log priority constants, VERBOSE through ASSERT;
        // any other value gives UNKNOWN.
        return i == 7 ? "ASSERT" : i != 6 ? i != 5 ? i != 4 ? i != 3 ? i != 2 ? "UNKNOWN" : "VERBOSE" : "DEBUG" : "INFO" : "WARN" : "ERROR";
    }

    public static String levelShortName(int i) {
        // Same mapping as levelName reduced to one letter, with U for anything outside 2 to 7.
        return i == 7 ? "A" : i != 6 ? i != 5 ? i != 4 ? i != 3 ? i != 2 ? "U" : "V" : "D" : "I" : "W" : "E";
    }

    @NonNull
    public static <T> T checkNotNull(@Nullable T t) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{t}, null, changeQuickRedirect, true, 5025572, new Class[]{Object.class}, Object.class);
        if (proxy.isSupported) {
            return (T) proxy.result;
        }
        // Returns the argument unchanged, so the call can wrap an expression inline; null throws a
        // NullPointerException with no message.
        if (t != null) {
            return t;
        }
        throw new NullPointerException();
    }

    public static boolean contentEquals(CharSequence charSequence, CharSequence charSequence2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{charSequence, charSequence2}, null, changeQuickRedirect, true, 5025574, new Class[]{CharSequence.class, CharSequence.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Identical references, including two nulls, match at once; a single null never matches.
        if (charSequence == charSequence2) {
            return true;
        }
        if (charSequence == null || charSequence2 == null) {
            return false;
        }
        int length = charSequence.length();
        if (length != charSequence2.length()) {
            return false;
        }
        // Two Strings are compared with equals; any other pair, such as a StringBuilder and a
        // String, is compared character by character over the shared length.
        if ((charSequence instanceof String) && (charSequence2 instanceof String)) {
            return charSequence.equals(charSequence2);
        }
        for (int i = 0; i < length; i++) {
            if (charSequence.charAt(i) != charSequence2.charAt(i)) {
                return false;
            }
        }
        return true;
    }
}
