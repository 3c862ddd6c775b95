/*
 * Finds the "LXRNLongImageView" manager among the app package's view managers, creates a view
 * through it and sets props with updateProperties, as the bridge does. resizeMode picks the scale
 * type, and an unknown value falls back to center crop. A source set before the view is attached
 * loads nothing. Once an activity hosts the view, the main looper is pumped until a drawable
 * appears, and dropping the instance clears it again.
 */
package com.prilania.shell.nativeview.longimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.velveria.oc.m01.rn.RNModulePackage;
import com.velveria.oc.m01.start.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** RN long image (JS `LXRNLongImageView`): the app's package hands JS the manager; props set the scale and load the image. */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class LXRNLongImageViewManagerTest {

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void theAppsPackageHandsJsTheLongImageWhichLoadsItsSource() throws Exception {
        BridgeReactContext react = new BridgeReactContext(RuntimeEnvironment.getApplication());
        ViewManager manager = null;
        // There is no break, so if several managers shared the name, the last one would be kept.
        for (ViewManager<?, ?> candidate : new RNModulePackage().createViewManagers(react)) {
            if ("LXRNLongImageView".equals(candidate.getName())) {
                manager = candidate;
            }
        }
        assertNotNull(manager);
        // createView gets tag 1 with null props, state and responder, and the cast holds only if
        // the manager builds an LXRNLongImageView.
        LXRNLongImageView view = (LXRNLongImageView) manager.createView(1,
                new ThemedReactContext(react, RuntimeEnvironment.getApplication()), null, null, null);

        manager.updateProperties(view, new ReactStylesDiffMap(JavaOnlyMap.of("resizeMode", "contain")));
        assertEquals(ImageView.ScaleType.FIT_CENTER, view.getScaleType());
        manager.updateProperties(view, new ReactStylesDiffMap(JavaOnlyMap.of("resizeMode", "unknown")));
        assertEquals(ImageView.ScaleType.CENTER_CROP, view.getScaleType());

        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "long.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // This writes a real 20 x 60 PNG into the cache dir, so the loader has a decodable
            // file at an absolute path.
            Bitmap.createBitmap(20, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        manager.updateProperties(view, new ReactStylesDiffMap(JavaOnlyMap.of("source", png.getAbsolutePath())));
        assertNull(view.getDrawable()); // not attached yet: nothing loads

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Hosting the view in the activity gives it a window, after which the pending source
        // loads; the 40 x 120 size is twice the bitmap's on each side.
        activity.setContentView(view, new ViewGroup.LayoutParams(40, 120));
        // The loop runs at most 100 rounds of idling the main looper and sleeping 50 ms, about 5
        // s, so work posted back from other threads has time to land.
        for (int i = 0; i < 100 && view.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // One last idle runs anything posted after the loop's final check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(view.getDrawable());

        // Dropping the instance must release the loaded image.
        manager.onDropViewInstance(view);
        assertNull(view.getDrawable());
    }
}
