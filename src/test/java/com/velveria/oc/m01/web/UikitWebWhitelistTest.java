/*
 * Tests two WebUtils gates, each fed by its own config source. isAndroidWebWhitelistClosed reads
 * the androidWebWhitelistClose gray rule. isInWhitelist matches a URL's host against the
 * urlWhiteList held inside the config center's JSON.
 */
package com.velveria.oc.m01.web;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.prilania.android.config.ConfigManager;
import com.prilania.android.config.LXGrayConfigManager;
import com.prilania.android.datastore.DataStorePreferences;
import com.velveria.oc.m01.start.BaseHostApp;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The H5 page's url gate: the gray switch that turns it on and the configured host list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseHostApp.class)
public class UikitWebWhitelistTest {

    @Test
    public void grayRuleClosesTheGateOnlyForOneOrTrue() {
        // "1" and "TRUE" close the gate, while "yes" leaves it open: only those two spellings
        // count as true.
        LXGrayConfigManager.getInstance().setRules(Collections.singletonMap("androidWebWhitelistClose", "1"));
        assertTrue(WebUtils.isAndroidWebWhitelistClosed());
        LXGrayConfigManager.getInstance().setRules(Collections.singletonMap("androidWebWhitelistClose", "TRUE"));
        assertTrue(WebUtils.isAndroidWebWhitelistClosed());
        LXGrayConfigManager.getInstance().setRules(Collections.singletonMap("androidWebWhitelistClose", "yes"));
        assertFalse(WebUtils.isAndroidWebWhitelistClosed());
    }

    @Test
    public void onlyHostsOfTheConfiguredDomainsPass() {
        // The app entry's content is itself a JSON string holding urlWhiteList, a
        // semicolon-separated list in which ".vendor.example" has a leading dot and
        // "partner.example" has none.
        String config = "{\"version\":\"1\",\"configList\":[{\"code\":\"app\",\"content\":"
                + "\"{\\\"urlWhiteList\\\":\\\".vendor.example;partner.example\\\"}\"}]}";
        // The config center's copy as a previous run stored it, then the update as it arrives.
        DataStorePreferences.getInstance().putString(ConfigManager.CONFIG_KEY, config);
        // The stored copy and the incoming update carry the same JSON, so the list is the same
        // whichever one isInWhitelist ends up reading.
        ConfigManager.getInstance().updateConfigJson(config);
        // h5.vendor.example passes because it ends with the dotted entry ".vendor.example".
        assertTrue(WebUtils.isInWhitelist("https://h5.vendor.example/club/1.html"));
        assertTrue(WebUtils.isInWhitelist("https://partner.example/page"));
        // notpartner.example ends with the text "partner.example" yet must not pass, so a bare
        // suffix is not enough.
        assertFalse(WebUtils.isInWhitelist("https://notpartner.example/page"));
        // vendor.example appearing at the start of another host must not pass either.
        assertFalse(WebUtils.isInWhitelist("https://vendor.example.evil.test/"));
        // An empty URL passes the gate.
        assertTrue(WebUtils.isInWhitelist(""));
    }
}
