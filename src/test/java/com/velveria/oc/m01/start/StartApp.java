package com.velveria.oc.m01.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (README): runs the app under Robolectric from its manifest (the Application
 * class, then the launcher activity with the launcher intent, or with -Dstart.deeplink=URI as
 * its data), with the backend stand-in running (AppTestRunner), follows each screen the app opens next, and writes a PNG of every screen to
 * target/start/, printing the paths. Not a test of its own: surefire's default includes leave it
 * out of `mvn test`; run it with
 * {@code mvn -B -o test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dstart.deeplink=…] [-Dstart.screens=8]}.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = com.velveria.oc.m01.main.MainApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /** How long (real time) a screen may take, with background work, to open the next one. */
    private static final long SETTLE_MS = 3000;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("START application " + app.getClass().getName());
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
        if (launchers.isEmpty()) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        Intent next = launch.setClassName(app, launchers.get(0).activityInfo.name);
        String deeplink = System.getProperty("start.deeplink");
        if (deeplink != null && !deeplink.isEmpty()) {
            next = new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)).setClassName(app, launchers.get(0).activityInfo.name);
        }
        int screens = Integer.getInteger("start.screens", 8);
        File dir = new File("target/start");
        dir.mkdirs();
        for (int i = 1; next != null && i <= screens; i++) {
            Activity activity = open(next);
            File png = new File(dir, String.format("%02d-%s.png", i, activity.getClass().getSimpleName()));
            if (capture(activity, png)) {
                System.out.println("START screen " + i + ": " + activity.getClass().getName() + " -> " + png.getAbsolutePath());
            } else {
                System.out.println("START screen " + i + ": " + activity.getClass().getName() + " (finished before drawing)");
            }
            next = awaitNextActivity(app);
        }
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /**
     * The next activity the app started (explicitly or by an intent the manifest resolves),
     * waiting up to SETTLE_MS for background work to deliver it; null when none comes.
     */
    private static Intent awaitNextActivity(Application app) {
        long end = System.nanoTime() + SETTLE_MS * 1_000_000L;
        while (true) {
            // Real time passes for background threads; the main looper's clock moves with it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null) {
                if (started.getComponent() != null) {
                    return started;
                }
                ResolveInfo info = app.getPackageManager().resolveActivity(started, 0);
                if (info != null) {
                    return new Intent(started).setClassName(app, info.activityInfo.name);
                }
                System.out.println("START unresolved intent " + started);
                continue;
            }
            if (System.nanoTime() >= end) {
                return null;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return null;
            }
        }
    }

    private static boolean capture(Activity activity, File png) throws Exception {
        View decor = activity.getWindow().getDecorView();
        if (decor.getWidth() == 0 || decor.getHeight() == 0) {
            return false;
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
