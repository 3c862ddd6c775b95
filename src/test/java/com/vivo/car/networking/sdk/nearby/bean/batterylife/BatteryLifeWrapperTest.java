package com.vivo.car.networking.sdk.nearby.bean.batterylife;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The car's battery life as it is handed to a nearby phone: the builder's values and the JSON they become.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BatteryLifeWrapperTest {

    @Test
    public void superfastChargingIsSent() throws Exception {
        String json = new BatteryLifeWrapper.Builder(2, 60)
                .chargeSpeedLevel(ChargeSpeedLevel.SUPERFAST)
                .electricPercent(60)
                .build()
                .toJson();

        assertEquals(ChargeSpeedLevel.SUPERFAST,
                new JSONObject(json).getJSONObject("carConditionData").getInt("chargeSpeedLevel"));
    }
}
