package com.jalsania.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.velveria.oc.m01.start.BaseHostApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.prefs.PreferenceStore;

/**
 * Account pages gate their actions on the signed-in state (AccountUtils' isLoggedIn, also called
 * isLogin and checkLogin), which the session store keeps; the store takes over what an older
 * version left in its SharedPreferences file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseHostApp.class)
public class AccountLoginStateTest {

    @Test
    public void sessionStoreTakesOverTheLegacyPreferencesFile() {
        SharedPreferences legacy = RuntimeEnvironment.getApplication().getSharedPreferences("my_sp", Context.MODE_PRIVATE);
        legacy.edit().putBoolean("login_status_type", true).putString("nickname", "Ann").commit();

        PreferenceStore store = new PreferenceStore();

        assertTrue(store.isLoggedIn());
        assertEquals("Ann", store.getNickname());
        assertTrue(legacy.getAll().isEmpty());
    }
}
