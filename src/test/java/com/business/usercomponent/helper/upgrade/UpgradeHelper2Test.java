/*
 * Checks selectUpgrade's gray-build rule using a 7.2.0 / 720 offer. The offer is returned only
 * when the installed name and code are both lower. Otherwise, and when there is no offer, the
 * result has an empty target version.
 */
package com.business.usercomponent.helper.upgrade;

import static org.junit.Assert.assertEquals;

import com.business.usercomponent.bean.GrayAppUpgradeRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.app.Application;

/** The beta (gray) build rule the upgrade check rests on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpgradeHelper2Test {

    @Test
    public void grayBuildIsOfferedOnlyBelowBothItsVersionAndCode() {
        GrayAppUpgradeRes gray = new GrayAppUpgradeRes();
        gray.setTargetVersion("7.2.0");
        gray.setTargetVersionCode(720);
        gray.setDownloadUrl("https://downloads/7.2.0.apk");
        UpgradeHelper2 helper = new UpgradeHelper2();
        // 7.1.0 / 710 is below the offer on both counts, so the offer is returned. Code 720 ties,
        // and name 7.3.0 is above, so those two calls get empty results.
        assertEquals("7.2.0", helper.selectUpgrade(gray, "7.1.0", 710).getTargetVersion());
        assertEquals("", helper.selectUpgrade(gray, "7.1.0", 720).getTargetVersion());
        assertEquals("", helper.selectUpgrade(gray, "7.3.0", 700).getTargetVersion());
        assertEquals("", helper.selectUpgrade(null, "7.1.0", 710).getTargetVersion());
    }
}
