/*
 * Runs the React feedback submission end to end against the stub BackendServer. A device is
 * activated, a user signed in, and a picture file written to the cache directory. submitFeedBack
 * is then called on the module RNModulePackage builds for a React context hosted by a real
 * activity. The upload finishes asynchronously, so FeedSession.await waits until the backend has
 * recorded the suggestion. The test then checks the sent text, that the images address lies in the
 * device's folder of the public bucket, that the stored object matches the written bytes, and the
 * closing toast.
 */
package com.velveria.oc.m01.velnobex.uplode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.rn.RNModulePackage;
import com.velveria.oc.m01.rn.module.LXVehicleRNModule;
import com.velveria.oc.m01.start.ActivatedDevice;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;

/**
 * The picture upload (BaiduUploadManager, through UploadManager) as the React feedback page runs it
 * (LXVehicleRNModule.submitFeedBack): a write certificate of the public bucket, the picture put to the object
 * storage, and the feedback sent with the picture's address. The object's folder names the device (ApiUtils, whose
 * native signing library a JVM can't load: with its package instrumented, System.loadLibrary is a no-op).
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class,
        instrumentedPackages = "com.jalsania.apigetway.utils")
@RunWith(AppTestRunner.class)
public class FeedbackPictureUploadTest {

    @Test
    public void feedbackPictureIsStoredAndItsAddressSent() throws Exception {
        ActivatedDevice.activate();
        FeedSession.signIn("13800138161");
        // The device id is read after activation, because it is the folder name expected in the
        // object's address below.
        String deviceId = UserManager.getInstance().getTokenStore().getDeviceId();
        Application app = RuntimeEnvironment.getApplication();
        File picture = new File(app.getCacheDir(), "scratch.png");
        byte[] content = new byte[2048];
        for (int i = 0; i < content.length; i++) {
            // Each byte is i*31 cut to a byte. Since 31 is odd, the pattern runs through all 256
            // values before repeating, so a mix-up in the stored object shows up in the
            // byte-for-byte comparison.
            content[i] = (byte) (i * 31);
        }
        Files.write(picture.toPath(), content);

        Activity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BridgeReactContext context = new BridgeReactContext(app);
        // Resuming the host gives the context a current activity for the module to work with.
        context.onHostResume(page);
        // The module comes from the app's package by its registered name, as a React page would
        // get it.
        LXVehicleRNModule module = (LXVehicleRNModule) new RNModulePackage().getModule("LXVehicleRNModule", context);
        module.submitFeedBack(JavaOnlyMap.of(
                "functionType", 2, "feedbackType", 1, "isPostLog", false,
                "phoneNumber", "13800138161", "occuredTime", 0.0, "descriptionText", "The seat heater stays off",
                "carPlateNumber", "", "carVin", "", "module", JavaOnlyMap.of("subModuleID", 3),
                "pictureList", JavaOnlyArray.of(JavaOnlyMap.of("url", "file://" + picture.getPath(), "pixel", "32*32"))));

        // Waits for the background upload and the suggestion request to reach the stub backend.
        FeedSession.await(() -> BackendServer.lastSuggestion() != null);
        Map<String, Object> sent = BackendServer.lastSuggestion();
        assertEquals("The seat heater stays off", sent.get("content"));
        String url = (String) sent.get("images");
        String folder = BackendServer.baseUrl() + "/v1/li-app-media-pub/li_app_media_pub/" + deviceId + "/";
        // The address must begin with the backend base, the bucket path and the device id folder,
        // and keep the picture's .png extension.
        assertTrue(url, url.startsWith(folder) && url.endsWith(".png"));
        // The backend's stored object for that address must hold exactly the bytes written to the
        // file.
        assertArrayEquals(content, BackendServer.storedObject(url));
        FeedSession.await(() -> ShadowToast.getLatestToast() != null);
        // The toast uses a custom layout, so its text is read from the tv_toast_msg view rather
        // than the toast itself.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(com.velveria.oc.m01.R.id.tv_toast_msg);
        assertEquals("Submitted", toast.getText().toString());
    }
}
