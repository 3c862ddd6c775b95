/*
 * Static helpers that turn display metrics, dimension resources and "W*H" size strings into pixel
 * sizes for layout, and that read device facts from Build, system settings and system properties.
 * Most methods first pass their arguments to PatchProxy.proxy with changeQuickRedirect; when the
 * result reports isSupported, its value is cast and returned and the rest of the body is skipped.
 * The layout sizes build on each other: getScreenWidth supplies the width, and getDimenPx turns
 * margin resources of the BaseApplication instance into pixels to subtract from it. Apart from
 * changeQuickRedirect, the only static state the methods use is the cached app version name.
 */
package com.jalsania.base.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.jalsania.base.R;
import com.jalsania.base.base.BaseApplication;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.io.File;

public class DeviceUtils2 {
    /**
     * Passed to every PatchProxy.proxy call in this class, together with the calling method's
     * arguments and its own id.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cache for getAppVersionName, shared by all callers whatever Context they pass; it is written
     * only when a lookup runs.
     */
    private static String appVersionName;
    private int width;
    private int height;

    /**
     * Screen width minus the base_dp_20 dimension; if that dimension resolves to 60 px on a 1080
     * px screen, the result is 1020.
     */
    public static int getContentWidth() {
        PatchProxyResult patch = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5020206, new Class[0], Integer.TYPE);
        if (patch.isSupported) {
            return ((Integer) patch.result).intValue();
        }
        int dimenPx = getDimenPx(R.dimen.base_dp_20);
        return getScreenWidth(BaseApplication.getInstance()) - dimenPx;
    }

    /**
     * Same as getContentWidth but subtracts base_dp_37; getVideoHeight scales this width.
     */
    public static int getNarrowContentWidth() {
        PatchProxyResult patch = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5020207, new Class[0], Integer.TYPE);
        if (patch.isSupported) {
            return ((Integer) patch.result).intValue();
        }
        int dimenPx = getDimenPx(R.dimen.base_dp_37);
        return getScreenWidth(BaseApplication.getInstance()) - dimenPx;
    }

    /**
     * Pixel value of base_dp_210, truncated to an int by getDimenPx.
     */
    public static int getDp210Px() {
        PatchProxyResult patch = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5020204, new Class[0], Integer.TYPE);
        if (patch.isSupported) {
            return ((Integer) patch.result).intValue();
        }
        return getDimenPx(R.dimen.base_dp_210);
    }

    /**
     * Width of one of three equal columns: base_dp_30 is subtracted once, then integer division by
     * 3 drops any remainder, so 1080 - 90 gives 330 per item and 1080 - 92 gives 329.
     */
    public static int getGridItemWidth() {
        PatchProxyResult patch = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5020210, new Class[0], Integer.TYPE);
        if (patch.isSupported) {
            return ((Integer) patch.result).intValue();
        }
        int dimenPx = getDimenPx(R.dimen.base_dp_30);
        return (getScreenWidth(BaseApplication.getInstance()) - dimenPx) / 3;
    }

    /**
     * Height of a box 0.56 times the screen width less base_dp_10 on each side; with 1080 px and a
     * 30 px margin, (1080 - 60) * 0.56 = 571.2, truncated to 571.
     */
    public static int getCoverHeight() {
        PatchProxyResult patch = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5020205, new Class[0], Integer.TYPE);
        if (patch.isSupported) {
            return ((Integer) patch.result).intValue();
        }
        int margins = getDimenPx(R.dimen.base_dp_10) * 2;
        return (int) ((getScreenWidth(BaseApplication.getInstance()) - margins) * 0.56f);
    }

    /**
     * 0.56 times the narrow content width, computed in double and truncated; a 1000 px narrow
     * width gives 560.
     */
    public static int getVideoHeight() {
        PatchProxyResult patch = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5020209, new Class[0], Integer.TYPE);
        if (patch.isSupported) {
            return ((Integer) patch.result).intValue();
        }
        return (int) (getNarrowContentWidth() * 0.56d);
    }

    /**
     * Screen width of the BaseApplication instance, for callers that have no Context.
     */
    public static int getScreenWidthDefault() {
        PatchProxyResult patch = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5020220, new Class[0], Integer.TYPE);
        if (patch.isSupported) {
            return ((Integer) patch.result).intValue();
        }
        return getScreenWidth(BaseApplication.getInstance());
    }

    public static int getScreenHeightDefault() {
        PatchProxyResult patch = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5020222, new Class[0], Integer.TYPE);
        if (patch.isSupported) {
            return ((Integer) patch.result).intValue();
        }
        return getScreenHeight(BaseApplication.getInstance());
    }

    /**
     * Width from the resource display metrics of the given Context; a null Context falls back to
     * the BaseApplication instance.
     */
    public static int getScreenWidth(Context paramContext) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{paramContext}, null, changeQuickRedirect, true, 5020221, new Class[]{Context.class}, Integer.TYPE);
        if (patch.isSupported) {
            return ((Integer) patch.result).intValue();
        }
        if (paramContext == null) {
            paramContext = BaseApplication.getInstance();
        }
        return paramContext.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context paramContext) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{paramContext}, null, changeQuickRedirect, true, 5020223, new Class[]{Context.class}, Integer.TYPE);
        if (patch.isSupported) {
            return ((Integer) patch.result).intValue();
        }
        if (paramContext == null) {
            paramContext = BaseApplication.getInstance();
        }
        return paramContext.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Size reported by the window manager's default display as {x, y}; unlike getScreenWidth,
     * paramContext must be non-null here because it is used without a fallback.
     */
    public static int[] getScreenSize(Context paramContext) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{paramContext}, null, changeQuickRedirect, true, 5020225, new Class[]{Context.class}, int[].class);
        if (patch.isSupported) {
            return (int[]) patch.result;
        }
        Point point = new Point();
        ((WindowManager) paramContext.getSystemService("window")).getDefaultDisplay().getSize(point);
        return new int[]{point.x, point.y};
    }

    /** A short random id: the first four hex characters of a random UUID. */
    public static String getShortUuid() {
        // Four hex digits allow only 65536 distinct values.
        return java.util.UUID.randomUUID().toString().replace("-", "").substring(0, 4);
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceName() {
        return Build.DEVICE;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * Longer of width and height, so a 1080 x 2340 display gives 2340 whichever way it is rotated;
     * null falls back to the BaseApplication instance.
     */
    public static int getMaxScreenSide(Context paramContext) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{paramContext}, null, changeQuickRedirect, true, 5020219, new Class[]{Context.class}, Integer.TYPE);
        if (patch.isSupported) {
            return ((Integer) patch.result).intValue();
        }
        if (paramContext == null) {
            paramContext = BaseApplication.getInstance();
        }
        DisplayMetrics displayMetrics = paramContext.getResources().getDisplayMetrics();
        return Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
    }

    /**
     * Shorter side of the display metrics, 1080 for a 1080 x 2340 display in either orientation.
     */
    public static int getMinScreenSide(Context paramContext) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{paramContext}, null, changeQuickRedirect, true, 5020218, new Class[]{Context.class}, Integer.TYPE);
        if (patch.isSupported) {
            return ((Integer) patch.result).intValue();
        }
        if (paramContext == null) {
            paramContext = BaseApplication.getInstance();
        }
        DisplayMetrics displayMetrics = paramContext.getResources().getDisplayMetrics();
        return Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
    }

    /**
     * Returns the cached name when it is non-empty; otherwise reads versionName of the Context's
     * own package from PackageManager and stores it. Any Throwable is swallowed, so a failed
     * lookup returns whatever the cache held, which is null before any success.
     */
    public static String getAppVersionName(Context paramContext) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{paramContext}, null, changeQuickRedirect, true, 5020226, new Class[]{Context.class}, String.class);
        if (patch.isSupported) {
            return (String) patch.result;
        }
        if (!TextUtils.isEmpty(appVersionName)) {
            return appVersionName;
        }
        try {
            if (paramContext == null) {
                paramContext = BaseApplication.getInstance();
            }
            appVersionName = paramContext.getPackageManager().getPackageInfo(paramContext.getPackageName(), 0).versionName;
        } catch (Throwable th) {
        }
        return appVersionName;
    }

    /**
     * Flags a "W*H" size taller than 10000 or wider than 4096: "5000*12000" is true from the
     * height check, "4000*9000" is false. Empty or star-less text is false; a non-numeric part
     * makes Float.parseFloat throw NumberFormatException, and "10*" throws
     * ArrayIndexOutOfBoundsException because split drops the trailing empty string.
     */
    public static boolean isOversizedResolution(String sizeText) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{sizeText}, null, changeQuickRedirect, true, 5020215, new Class[]{String.class}, Boolean.TYPE);
        if (patch.isSupported) {
            return ((Boolean) patch.result).booleanValue();
        }
        if (TextUtils.isEmpty(sizeText)) {
            return false;
        }
        if (!sizeText.contains("*")) {
            return false;
        }
        String[] split = sizeText.split("\\*");
        float imageWidth = Float.parseFloat(split[0]);
        float imageHeight = Float.parseFloat(split[1]);
        if (imageHeight > 10000.0f) {
            return true;
        }
        return imageWidth > 4096.0f;
    }

    public static boolean hasAppDataDir(String packageName) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{packageName}, null, changeQuickRedirect, true, 5020228, new Class[]{String.class}, Boolean.TYPE);
        if (patch.isSupported) {
            return ((Boolean) patch.result).booleanValue();
        }
        // The path is plain concatenation, so a null name tests "/data/data/null".
        return new File("/data/data/" + packageName).exists();
    }

    /**
     * Parses "W*H" and hands width, height and 20/9 (about 2.222) to ImageUtils.isRatioAbove;
     * empty or star-less text gives false, and malformed parts throw as in isOversizedResolution.
     */
    public static boolean isTwentyToNineRatio(String sizeText) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{sizeText}, null, changeQuickRedirect, true, 5020216, new Class[]{String.class}, Boolean.TYPE);
        if (patch.isSupported) {
            return ((Boolean) patch.result).booleanValue();
        }
        if (TextUtils.isEmpty(sizeText)) {
            return false;
        }
        if (!sizeText.contains("*")) {
            return false;
        }
        String[] split = sizeText.split("\\*");
        return ImageUtils.isRatioAbove(Float.parseFloat(split[0]), Float.parseFloat(split[1]), 20.0d / 9.0d);
    }

    public static int spToPx(Context paramContext, float f) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{paramContext, Float.valueOf(f)}, null, changeQuickRedirect, true, 5020231, new Class[]{Context.class, Float.TYPE}, Integer.TYPE);
        if (patch.isSupported) {
            return ((Integer) patch.result).intValue();
        }
        // scaledDensity includes the user's font scale; adding 0.5 before truncating rounds
        // positive values to nearest, so 13 sp at 2.75 gives 35.75 + 0.5 = 36.25 and returns 36.
        return (int) ((paramContext.getResources().getDisplayMetrics().scaledDensity * f) + 0.5f);
    }

    public static int getDensityDpi() {
        PatchProxyResult patch = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5020224, new Class[0], Integer.TYPE);
        if (patch.isSupported) {
            return ((Integer) patch.result).intValue();
        }
        // Read from Resources.getSystem(), the system-wide resources, not from the BaseApplication
        // instance.
        return Resources.getSystem().getDisplayMetrics().densityDpi;
    }

    public static int dpToPxSystem(int paramInt) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{Integer.valueOf(paramInt)}, null, changeQuickRedirect, true, 5020227, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (patch.isSupported) {
            return ((Integer) patch.result).intValue();
        }
        // Uses the system density with Math.round, so 10 dp at 2.625 gives 26.25 and returns 26;
        // dpToPx instead uses the application's density and truncates after adding 0.5.
        return Math.round(Resources.getSystem().getDisplayMetrics().density * paramInt);
    }

    public static int dpToPx(float f) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{Float.valueOf(f)}, null, changeQuickRedirect, true, 5020229, new Class[]{Float.TYPE}, Integer.TYPE);
        if (patch.isSupported) {
            return ((Integer) patch.result).intValue();
        }
        // Adding 0.5 then truncating rounds only positive values to nearest: -1 dp at density 3
        // gives -3 + 0.5 = -2.5, which truncates to -2.
        return (int) ((BaseApplication.getInstance().getResources().getDisplayMetrics().density * f) + 0.5f);
    }

    public static int getDimenPx(int paramInt) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{Integer.valueOf(paramInt)}, null, changeQuickRedirect, true, 5020217, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (patch.isSupported) {
            return ((Integer) patch.result).intValue();
        }
        // getDimensionPixelOffset truncates the fraction, so 20 dp at density 2.625 (52.5 px)
        // gives 52.
        return BaseApplication.getInstance().getResources().getDimensionPixelOffset(paramInt);
    }

    public static int getStatusBarHeight(Context paramContext) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{paramContext}, null, changeQuickRedirect, true, 5020232, new Class[]{Context.class}, Integer.TYPE);
        if (patch.isSupported) {
            return ((Integer) patch.result).intValue();
        }
        Resources resources = paramContext.getResources();
        // The platform dimension is found by name at run time; if it is absent, getIdentifier
        // returns 0 and getDimensionPixelSize throws Resources.NotFoundException, whereas
        // getNavigationBarHeight checks the id first.
        return resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"));
    }

    public static int getNavigationBarHeight(Context paramContext) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{paramContext}, null, changeQuickRedirect, true, 5020236, new Class[]{Context.class}, Integer.TYPE);
        if (patch.isSupported) {
            return ((Integer) patch.result).intValue();
        }
        Resources resources = paramContext.getResources();
        int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // Returns 0 when the platform dimension is missing or hasNavigationBar reports no visible
        // bar.
        if (identifier <= 0 || !hasNavigationBar(paramContext)) {
            return 0;
        }
        return resources.getDimensionPixelSize(identifier);
    }

    public static String getUserAgent(Context paramContext) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{paramContext}, null, changeQuickRedirect, true, 5020233, new Class[]{Context.class}, String.class);
        if (patch.isSupported) {
            return (String) patch.result;
        }
        // Fills the base_user_agent format string with the fixed token "M01", the cached app
        // version and the brand and OS version from DeviceUtils3; the argument order has to match
        // that string's placeholders.
        return String.format(paramContext.getResources().getString(R.string.base_user_agent), "M01", getAppVersionName(paramContext), DeviceUtils3.getBrand(), DeviceUtils3.getOsVersion());
    }

    public static float[] parseSizeFloats(String sizeText) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{sizeText}, null, changeQuickRedirect, true, 5020211, new Class[]{String.class}, float[].class);
        if (patch.isSupported) {
            return (float[]) patch.result;
        }
        getDimenPx(R.dimen.base_dp_10);
        // Empty text, no '*', or a zero in either part gives {0, 0}; a malformed number throws
        // from Float.parseFloat.
        if (TextUtils.isEmpty(sizeText)) {
            return new float[]{0.0f, 0.0f};
        }
        if (!sizeText.contains("*")) {
            return new float[]{0.0f, 0.0f};
        }
        String[] split = sizeText.split("\\*");
        float imageWidth = Float.parseFloat(split[0]);
        float imageHeight = Float.parseFloat(split[1]);
        if (imageWidth == 0.0f || imageHeight == 0.0f) {
            return new float[]{0.0f, 0.0f};
        }
        return new float[]{imageWidth, imageHeight};
    }

    public static float[] parseSizeOrDefault(String sizeText, boolean fitToScreen) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{sizeText, Byte.valueOf(fitToScreen ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5020213, new Class[]{String.class, Boolean.TYPE}, float[].class);
        if (patch.isSupported) {
            return (float[]) patch.result;
        }
        // Empty text yields a square of the screen width, while the fall-through at the end yields
        // screen width by screen height.
        if (TextUtils.isEmpty(sizeText)) {
            return new float[]{(float) ScreenUtils.getScreenWidthPx(BaseApplication.getInstance()), (float) ScreenUtils.getScreenWidthPx(BaseApplication.getInstance())};
        }
        String[] split = sizeText.split("\\*");
        // Both parts must match isNumeric, so "1080*1920" passes, while "1080px*1920", "1e3*5" or
        // "10*" fall through to screen width by height; a leading minus passes here, and a width
        // of 0 or below is caught just below.
        if (split.length >= 2 && !TextUtils.isEmpty(split[0]) && isNumeric(split[0]) && isNumeric(split[1])) {
            try {
                float imageWidth = Float.parseFloat(split[0]);
                if (imageWidth <= 0.0f) {
                    return new float[]{(float) ScreenUtils.getScreenWidthPx(BaseApplication.getInstance()), (float) ScreenUtils.getScreenHeightPx(BaseApplication.getInstance())};
                }
                float imageHeight = Float.parseFloat(split[1]);
                // When fitToScreen is false, the parsed pair is returned as is. When fitToScreen is true, a portrait
                // pair keeps its width but takes the screen height; otherwise it takes the screen
                // width and keeps its height.
                if (!fitToScreen) {
                    return new float[]{imageWidth, imageHeight};
                }
                // With fitToScreen, 720*1280 becomes {720, screen height}, 1280*720 becomes
                // {screen width, 720}, and 500*500 is not portrait, so it takes the width branch.
                if (imageWidth < imageHeight) {
                    return new float[]{imageWidth, (float) ScreenUtils.getScreenHeightPx(BaseApplication.getInstance())};
                }
                return new float[]{(float) ScreenUtils.getScreenWidthPx(BaseApplication.getInstance()), imageHeight};
            } catch (Exception e) {
                // Reached if anything inside the try throws; returns a square of the screen width.
                return new float[]{(float) ScreenUtils.getScreenWidthPx(BaseApplication.getInstance()), (float) ScreenUtils.getScreenWidthPx(BaseApplication.getInstance())};
            }
        }
        return new float[]{(float) ScreenUtils.getScreenWidthPx(BaseApplication.getInstance()), (float) ScreenUtils.getScreenHeightPx(BaseApplication.getInstance())};
    }

    /**
     * imageWidth / availableWidth is integer division before the float conversion: 300 and 200 give 1.5 * 1 = 1.5, and
     * 500 and 200 give 1.5 * 2 = 3. When imageWidth > availableWidth and availableWidth is 0, this throws ArithmeticException. When
     * imageWidth is at most availableWidth / 2, the factor is 1. The result is capped at 10.
     */
    public static float getScaleFactor(int imageWidth, int availableWidth) {
        float factor;
        if (imageWidth > availableWidth) {
            factor = 1.5f * ((float) (imageWidth / availableWidth));
        } else if (imageWidth >= availableWidth || imageWidth <= availableWidth / 2) {
            factor = 1.0f;
        } else {
            factor = 1.5f;
        }
        // 3000 against 200 gives 1.5 * 15 = 22.5, which is returned as 10.
        if (factor > 10.0f) {
            return 10.0f;
        }
        return factor;
    }

    /**
     * Picks a display box for a "W*H" image within the screen width less base_dp_20: landscape
     * images get a 0.7-width box with a fixed 2:3 height, squares get half the width, and portrait
     * images get half the width with height capped at 1.5 times that width.
     */
    public static float[] getAdaptedSize(String sizeText) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{sizeText}, null, changeQuickRedirect, true, 5020212, new Class[]{String.class}, float[].class);
        if (patch.isSupported) {
            return (float[]) patch.result;
        }
        int dimenPx = getDimenPx(R.dimen.base_dp_20);
        // With a 1020 px content width, landscapeWidth is 714 and portraitWidth is 510.
        float landscapeWidth = (float) ((getScreenWidthDefault() - dimenPx) * 0.7d);
        float portraitWidth = (float) ((getScreenWidthDefault() - dimenPx) * 0.5d);
        // Empty, star-less or zero-sized input gets a square of landscapeWidth; malformed numbers
        // throw from Float.parseFloat.
        if (TextUtils.isEmpty(sizeText)) {
            return new float[]{landscapeWidth, landscapeWidth};
        }
        if (!sizeText.contains("*")) {
            return new float[]{landscapeWidth, landscapeWidth};
        }
        String[] split = sizeText.split("\\*");
        float imageWidth = Float.parseFloat(split[0]);
        float imageHeight = Float.parseFloat(split[1]);
        if (imageWidth == 0.0f || imageHeight == 0.0f) {
            return new float[]{landscapeWidth, landscapeWidth};
        } else if (imageWidth > imageHeight) {
            // The height is fixed at two thirds of landscapeWidth. If the image scaled to that
            // width would be taller, the width shrinks so the image's ratio fits the fixed height:
            // with 714 x 476, a 1600*900 image is 401.6 high and keeps 714, while 1000*900 would
            // be 642.6 high, so the width becomes 476 / 0.9 = 528.9.
            float landscapeHeight = 0.6666667f * landscapeWidth;
            float aspectRatio = imageHeight / imageWidth;
            float scaledHeight = landscapeWidth * aspectRatio;
            float fittedWidth = landscapeHeight / aspectRatio;
            if (!(scaledHeight <= landscapeHeight)) {
                landscapeWidth = fittedWidth;
            }
            return new float[]{landscapeWidth, landscapeHeight};
        } else if (imageWidth == imageHeight) {
            return new float[]{portraitWidth, portraitWidth};
        } else {
            // Height follows the image ratio at portraitWidth but is capped at 1.5 times it: with
            // 510 the cap is 765, so 900*1600 gives 906.7, capped to 765, and 900*1200 gives 680.
            float maxPortraitHeight = portraitWidth / 0.6666667f;
            float portraitHeight = (imageHeight / imageWidth) * portraitWidth;
            if (portraitHeight >= maxPortraitHeight) {
                return new float[]{portraitWidth, maxPortraitHeight};
            }
            return new float[]{portraitWidth, portraitHeight};
        }
    }

    private static boolean isNumeric(String text) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{text}, null, changeQuickRedirect, true, 5020214, new Class[]{String.class}, Boolean.TYPE);
        if (patch.isSupported) {
            return ((Boolean) patch.result).booleanValue();
        }
        // Accepts an optional minus, digits and an optional fraction with digits on both sides of
        // the point: "12" and "-3.5" pass; "+1", ".5", "1.", "1e3" and null fail.
        if (text == null || !text.matches("-?\\d+(\\.\\d+)?")) {
            return false;
        }
        return true;
    }

    public static boolean isTablet() {
        PatchProxyResult patch = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5020208, new Class[0], Boolean.TYPE);
        if (patch.isSupported) {
            return ((Boolean) patch.result).booleanValue();
        }
        // smallestScreenWidthDp does not change with rotation; 600 dp and above counts as a
        // tablet.
        return BaseApplication.getInstance().getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean hasNavigationBar(Context paramContext) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{paramContext}, null, changeQuickRedirect, true, 5020235, new Class[]{Context.class}, Boolean.TYPE);
        if (patch.isSupported) {
            return ((Boolean) patch.result).booleanValue();
        }
        // A bar counts as present only when checkNavigationBarConfig says the platform shows one
        // and a brand-specific Settings.Global flag is 0. Build.BRAND is compared
        // case-insensitively: the first listed brand and any unlisted brand read
        // navigationbar_is_min, the second reads force_fsg_nav_bar, and the last two read
        // navigation_gesture_on.
        if (checkNavigationBarConfig(paramContext)) {
            String settingKey = "navigationbar_is_min";
            String brand = Build.BRAND;
            if (!brand.equalsIgnoreCase("HUAWEI")) {
                if (brand.equalsIgnoreCase("XIAOMI")) {
                    settingKey = "force_fsg_nav_bar";
                } else if (brand.equalsIgnoreCase("VIVO") || brand.equalsIgnoreCase("OPPO")) {
                    settingKey = "navigation_gesture_on";
                }
            }
            // A missing setting reads as the default 0, so the bar is then reported as shown; any
            // non-zero value means hidden.
            if (Settings.Global.getInt(paramContext.getContentResolver(), settingKey, 0) == 0) {
                return true;
            }
            return false;
        }
        return false;
    }

    private static boolean checkNavigationBarConfig(Context paramContext) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{paramContext}, null, changeQuickRedirect, true, 5020234, new Class[]{Context.class}, Boolean.TYPE);
        if (patch.isSupported) {
            return ((Boolean) patch.result).booleanValue();
        }
        Resources resources = paramContext.getResources();
        // Starts from the framework's config_showNavigationBar boolean, false if the resource is
        // absent; the system property read below can override it.
        int identifier = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean showNavigationBar = false;
        if (identifier > 0) {
            showNavigationBar = resources.getBoolean(identifier);
        }
        try {
            // SystemProperties is reached by reflection; a "1" in qemu.hw.mainkeys means no bar,
            // "0" means a bar, and any other value, or any failure of the lookup, keeps the
            // resource value.
            Class<?> cls = Class.forName("android.os.SystemProperties");
            String mainKeys = (String) cls.getMethod("get", new Class[]{String.class}).invoke(cls, new Object[]{"qemu.hw.mainkeys"});
            if ("1".equals(mainKeys)) {
                return false;
            }
            if ("0".equals(mainKeys)) {
                return true;
            }
            return showNavigationBar;
        } catch (Exception e) {
            return showNavigationBar;
        }
    }

    public static boolean isBlacklistedDevice() {
        PatchProxyResult patch = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5020230, new Class[0], Boolean.TYPE);
        if (patch.isSupported) {
            return ((Boolean) patch.result).booleanValue();
        }
        String device = Build.DEVICE;
        // True for a fixed set of Build.DEVICE names compared case-insensitively; two further
        // device names count only together with a matching Build.MANUFACTURER.
        if ("mx5".equalsIgnoreCase(device) || "Redmi Note2".equalsIgnoreCase(device) || "Z00A_1".equalsIgnoreCase(device) || "hwH60-L02".equalsIgnoreCase(device) || "hermes".equalsIgnoreCase(device)) {
            return true;
        }
        if ("V4".equalsIgnoreCase(device) && "Meitu".equalsIgnoreCase(Build.MANUFACTURER)) {
            return true;
        }
        if ("m1metal".equalsIgnoreCase(device) && "Meizu".equalsIgnoreCase(Build.MANUFACTURER)) {
            return true;
        }
        return false;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }
}
