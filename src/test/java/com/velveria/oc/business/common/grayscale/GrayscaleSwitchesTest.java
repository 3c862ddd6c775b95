package com.velveria.oc.business.common.grayscale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.prilania.android.config.LXGrayConfigManager;
import com.velveria.oc.m01.start.BaseHostApp;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Config / feature switches: the remote gray rules the gray system stores
 * (LXGrayConfigManager.setRules, as GraySystemServiceImpl does with the server's answer) turn the
 * app's switches on and off; without rules each switch has its default.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseHostApp.class)
public class GrayscaleSwitchesTest {

    @Test
    public void switchesFollowTheStoredRules() {
        LXGrayConfigManager.getInstance().setRules(null);
        assertTrue(GrayscaleSwitches.isStatusManagerEnabled());
        assertFalse(GrayscaleSwitches.isAppServiceBetaUser());
        assertFalse(GrayscaleSwitches.isUploadLogEnabled());
        assertFalse(GrayscaleSwitches.hasBetaApkConfig());

        Map<String, Object> rules = new HashMap<>();
        rules.put(GrayscaleKeys.ANDROID_STATUS_MANAGER_FLAG, "0");
        rules.put(GrayscaleKeys.APP_SERVICE_CONFIG_USER_BETA, "1");
        rules.put(GrayscaleKeys.APP_UPLOAD_LOG, "true");
        rules.put(GrayscaleKeys.ANDROID_BETA_APK, "{\"versionCode\":\"120\"}");
        LXGrayConfigManager.getInstance().setRules(rules);

        assertFalse(GrayscaleSwitches.isStatusManagerEnabled());
        assertTrue(GrayscaleSwitches.isAppServiceBetaUser());
        assertTrue(GrayscaleSwitches.isUploadLogEnabled());
        assertTrue(GrayscaleSwitches.hasBetaApkConfig());
        // The rules are kept: the next start reads them from the store.
        assertEquals("1", new LXGrayConfigManager().getRules().get(GrayscaleKeys.APP_SERVICE_CONFIG_USER_BETA));
    }

}
