package com.velveria.oc.m01.vehicle

import com.tencent.mmkv.MMKV
import com.velveria.oc.m01.start.BaseHostApp
import com.velveria.mall.entity.responsebody.VehiclesBaseBean
import com.velveria.oc.vehicle.manager.VehicleBasicDataManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * initVehicle (RN) asks the docking delegate whether the car's model/material codes changed: only then
 * does it wait for the vehicle SDK's sync; the same car again completes at once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseHostApp::class)
class VehicleModelMapTest {

    @Test
    fun onlyAnotherModelOrMaterialCodeCountsAsChanged() {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        val delegate = VehicleControlDockingDelegate.getInstance(app)!!
        val car = VehiclesBaseBean().apply { vin = "LW433B123N1000001"; modelId = "8"; materialCode = "M1" }
        VehicleBasicDataManager.getInstance().setVehiclesBaseBean(car)

        assertTrue(delegate.hasModelIdMapChanged())
        assertFalse(delegate.hasModelIdMapChanged())
        car.materialCode = "M2"
        assertTrue(delegate.hasModelIdMapChanged())
        delegate.clear()
        assertTrue(delegate.hasModelIdMapChanged())
    }
}
