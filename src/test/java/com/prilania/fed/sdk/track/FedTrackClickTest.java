/*
 * Starts the tracking SDK, tags a button with a view id and fires the SDK's instrumented click
 * helper on it. It then polls the files under the user behaviour log folder until the record
 * appears.
 */
package com.prilania.fed.sdk.track;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.Button;

import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.fed.sdk.track.config.FTConfigOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Tracking: an instrumented click goes through the fed SDK's task queue into its behaviour log file. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FedTrackClickTest {

    @Test
    public void clickIsWrittenToTheBehaviourLog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LiTrack.startWithConfigOptions(app, new FTConfigOptions("").setAutoTrackEventType(55).setProjectId("m01"));
        // The device id is set before the click, so it is expected inside the written record.
        LiTrack.sharedInstance().setDeviceId("device-1");

        Button button = new Button(app);
        button.setText("Pay now");
        LiTrack.sharedInstance().setViewID(button, "pay_button");
        FedDataAutoTrackHelper.fedTrackViewOnClick(button);

        File log = new File(app.getFilesDir(), "/fedTrackLog/user/");
        String content = "";
        // The record is written asynchronously, so the folder is re-read up to 100 times at 50 ms
        // intervals, about five seconds.
        for (int i = 0; i < 100 && !content.contains("pay_button"); i++) {
            Thread.sleep(50);
            content = "";
            // listFiles returns null until the folder exists, which counts as no files; the text
            // of every file is concatenated because the record's file name is not known.
            for (File f : log.listFiles() == null ? new File[0] : log.listFiles()) {
                content += new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
            }
        }
        assertTrue(content, content.contains("app_click"));
        assertTrue(content, content.contains("pay_button"));
        assertTrue(content, content.contains("Pay now"));
        assertTrue(content, content.contains("device-1"));
    }
}
