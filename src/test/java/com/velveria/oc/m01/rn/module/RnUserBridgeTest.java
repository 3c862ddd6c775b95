/*
 * Builds LXUserRNModule from RNModulePackage and checks its promise answers for settings info (app
 * version and cache size), clearing that cache, and logging out. The cache test prepares one
 * prefetched file registered in PrefetchUrlStore and one plain download, so the reported size and
 * what gets deleted show which files count as cache.
 */
package com.velveria.oc.m01.rn.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReadableMap;
import com.prilania.android.download.DownloadPaths;
import com.velveria.oc.m01.business.home.helper.PrefetchUrlStore;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.rn.RNModulePackage;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * RN user bridge (LXUserRNModule as RNModulePackage registers it): the settings page reads the
 * app version and cache size, "clear cache" deletes the downloads but keeps the files the home screen
 * prefetched, and "log out" ends the session after the web sign-out (its page answers or its time runs out).
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class RnUserBridgeTest {

    @Test
    public void clearCacheDeletesDownloadsButKeepsPrefetchedFiles() throws Exception {
        BridgeReactContext context = new BridgeReactContext(RuntimeEnvironment.getApplication());
        LXUserRNModule module = (LXUserRNModule) new RNModulePackage().getModule("LXUserRNModule", context);
        String prefetchUrl = "https://cdn.example.com/bundles/home.zip";
        File prefetched = DownloadPaths.getFileForUrl(prefetchUrl);
        prefetched.getParentFile().mkdirs();
        Files.write(prefetched.toPath(), new byte[2048]);
        // Registering the URL in PrefetchUrlStore is what marks the 2048-byte file as prefetched.
        PrefetchUrlStore.INSTANCE.saveTasks(Collections.singleton(prefetchUrl));
        File download = new File(DownloadPaths.getDownloadDir(), "video.mp4");
        Files.write(download.toPath(), new byte[4096]);

        AtomicReference<Object> info = new AtomicReference<>();
        // The settings answer is read without waiting, so getSettingInfo must resolve before
        // returning; resolve and reject both write the same reference.
        module.getSettingInfo(new PromiseImpl(args -> info.set(args[0]), args -> info.set(args[0])));
        String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        assertEquals(version, ((ReadableMap) info.get()).getString("p1"));
        // p1 holds the version name and p2 the cache size: 4096 / 1024 gives 4.00KB for the
        // download alone, so the 2048-byte prefetched file is left out of the count.
        assertEquals("4.00KB", ((ReadableMap) info.get()).getString("p2"));

        AtomicReference<Object> cleared = new AtomicReference<>();
        // clearCache may answer later, so the test waits for the promise. It resolves with the
        // success text, after which the download is gone and the prefetched file remains.
        module.clearCache(new PromiseImpl(args -> cleared.set(args[0]), args -> cleared.set("rejected")));
        FeedSession.await(() -> cleared.get() != null);
        assertEquals("清除缓存成功", cleared.get());
        assertFalse(download.exists());
        assertTrue(prefetched.exists());
    }

    @Test
    public void logoutEndsTheSessionOnceTheWebSignOutIsDone() throws Exception {
        // On a device unbindService never calls onServiceDisconnected; Robolectric's does, with no name (the BLE key sender unbinds at logout).
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).setUnbindServiceCallsOnServiceDisconnected(false);
        FeedSession.signIn("13800138092");
        // Marking the preferences logged in makes the later isLoggedIn being false a change that
        // logout itself made.
        UserManager.getInstance().getUserPreferences().setLoggedIn(true);
        BridgeReactContext context = new BridgeReactContext(RuntimeEnvironment.getApplication());
        LXUserRNModule module = (LXUserRNModule) new RNModulePackage().getModule("LXUserRNModule", context);

        AtomicReference<Object> done = new AtomicReference<>();
        // Logout resolves with an empty string once it is done, and by then the logged-in flag is
        // cleared.
        module.logout(new PromiseImpl(args -> done.set(args[0]), args -> done.set("rejected")));
        FeedSession.await(() -> done.get() != null);
        assertEquals("", done.get());
        assertFalse(UserManager.getInstance().getUserPreferences().isLoggedIn());
    }
}
