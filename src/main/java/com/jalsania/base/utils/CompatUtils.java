/*
 * Gathers static helpers that smooth over Android API differences: version checks, screen size,
 * view backgrounds with an optional fade, layout listener removal, permission checks, bitmap size,
 * and lookups of colors, color state lists and drawables. Most public methods first pass their
 * arguments, a numeric id and the shared changeQuickRedirect field to PatchProxy.proxy, and return
 * the proxy's result whenever it reports isSupported; only otherwise does the local body run. Many
 * of the version checks return true outright, so helpers built on them take their newer-API
 * branch. Helpers taking a Context, except hasPermission, fall back to
 * BaseApplication.getInstance() when it is null.
 */
package com.jalsania.base.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Looper;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.core.content.ContextCompat;

import com.jalsania.base.base.BaseApplication;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

/**
 * Suppresses NewApi lint for the whole class, which covers calls such as setBackground and the
 * themed getColor that sit behind the helper checks below instead of inline SDK_INT comparisons.
 */
@SuppressLint("NewApi")
public class CompatUtils
{
	/**
	 * Private so the class is used only through its static members.
	 */
	private CompatUtils()
	{
	}

	/**
	 * Compared as a prefix of Build.VERSION.RELEASE in getSdkVersion, not as a number.
	 */
	public static final String LEGACY_RELEASE = "1.5";
	/**
	 * Threshold for the leading number of the java.vm.version property in isVmVersionAtLeast2.
	 */
	public static final int MIN_VM_MAJOR_VERSION = 2;
	/**
	 * Passed to every PatchProxy.proxy call made by this class's static methods; it is public and
	 * is not assigned anywhere in this class.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Returns true with no runtime check, like the other parameterless isXxxOrLater helpers below
	 * that skip PatchProxy.
	 */
	public static boolean isGingerbreadOrLater()
	{
		return true;
	}

	public static boolean isKitKatOrLater()
	{
		return true;
	}

	public static boolean isMapOptimized()
	{
		return true;
	}

	public static boolean isMarshmallowOrLater()
	{
		return true;
	}

	/**
	 * Determine if the SDK level is 21 or 22.
	 */
	public static boolean isLollipop()
	{
		// Empty argument and type arrays match this no-argument method; Boolean.TYPE tells the
		// proxy the expected return type, and a supported result replaces the version arithmetic.
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5020282, new Class[0], Boolean.TYPE);
		if (proxyResult.isSupported) {
			return (Boolean) proxyResult.result;
		}
		final int versionCode = getSdkVersion();

