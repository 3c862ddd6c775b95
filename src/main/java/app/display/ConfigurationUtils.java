package app.display;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;

import com.aliyun.common.utils.j_2;

/**
 * Static helpers that override an activity's configuration with sizes from the real display
 * metrics.
 */
public final class ConfigurationUtils {

    /**
     * Apply the given configuration as an override to the given activity.
     * @param activity Activity to apply the configuration.
     * @param conf Configuration to apply.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void applyOverrideConfiguration(Activity activity, Configuration conf) {
        // Must run before the activity first uses its resources or assets, because
        // ContextThemeWrapper throws IllegalStateException otherwise.
        activity.applyOverrideConfiguration(createScreenConfiguration(activity, conf));
    }

    /**
     * Apply the configuration of the given context as an override to the given activity.
     * @param activity Activity to apply the configuration.
     * @param context Context to get the configuration to apply from.
     */
    public static void applyContextConfiguration(Activity activity, Context context) {
        // Only non-size fields come from context; screen sizes are still recomputed from the
        // display.
        applyOverrideConfiguration(activity, context.getResources().getConfiguration());
    }

    /**
     * Create a copy of the given configuration whose screen sizes are taken from the real
     * metrics of the default display.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static Configuration createScreenConfiguration(Context context, Configuration baseConf) {
        WindowManager wm =
                (WindowManager) context.getApplicationContext().getSystemService( Context.WINDOW_SERVICE );
        DisplayMetrics realMetrics = new DisplayMetrics();
        // Real metrics cover the whole display, including areas under the system bars, so the
        // sizes can exceed the app window.
        wm.getDefaultDisplay().getRealMetrics( realMetrics );
        // The copy keeps every other field of baseConf and leaves baseConf itself unchanged.
        Configuration conf = new Configuration( baseConf );
        float widthDps = j_2.b( TypedValue.COMPLEX_UNIT_DIP, realMetrics,
                realMetrics.widthPixels );
        float heightDps = j_2.b( TypedValue.COMPLEX_UNIT_DIP, realMetrics,
                realMetrics.heightPixels );
        // Math.round rounds half up: 411.5 gives 412 and 411.4 gives 411.
        int w = Math.round( widthDps );
        int h = Math.round( heightDps );
        conf.screenWidthDp = w;
        conf.screenHeightDp = h;
        // The shorter side is the same in either orientation; for example, 411 x 869 gives 411.
        conf.smallestScreenWidthDp = Math.min( w, h );
        return conf;
    }

    /**
     * When enabled, hides the navigation bar and status bar in sticky immersive mode.
     * Does nothing otherwise.
     */
    public static void setImmersiveMode(final Activity activity, final boolean enabled) {
        // When disabled, nothing is cleared, so flags set earlier stay in place. When enabled, the
        // call replaces all current visibility flags.
        if (enabled) {
            activity.getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
}
