/*
 * Static helpers that read the display's pixel size from a Context and join objects into one
 * string. Each method first passes its arguments to PatchProxy.proxy with a null target, since
 * there is no instance, and returns the proxy's result when it reports support. Both size methods
 * overwrite the same two static fields with the latest width and height.
 */
package ui.display;

import android.content.Context;
import android.util.DisplayMetrics;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class ScreenUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static int displayHeight;
    private static int displayWidth;

    /**
     * get screen greater side in pixels
     */
    public static int maxScreenSide(Context context) {
        PatchProxyResult proxy =PatchProxy.proxy(new Object[]{context},null,changeQuickRedirect,true,5019189,new Class[]{Context.class},Integer.TYPE);
        if(proxy.isSupported){
            return (Integer) proxy.result;
        }
        // A null context returns 0 instead of throwing.
        if (context != null) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            displayWidth = displayMetrics.widthPixels;
            displayHeight = displayMetrics.heightPixels;
            // Example: a 1080×2400 display gives 2400, and so does 2400×1080 after rotation.
            return Math.max(displayWidth, displayHeight);
        }
        return 0;
    }

    /**
     * get screen smaller side in pixels
     */
    public static int minScreenSide(Context context) {
        PatchProxyResult proxy =PatchProxy.proxy(new Object[]{context},null,changeQuickRedirect,true,5019188,new Class[]{Context.class},Integer.TYPE);
        if(proxy.isSupported){
            return (Integer) proxy.result;
        }
        if (context != null) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            displayWidth = displayMetrics.widthPixels;
            displayHeight = displayMetrics.heightPixels;
            // Example: both 1080×2400 and 2400×1080 give 1080, whatever the orientation.
            return Math.min(displayWidth, displayHeight);
        }
        return 0;
    }

    public static String joinAsString(Object... parts) {
        // The varargs array is passed as one argument, and Object[].class names its type.
        PatchProxyResult proxy=PatchProxy.proxy(new Object[]{parts},null,changeQuickRedirect,true,5019187,new Class[]{Object[].class},String.class);
        if(proxy.isSupported){
            return (String) proxy.result;
        }
        // A null array returns "" instead of throwing.
        if (parts == null) {
            return "";
        }
        // Reserves 16 characters per part, so three parts reserve 48; the builder grows if it
        // needs more.
        StringBuilder sb = new StringBuilder(parts.length * 16);

        for (int i = 0; i < parts.length; ++i) {
            Object part = parts[i];
            // Null elements are skipped, not written as "null": ("a", null, 7) gives "a7".
            if (part != null) {
                sb.append(part);
            }
        }

        return sb.toString();
    }
}
