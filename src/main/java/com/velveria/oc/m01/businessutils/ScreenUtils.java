/*
 * Turns display metrics, dimension resources and "width*height" size strings into pixel sizes for
 * layout, and reads device, package and navigation-bar facts from the platform. Most methods first
 * pass their arguments and a numeric id to PatchProxy.proxy with the shared changeQuickRedirect
 * field, and return proxy.result without running their own body whenever isSupported is set. Some
 * methods that take a Context fall back to M01Application.getInstance3() when it is null, while
 * the others use it directly. The layout helpers take their sizes from that application instance.
 * The size-string parsers split on '*' and expect both parts to be numbers. The static mutable
 * state is changeQuickRedirect and the cached version name.
 */
package com.velveria.oc.m01.businessutils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.prilania.android.util.android.DisplayUtils;
import com.jalsania.base.utils.MathUtils;
import com.jalsania.base.utils.SystemUtils;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.io.File;

/**
 * @Des 屏幕util
 */

public class ScreenUtils {
    /**
     * When non-null, this is handed to every PatchProxy.proxy call below, and each call's result
     * decides whether the method body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private int cachedWidth;

    private int cachedHeight;

    /**
     * Set by getAppVersionName after a lookup; while it is null or empty, each call retries the
     * lookup.
     */
    private static String cachedVersionName;

    static {
        // Runs once at class load and discards the result; if getInstance3() returns null here,
        // the null fallback inside getScreenWidth gets null again and class initialization fails.
        getScreenWidth(M01Application.getInstance3());
    }

    //获取屏幕的宽度
    public static int getScreenWidth(Context context) {
        // Every proxied method follows this pattern: the arguments are boxed into an Object[], the
        // method's id and parameter types are passed along, and a supported result is cast to the
        // return type and returned at once.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5004045, new Class[]{Context.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        // A null context falls back to the application instance, so callers without a Context
        // still get the width in pixels from the resources' DisplayMetrics.
        if (context == null) {
            context = M01Application.getInstance3();
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getDefaultScreenWidth() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5004044, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        // Same result as getScreenWidth with the application instance, without a Context to pass.
        return getScreenWidth(M01Application.getInstance3());
    }

    public static int getScreenHeight(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5004047, new Class[]{Context.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        if (context == null) {
            context = M01Application.getInstance3();
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    public static int getDefaultScreenHeight() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5004046, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        return getScreenHeight(M01Application.getInstance3());
    }

    /**
     * Parses "width*height" (for example "640*480" gives {640, 480}); empty text, text without
     * '*', or a zero on either side all give {0, 0}. A non-numeric part throws
     * NumberFormatException, and "640*" throws ArrayIndexOutOfBoundsException because split drops
     * the trailing empty part.
     */
    public static float[] parseImageSize(String sizeText) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sizeText}, null, changeQuickRedirect, true, 5004036, new Class[]{String.class}, float[].class);
        if (proxy.isSupported) {
            return (float[]) proxy.result;
        }
        getDimenOffset(R.dimen.dp_10);
        if (TextUtils.isEmpty(sizeText)) {
            return new float[]{0.0f, 0.0f};
        }
        if (!sizeText.contains("*")) {
            return new float[]{0.0f, 0.0f};
        }
        String[] split = sizeText.split("\\*");
        float imageWidth = Float.parseFloat(split[0]);
        float imageHeight = Float.parseFloat(split[1]);
        return (imageWidth == 0.0f || imageHeight == 0.0f) ? new float[]{0.0f, 0.0f} : new float[]{imageWidth, imageHeight};
    }

