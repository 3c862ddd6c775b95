/*
 * Routes to the hot-patch page and takes the started intent straight away, with no polling. The
 * test checks that the log view reads "no patch" when nothing is installed. It then clicks the
 * test button and reads the toast's message by searching the toast's own view for text.
 */
package com.velveria.oc.business.user.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.start.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The hot-patch test page (route /usernew/hotPatch): it tells which patch is installed, none here; its test button answers. */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class PatchPageTest {

    @Test
    public void pageShowsThatNoPatchIsInstalled() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/usernew/hotPatch").navigation(app);
        // Taken at once, as this route starts the page on the calling thread.
        Intent opened = shadowOf(app).getNextStartedActivity();
        PatchActivity page = Robolectric.buildActivity(PatchActivity.class, opened).setup().get();

        assertEquals("no patch", ((TextView) page.findViewById(R.id.logView)).getText().toString());
        page.findViewById(R.id.testView).performClick();
        // Toasts here carry a custom view, so the message is found by searching that view's tree.
        assertEquals("test", text(ShadowToast.getLatestToast().getView()));
    }

    /** The app's toasts show their message in a view of their own. */
    private static String text(android.view.View view) {
        // A TextView's text is returned even when empty. Only results found under a ViewGroup skip
        // empty or null text, so an empty label followed by a "test" label yields "test".
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        // The instanceof check stops the loop at once for a view that is neither TextView nor
        // ViewGroup, which then yields null.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            String found = text(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null && !found.isEmpty()) {
                return found;
            }
        }
        return null;
    }
}
