/*
 * Puts the fingerprint manager shadow into a state with hardware present and one enrolled finger,
 * wires a FingerprintHelper to a hint TextView and to a callback that logs each event's name, then
 * simulates sensor results and checks the event order and hint text. A third test swaps in a
 * shadow whose enrolled list throws, and runs the separate car-side helper's check.
 */
package com.prilania.android.view.fingerprintmanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import org.robolectric.shadow.api.Shadow;

import android.app.Application;
import android.content.Context;
import android.hardware.fingerprint.Fingerprint;
import android.hardware.fingerprint.FingerprintManager;
import android.widget.TextView;

import com.velveria.oc.m01.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Fingerprint check before a vehicle action: success, and three mismatches ending in an error. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@SuppressWarnings("deprecation")
public class UikitFingerprintHelperTest {
    /**
     * Callback event names in arrival order, compared through their toString form.
     */
    private final List<String> events = new ArrayList<>();
    private ShadowFingerprintManager fingerprints;
    private FingerprintHelper helper;
    private TextView hint;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        fingerprints = Shadow.extract(context.getSystemService(FingerprintManager.class));
        // Hardware present and one enrolled finger; the first test asserts that the helper sees
        // both.
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        helper = new FingerprintHelper(context);
        android.app.Activity activity = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        hint = new TextView(activity);
        activity.setContentView(hint);
        helper.setHintView(hint);
        helper.setCallback(new FingerprintHelper.FingerprintCallback() {
            public void onAuthPaused() { events.add("paused"); }
            public void onDismiss() { events.add("dismiss"); }
            public void onError() { events.add("error"); }
            public void onLockout() { events.add("lockout"); }
            public void onRetry() { events.add("retry"); }
            public void onSuccess() { events.add("success"); }
        });
    }

    @Test
    public void matchingFingerSucceedsThenDismisses() {
        assertTrue(helper.isHardwareEnabled() && helper.hasEnrolledFingerprints());
        helper.startIdentify(true);
        fingerprints.authenticationSucceeds();
        // Advances the main looper's clock by 600 ms and runs whatever becomes due before the
        // events are read.
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);

        assertEquals("[success, dismiss]", events.toString());
        assertEquals(hint.getResources().getString(R.string.fingerprint_success), hint.getText().toString());
    }

    @Test
    public void threeMismatchesPauseRetryThenFail() {
        helper.startIdentify(false);
        // Each mismatch gets its own 600 ms of main-looper time, and the three together yield four
        // events, the first being paused.
        for (int i = 0; i < 3; i++) {
            fingerprints.authenticationFails();
            ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        }

        assertEquals("[paused, retry, retry, error]", events.toString());
        // After the third mismatch the hint is left on the generic error string.
        assertEquals(hint.getResources().getString(R.string.error), hint.getText().toString());
    }

    @Test
    @Config(shadows = UnreadableFingerprints.class)
    public void unreadableFingerprintsDoNotPassTheCarCheck() {
        Context context = RuntimeEnvironment.getApplication();
        // Saves one fingerprint entry so the car-side store is not empty when the check runs.
        new com.velveria.car.utils.FingerprintStore(context).saveFingerprints(Collections.singletonList("1"));
        List<Boolean> results = new ArrayList<>();

        // The result is collected synchronously: no looper is idled before the assertion.
        com.velveria.car.utils.FingerprintHelper.getInstance().verifyFingerprint(context, true, results::add);

        // The SecurityException from the shadow ends as a single false result instead of escaping
        // the call.
        assertEquals("[false]", results.toString());
    }

    /** A phone that refuses the app the list of enrolled fingers. */
    @Implements(FingerprintManager.class)
    public static class UnreadableFingerprints extends ShadowFingerprintManager {
        @Implementation
        @Override
        protected List<Fingerprint> getEnrolledFingerprints() {
            // Any read of the enrolled list fails, so the code under test has to cope with the
            // exception.
            throw new SecurityException("Must have USE_BIOMETRIC permission");
        }
    }
}