    public static boolean isAspectRatioMatch(String sizeText) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sizeText}, null, changeQuickRedirect, true, 5004040, new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // Empty or '*'-less text returns false before parsing; for example "1000*450" has a ratio
        // of 2.222…, which matches.
        if (TextUtils.isEmpty(sizeText)) {
            return false;
        }
        if (!sizeText.contains("*")) {
            return false;
        }
        String[] split = sizeText.split("\\*");
        // Compares width/height against 2.2222222222222223; within 0.01, as
        // MathUtils.matchesRatio applies.
        return MathUtils.matchesRatio(Float.parseFloat(split[0]), Float.parseFloat(split[1]), 2.2222222222222223d);
    }

    /**
     * True when the height exceeds 10000 or the width exceeds 4096, so "5000*300" is true and
     * "4096*10000" is false. Both parts are parsed before either test, so malformed input throws
     * as in parseImageSize.
     */
    public static boolean isOversize(String sizeText) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sizeText}, null, changeQuickRedirect, true, 5004039, new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        if (TextUtils.isEmpty(sizeText)) {
            return false;
        }
        if (!sizeText.contains("*")) {
            return false;
        }
        String[] split = sizeText.split("\\*");
        float imageWidth = Float.parseFloat(split[0]);
        return Float.parseFloat(split[1]) > 10000.0f ? true : imageWidth > 4096.0f;
    }

    /**
     * Box for showing an image of the given "width*height" inside the content width W, which is
     * the screen width minus dp_20. baseWidth is 0.7·W and halfWidth is 0.5·W. Empty or '*'-less
     * input, or a zero on either side, gives a baseWidth square.
     */
    public static float[] getFitSize(String sizeText) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sizeText}, null, changeQuickRedirect, true, 5004037, new Class[]{String.class}, float[].class);
        if (proxy.isSupported) {
            return (float[]) proxy.result;
        }
        int dimenOffset = getDimenOffset(R.dimen.dp_20);
        float baseWidth = (float) (((double) (getDefaultScreenWidth() - dimenOffset)) * 0.7d);
        float halfWidth = (float) (((double) (getDefaultScreenWidth() - dimenOffset)) * 0.5d);
        if (TextUtils.isEmpty(sizeText)) {
            return new float[]{baseWidth, baseWidth};
        } else if (!sizeText.contains("*")) {
            return new float[]{baseWidth, baseWidth};
        } else {
            String[] split = sizeText.split("\\*");
            float parseFloat = Float.parseFloat(split[0]);
            float imageHeight = Float.parseFloat(split[1]);
            if (parseFloat == 0.0f || imageHeight == 0.0f) {
                return new float[]{baseWidth, baseWidth};
            }
            float f;
            // Landscape: the height is fixed at two thirds of baseWidth, and the width shrinks
            // only when the image is close to square. With W = 1020, baseWidth is 714 and the
            // height is 476. "400*200" (ratio 0.5) gives {714, 476}, while "400*390" (ratio 0.975,
            // 714·0.975 ≈ 696 > 476) gives {476/0.975 ≈ 488, 476}.
            if (parseFloat > imageHeight) {
                float landscapeHeight = baseWidth * 0.6666667f;
                f = imageHeight / parseFloat;
                return new float[]{baseWidth * f <= landscapeHeight ? baseWidth : landscapeHeight / f, landscapeHeight};
            } else if (parseFloat == imageHeight) {
                // Exactly square images take half the content width on both sides.
                return new float[]{halfWidth, halfWidth};
            } else {
                // Portrait: the width is halfWidth, and the height scales with the aspect ratio,
                // capped at halfWidth·1.5. With halfWidth 510, "200*400" gives 1020, which is
                // capped to 765, so the result is {510, 765}.
                f = halfWidth / 0.6666667f;
                parseFloat = (imageHeight / parseFloat) * halfWidth;
                if (parseFloat >= f) {
                    parseFloat = f;
                }
            }
            return new float[]{halfWidth, parseFloat};
        }
    }

    /**
     * Size for a clipped view from "width*height". Empty text gives a screen-width square, and an
     * empty or non-positive width gives the full screen size. Otherwise, without isCliper the
     * parsed size is returned unchanged.
     */
    public static float[] getClipSize(String posStr, boolean isCliper) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{posStr, new Byte(isCliper ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004038, new Class[]{String.class, Boolean.TYPE}, float[].class);
        if (proxy.isSupported) {
            return (float[]) proxy.result;
        }
        if (TextUtils.isEmpty(posStr)) {
            return new float[]{DisplayUtils.getScreenWidth(M01Application.getInstance3()), DisplayUtils.getScreenWidth(M01Application.getInstance3())};
        }
        // There is no '*' check on this path, so "500" parses the width and then throws
        // ArrayIndexOutOfBoundsException at split[1].
        String[] split = posStr.split("\\*");
        if (TextUtils.isEmpty(split[0])) {
            return new float[]{DisplayUtils.getScreenWidth(M01Application.getInstance3()), DisplayUtils.getScreenHeight(M01Application.getInstance3())};
        }
        float imageWidth = Float.parseFloat(split[0]);
        if (imageWidth <= 0.0f) {
            return new float[]{DisplayUtils.getScreenWidth(M01Application.getInstance3()), DisplayUtils.getScreenHeight(M01Application.getInstance3())};
        }
        float imageHeight = Float.parseFloat(split[1]);
        if (!isCliper) {
            return new float[]{imageWidth, imageHeight};
        }
        // When clipping, the image's longer side is replaced by the screen's. A portrait image
        // keeps its width with the screen height, and a landscape or square image keeps its height
        // with the screen width.
        if (imageWidth < imageHeight) {
            return new float[]{imageWidth, DisplayUtils.getScreenHeight(M01Application.getInstance3())};
        }
        return new float[]{DisplayUtils.getScreenWidth(M01Application.getInstance3()), imageHeight};
    }

    /**
     * Size of the default display from WindowManager as {x, y}; there is no null fallback here, so
     * context must be non-null.
     */
    public static int[] getScreenSize(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5004048, new Class[]{Context.class}, int[].class);
        if (proxy.isSupported) {
            return (int[]) proxy.result;
        }
        Point point = new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(point);
        return new int[]{point.x, point.y};
    }

    public static int getScreenLongSide(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5004043, new Class[]{Context.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        if (context == null) {
            context = M01Application.getInstance3();
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Taking the larger of width and height gives the same result in portrait and landscape;
        // getScreenShortSide mirrors this with min.
        return Math.max(metrics.widthPixels, metrics.heightPixels);
    }

    public static int getScreenShortSide(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5004042, new Class[]{Context.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        if (context == null) {
            context = M01Application.getInstance3();
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.min(metrics.widthPixels, metrics.heightPixels);
    }

    public static int dpToPx(float dpValue) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Float(dpValue)}, null, changeQuickRedirect, true, 5004052, new Class[]{Float.TYPE}, Integer.TYPE);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        // Rounds by adding 0.5 and truncating, so density 2.75 and 10 dp give 27.5 + 0.5, which
        // becomes 28. Truncation goes toward zero, so -10 dp gives -27.
        return (int) ((M01Application.getInstance3().getResources().getDisplayMetrics().density * dpValue) + 0.5f);
    }

    public static int spToPx(Context context, float spValue) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, new Float(spValue)}, null, changeQuickRedirect, true, 5004054, new Class[]{Context.class, Float.TYPE}, Integer.TYPE);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        // Uses scaledDensity, which includes the user's font scale, with the same +0.5 truncation
        // as dpToPx; context is not null-checked.
        return (int) ((context.getResources().getDisplayMetrics().scaledDensity * spValue) + 0.5f);
    }

    /**
     * No proxy check here. The factor is 1.5·(w/dw) with integer division when w > dw, so w 250
     * and dw 100 give 1.5·2 = 3.0. It is 1.0 when w equals dw or is at most dw/2, and 1.5 in
     * between, capped at 10. A dw of 0 with a positive w throws ArithmeticException.
     */
    public static float getScaleRatio(int w, int dw) {
        float factor = 1.5f;
        if (w > dw) {
            factor = 1.5f * (w / dw);
        } else if (w >= dw || w <= dw / 2) {
            factor = 1.0f;
        }
        return factor > 10.0f ? 10.0f : factor;
    }

    public static int getDimenOffset(int id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(id)}, null, changeQuickRedirect, true, 5004041, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        // getDimensionPixelOffset truncates the fractional pixel part; getFitSize and the column,
        // card and content sizes read their offsets through here.
        return M01Application.getInstance3().getResources().getDimensionPixelOffset(id);
    }

    public static int getThirdColumnWidth() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5004035, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        int dimenOffset = getDimenOffset(R.dimen.dp_30);
        // Integer division drops the remainder: 1080 px minus a 90 px offset gives 990 / 3 = 330
        // per column.
        return (getScreenWidth(M01Application.getInstance3()) - dimenOffset) / 3;
    }

    public static int getCoverHeight() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5004034, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        // 56% of getContentHeight, which is derived from the screen width, so this value scales
        // with width.
        return (int) (((double) getContentHeight()) * 0.56d);
    }

    public static int getCardHeight() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5004031, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        // The margin is doubled to cover both sides, and 56% of the remaining width becomes the
        // card height.
        int margins = getDimenOffset(R.dimen.horizontal_margin) * 2;
        return (int) (((float) (getScreenWidth(M01Application.getInstance3()) - margins)) * 0.56f);
    }

    public static int getDimen210() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5004030, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        return getDimenOffset(R.dimen.dp_210);
    }

    public static int getContentHeight() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5004033, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        int dimenOffset = getDimenOffset(R.dimen.dp_37);
        // Computed from the screen width minus dp_37, not from the screen height.
        return getScreenWidth(M01Application.getInstance3()) - dimenOffset;
    }

    public static int getContentWidth() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5004032, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        int dimenOffset = getDimenOffset(R.dimen.dp_20);
        // Subtracts the same dp_20 offset that getFitSize uses for its content width.
        return getScreenWidth(M01Application.getInstance3()) - dimenOffset;
    }

    public static boolean isPackageInstalled(String packageName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{packageName}, null, changeQuickRedirect, true, 5004051, new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // Tests only whether the directory /data/data/<packageName> exists as seen by this
        // process; PackageManager is not queried.
        return new File("/data/data/" + packageName).exists();
    }

    public static String getAppVersionName(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5004049, new Class[]{Context.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The lookup runs only while the cache is empty, so once a name is found, later calls
        // return it whatever context is passed.
        if (!TextUtils.isEmpty(cachedVersionName)) {
            return cachedVersionName;
        }
        try {
            if (context == null) {
                context = M01Application.getInstance3();
            }
            // Any Throwable, including a missing package, is swallowed; the field is left
            // unchanged and returned as it is.
            cachedVersionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Throwable th) {
        }
        return cachedVersionName;
    }

    public static boolean isSpecialDevice() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5004053, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        String device = Build.DEVICE;
        // && binds tighter than ||, so the last two device names count only with their listed
        // manufacturers, while the other five match on Build.DEVICE alone, ignoring case.
        return "mx5".equalsIgnoreCase(device) || "Redmi Note2".equalsIgnoreCase(device) || "Z00A_1".equalsIgnoreCase(device) || "hwH60-L02".equalsIgnoreCase(device) || "hermes".equalsIgnoreCase(device) || "V4".equalsIgnoreCase(device) && "Meitu".equalsIgnoreCase(Build.MANUFACTURER) || "m1metal".equalsIgnoreCase(device) && "Meizu".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static int dpToPxSystem(int dpValue) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(dpValue)}, null, changeQuickRedirect, true, 5004050, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        // Reads the density from Resources.getSystem() instead of the application's resources, and
        // rounds with Math.round.
        return Math.round(((float) dpValue) * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getNavigationBarHeight(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5004059, new Class[]{Context.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        Resources resources = context.getResources();
        int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // A missing framework dimen (id 0), or no visible bar according to hasNavigationBar, gives
        // 0 instead of a lookup.
        return (identifier <= 0 || !hasNavigationBar(context)) ? 0 : resources.getDimensionPixelSize(identifier);
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5004055, new Class[]{Context.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        Resources resources = context.getResources();
        // The identifier is not checked: if the framework dimen is absent, getIdentifier returns 0
        // and getDimensionPixelSize throws Resources.NotFoundException.
        return resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"));
    }

    public static String getUserAgent(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5004056, new Class[]{Context.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String versionName = getAppVersionName(context);
        String systemInfo = SystemUtils.getSystemInfo();
        String deviceInfo = SystemUtils.getDeviceInfo();
        // Fills the user_agent string resource with four values in order: the literal "M01", the
        // version name (which String.format prints as "null" if the lookup failed), then system
        // info and device info.
        return String.format(context.getResources().getString(R.string.user_agent), "M01", versionName, systemInfo, deviceInfo);
    }

    /**
     * 判断是否有软导航栏
     *
     * @param context 上下文
     * @return 是否具有软导航栏
     */
    private static boolean hasSoftNavigationBar(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5004057, new Class[]{Context.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        Resources resources = context.getResources();
        int identifier = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        // The default comes from the framework's config_showNavigationBar boolean, and is false
        // when that resource does not exist.
        boolean showNavigationBar = identifier > 0 && resources.getBoolean(identifier);
        try {
            // qemu.hw.mainkeys overrides the resource setting: "1" hides, "0" shows the bar
            Class cls = Class.forName("android.os.SystemProperties");
            // Reflection reaches the hidden SystemProperties.get; any exception is swallowed,
            // which keeps the resource-based value.
            String mainKeys = (String) cls.getMethod("get", String.class).invoke(cls, "qemu.hw.mainkeys");
            if ("1".equals(mainKeys)) {
                showNavigationBar = false;
            } else if ("0".equals(mainKeys)) {
                showNavigationBar = true;
            }
        } catch (Exception e) {
        }
        return showNavigationBar;
    }

    // 软导航栏存在且未开启手势导航时返回 true
    public static boolean hasNavigationBar(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5004058, new Class[]{Context.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        if (hasSoftNavigationBar(context)) {
            String brand = Build.BRAND;
            // The settings key depends on Build.BRAND, with navigationbar_is_min used for brands
            // not listed; it is read from Settings.Global.
            String settingKey = "HUAWEI".equalsIgnoreCase(brand) ? "navigationbar_is_min" : "XIAOMI".equalsIgnoreCase(brand) ? "force_fsg_nav_bar" : ("VIVO".equalsIgnoreCase(brand) || "OPPO".equalsIgnoreCase(brand)) ? "navigation_gesture_on" : "navigationbar_is_min";
            // A value of 0, or an absent setting (which defaults to 0), leads to true, and any
            // other value to false.
            if (Settings.Global.getInt(context.getContentResolver(), settingKey, 0) == 0) {
                return true;
            }
        }
        return false;
    }

    public static String getDevice() {
        // These Build accessors skip the PatchProxy check and return the platform fields directly.
        return Build.DEVICE;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static int getSdkVersion() {
        // SDK_INT is the integer API level, while getOsVersion returns the RELEASE version string.
        return Build.VERSION.SDK_INT;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
}
