/*
 * Drives the about page through one test that builds AboutActivity, reads its version label and
 * then taps the check-version row twice, waiting each time for the asynchronous answer with
 * FeedSession.await. The order matters: the first tap must see the stub backend with no release,
 * so the release is published only between the two taps.
 */
package com.business.usercomponent.ui.usercenter.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.business.usercomponent.R;
import com.prilania.android.util.android.RootUtils;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;
import com.velveria.oc.m01.view.gui.user.report.AppToast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendServer;

/**
 * About app: the page shows the app's version, and "check version" asks the server: no newer
 * release gives the no-new-version toast, a published one opens its upgrade dialog.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsVersionAndChecksForUpgrade() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        String version = about.mTvVersion.getText().toString();
        // startsWith rather than equals, so the label may carry more text after the version code;
        // it must begin with the user_version string, the version name, a hyphen and the version
        // code, and the label itself is the failure message.
        assertTrue(version, version.startsWith(about.getString(R.string.user_version)
                + RootUtils.getVersionName() + "-" + RootUtils.getVersionCode()));

        about.findViewById(R.id.rv_check_version).performClick();
        // The check answers asynchronously, so asserting straight after the click would find no
        // toast yet.
        FeedSession.await(() -> AppToast.latest() != null);
        assertEquals(about.getString(R.string.user_check_no_new_version), AppToast.latest());

        // Publishes a release named 9.0.0 with number 900 for this app's own package, so the
        // second check finds something newer.
        BackendServer.publishRelease(about.getPackageName(), "9.0.0", 900, 1, "faster start", new byte[]{1});
        about.findViewById(R.id.rv_check_version).performClick();
        FeedSession.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView title = dialog.findViewById(R.id.tv_title);
        // The title is the upgrade string formatted with the published name, showing the dialog is
        // built from the server's release.
        assertEquals(about.getString(R.string.user_upgrade_new_version, "9.0.0"), title.getText().toString());
    }
}
