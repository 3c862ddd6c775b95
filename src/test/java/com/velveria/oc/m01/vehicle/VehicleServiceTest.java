package com.velveria.oc.m01.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalsania.base.base.BaseApplication;
import com.jalsania.user.entity.responsebody.ActionPushBean;
import com.velveria.oc.m01.ble.lib.model.BlePreferencesHelper;
import com.velveria.oc.m01.start.AppTestRunner;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The vehicle service (/vehicle_service/main) from the app's start:
 * a key-clear push switches off the phone keys of the cars it lists and no other (a push without cars clears every
 * stored key); other push types change nothing.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class VehicleServiceTest {

    private static final String LISTED = "LVIN0000000000101";
    private static final String OTHER = "LVIN0000000000102";

    private static ActionPushBean push(int type, String... vins) {
        ActionPushBean push = new ActionPushBean();
        push.setType(type);
        push.setNoticeId(41);
        push.setVins(Arrays.asList(vins));
        return push;
    }

    @Test
    public void aClearPushSwitchesOffOnlyTheListedCarsKeys() {
        BlePreferencesHelper keys = BlePreferencesHelper.getInstance(BaseApplication.getInstance());
        keys.setBleOpen(LISTED, true);
        keys.setBleOpen(OTHER, true);
        VehicleService service = new VehicleService();

        service.handleActionPush(push(50, LISTED));
        assertTrue(keys.isBleOpen(LISTED));

        service.handleActionPush(push(52, LISTED));
        assertFalse(keys.isBleOpen(LISTED));
        assertTrue(keys.isBleOpen(OTHER));
    }

    @Test
    public void aClearPushWithoutCarsClearsEveryKey() {
        BlePreferencesHelper keys = BlePreferencesHelper.getInstance(BaseApplication.getInstance());
        keys.setBtKey(OTHER, "key-b");
        ActionPushBean push = push(52);
        push.setVins(Collections.emptyList());
        new VehicleService().handleActionPush(push);
        assertEquals("", keys.getBtKey(OTHER));
    }
}
