package com.velveria.oc.m01.view.gui.car.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.apigetway.InternalStub;
import com.velveria.car.entity.requestbody.OperateReq;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.common.safetoken.SafeTokenManager;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.vehicle.view.ble.opensuccess.BleOpenSuccessActivity;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;
import com.velveria.oc.m01.view.widget.SeparatedEditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;

/**
 * Security code gate before a car command (route /vehicle/common/input_safe_code, as the home-screen widgets open it):
 * the code the account service matches answers a safe token, which goes back with the pending command in the
 * widget's broadcast; a code it doesn't match keeps the dialog open with the tries left. For the BLE key's type the
 * safe token goes back to the caller waiting in SafeTokenManager.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class SecurityDialogTest {

    /** InternalStub's name of the native AES routine that makes mfaValueCipher. */
    private static final String CIPHER = "o03d09f586d4bc7760a6cd56da94ba228";
    private static final String ACTION = "com.velveria.oc.m01.remote.action";

    @After
    public void tearDown() {
        InternalStub.setInterceptor(null);
    }

    private static SecurityDialogActivity open(String vin) throws Exception {
        // The native cipher can't run on the JVM: the code goes out as typed, as the backend stores it.
        InternalStub.setInterceptor((method, args) -> CIPHER.equals(method) ? args[1] : null);
        Application app = RuntimeEnvironment.getApplication();
        OperateReq pending = new OperateReq();
        pending.setVin(vin);
        pending.setCommandKey("remote_door_unlock");
        ARouter.getInstance().build("/vehicle/common/input_safe_code")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withSerializable("fin_operatereq", pending)
                .withString("intent_action", ACTION)
                .withString("action_key", "11337989")
                .navigation(app);
        Intent opened = FeedSession.next();
        return Robolectric.buildActivity(SecurityDialogActivity.class, opened).setup().get();
    }

    @Test
    public void matchingCodeSendsTheSafeTokenBackWithThePendingCommand() throws Exception {
        FeedSession.signIn("13800138301");
        BackendServer.setSafeCode("13800138301", "112233");
        SecurityDialogActivity page = open("LVIN0000000000301");
        assertEquals(android.view.View.GONE, page.findViewById(R.id.tv_re_security).getVisibility());

        ((SeparatedEditText) page.findViewById(R.id.mPassWordLayout)).setText("112233");
        FeedSession.await(page::isFinishing);
        assertTrue(page.isFinishing());

        Intent sent = null;
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (ACTION.equals(i.getAction())) {
                sent = i;
            }
        }
        assertNotNull(sent);
        assertEquals("11337989", sent.getStringExtra("action_key"));
        OperateReq req = (OperateReq) sent.getSerializableExtra("fin_operatereq");
        assertEquals("LVIN0000000000301", req.getVin());
        assertEquals("remote_door_unlock", req.getCommandKey());
        assertFalse(req.getSafetyToken() == null || req.getSafetyToken().isEmpty());
        assertEquals(req.getSafetyToken(), UserManager.getInstance().getUserPreferences().getSafeToken());
    }

    @Test
    public void codeTheServiceDoesNotMatchShowsTheTriesLeftAndSendsNothing() throws Exception {
        FeedSession.signIn("13800138302");
        BackendServer.setSafeCode("13800138302", "112233");
        SecurityDialogActivity page = open("LVIN0000000000302");
        SeparatedEditText input = page.findViewById(R.id.mPassWordLayout);

        input.setText("999999");
        FeedSession.await(input::isErrorState);
        assertTrue(input.isErrorState());
        assertEquals(page.getString(R.string.error_num, "5"), ((TextView) page.findViewById(R.id.tv_input_security)).getText().toString());
        assertFalse(page.isFinishing());
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            assertFalse(ACTION.equals(i.getAction()));
        }
    }

    @Test
    public void bleKeyCodeAnswersTheSafeTokenToTheWaitingCaller() throws Exception {
        FeedSession.signIn("13800138303");
        BackendServer.setSafeCode("13800138303", "445566");
        InternalStub.setInterceptor((method, args) -> CIPHER.equals(method) ? args[1] : null);
        Application app = RuntimeEnvironment.getApplication();
        // a BLE key page asks for the safe token (no fingerprint enrolled: the code page opens with the BLE key's type)
        BleOpenSuccessActivity caller = Robolectric.buildActivity(BleOpenSuccessActivity.class).setup().get();
        Object[] answer = new Object[2];
        SafeTokenManager.getInstance().getSafeToken(caller, 18, (code, token, msg) -> {
            answer[0] = code;
            answer[1] = token;
            return kotlin.Unit.INSTANCE;
        });
        Intent[] opened = new Intent[1];
        FeedSession.await(() -> {
            for (Intent i; opened[0] == null && (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && SecurityDialogActivity.class.getName().equals(i.getComponent().getClassName())) {
                    opened[0] = i;
                }
            }
            return opened[0] != null;
        });
        assertNotNull(opened[0]);
        assertEquals(18, opened[0].getIntExtra("fin_type", -1));
        SecurityDialogActivity page = Robolectric.buildActivity(SecurityDialogActivity.class, opened[0]).setup().get();

        ((SeparatedEditText) page.findViewById(R.id.mPassWordLayout)).setText("445566");
        FeedSession.await(() -> answer[0] != null);
        assertEquals(1, answer[0]);
        assertFalse(((String) answer[1]).isEmpty());
        assertTrue(page.isFinishing());
        // the BLE key's token goes to the caller only, not into the car-command token kept for remote control
        assertFalse(answer[1].equals(UserManager.getInstance().getUserPreferences().getSafeToken()));
    }
}
