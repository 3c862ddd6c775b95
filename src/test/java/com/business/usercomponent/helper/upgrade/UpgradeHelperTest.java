package com.business.usercomponent.helper.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.business.usercomponent.R;
import com.jalsania.user.entity.responsebody.AppUpgradeRes;
import com.velveria.oc.m01.start.AppTestRunner;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendServer;

/** App upgrade check (jobs.md 4): the version check against the published releases, then the reminder dialog. */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class UpgradeHelperTest {

    @Test
    public void newerReleaseIsOfferedAndItsReminderShown() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BackendServer.publishRelease(activity.getPackageName(), "2.0.0", 2, 1, "faster start", new byte[]{1, 2, 3});
        AtomicReference<AppUpgradeRes> offered = new AtomicReference<>();
        UpgradeHelper helper = new UpgradeHelper(activity, new UpgradeCallback() {
            public void canceledUpgrade(Integer upgradeType, AppUpgradeRes upgradeRes) { }
            public void onFailed(AppUpgradeRes upgradeRes) { }
            public void noNewVersion(AppUpgradeRes upgradeRes) { }
            public void onSucceed(AppUpgradeRes upgradeRes, boolean saved) {
                offered.set(upgradeRes);
            }
        });
        helper.checkVersion();
        for (int i = 0; i < 200 && offered.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertNotNull("the version check offered no release", offered.get());
        assertEquals("2.0.0", offered.get().getTargetVersion());
        assertEquals(1, offered.get().getUpgradeType());

        helper.startUpgrade(false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView title = dialog.findViewById(R.id.tv_title);
        assertEquals(activity.getString(R.string.user_upgrade_new_version, "2.0.0"), title.getText().toString());
    }
}
