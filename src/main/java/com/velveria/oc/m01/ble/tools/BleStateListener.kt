/*
 * Callbacks reporting Bluetooth LE connection, disconnection, error and scanning state changes.
 */
package com.velveria.oc.m01.ble.tools

interface BleStateListener {

    fun onConnected()

    fun onDisconnected()

    fun onError()

    fun setScanning(scanning: Boolean)
}
