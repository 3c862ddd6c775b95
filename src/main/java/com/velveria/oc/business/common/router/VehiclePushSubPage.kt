/*
 * Posts the given React Native map unchanged as a VehiclePushSubPage event on the LXRNDeviceEvent
 * tag.
 */
package com.velveria.oc.business.common.router

import com.facebook.react.bridge.WritableMap
import com.prilania.android.reactnative.bean.EventData
import org.simple.eventbus.EventBus

suspend fun vehiclePushSubPage(rnParams: WritableMap){

    EventBus.getDefault().post(
        EventData("VehiclePushSubPage", rnParams),
        "LXRNDeviceEvent"
    )
}
