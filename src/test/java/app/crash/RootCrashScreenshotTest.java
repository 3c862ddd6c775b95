package app.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.prilania.android.util.android.LXActivityStackManage;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Crash capture job: on a crash the screen of the top activity is saved as a PNG under
 * log/crash_screenshots, where the log upload picks it up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RootCrashScreenshotTest {

    @Test
    public void crashScreenshotOfTopActivityIsSaved() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView text = new TextView(activity);
        text.setText("crash");
        activity.setContentView(text);
        LXActivityStackManage.getInstance().pushActivity(activity);

        new ScreenshotCapture().captureScreen();

        File dir = new File(activity.getExternalFilesDir(null), "log/crash_screenshots");
        File[] shots = dir.listFiles();
        assertTrue(shots != null && shots.length == 1);
        assertTrue(shots[0].getName().matches("crash_screenshot_\\d+\\.png"));
        View root = activity.getWindow().getDecorView().getRootView();
        // a PNG of the window: signature, then the IHDR width
        ByteBuffer png = ByteBuffer.wrap(Files.readAllBytes(shots[0].toPath()));
        assertEquals(0x89504E47, png.getInt(0));
        assertEquals(root.getWidth(), png.getInt(16));
    }
}
