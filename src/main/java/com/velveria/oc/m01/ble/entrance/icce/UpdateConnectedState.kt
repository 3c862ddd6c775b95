/*
 * Converts the IntRef's current value with transformState and passes it to onConnectStatusChanged.
 */
package com.velveria.oc.m01.ble.entrance.icce

import kotlin.jvm.internal.Ref

fun ICCEBleKeyController.updateConnectedState(state: Ref.IntRef) =
    onConnectStatusChanged(transformState(state.element))
