package com.velveria.oc.m01.ble.entrance.icce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.huawei.wallet.ble.service.IBleThirdService;
import com.tencent.mmkv.MMKV;
import com.velveria.oc.m01.ble.lib.java.utils.UuidUtil;
import com.velveria.oc.m01.ble.lib.model.BleBasicData;
import com.velveria.oc.m01.ble.lib.tools.BleBasicDataCacheHelper;
import com.velveria.oc.m01.start.BaseHostApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * Huawei ICCE wallet key service: the wallet binds it and asks for the broadcast name of the car whose pass it
 * holds and for the pair code of a car's advertisement; each start shows the key notification and the service
 * stops itself 5 s after the latest start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseHostApp.class)
public class ICCELiAutoServiceTest {
    private static final String VIN = "LW433B118N1000002";

    @Test
    public void answersTheWalletForItsCarAndStopsItselfAfterTheLatestStart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        BleBasicDataCacheHelper.putCache(app, new BleBasicData(VIN, "00112233", "pass-1", "AA:BB:CC:DD:EE:01"));
        ServiceController<ICCELiAutoService> controller = Robolectric.buildService(ICCELiAutoService.class).create();
        IBleThirdService wallet = (IBleThirdService) controller.get().onBind(new Intent());

        assertEquals(UuidUtil.getBleName(VIN), wallet.getBroadcastName("pass-1"));
        assertEquals("", wallet.getBroadcastName("pass-2"));
        // a 0xff element of type 1 carries the token, but no key is cached for this car's address
        byte[] advertisement = {9, (byte) 0xff, 0, 0, 1, 0, 1, 2, 3, 4};
        assertEquals("", wallet.getPairCode("AA:BB:CC:DD:EE:09", advertisement));
        // too short a 0xff element
        assertEquals("", wallet.getPairCode("AA:BB:CC:DD:EE:01", new byte[]{3, (byte) 0xff, 0, 1}));

        controller.startCommand(0, 1);
        assertNotNull(shadowOf(controller.get()).getLastForegroundNotification());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        controller.startCommand(0, 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(shadowOf(controller.get()).isStoppedBySelf());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
    }
}
