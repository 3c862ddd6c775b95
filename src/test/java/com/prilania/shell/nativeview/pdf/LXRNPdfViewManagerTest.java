/*
 * Finds the "LXRNPdfView" manager in the app's package, creates a view with it and hosts that view
 * in an activity before any prop is set. canvasColor is read back as the view's ColorDrawable
 * background. Spacing and a source naming a file that does not exist are applied next. The view's
 * first child holds the pages, and it stays empty both after the missing source and after the
 * instance is dropped.
 */
package com.prilania.shell.nativeview.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;

import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.velveria.oc.m01.rn.RNModulePackage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** RN PDF view (JS `LXRNPdfView`): the app's package hands JS the manager; props reach the view, a missing file shows no pages. */
@RunWith(RobolectricTestRunner.class)
public class LXRNPdfViewManagerTest {

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void theAppsPackageHandsJsThePdfViewWhichRefusesAMissingFile() {
        BridgeReactContext react = new BridgeReactContext(RuntimeEnvironment.getApplication());
        ViewManager manager = null;
        for (ViewManager<?, ?> candidate : new RNModulePackage().createViewManagers(react)) {
            if ("LXRNPdfView".equals(candidate.getName())) {
                manager = candidate;
            }
        }
        assertNotNull(manager);
        // The cast holds only if the manager builds a PdfNativeView.
        PdfNativeView view = (PdfNativeView) manager.createView(2,
                new ThemedReactContext(react, RuntimeEnvironment.getApplication()), null, null, null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(view, new ViewGroup.LayoutParams(300, 600));
        // Idling runs tasks posted while the view was attached and laid out, so the props below
        // start from a settled view.
        shadowOf(Looper.getMainLooper()).idle();

        manager.updateProperties(view, new ReactStylesDiffMap(JavaOnlyMap.of("canvasColor", "#336699")));
        // Color.parseColor adds opaque alpha to a six-digit hex, so #336699 compares as
        // 0xFF336699.
        assertEquals(Color.parseColor("#336699"), ((ColorDrawable) view.getBackground()).getColor());
        // A fractional spacing is taken without throwing.
        manager.updateProperties(view, new ReactStylesDiffMap(JavaOnlyMap.of("spacing", 12.5)));
        manager.updateProperties(view, new ReactStylesDiffMap(JavaOnlyMap.of("source",
                new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing.pdf").getAbsolutePath())));
        // Idling again lets any load attempt posted for the source run before the page count is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((ViewGroup) view.getChildAt(0)).getChildCount());

        manager.onDropViewInstance(view);
        // The count is still zero after the drop, so releasing the view leaves no pages behind.
        assertEquals(0, ((ViewGroup) view.getChildAt(0)).getChildCount());
    }
}
