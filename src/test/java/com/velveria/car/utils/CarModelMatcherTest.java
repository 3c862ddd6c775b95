package com.velveria.car.utils;

import static org.junit.Assert.assertFalse;

import com.jalsania.base.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The vehicle home picks its M or X delegate, and the climate widget its native or React Native
 * page, by CarModelMatcher. A model whose resource config ($modelId.json) the app does not carry
 * counts as X, whether looked up by model id or by material code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CarModelMatcherTest.VehicleApp.class)
public class CarModelMatcherTest {

    public static class VehicleApp extends BaseApplication {
        @Override
        public void init() {
        }
    }

    @Test
    public void modelWithoutConfigGetsTheXHomeAndTheReactNativeClimatePage() {
        assertFalse(CarModelMatcher.isMModel("100163911563136708", "chj12345678w01max"));
        assertFalse(CarModelMatcher.isMModel("", "chj1234567m01b"));
        assertFalse(CarModelMatcher.isNativeTemperatureModel("", "chj1234567m01a"));
        assertFalse(CarModelMatcher.isMatched(null, null));
    }
}
