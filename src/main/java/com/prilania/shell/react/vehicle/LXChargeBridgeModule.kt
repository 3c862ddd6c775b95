/*
 * Exposes charging-pile operations to React Native JavaScript by forwarding each call to whatever
 * Callback2.instance.current() returns at call time. The module ties that holder to its own
 * lifetime: initialize hands it the React application context after the base setup, and invalidate
 * releases it before the base teardown. Promise methods reject with CHARGE_NOT_READY when no
 * service exists and otherwise resolve with the service's result.
 */
package com.prilania.shell.react.vehicle

import bk.Callback2

import com.facebook.fbreact.specs.NativeLXChargeBridgeModuleSpec
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.module.annotations.ReactModule

@ReactModule(name = LXChargeBridgeModule.NAME)
class LXChargeBridgeModule(reactContext: ReactApplicationContext) :
    NativeLXChargeBridgeModuleSpec(reactContext) {

    @Suppress("CompanionObjectInExtension")
    companion object {
        const val NAME = "LXChargeBridgeModule"
    }

    /**
     * Mirrors initialize in reverse order: the holder releases the context first, and only then is
     * the base module torn down.
     */
    override fun invalidate() {
        Callback2.instance.release(reactApplicationContext)
        super.invalidate()
    }

    override fun initialize() {
        super.initialize()
        Callback2.instance.initialize(reactApplicationContext)
    }

    /**
     * The service is looked up on every call instead of being cached, so a service set or cleared
     * after initialize is seen here. The same null check guards every promise method below.
     */
    override fun connectPile(request: ReadableMap, promise: Promise) {
        val service = Callback2.instance.current()
        if (service == null) {
            promise.reject("CHARGE_NOT_READY", "charge service not initialized")
            return
        }
        promise.resolve(service.connect(request))
    }

    override fun disconnectPile(request: ReadableMap, promise: Promise) {
        val service = Callback2.instance.current()
        if (service == null) {
            promise.reject("CHARGE_NOT_READY", "charge service not initialized")
            return
        }
        service.disconnect(request)
        // Resolves with null once disconnect returns, so JavaScript learns only that the call
        // completed and gets no value.
        promise.resolve(null)
    }

    override fun startCharging(request: ReadableMap, promise: Promise) {
        val service = Callback2.instance.current()
        if (service == null) {
            promise.reject("CHARGE_NOT_READY", "charge service not initialized")
            return
        }
        promise.resolve(service.startCharging(request))
    }

    override fun stopCharging(request: ReadableMap, promise: Promise) {
        val service = Callback2.instance.current()
        if (service == null) {
            promise.reject("CHARGE_NOT_READY", "charge service not initialized")
            return
        }
        promise.resolve(service.stopCharging(request))
    }

    override fun getSystemInfo(request: ReadableMap, promise: Promise) {
        val service = Callback2.instance.current()
        if (service == null) {
            promise.reject("CHARGE_NOT_READY", "charge service not initialized")
            return
        }
        promise.resolve(service.getSystemInfo(request))
    }

    /**
     * This call is synchronous, so with no service it returns an empty map instead of rejecting.
     */
    override fun subscribeEvents(request: ReadableMap): WritableMap = Callback2.instance.current()?.subscribeEvents(request) ?: Arguments.createMap()

    override fun unsubscribeEvents(subscriptionId: String) {
        // With no service present, the call does nothing.
        Callback2.instance.current()?.unsubscribeEvents(subscriptionId)
    }

    override fun setPileSettings(request: ReadableMap, promise: Promise) {
        val service = Callback2.instance.current()
        if (service == null) {
            promise.reject("CHARGE_NOT_READY", "charge service not initialized")
            return
        }
        promise.resolve(service.setPileSettings(request))
    }
}
