package com.velveria.oc.m01.ble.entrance;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.os.Build;

import com.velveria.oc.m01.start.BaseHostApp;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * Huawei wallet key (ICCE): the BLE key facade carries an ICCE controller only on a Huawei phone, where the
 * wallet-key bridge and the vehicle home read it as iCCEBleKeyController; elsewhere there is none and no
 * wallet card counts as bound.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseHostApp.class)
public class BleKeyControlIcceTest {
    private static BleKeyControl freshControl(Application app, String brand) {
        ReflectionHelpers.setStaticField(Build.class, "BRAND", brand);
        ReflectionHelpers.setStaticField(BleKeyControl.class, "sBleKeyControl", null);
        return BleKeyControl.getSingleInstance(app);
    }

    @Test
    public void onlyAHuaweiPhoneGetsTheWalletKeyController() {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        assertNotNull(freshControl(app, "HUAWEI").getICCEBleKeyController());

        BleKeyControl other = freshControl(app, "Xiaomi");
        assertNull(other.getICCEBleKeyController());
        assertFalse(other.isICCECardBind());
    }
}