		// Accepts only 21 and 22: 20 fails the first test and 23 fails the second.
		return versionCode > 20 && versionCode <= 22;
	}

	public static boolean isVmVersionAtLeast2()
	{
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5020283, new Class[0], Boolean.TYPE);
		if (proxyResult.isSupported) {
			return (Boolean) proxyResult.result;
		}
		boolean result = false;
		// Only the text before the first dot is parsed, so "2.1.0" gives 2 and passes, while
		// "1.6.0" gives 1 and yields false.
		final String vmVersion = System.getProperty("java.vm.version");
		try
		{
			final int vmMajorVersion = Integer.valueOf(vmVersion.substring(0, vmVersion.indexOf(".")));
			result = vmMajorVersion >= MIN_VM_MAJOR_VERSION;
		}
		catch(NumberFormatException e)
		{
			// A prefix that is not a number leaves result false after printing the trace.
			e.printStackTrace();
		}
		return result;
	}

	public static int getScreenWidth(Context context)
	{
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5020284, new Class[]{Context.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
		// A null context is allowed; the application's resources then supply the display metrics.
		if (context != null)
		{
			return context.getResources().getDisplayMetrics().widthPixels;
		}
		else
		{
			return BaseApplication.getInstance().getResources().getDisplayMetrics().widthPixels;
		}
	}

	public static int getScreenHeight(Context context)
	{
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5020285, new Class[]{Context.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
		// Same null fallback as getScreenWidth, reading heightPixels instead.
		if (context != null)
		{
			return context.getResources().getDisplayMetrics().heightPixels;
		}
		else
		{
			return BaseApplication.getInstance().getResources().getDisplayMetrics().heightPixels;
		}
	}

	public static int getSdkVersion()
	{
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5020281, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
		String releeaseVersion = Build.VERSION.RELEASE;
		// A release such as "1.5" or "1.5.1" maps to 3 without reading SDK_INT; "10" does not
		// match because the prefix includes the dot.
		if (releeaseVersion.startsWith(LEGACY_RELEASE))
		{
			return 3;
		}
		// Every other release reads Build.VERSION.SDK_INT through the SdkVersion nested class.
		return SdkVersion.getSdkInt();
	}

	public static void setBackgroundCompat(final View view, final Drawable background)
	{
        if (PatchProxy.proxy(new Object[]{view, background}, null, changeQuickRedirect, true, 5020286, new Class[]{View.class, Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null view is ignored without error.
        if (view == null) {
            return;
        } else if (Looper.myLooper() == Looper.getMainLooper()) {
            if (isJellyBeanOrLater()) {
                view.setBackground(background);
            } else {
                view.setBackgroundDrawable(background);
            }
        } else {
            // From any other thread the work is queued with View.post, so it runs later on the UI
            // thread and this method returns before the background changes.
            view.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void run() {
                    // The Runnable passes itself as the target and false for the static flag,
                    // using its own changeQuickRedirect field rather than the class one.
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020279, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    if (CompatUtils.isJellyBeanOrLater()) {
                        view.setBackground(background);
                    } else {
                        view.setBackgroundDrawable(background);
                    }
                }
            });
        }
	}

	public static void setBackgroundWithFade(final View view, final Drawable background, final boolean animate)
	{
        if (PatchProxy.proxy(new Object[]{view, background, new Byte(animate ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5020287, new Class[]{View.class, Drawable.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (view == null) {
            return;
        } else if (Looper.myLooper() == Looper.getMainLooper()) {
            // The fade starts before the background is swapped, so the new background is what
            // shows while the view's alpha rises.
            if (animate) {
                startFadeIn(view);
            }
            if (isJellyBeanOrLater()) {
                view.setBackground(background);
            } else {
                view.setBackgroundDrawable(background);
            }
        } else {
            view.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020280, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    if (animate) {
                        // Goes through fadeInView, which calls startFadeIn unchanged.
                        CompatUtils.fadeInView(view);
                    }
                    if (CompatUtils.isJellyBeanOrLater()) {
                        view.setBackground(background);
                    } else {
                        view.setBackgroundDrawable(background);
                    }
                }
            });
        }
	}

	private static void startFadeIn(View view)
	{
        if (PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5020288, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Animates the whole view from half to full opacity over 500 ms; it affects the view's
        // content, not only its background.
        final Animation fadeInAnim = new AlphaAnimation(0.5f, 1f);
        fadeInAnim.setDuration(500l);
        view.startAnimation(fadeInAnim);
	}

	/**
	 * Package-visible entry point with the same behaviour as startFadeIn.
	 */
	static void fadeInView(View view)
	{
		startFadeIn(view);
	}

	public static boolean isJellyBeanOrLater()
	{
		return true;
	}

	public static boolean isJellyBeanMr1OrLater()
	{
		return true;
	}

	public static boolean isLollipopMr1OrLater()
	{
		return true;
	}

	/**
	 * Removes a global layout listener, falling back to the deprecated method when needed.
	 *
	 * @param target   The View, previously registered via one of the addOnGlobalLayoutListener()
	 *                 method, to have the listener removed
	 * @param listener The OnGlobalLayoutListener that should be removed
	 */
	public static void removeGlobalLayoutListener(View target, ViewTreeObserver.OnGlobalLayoutListener listener)
	{
        if (PatchProxy.proxy(new Object[]{target, listener}, null, changeQuickRedirect, true, 5020289, new Class[]{View.class, ViewTreeObserver.OnGlobalLayoutListener.class}, Void.TYPE).isSupported) {
            return;
        }
		// Since isJellyBeanOrLater returns true, the removal uses removeOnGlobalLayoutListener;
		// target must be non-null.
		if (isJellyBeanOrLater())
		{
			target.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
		}
		else
		{
			target.getViewTreeObserver().removeGlobalOnLayoutListener(listener);
		}
	}

	public static boolean isActivityCheckDisabled()
	{
		return true;
	}

	public static boolean isHoneycombOrLater()
	{
		return true;
	}

	public static boolean isIcsOrLater()
	{
		return true;
	}

	public static boolean isLollipopOrLater()
	{
		return true;
	}

	/**
	 * Marks the method as using API 23 calls so lint accepts the permission check.
	 */
	@TargetApi(23)
	public static boolean hasPermission(Context context, String permission)
	{
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, permission}, null, changeQuickRedirect, true, 5020291, new Class[]{Context.class, String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
		// The short-circuit skips the check only when isMarshmallowOrLater is false; as written it
		// always returns true, so the answer comes from ContextCompat.checkSelfPermission.
		return !isMarshmallowOrLater() || ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
	}

	public static Map<?, ?> createMap()
	{
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5020290, new Class[0], Map.class);
        if (proxyResult.isSupported) {
            return (Map) proxyResult.result;
        }
		// Returns a raw Map<?, ?>, so callers must cast before inserting; with isMapOptimized true
		// the map is an android.util.ArrayMap.
		return isMapOptimized() ? new ArrayMap() : new HashMap(4);
	}

	public static int getBitmapSize(Bitmap bitmap)
	{
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bitmap}, null, changeQuickRedirect, true, 5020297, new Class[]{Bitmap.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else if (bitmap == null) {
            return 0;
        } else {
            if (isKitKatOrLater()) {
                // For a 100 x 50 ARGB_8888 bitmap getByteCount returns 100 * 4 * 50 = 20000.
                return bitmap.getByteCount();
            }
            // Row stride times height, e.g. 400 bytes per row * 50 rows = 20000 for the same
            // bitmap.
            return bitmap.getRowBytes() * bitmap.getHeight();
        }
	}

	public static void recycleBitmap(Bitmap bitmap)
	{
        if (PatchProxy.proxy(new Object[]{bitmap}, null, changeQuickRedirect, true, 5020292, new Class[]{Bitmap.class}, Void.TYPE).isSupported) {
            return;
        } else if (!isHoneycombOrLater() && bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
	}

	public static boolean isNOrLater()
	{
		return true;
	}

	public static boolean isJellyBeanMr2OrLater()
	{
		return true;
	}

	public static boolean isOreoOrLater()
	{
		return true;
	}

	/**
	 * Holds the raw SDK_INT read that getSdkVersion uses after the legacy release check; it adds
	 * no logic of its own.
	 */
	public static class SdkVersion
	{
		/**
		 * Declared for symmetry with the outer class; the methods of this nested class never pass
		 * it to PatchProxy.
		 */
		public static ChangeQuickRedirect changeQuickRedirect;

		private SdkVersion()
		{
		}

		static int getSdkInt()
		{
			return readSdkInt();
		}

		private static int readSdkInt()
		{
			return Build.VERSION.SDK_INT;
		}
	}

	public static ColorStateList getColorStateList2(Context context, int resId, Resources.Theme theme)
	{
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, new Integer(resId), theme}, null, changeQuickRedirect, true, 5020296, new Class[]{Context.class, Integer.TYPE, Resources.Theme.class}, ColorStateList.class);
        if (proxyResult.isSupported) {
            return (ColorStateList) proxyResult.result;
        }
        // A null context is replaced by the application instance before any resource lookup.
        if (context == null) {
            context = BaseApplication.getInstance();
        }
        if (isMarshmallowOrLater()) {
            // The theme may be null and is handed to Resources unchanged.
            return context.getResources().getColorStateList(resId, theme);
        }
        return context.getResources().getColorStateList(resId);
    }

    public static int getColor2(Context context, int resId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, new Integer(resId)}, null, changeQuickRedirect, true, 5020294, new Class[]{Context.class, Integer.TYPE}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Delegates with a null theme, so the color is resolved without theme attributes.
        return getColorWithTheme(context, resId, null);
    }

    public static int getColorWithTheme(Context context, int resId, Resources.Theme theme) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, new Integer(resId), theme}, null, changeQuickRedirect, true, 5020295, new Class[]{Context.class, Integer.TYPE, Resources.Theme.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        if (context == null) {
            context = BaseApplication.getInstance();
        }
        if (isMarshmallowOrLater()) {
            return context.getResources().getColor(resId, theme);
        }
        return context.getResources().getColor(resId);
    }

    public static Drawable getDrawable2(Context context, int resId, Resources.Theme theme) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, new Integer(resId), theme}, null, changeQuickRedirect, true, 5020293, new Class[]{Context.class, Integer.TYPE, Resources.Theme.class}, Drawable.class);
        if (proxyResult.isSupported) {
            return (Drawable) proxyResult.result;
        }
        if (context == null) {
            context = BaseApplication.getInstance();
        }
        // Stays null when the lookup throws, so callers must handle a null drawable for a bad
        // resId.
        Drawable drawable = null;
        try {
            if (isMarshmallowOrLater()) {
                drawable = context.getResources().getDrawable(resId, theme);
            } else {
                // The inner try covers only the untheme'd lookup; the outer try catches failures
                // from the themed call.
                try {
                    drawable = context.getResources().getDrawable(resId);
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return drawable;
    }


	/**
	 * Determine if the given {@link Activity} is destroyed.
	 *
	 * @param activity The activity to be checked.
	 * @return {@code true} if destroyed, {@code false} otherwise
	 */
	public static boolean isActivityDestroyed(Activity activity)
	{
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 5020298, new Class[]{Activity.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else if (activity == null) {
            return false;
        } else {
            if (isActivityCheckDisabled()) {
                return false;
            }
            boolean isDestroyed = false;
            // Activity.isDestroyed does not exist on old platforms, where calling it raises
            // NoSuchMethodError; that and any other failure give false.
            try {
                return activity.isDestroyed();
            } catch (NoSuchMethodError e) {
                e.printStackTrace();
                return isDestroyed;
            } catch (Throwable th) {
                th.printStackTrace();
                return isDestroyed;
            }
        }
	}
}
