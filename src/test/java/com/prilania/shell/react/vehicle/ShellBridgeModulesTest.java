/*
 * Calls the shell's charge, vehicle, wallet key and payment bridge modules with JavaOnlyMap
 * options and a PromiseImpl, as JS does. The charge service comes from the Callback2 singleton,
 * and the charge module forwards to it only between initialize() and invalidate(), even though the
 * service stays installed. Without a vehicle or wallet, the modules reject or return empty values.
 * Both payment calls answer as unpaid or failed. The service is uninstalled after each test so the
 * singleton starts empty.
 */
package com.prilania.shell.react.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.prilania.bridge.impl.react.M01PaymentBridgeModule;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import bk.Callback2;

/**
 * The shell's RN vehicle, charge, wallet-key and payment bridges,
 * called as JS calls them: each forwards to the service installed for it, and
 * answers "not initialized" while none is; payments answer unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ShellBridgeModulesTest {

    private final ReactApplicationContext context = new BridgeReactContext(RuntimeEnvironment.getApplication());
    /**
     * This holds the last promise outcome: resolve stores {value} and reject stores {null, code},
     * so answer[1] exists only after a rejection.
     */
    private Object[] answer;

    private PromiseImpl promise() {
        answer = null;
        // Resolve may arrive with no arguments, in which case the value is recorded as null.
        return new PromiseImpl(args -> answer = new Object[]{args.length > 0 ? args[0] : null},
                args -> answer = new Object[]{null, ((ReadableMap) args[0]).getString("code")});
    }

    @After
    public void uninstall() {
        Callback2.getInstance().install(null);
    }

    @Test
    public void chargeBridgeForwardsToThePileServiceOnlyWhileAttached() {
        LXChargeBridgeModule module = new LXChargeBridgeModule(context);
        // No service is installed yet, so connectPile is refused.
        module.connectPile(JavaOnlyMap.of("pileId", "P1"), promise());
        assertEquals("CHARGE_NOT_READY", answer[1]);

        Callback2.getInstance().install(new PileService());
        // Calling initialize() after install is what lets the next call reach the pile service.
        module.initialize();
        module.startCharging(JavaOnlyMap.of("pileId", "P1"), promise());
        // The reply is PileService's own text, which shows the call reached the installed service.
        assertEquals("charging P1", answer[0]);

        module.invalidate();
        // After invalidate() the service is still installed, but the module no longer uses it.
        module.stopCharging(JavaOnlyMap.of("pileId", "P1"), promise());
        assertEquals("CHARGE_NOT_READY", answer[1]);
    }

    @Test
    public void vehicleBridgeWithoutAVehicleAnswersNotInitialized() {
        VehicleBridgeModule module = new VehicleBridgeModule(context);
        module.sendVehicleControl(JavaOnlyMap.of("command", "unlock"), promise());
        assertEquals("NOT_INITIALIZED", answer[1]);
        // getState is synchronous and gives an empty string when there is no vehicle.
        assertEquals("", module.getState("doorLock"));
        module.openCompanionApp(JavaOnlyMap.of("params", JavaOnlyMap.of()), promise());
        // openCompanionApp resolves false rather than rejecting.
        assertEquals(false, answer[0]);
    }

    @Test
    public void walletKeyBridgeWithoutAWalletGivesEmptyAnswers() {
        LXWalletKeyBridgeModule module = new LXWalletKeyBridgeModule(context);
        // The sync wallet calls return maps instead of throwing: an empty csr and valid set to
        // false.
        assertEquals("", module.createCSRSync(JavaOnlyMap.of()).getString("csr"));
        assertFalse(module.validateCertificate(JavaOnlyMap.of()).getBoolean("valid"));
        module.addPass(JavaOnlyMap.of(), promise());
        assertEquals("WALLET_KEY_NOT_INITIALIZED", answer[1]);
    }

    @Test
    public void paymentBridgeAnswersUnpaid() throws Exception {
        M01PaymentBridgeModule module = new M01PaymentBridgeModule(context);
        module.aliSign("app_id=1&biz_content=x", promise());
        assertEquals("0", answer[0]);
        module.paymentCheckout("decp", JavaOnlyMap.of("orderId", "O1"), promise());
        // paymentCheckout rejects, so answer[0] is null and the code sits in answer[1].
        assertNull(answer[0]);
        assertEquals("PAYMENT_CHECKOUT_FAILED", answer[1]);
    }

    /** A pile that answers what it was asked. */
    private static final class PileService implements Callback2.ChargeService {
        /**
         * Each reply echoes the pileId with the method's verb, so an assertion can tell which call
         * was forwarded.
         */
        @Override public Object connect(ReadableMap request) { return "connected " + request.getString("pileId"); }
        @Override public void disconnect(ReadableMap request) { }
        @Override public Object startCharging(ReadableMap request) { return "charging " + request.getString("pileId"); }
        @Override public Object stopCharging(ReadableMap request) { return "stopped " + request.getString("pileId"); }
        @Override public Object getSystemInfo(ReadableMap request) { return null; }
        @Override public Object setPileSettings(ReadableMap request) { return null; }
        @Override public WritableMap subscribeEvents(ReadableMap request) { return Arguments.createMap(); }
        @Override public void unsubscribeEvents(String subscriptionId) { }
    }
}
