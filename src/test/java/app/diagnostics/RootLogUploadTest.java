/*
 * Two Robolectric tests of the log pipeline. The first writes an error line through Logger into
 * the error_logger folder and checks that zipLog packs only that folder. The second feeds shadowed
 * ApplicationExitInfo records to ApplicationExitInfoAnalyze and checks that each trace lands in
 * the crash folder. Both checks poll the target folder with waitForText rather than reading it
 * once, because the file may not exist yet when the call returns.
 */
package app.diagnostics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.app.Application;
import android.app.ApplicationExitInfo;
import android.content.Context;

import com.prilania.android.util.android.AppContextHolder;
import com.velveria.oc.business.home.delegate.ApplicationExitInfoAnalyze;
import com.prilania.android.log.logcat.ErrorLogWriter;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import logging.Logger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivityManager;

/**
 * Logs job: a line logged through the app's Logger with the error writer lands in the
 * error_logger file, and the log folder is zipped for upload with only the files asked for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RootLogUploadTest {

    @Test
    public void loggedErrorIsWrittenToDiskAndZippedForUpload() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ErrorLogWriter writer = ErrorLogWriter.getInstance();
        // The writer's file is set up for this context before Logger.error hands it a line.
        writer.initFile(context);

        Logger.error("PayFlow", "order 42 failed", writer);

        File errorDir = new File(LogFileManager.getLoggerPath(context, "error_logger"));
        String written = waitForText(errorDir, "order 42 failed");
        // The line holds the tag and message separated by tabs; the assertion message prints the
        // whole file if it fails.
        assertTrue(written, written.contains("\tPayFlow\torder 42 failed"));
        // a file of another writer stays out of the upload
        File other = new File(LogFileManager.getLoggerPath(context, "other_logger"), "1.log");
        other.getParentFile().mkdirs();
        Files.write(other.toPath(), "not for upload".getBytes(StandardCharsets.UTF_8));

        File zip = new File(context.getCacheDir(), "upload.zip");
        String logRoot = LogFileManager.getLogRootPath(context);
        // The last character of the root path is cut off before zipLog gets it, and the list names
        // the one logger folder to pack.
        LogZipper.Companion.zipLog(logRoot.substring(0, logRoot.length() - 1), zip.getPath(),
                new ArrayList<>(Collections.singletonList("error_logger")), false);

        boolean found = false;
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            for (ZipEntry e = in.getNextEntry(); e != null; e = in.getNextEntry()) {
                // Every entry must sit under log/error_logger/, so the other_logger file showing
                // up would fail here.
                assertTrue(e.getName(), e.getName().startsWith("log/error_logger/"));
                // read() takes the current entry's bytes up to its end; found turns true once any
                // entry holds the logged line.
                found |= read(in).contains("order 42 failed");
            }
        }
        assertTrue(found);
    }

    @Test
    public void everyCrashAndAnrSinceTheLastStartIsSavedAsATrace() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppContextHolder.init(RuntimeEnvironment.getApplication(), false);
        ShadowActivityManager system = Shadows.shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        // the system lists the exits newest first: an ANR, then a crash after it
        system.addApplicationExitInfo(exit(ApplicationExitInfo.REASON_ANR, 1000L, "anr trace"));
        system.addApplicationExitInfo(exit(ApplicationExitInfo.REASON_CRASH, 2000L, "crash trace"));

        new ApplicationExitInfoAnalyze(context).asyncDump();

        File crashDir = new File(LogFileManager.getLoggerPath(context, "crash"));
        // waitForText returns the whole file, so equality shows each trace was written to a file
        // of its own.
        assertEquals("crash trace", waitForText(crashDir, "crash trace"));
        assertEquals("anr trace", waitForText(crashDir, "anr trace"));
        // The ANR record with timestamp 1000 is saved as application_1000.anr.
        assertTrue(new File(crashDir, "application_1000.anr").exists());
    }

    /**
     * Builds a shadow exit record whose trace stream yields the given text as UTF-8.
     */
    private static ApplicationExitInfo exit(int reason, long timestamp, String trace) {
        return ShadowActivityManager.ApplicationExitInfoBuilder.newBuilder()
                .setReason(reason)
                .setTimestamp(timestamp)
                .setTraceInputStream(new ByteArrayInputStream(trace.getBytes(StandardCharsets.UTF_8)))
                .build();
    }

    /**
     * Polls up to 100 times with 50 ms pauses, about 5 seconds, returning the first file in dir
     * whose text contains the given text, or an empty string on timeout so the caller's assertion
     * fails.
     */
    private static String waitForText(File dir, String text) throws Exception {
        for (int i = 0; i < 100; i++) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File f : files) {
                    String s = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
                    if (s.contains(text)) {
                        return s;
                    }
                }
            }
            Thread.sleep(50);
        }
        return "";
    }

    private static String read(InputStream in) throws Exception {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
}
