package com.velveria.oc.m01.vendor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

import com.velveria.oc.m01.start.BaseHostApp;
import com.velveria.oc.m01.vendor.base.VendorHelper;
import com.velveria.oc.m01.vendor.bean.VehicleInfoBean;
import com.velveria.oc.m01.vendor.samsung.SamsungCarHelper;

import vendor2.VendorFactory;

/**
 * Phone-vendor car key / wallet: the app picks the helper of the phone's maker once, and the
 * helper turns the vehicle into the wallet card's data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseHostApp.class)
public class VendorWalletTest {

    @Test
    public void samsungPhoneDocksTheSamsungWalletOnce() throws Exception {
        // another test in this JVM may have docked the helper of an earlier brand
        java.lang.reflect.Field docked = VendorFactory.class.getDeclaredField("instance");
        docked.setAccessible(true);
        docked.set(null, null);
        ShadowBuild.setBrand("samsung");
        Application app = RuntimeEnvironment.getApplication();

        VendorHelper helper = VendorFactory.createVendor(app);

        assertTrue(helper instanceof SamsungCarHelper);
        assertSame(helper, VendorFactory.createVendor(app));
        assertSame(helper, VendorFactory.getInstance());

        VehicleInfoBean card = helper.createVehicleInfo("LW433B123N1000001", "京A12345", "car.png");
        assertEquals("京A***45", card.getPlatNumber());
        assertEquals(VendorHelper.CAR_BRAND, card.getCarBrand());
        assertEquals("LiLW433B123N1000001", helper.decodeVin("LW433B123N1000001"));
        assertEquals("LW433B123N1000001", helper.encodeVin(helper.decodeVin("LW433B123N1000001")));
    }
}
