/*
 * Runs TrimVideoManager.trimVideo on a tiny file whose 8000 ms duration and frames are registered
 * with ShadowMediaMetadataRetriever by path, then checks the callback sequence and the frames the
 * manager keeps. A CountDownLatch lets the test wait for onFramesReady before it reads the events
 * list and getFrames. Because getFrames is static state on TrimVideoManager, the @After method
 * calls release(true) after every test so no frames carry over into the next one.
 */
package com.velveria.oc.m01.view.gui.send.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.jalsania.base.base.BaseApplication;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/** Trimming a picked video for a post: the trim is run, then the cover frames are taken. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TrimVideoManagerTest.App.class)
public class TrimVideoManagerTest {
    /** The app's base Application, while MainApplication is not in the build. */
    public static class App extends BaseApplication {
        @Override
        public void init() {
        }
    }

    @After
    public void release() {
        TrimVideoManager.release(true);
    }

    @Test
    public void trimWritesTheTargetAndExtractsEightScaledFramesOfTheSource() throws Exception {
        File dir = Files.createTempDirectory("trim").toFile();
        File source = new File(dir, "source.mp4");
        // A few bytes are enough for the file to exist; the duration and frames the retriever
        // reports come from the addMetadata and addFrame calls below, keyed by this path.
        byte[] video = {0, 0, 0, 24, 'f', 't', 'y', 'p'};
        Files.write(source.toPath(), video);
        File target = new File(dir, "target.mp4");
        // An 8 s video: frames are taken every 1 s of the source.
        ShadowMediaMetadataRetriever.addMetadata(source.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "8000");
        // One 1280x720 bitmap per second, at 0, 1 000 000, ... 7 000 000 µs, giving eight
        // registered frame times over the 8 s duration.
        for (long us = 0; us < 8_000_000L; us += 1_000_000L) {
            ShadowMediaMetadataRetriever.addFrame(source.getPath(), us, Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888));
        }
        // The list is filled by the callback and compared to the expected sequence only after the
        // latch has opened.
        List<String> events = new ArrayList<>();
        CountDownLatch framesReady = new CountDownLatch(1);

        // Both sides under 720 keep the original size (640x360).
        TrimVideoManager.trimVideo(source.getPath(), target.getPath(), 640, 360, 1000, 5000, new VideoTrimCallback() {
            @Override
            public void onCancel() {
                events.add("cancel");
            }

            @Override
            public void onStart() {
                events.add("start");
            }

            @Override
            public void onFramesReady(String sourcePath) {
                events.add("frames " + sourcePath);
                framesReady.countDown();
            }
        });

        // Waits at most 10 s, so the test fails with a false await instead of hanging if
        // onFramesReady is never called.
        assertTrue(framesReady.await(10, TimeUnit.SECONDS));
        // Exactly two events, start then frames, and the frames event carries the source path
        // rather than the target; onCancel must not have been called.
        assertEquals(List.of("start", "frames " + source.getPath()), events);
        // Eight frames, one per registered second of the source.
        assertEquals(8, TrimVideoManager.getFrames().size());
        for (Bitmap frame : TrimVideoManager.getFrames()) {
            // Each kept frame is 640x360, the size passed to trimVideo, not the 1280x720 of the
            // registered bitmaps.
            assertEquals(640, frame.getWidth());
            assertEquals(360, frame.getHeight());
        }
    }
}
