/*
 * Formats and parses booking dates, measures text wrapping, and opens the customer service portal
 * behind login and network checks. Every method first passes its arguments, an int id and
 * changeQuickRedirect to PatchProxy.proxy. When the result reports isSupported, the method returns
 * that result (or simply returns) and skips its own body. The date formatters all parse one
 * ISO-style input pattern with a numeric zone offset; they differ in output pattern and in whether
 * blank or unparsable input gives an empty string or null. The three other portal methods all
 * funnel into openServicePortalChecked, differing only in which object serves as the context and
 * whether tracking is on.
 */
package app.booking;

import android.app.Activity;
import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.AppContext;
import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.user.entity.requestbody.ServicePortalReq;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.customer.helper.CustomerServiceHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Each helper builds its SimpleDateFormat per call, because that class is not thread-safe and a
 * shared one could not be used across threads. Dates are output in the device's default time zone
 * and locale; durations do not depend on the zone.
 */
public class BookingUtils {
    /**
     * Every method of this class reads it as an argument to PatchProxy.proxy; it is public and
     * static, so code outside this class can set it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String MODULE_BOOKING = "booking";

    /**
     * Unless proxied, returns the current wall-clock time; pair it with millisBetween to get an
     * elapsed duration.
     */
    public static Date now() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5009559, new Class[0], Date.class);
        return proxy.isSupported ? (Date) proxy.result : new Date(System.currentTimeMillis());
    }

    /**
     * Parses isoTime as yyyy-MM-dd'T'HH:mm:ss followed by a numeric offset and reprints it in
     * local time, so T14:30:00+0800 prints 06:30 on a device at UTC. Blank input and any
     * ParseException both give an empty string, so callers never receive null from this method.
     */
    public static String formatDateTime(String isoTime) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{isoTime}, null, changeQuickRedirect, true, 5009552, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (StringUtils2.isBlank(isoTime)) {
            return "";
        }
        SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        try {
            // The parse fails when the offset after the seconds is missing, which routes to the
            // empty-string fallback below.
            return outputFormat.format(isoFormat.parse(isoTime));
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Same parse and fallbacks as formatDateTime, but the output follows the caller's pattern;
     * passing yyyy.MM.dd HH:mm reproduces formatDateTime exactly.
     */
    public static String formatIsoWithPattern(String isoTime, String pattern) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{isoTime, pattern}, null, changeQuickRedirect, true, 5009553, new Class[]{String.class, String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (StringUtils2.isBlank(isoTime)) {
            return "";
        }
        SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        // pattern must be a valid SimpleDateFormat pattern. An invalid one throws
        // IllegalArgumentException here, outside the try.
        SimpleDateFormat outputFormat = new SimpleDateFormat(pattern);
        try {
            return outputFormat.format(isoFormat.parse(isoTime));
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Prints only the date part as yyyy.MM.dd. With no blank check here, an empty string reaches
     * the parser, fails and returns null rather than the empty string formatDateTime gives, so
     * callers must handle null.
     */
    public static String formatDate(String isoTime) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{isoTime}, null, changeQuickRedirect, true, 5009555, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy.MM.dd");
        try {
            return outputFormat.format(isoFormat.parse(isoTime));
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Prints only HH:mm and returns null on a parse failure; formatTimeNullable runs the same
     * steps, while formatTimeOrEmpty adds a blank check and returns an empty string in both cases
     * instead.
     */
    public static String formatTime(String isoTime) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{isoTime}, null, changeQuickRedirect, true, 5009557, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        SimpleDateFormat outputFormat = new SimpleDateFormat("HH:mm");
        try {
            return outputFormat.format(isoFormat.parse(isoTime));
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the character offset where the first line ends when text is wrapped to width maxWidth
     * pixels. A string that fits on one line gives text.length(), and null or empty gives 0.
     */
    public static int measureLineEnd(String text, TextPaint textPaint, int maxWidth) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{text, textPaint, new Integer(maxWidth)}, null, changeQuickRedirect, true, 5009566, new Class[]{String.class, TextPaint.class, Integer.TYPE}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        if (text == null || "".equals(text)) {
            return 0;
        }
        return new StaticLayout(text, textPaint, maxWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false).getLineEnd(0);
    }

    public static String formatTimeOrEmpty(String isoTime) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{isoTime}, null, changeQuickRedirect, true, 5009554, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (StringUtils2.isBlank(isoTime)) {
            return "";
        }
        SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        SimpleDateFormat outputFormat = new SimpleDateFormat("HH:mm");
        try {
            return outputFormat.format(isoFormat.parse(isoTime));
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Uses only epoch millis, so a reversed pair gives the negative value.
     */
    public static long millisBetween(Date start, Date end) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{start, end}, null, changeQuickRedirect, true, 5009560, new Class[]{Date.class, Date.class}, Long.TYPE);
        // Positive when end is later, e.g. 1000 for dates one second apart. Both dates must be
        // non-null.
        return proxy.isSupported ? ((Long) proxy.result).longValue() : end.getTime() - start.getTime();
    }

    public static String formatTimeNullable(String isoTime) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{isoTime}, null, changeQuickRedirect, true, 5009556, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        SimpleDateFormat outputFormat = new SimpleDateFormat("HH:mm");
        try {
            return outputFormat.format(isoFormat.parse(isoTime));
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Opens the portal with tracking enabled, forwarding activity and context unchanged to the
     * checked path.
     */
    public static void openServicePortal(Activity activity, Context context, ServicePortalReq servicePortalReq) {
        if (PatchProxy.proxy(new Object[]{activity, context, servicePortalReq}, null, changeQuickRedirect, true, 5009564, new Class[]{Activity.class, Context.class, ServicePortalReq.class}, Void.TYPE).isSupported) {
            return;
        }
        openServicePortalChecked(activity, context, servicePortalReq, true);
    }

    /**
     * Checks run in order: login first, then network, and only then does the portal open. Only
     * that last step uses servicePortalReq and needTracker.
     */
    public static void openServicePortalChecked(Activity activity, Context context, ServicePortalReq servicePortalReq, boolean needTracker) {
        if (PatchProxy.proxy(new Object[]{activity, context, servicePortalReq, new Byte(needTracker ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5009565, new Class[]{Activity.class, Context.class, ServicePortalReq.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Not logged in: go to the login page first
        if (!com.velveria.oc.m01.model.UserManager.getInstance().isLoggedIn()) {
            // The portal request is not kept; after logging in, the user has to trigger the portal
            // again, since nothing here resumes it.
            ARouter.getInstance().build("/usernew/login/main").withString("registerActionCode", "108").navigation();
        } else if (!NetworkUtils2.isNetworkAvailable(BaseApplication.getInstance())) {
            // Availability is checked against the application instance, but the toast text comes
            // from activity's resources, so activity must be non-null on this path as well as the
            // last one.
            ToastUtils.showShortCentered(activity.getResources().getString(R.string.net_error_tip));
        } else {
            CustomerServiceHelper.startCustomerService(activity, servicePortalReq, needTracker);
        }
    }

    /**
     * Uses activity as both the Activity and the Context argument, with tracking on.
     */
    public static void openServicePortalFrom(Activity activity, ServicePortalReq servicePortalReq) {
        if (PatchProxy.proxy(new Object[]{activity, servicePortalReq}, null, changeQuickRedirect, true, 5009562, new Class[]{Activity.class, ServicePortalReq.class}, Void.TYPE).isSupported) {
            return;
        }
        openServicePortalChecked(activity, activity, servicePortalReq, true);
    }

    /**
     * Same as openServicePortalFrom, but lets the caller pass needTracker through.
     */
    public static void openServicePortalFromWithTracker(Activity activity, ServicePortalReq servicePortalReq, boolean needTracker) {
        if (PatchProxy.proxy(new Object[]{activity, servicePortalReq, new Byte(needTracker ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5009563, new Class[]{Activity.class, ServicePortalReq.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        openServicePortalChecked(activity, activity, servicePortalReq, needTracker);
    }

    public static String formatDurationHm(long millis) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(millis)}, null, changeQuickRedirect, true, 5009561, new Class[]{Long.TYPE}, String.class);
        // The millis are split into whole hours and minutes, whatever the device zone, so
        // 5,400,000 prints 01小时30分钟 and a day and a half prints 36小时00分钟.
        return proxy.isSupported ? (String) proxy.result : String.format("%02d小时%02d分钟", millis / 3600000, millis / 60000 % 60);
    }

    /**
     * A string without seconds, such as the output of formatDateTime, does not match and gives
     * null.
     */
    public static Date parseDateTime(String dateTime) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{dateTime}, null, changeQuickRedirect, true, 5009558, new Class[]{String.class}, Date.class);
        // The ParsePosition overload returns null instead of throwing when dateTime does not match.
        // This dotted pattern differs from the ISO input parsed by the other helpers.
        return proxy.isSupported ? (Date) proxy.result : new SimpleDateFormat("yyyy.MM.dd HH:mm:ss").parse(dateTime, new ParsePosition(0));
    }
}
