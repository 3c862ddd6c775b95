package com.prilania.fed.sdk.track;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.prilania.android.tracker.TrackInitializer;
import com.prilania.fed.sdk.track.config.HttpMode;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;

/**
 * Crash and ANR capture of the fed SDK, installed as its initializer does for a release build (TrackInitializer.init
 * with isDebug off): an uncaught exception is written to the SDK's log as an app_error record and then handed to the
 * handler that was there before; a main thread that doesn't answer for six seconds is written as an anr_error record.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FedTrackCrashCaptureTest {
    private static final AtomicReference<Throwable> passedOn = new AtomicReference<>();
    private static Thread.UncaughtExceptionHandler before;
    private static boolean recording;

    @Before
    public void install() {
        // The SDK installs its handlers once a process, over the handler found then.
        if (!recording) {
            recording = true;
            before = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler((t, e) -> passedOn.set(e));
        }
        Application app = RuntimeEnvironment.getApplication();
        TrackInitializer.init(app, "", "m01", new OkHttpClient(), false, false, "", HttpMode.OFF, "test");
        LiTrack.sharedInstance().setDeviceId("device-1");
    }

    @AfterClass
    public static void uninstall() {
        Thread.setDefaultUncaughtExceptionHandler(before);
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().equals("|ANR-Monitor|")) {
                t.interrupt();
            }
        }
    }

    private static String logUntil(String wanted, long timeoutMs) throws InterruptedException {
        // The SDK keeps the context it was first started with.
        File dir = new File(LiTrack.sharedInstance().getContext().getFilesDir(), "/fedTrackLog/");
        long end = System.currentTimeMillis() + timeoutMs;
        String content = "";
        while (!content.contains(wanted) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            content = read(dir);
        }
        return content;
    }

    private static String read(File f) {
        if (f.isDirectory()) {
            StringBuilder sb = new StringBuilder();
            File[] files = f.listFiles();
            for (File c : files == null ? new File[0] : files) {
                sb.append(read(c));
            }
            return sb.toString();
        }
        try {
            return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    @Test
    public void uncaughtExceptionIsWrittenAndPassedOn() throws Exception {
        IllegalStateException crash = new IllegalStateException("socket closed by the car");
        Thread worker = new Thread(() -> {
            throw crash;
        }, "worker");
        worker.start();
        worker.join(10_000);

        assertSame(crash, passedOn.get());
        String log = logUntil("socket closed by the car", 10_000);
        assertTrue(log, log.contains("app_error"));
        assertTrue(log, log.contains("IllegalStateException"));
        assertTrue(log, log.contains("device-1"));
    }

    @Test
    public void mainThreadNotAnsweringIsWrittenAsAnAnr() throws Exception {
        // The main looper is not run here: the monitor's tick stays unanswered.
        String log = logUntil("anr_error", 15_000);
        assertTrue(log, log.contains("anr_error"));
        assertTrue(log, log.contains("device-1"));
    }
}
