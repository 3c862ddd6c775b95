/*
 * Tests DownloadManager against a local com.sun.net.httpserver server, one per test, bound to a
 * free loopback port and stopped in finally. Each test re-inits the singleton with a fresh
 * OkHttpClient and starts a download into the app cache directory. It then polls while idling the
 * main looper, since listener callbacks are delivered there. The cases are a plain 200 download, a
 * stale partial file answered with the full body, and a cancel followed by a restart of the same
 * URL and target.
 */
package com.prilania.android.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.OkHttpClient;

/** Downloads: DownloadManager fetches a URL into the target file and reports success. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadManagerTest {

    @Test
    public void downloadSavesTheBodyAndReportsSuccess() throws Exception {
        byte[] body = new byte[20000];
        // i * 31 truncated to a byte gives a pattern that shifts along the file. For example, i =
        // 9 gives 279, stored as 23, so a dropped or misplaced chunk shows up in the byte
        // comparison.
        for (int i = 0; i < body.length; i++) body[i] = (byte) (i * 31);
        // Port 0 lets the system pick a free port, which is read back through getAddress when
        // building the URL. A backlog of 0 takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/bundle.zip", exchange -> {
            // The fixed length gives the client a Content-Length of 20000 bytes.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            DownloadManager.init(new OkHttpClient());
            File target = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bundle.zip");
            AtomicBoolean success = new AtomicBoolean();
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/bundle.zip";
            DownloadManager.getInstance().startDownload(url, target, new DownloadManager.DownloadListener() {
                @Override public void onStart() { }
                @Override public void onSuccess() { success.set(true); }
                @Override public void onFailure(String cause) { }
                @Override public void onProgress(int progress) { }
            });
            // Up to 200 rounds of 25 ms, about 5 s in all. Each round idles the main looper so
            // that a posted onSuccess can run.
            for (int i = 0; i < 200 && !success.get(); i++) {
                Thread.sleep(25);
                Shadows.shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(success.get());
            assertArrayEquals(body, Files.readAllBytes(target.toPath()));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void resumeAnsweredWithTheWholeBodyRewritesTheFile() throws Exception {
        byte[] body = new byte[20000];
        for (int i = 0; i < body.length; i++) body[i] = (byte) (i * 7);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/resume.zip", exchange -> {
            // Ranges are accepted in general, but this answer is the whole body.
            exchange.getResponseHeaders().add("Accept-Ranges", "bytes");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            DownloadManager.init(new OkHttpClient());
            File target = new File(RuntimeEnvironment.getApplication().getCacheDir(), "resume.zip");
            // Seeds the first 5000 bytes at the target path plus ".download", the partial file
            // this test resumes from. The server's full 200 answer must then replace it: appending
            // would leave 25000 bytes and fail the array comparison.
            Files.write(new File(target.getPath() + ".download").toPath(), Arrays.copyOf(body, 5000));
            AtomicBoolean success = new AtomicBoolean();
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/resume.zip";
            DownloadManager.getInstance().startDownload(url, target, new DownloadManager.DownloadListener() {
                @Override public void onStart() { }
                @Override public void onSuccess() { success.set(true); }
                @Override public void onFailure(String cause) { }
                @Override public void onProgress(int progress) { }
            });
            for (int i = 0; i < 200 && !success.get(); i++) {
                Thread.sleep(25);
                Shadows.shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(success.get());
            assertArrayEquals(body, Files.readAllBytes(target.toPath()));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void cancelledTaskLeavesItsRestartTracked() throws Exception {
        CountDownLatch release = new CountDownLatch(1);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The handler blocks until release counts down, so the first request stays pending while
        // it is cancelled and restarted.
        server.createContext("/slow.zip", exchange -> {
            try {
                release.await();
            } catch (InterruptedException ignored) {
            }
            // A length of -1 means no response body is sent.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            DownloadManager.init(new OkHttpClient());
            DownloadManager manager = DownloadManager.getInstance();
            File target = new File(RuntimeEnvironment.getApplication().getCacheDir(), "slow.zip");
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/slow.zip";
            // No listener is passed. The returned id keys the task in getAllTasks, and the restart
            // below, with the same URL and target, is looked up by that same id.
            String id = manager.startDownload(url, target, null);
            manager.cancelTask(id);
            manager.startDownload(url, target, null);
            LXDownloadTask restarted = manager.getAllTasks().get(id);
            // The cancelled task's failure is delivered on the main thread.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            // The cancelled task's late failure must neither replace nor drop the restarted task's
            // entry.
            assertSame(restarted, manager.getAllTasks().get(id));
            // Cancels the restarted task so it does not outlive the test.
            manager.cancelTask(id);
        } finally {
            // Releasing the latch first lets the blocked handler return before the server is
            // stopped.
            release.countDown();
            server.stop(0);
        }
    }
}
