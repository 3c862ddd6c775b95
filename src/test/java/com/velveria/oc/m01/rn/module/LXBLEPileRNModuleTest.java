package com.velveria.oc.m01.rn.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.JavaOnlyMap;
import com.jalsania.base.base.BaseApplication;
import com.prilania.android.blepile.service.BlePileService;
import com.prilania.android.util.android.AppContextHolder;
import com.velveria.oc.m01.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.charge.BlePileConfig;

/** BLE charging pile session from JS: startPile opens a session on the pile named by its sn, a bad request ends it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LXBLEPileRNModuleTest.App.class)
public class LXBLEPileRNModuleTest {

    public static class App extends BaseApplication {
        @Override public void init() { }
    }

    @Test
    public void startPileOpensASessionOnThePileAndABadRequestEndsIt() {
        AppContextHolder.init(RuntimeEnvironment.getApplication(), false);
        LXBLEPileRNModule module = new LXBLEPileRNModule(new BridgeReactContext(RuntimeEnvironment.getApplication()));
        module.startPile(JavaOnlyMap.of("pileType", "SDC", "sn", "8812", "ak", "key", "chargeCode", "c1"));

        assertTrue(module.getDataManager() instanceof BlePileService);
        BlePileConfig config = ((BlePileService) module.getDataManager()).getCentral().getConfig();
        android.content.Context ctx = RuntimeEnvironment.getApplication();
        assertEquals(new BlePileConfig("LX8812", ctx.getString(R.string.ble_pile_service_uuid),
                ctx.getString(R.string.ble_pile_write_uuid), ctx.getString(R.string.ble_pile_read_uuid)), config);

        module.startPile(JavaOnlyMap.of("pileType", "SDC", "sn", "8812", "ak", "key"));   // no chargeCode
        assertNull(module.getDataManager());
    }
}
