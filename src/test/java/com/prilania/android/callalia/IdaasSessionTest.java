/*
 * Tests the IDaaS session against a stub backend that signIn starts. A web login there yields id
 * and refresh tokens, which signIn stores in CallaLiaDataStorePreferences and then marks the
 * account logged in. One test reads user info with the live id token. The other forces a renewal
 * through CallaLiaApiUtil, then restores the refresh token that renewal replaced and expects the
 * session to be cleared. The renewal callbacks arrive asynchronously, so the await helpers pump
 * the main looper until an answer shows up.
 */
package com.prilania.android.callalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.prilania.android.callalia.service.IIDaasService;
import com.prilania.android.callalia.util.CallaLiaApiUtil;
import com.prilania.android.datastore.AccountDataStorePreferences;
import com.prilania.android.util.android.AppContextHolder;

import java.time.Duration;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.backend.BackendHosts;
import stubs.backend.BackendServer;

/**
 * The IDaaS session: after the web login the app
 * keeps the id and refresh tokens; the user info comes from a live id token, one near its expiry is
 * renewed with the refresh grant, and a spent refresh token ends the session.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IdaasSessionTest {

    /**
     * The stub login's response fields (id_token, refresh_token, accountId), kept so the tests can
     * compare stored values with what the login first issued.
     */
    private Map<String, String> login;

    @Before
    public void signIn() {
        // BackendHosts must point at the freshly started stub before the login call, so that the
        // login and every later service call reach it.
        BackendHosts.pointAt(BackendServer.start());
        AppContextHolder.init(RuntimeEnvironment.getApplication(), false);
        login = BackendServer.idaasWebLogin("13800138001");
        CallaLiaDataStorePreferences store = CallaLiaDataStorePreferences.getInstance();
        store.setIdToken(login.get("id_token"));
        store.setRefreshToken(login.get("refresh_token"));
        store.setIdTokenExpireIn(60);
        AccountDataStorePreferences.getInstance().setLoggedIn(true);
    }

    @Test
    public void userInfoCarriesTheOpenIdOfTheLiveIdToken() {
        AtomicReference<Map<?, ?>> info = new AtomicReference<>();
        // There is no await here: the assertions read info straight after the call, so the
        // callback must already have run by then.
        IIDaasService.getInstance().getUserInfo(info::set);
        assertEquals(Boolean.TRUE, info.get().get("success"));
        assertEquals(login.get("accountId"), ((Map<?, ?>) info.get().get("data")).get("openid"));
    }

    @Test
    public void idTokenNearItsExpiryIsRenewedAndASpentRefreshTokenEndsTheSession() throws Exception {
        CallaLiaDataStorePreferences store = CallaLiaDataStorePreferences.getInstance();
        store.setIdTokenExpireIn(100_000);   // its unsafe window has begun: the check renews it
        AtomicReference<Boolean> valid = new AtomicReference<>();
        CallaLiaApiUtil.checkIdTokenValid(valid::set);
        await(valid);
        assertTrue(valid.get());
        // Both stored tokens must differ from the login's; a check that only reported valid
        // without renewing would fail here.
        assertNotEquals(login.get("refresh_token"), store.getRefreshToken());
        assertNotEquals(login.get("id_token"), store.getIdToken());

        store.setRefreshToken(login.get("refresh_token"));   // the one the renewal spent
        AtomicReference<Boolean> again = new AtomicReference<>();
        CallaLiaApiUtil.refreshIdToken(again::set);
        await(again);
        assertFalse(again.get());
        // Waiting on the refresh token, rather than the id token, means both have been cleared
        // before the id token is read below.
        await(() -> store.getRefreshToken().isEmpty());   // stored after the id token
        assertEquals("", store.getIdToken());
    }

    private static void await(AtomicReference<Boolean> answer) throws InterruptedException {
        await(() -> answer.get() != null);
    }

    /**
     * Polls up to 200 rounds. Each round advances the main looper's clock by 20 ms and sleeps 20
     * ms of real time for background threads, so an answer gets about 4 s. The final assertTrue
     * turns a timeout into a clear failure instead of a null read later.
     */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue("no answer from the IDaaS service", done.getAsBoolean());
    }
}
