/*
 * Requests a safe token from a bare BaseSupportActivity and then answers the request the way the
 * security-code page does, by posting OperateReq objects on the event bus under string tags. Each
 * callback call is stored as code:token, so the tests see both values and any extra answer. The
 * second test checks that after a cancel has answered, a later SAFE_TOKEN post reaches nothing.
 */
package com.velveria.oc.m01.common.safetoken;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.jalsania.base.base.BaseSupportActivity;
import com.velveria.car.entity.requestbody.OperateReq;
import com.velveria.oc.m01.start.AppTestRunner;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.simple.eventbus.EventBus;

/**
 * The safe-token request (SafeTokenManager, the vehicle control's security check) from the app's
 * start: without an enrolled fingerprint the security-code page is asked for, and its result comes
 * back through the event bus to the caller.
 */
@RunWith(AppTestRunner.class)
@Config(application = com.velveria.oc.m01.main.MainApplication.class)
public class SafeTokenManagerTest {

    /**
     * Holds one entry per callback call, in order of arrival.
     */
    private final List<String> results = new ArrayList<>();

    private void request() {
        BaseSupportActivity activity = Robolectric.buildActivity(BaseSupportActivity.class).setup().get();
        // The lambda returns kotlin.Unit because the callback is a Kotlin function type. The 5 is
        // passed as given.
        SafeTokenManager.getInstance().getSafeToken(activity, 5, (code, token, msg) -> {
            results.add(code + ":" + token);
            return kotlin.Unit.INSTANCE;
        });
    }

    @Test
    public void aCancelledCodeEntryAnswersZero() {
        request();
        // A post under the cancel tag answers with code 0 and an empty token, recorded as 0 with
        // nothing after the colon once the looper has been idled.
        EventBus.getDefault().post(new OperateReq(), "event_vehicle_cancel_verify_security_code");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[0:]", results.toString());
    }

    @Test
    public void aLaterCodeEntryResultDoesNotReachAnAnsweredRequest() {
        request();
        EventBus.getDefault().post(new OperateReq(), "event_vehicle_cancel_verify_security_code");
        shadowOf(Looper.getMainLooper()).idle();
        OperateReq later = new OperateReq();
        later.setSafetyToken("token-2");
        EventBus.getDefault().post(later, "SAFE_TOKEN");
        shadowOf(Looper.getMainLooper()).idle();
        // Still one entry, because the token-2 result finds no request waiting.
        assertEquals("[0:]", results.toString());
    }
}
