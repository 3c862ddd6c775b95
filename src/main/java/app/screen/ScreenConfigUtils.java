/*
 * Rebuilds an Activity's Configuration so its dp screen sizes come from the display's real pixel
 * metrics, and optionally turns on sticky immersive mode. Both apply methods feed a base
 * Configuration to computeScreenConfiguration and pass the copy it returns to
 * Activity.applyOverrideConfiguration.
 */
package app.screen;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;

import com.aliyun.vod.common.utils.i_2;

/**
 * @Description: 配置工具类
 */
public final class ScreenConfigUtils {

    /**
     * 按屏幕实际尺寸重写 Activity 的 Configuration
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void applyOverrideConfiguration(Activity activity, Configuration overrideConfiguration) {
        // The Activity's applyOverrideConfiguration may be called only once and only before its
        // resources are first accessed, so call this before resources are touched.
        Configuration configuration = computeScreenConfiguration(activity, overrideConfiguration);
        activity.applyOverrideConfiguration(configuration);
    }

    /**
     * 以 context 的 Configuration 为基准重写 Activity 的 Configuration
     */
    public static void applyConfigurationFromContext(Activity activity, Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        Configuration overrideConfiguration = computeScreenConfiguration(activity, configuration);
        activity.applyOverrideConfiguration(overrideConfiguration);
    }

    /**
     * 由屏幕实际像素尺寸换算 dp，写入基准 Configuration 的副本
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static Configuration computeScreenConfiguration(Context context, Configuration referenceConfiguration) {
        WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        // Real metrics cover the whole display, including areas taken by system bars.
        wm.getDefaultDisplay().getRealMetrics(metrics);
        // The copy leaves the reference Configuration unchanged.
        Configuration overrideConfiguration = new Configuration(referenceConfiguration);
        float screenWidthDp = i_2.b(TypedValue.COMPLEX_UNIT_DIP, metrics, metrics.widthPixels);
        float screenHeightDp = i_2.b(TypedValue.COMPLEX_UNIT_DIP, metrics, metrics.heightPixels);
        // Rounded to the nearest dp, e.g. 392.7 becomes 393 and 850.4 becomes 850.
        final int screenWidthDpInt = Math.round(screenWidthDp);
        final int screenHeightDpInt = Math.round(screenHeightDp);
        overrideConfiguration.screenWidthDp = screenWidthDpInt;
        overrideConfiguration.screenHeightDp = screenHeightDpInt;
        // Taking the smaller side keeps the value the same in portrait and landscape; with 393 by
        // 850 it is 393.
        overrideConfiguration.smallestScreenWidthDp = Math.min(screenWidthDpInt, screenHeightDpInt);
        return overrideConfiguration;
    }

    /**
     * 开启沉浸式全屏
     */
    public static void setImmersiveMode(Activity activity, boolean enableImmersive) {
        // Passing false leaves any existing flags in place rather than clearing them.
        if (enableImmersive) {
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }
}
