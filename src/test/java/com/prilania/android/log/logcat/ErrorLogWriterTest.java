package com.prilania.android.log.logcat;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.diagnostics.LogFileManager;

/** Logs: a line written through the error log writer lands in the day's error_logger file. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ErrorLogWriterTest {

    @Test
    public void errorLineIsAppendedToTheErrorLogFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ErrorLogWriter writer = ErrorLogWriter.getInstance();
        writer.initFile(app);
        writer.write("Pay", "order 42 failed");

        File file = LogFileManager.getCurrentLogFile(app, "error_logger");
        String content = "";
        for (int i = 0; i < 100 && !content.contains("order 42 failed"); i++) {
            Thread.sleep(50);
            content = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        }
        assertTrue(content, content.contains("\tPay\torder 42 failed\r\n"));
    }
}
