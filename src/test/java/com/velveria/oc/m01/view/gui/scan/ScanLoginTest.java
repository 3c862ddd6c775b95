/*
 * Exercises the QR scan entry through LXAPPRNModule as the React scan page calls it: the scan
 * helper builds a BridgeReactContext resumed on a host activity, gets the module from
 * RNModulePackage, calls handleQrCode with a promise and returns the resolved value as a string,
 * or "rejected". PC-login and family codes come from barcodes the tests request themselves by
 * posting to the stub backend's barcode endpoint, as the PC or head unit would. After a scan the
 * started intent is rebuilt as the real activity, its confirm is clicked, and the barcode's status
 * is read back with a GET. Test-drive codes carry a VIN and are checked through
 * BackendServer.testDrives.
 */
package com.velveria.oc.m01.view.gui.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.PromiseImpl;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.rn.RNModulePackage;
import com.velveria.oc.m01.rn.module.LXAPPRNModule;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.car.family.FamilyAuthorizationActivity;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import app.state.InstanceState;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;

/**
 * Scan QR code and PC login confirm: the React page hands the scanned text to
 * LXAPPRNModule.handleQrCode (registered by RNModulePackage); a PC-login code is checked with the server and
 * opens PcLoginActivity, whose confirm signs the PC in with the scanning account; a family code opens the
 * authorization page, whose accept makes the scanner a user of the car; a
 * test-drive code starts a test drive of its car, and one of no car shows the refusal in the "test drive failed" dialog.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class ScanLoginTest {

    /** The app was started from its launcher, which marks the instance (else a new screen reroutes to it). */
    @Before
    public void launched() {
        InstanceState.getInstance().setState(1);
    }

    @Test
    public void pcLoginCodeOpensTheConfirmPageAndConfirmSignsThePcIn() throws Exception {
        FeedSession.signIn("13800138093");
        String barcode = pcAsks("pc-1").get("barcode").getAsString();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        // The URL's chjCode carries the barcode the PC was given and deviceId repeats the one it
        // asked with; scanType 2 goes with the businessId 2 that pcAsks sends.
        assertEquals(ScanCodeHandler.STATUS_SUCCESS, scan(host, "https://m.example.com/scan?scanCode=520&scanType=2&chjCode=" + barcode + "&deviceId=pc-1"));
        // The confirm page is started for a result, so it is taken from the host's
        // started-for-result queue.
        Intent opened = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(PcLoginActivity.class.getName(), opened.getComponent().getClassName());

        // The page is built from the captured intent so it receives the extras the handler put
        // there.
        PcLoginActivity page = Robolectric.buildActivity(PcLoginActivity.class, opened).setup().get();
        page.findViewById(R.id.tv_scan_operation).performClick();
        FeedSession.await(page::isFinishing);
        // Confirm ends with RESULT_OK, and the server then reports the barcode confirmed with a
        // non-empty token for the PC.
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        JsonObject status = get("/aisp-account-api/v1-0/barcodes/" + barcode);
        assertEquals("confirmed", status.get("status").getAsString());
        assertTrue(status.get("token").getAsString().length() > 0);
    }

    @Test
    public void familyCodeOpensTheAuthorizationAndAcceptingConfirmsIt() throws Exception {
        // The car is delivered to one account and a different account scans its barcode, so the
        // scanner is the one asked to become a family user.
        BackendServer.deliverVehicle("13800138097", "LW455X73RN9457913", "L9");
        FeedSession.signIn("13800138098");
        // The barcode is requested with the car's VIN and a device id; the scanned URL below
        // repeats that device id with scanType 4, which goes with businessId 4.
        String barcode = carAsks("LW455X73RN9457913", "hu-97");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        assertEquals(ScanCodeHandler.STATUS_SUCCESS, scan(host, "https://m.example.com/scan?scanCode=1030&scanType=4&chjCode=" + barcode + "&deviceId=hu-97"));
        Intent opened = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(FamilyAuthorizationActivity.class.getName(), opened.getComponent().getClassName());
        FamilyAuthorizationActivity page = Robolectric.buildActivity(FamilyAuthorizationActivity.class, opened).setup().get();
        // Accepting finishes the page, after which the barcode's status is read from the same
        // endpoint the PC test uses.
        page.findViewById(R.id.btn_authorization).performClick();
        FeedSession.await(page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("confirmed", get("/aisp-account-api/v1-0/barcodes/" + barcode).get("status").getAsString());
    }

    @Test
    public void aCodeTheServerDoesNotKnowFailsAndOpensNothing() throws Exception {
        FeedSession.signIn("13800138094");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // An unknown chjCode is turned down, so the scan answers failed and nothing is started;
        // the null check reads the same queue the success tests read.
        assertEquals(ScanCodeHandler.STATUS_FAILED, scan(host, "https://m.example.com/scan?scanCode=520&scanType=2&chjCode=0badc0de&deviceId=pc-2"));
        assertNull(shadowOf(host).getNextStartedActivityForResult());
        // A URL of another path with no scan parameters answers STATUS_UNKNOWN rather than failed.
        assertEquals(ScanCodeHandler.STATUS_UNKNOWN, scan(host, "https://m.example.com/article/1"));
    }

    @Test
    public void aTestDriveCodeStartsTheDriveAndAnUnknownOneIsRefused() throws Exception {
        BackendServer.deliverVehicle("13800154005", "LW451P30HH3291694", "L9");
        FeedSession.signIn("13800154006");
        // These tests use an AppCompatActivity host, on which the androidx AlertDialog of a
        // refusal can be shown.
        Activity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        scan(host, "https://m.example.com/scan?scanCode=19&scanType=19&vin=LW451P30HH3291694");
        // Here only the recorded drive is checked; the next test checks the scan's answer for the
        // same kind of code.
        assertEquals(1, BackendServer.testDrives("LW451P30HH3291694").size());

        AtomicReference<Object> answer = new AtomicReference<>();
        // Called directly instead of through scan so the test can handle the failure dialog before
        // it waits for the promise's answer.
        module(host).handleQrCode("https://m.example.com/scan?scanCode=19&scanType=19&vin=NOSUCHCAR", "",
                new PromiseImpl(args -> answer.set(args[0]), args -> answer.set("rejected")));
        FeedSession.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        androidx.appcompat.app.AlertDialog failed = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("this code belongs to no test-drive car", ((android.widget.TextView) failed.findViewById(android.R.id.message)).getText().toString());
        // The answer is awaited only after the dialog's positive button is pressed.
        failed.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        FeedSession.await(() -> answer.get() != null);
        assertEquals(ScanCodeHandler.STATUS_FAILED, answer.get());
        // No test drive is recorded for the unknown VIN.
        assertTrue(BackendServer.testDrives("NOSUCHCAR").isEmpty());
    }

    @Test
    public void aTestDriveThatStartsAnswersTheScanAsASuccess() throws Exception {
        BackendServer.deliverVehicle("13800166001", "LW288J88KJ3142275", "L9");
        FeedSession.signIn("13800166002");
        Activity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        // The same kind of scan as in the previous test, here asserting the promise answers
        // success and one drive is recorded.
        assertEquals(ScanCodeHandler.STATUS_SUCCESS, scan(host, "https://m.example.com/scan?scanCode=19&scanType=19&vin=LW288J88KJ3142275"));
        assertEquals(1, BackendServer.testDrives("LW288J88KJ3142275").size());
    }

    private static LXAPPRNModule module(Activity host) {
        BridgeReactContext context = new BridgeReactContext(RuntimeEnvironment.getApplication());
        context.onHostResume(host);
        // The module is looked up by name from the package on a context resumed on the host, the
        // activity where the tests then look for started pages.
        return (LXAPPRNModule) new RNModulePackage().getModule("LXAPPRNModule", context);
    }

    /** The scanned text through the RN module, as the React scan page passes it; answers the promise's value. */
    private static String scan(Activity host, String text) throws InterruptedException {
        BridgeReactContext context = new BridgeReactContext(RuntimeEnvironment.getApplication());
        context.onHostResume(host);
        LXAPPRNModule module = (LXAPPRNModule) new RNModulePackage().getModule("LXAPPRNModule", context);
        AtomicReference<Object> answer = new AtomicReference<>();
        // Resolve stores the promise's first argument and reject stores the string "rejected", so
        // a rejection comes back as that word.
        module.handleQrCode(text, "", new PromiseImpl(args -> answer.set(args[0]), args -> answer.set("rejected")));
        // Waits until either callback has run; the result is then turned into a string for
        // comparison with the handler's status constants.
        FeedSession.await(() -> answer.get() != null);
        assertNotNull(answer.get());
        return String.valueOf(answer.get());
    }

    /** The PC's login page asks the server for a barcode to show. */
    private static JsonObject pcAsks(String deviceId) throws Exception {
        // businessId 2 asks for a PC-login barcode; the response's data object holds it under
        // "barcode".
        return post("{\"businessId\":2,\"deviceId\":\"" + deviceId + "\"}");
    }

    /** The car's head unit asks for a family-authorization barcode. */
    private static String carAsks(String vin, String deviceId) throws Exception {
        // businessId 4 with the car's VIN asks for a family-authorization barcode, and only the
        // barcode string is returned.
        return post("{\"businessId\":4,\"deviceId\":\"" + deviceId + "\",\"vin\":\"" + vin + "\"}").get("barcode").getAsString();
    }

    private static JsonObject post(String json) throws Exception {
        // Requests go to the barcode collection at the stub backend's base URL; get reads a single
        // barcode below it by id.
        HttpURLConnection c = (HttpURLConnection) new URL(BackendServer.baseUrl() + "/aisp-account-api/v1-0/barcodes").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // Closing the output stream in try-with-resources finishes the body before the response is
        // read.
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return data(c);
    }

    private static JsonObject get(String path) throws Exception {
        return data((HttpURLConnection) new URL(BackendServer.baseUrl() + path).openConnection());
    }

    private static JsonObject data(HttpURLConnection c) throws Exception {
        try (InputStream in = c.getInputStream()) {
            // The body is read whole as UTF-8 and only its "data" object is returned;
            // getInputStream throws on an error status, so a refused request fails the test.
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("data");
        }
    }
}
