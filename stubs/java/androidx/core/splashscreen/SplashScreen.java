/*
 * Stand-in for androidx.core:core-splashscreen (its res declares API-31 attributes that aapt
 * against the API-29 framework can't link, so the AAR is not in the build). Only what the app
 * calls: LoginActivity installs the splash before super.onCreate. With no postSplashScreenTheme
 * in the app's theme, the library keeps the activity's own theme; so does this stand-in.
 */
package androidx.core.splashscreen;

import android.app.Activity;

public final class SplashScreen {

    private SplashScreen() {
    }

    public static SplashScreen installSplashScreen(Activity activity) {
        return new SplashScreen();
    }
}
