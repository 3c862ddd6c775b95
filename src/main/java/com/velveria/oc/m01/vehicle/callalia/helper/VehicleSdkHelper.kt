/*
 * Sets up and tears down the vehicle managers for one vehicle and tracks whether that setup is in
 * place. initSdk checks the VehiclesBaseBean, releases any earlier managers and obtains up to
 * three managers for the vin with cache types 0, 1 and 2. It registers each non-null manager with
 * LXVehicleHelper and keeps the returned keys. releaseManagers removes those keys and resets the
 * flag. initVehicleSdk2, isVehicleSdkInitialized and releaseVehicleSdk delegate to initSdk,
 * isSdkInitialized and releaseManagers. Each method first asks PatchProxy.proxy and returns early
 * when it reports isSupported.
 */
package com.velveria.oc.m01.vehicle.callalia.helper

import android.text.TextUtils
import com.velveria.lib.vehicle.demand.TerminalCapable
import com.velveria.lib.vehicle.entrance.LXVehicleHelper
import com.velveria.lib.vehicle.entrance.LXVehicleManager
import com.velveria.lib.vehicle.model.BasicConfigDataManager
import com.velveria.mall.entity.responsebody.VehiclesBaseBean
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import logging3.AppLogger

class VehicleSdkHelper {
    companion object VehicleSdkInitializer {
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * 工具类的唯一标识ID，主要是便于在释放的时候，知道释放哪一个二方库实体
         */
        private val vehicleManagerKeys: ArrayList<String> = arrayListOf()

        /**
         * Only initSdk sets this to true. releaseManagers sets it back to false.
         */
        private var isInitialized = false

        @JvmStatic
        fun initVehicleSdk2(bean: VehiclesBaseBean?, terminalCapable: TerminalCapable) {
            // These three public entries pass null as the receiver and true as the fourth
            // argument. initSdk, isSdkInitialized and releaseManagers pass this and false instead.
            val proxy = PatchProxy.proxy(
                arrayOf<Any?>(bean, terminalCapable),
                null,
                changeQuickRedirect,
                true,
                5012727,
                arrayOf<Class<*>>(
                    VehiclesBaseBean::class.java, TerminalCapable::class.java
                ), Void.TYPE
            )
            if (proxy.isSupported) {
                return
            }
            initSdk(bean, terminalCapable)
        }

        @JvmStatic
        fun isVehicleSdkInitialized(): Boolean {
            val proxy = PatchProxy.proxy(
                arrayOfNulls<Any>(0), null, changeQuickRedirect, true,
                5012728, arrayOfNulls<Class<*>>(0), Boolean::class.javaPrimitiveType
            )

            if (proxy.isSupported) {
                return proxy.result as Boolean
            }

            return isSdkInitialized()
        }

        /**
         * Public entry point that unregisters the managers and clears isInitialized.
         */
        @JvmStatic
        fun releaseVehicleSdk() {
            val proxy = PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                null,
                changeQuickRedirect,
                true,
                5012729,
                arrayOfNulls<Class<*>>(0),
                Void.TYPE
            )

            if (proxy.isSupported) {
                return
            }

            releaseManagers()
        }

        @JvmStatic
        fun initSdk(vehiclesBaseBean: VehiclesBaseBean?, vehicleTerminalCapable: TerminalCapable) {
            val proxy = PatchProxy.proxy(
                arrayOf<Any?>(vehiclesBaseBean, vehicleTerminalCapable),
                this,
                changeQuickRedirect,
                false,
                5012724,
                arrayOf<Class<*>>(
                    VehiclesBaseBean::class.java, TerminalCapable::class.java
                ),
                Void.TYPE
            )

            if (proxy.isSupported) {
                return
            }

            // A null bean or an empty vin makes the method return silently, leaving any earlier
            // managers registered and isInitialized unchanged.
            if (vehiclesBaseBean == null) {
                return
            }
            if (TextUtils.isEmpty(vehiclesBaseBean.vin)) {
                return
            }
            AppLogger.debug("LxVehicleLibHelper", "initVehicleSdk()")
            // Releasing first stops vehicleManagerKeys from piling up keys when initSdk runs
            // again, and it keeps isInitialized false until the end of this method.
            releaseManagers()

            // finalCapable is a new TerminalCapable built field by field from the argument and
            // shared by all three managers. BasicConfigDataManager, just below, receives the
            // original object instead.
            val finalCapable = TerminalCapable(
                vehicleTerminalCapable.netCapable,
                vehicleTerminalCapable.cacheCapable,
                vehicleTerminalCapable.otherCapable,
                vehicleTerminalCapable.logCapable,
                vehicleTerminalCapable.bleCapable,
                vehicleTerminalCapable.trackCapable,
                vehicleTerminalCapable.basicCapable,
                vehicleTerminalCapable.meshBasicCapable,
                vehicleTerminalCapable.tempDataCapable
            )
            BasicConfigDataManager.getInstance().init(vehicleTerminalCapable);
            // Empty or null values are set to "" on the bean itself, so the caller's object is
            // changed before obtainManager reads it.
            if (TextUtils.isEmpty(vehiclesBaseBean.modelId)) {
                vehiclesBaseBean.modelId = ""
            }
            if (TextUtils.isEmpty(vehiclesBaseBean.materialCode)) {
                vehiclesBaseBean.materialCode = ""
            }
            // 按缓存类型 0、1、2 分别获取车辆管理器
            val obtainLocalManager = LXVehicleManager.obtainManager(
                vehiclesBaseBean.vin,
                vehiclesBaseBean.modelId,
                vehiclesBaseBean.materialCode,
                0,
                finalCapable
            )
            val obtainCacheFileManager = LXVehicleManager.obtainManager(
                vehiclesBaseBean.vin,
                vehiclesBaseBean.modelId,
                vehiclesBaseBean.materialCode,
                1,
                finalCapable
            )
            val obtainMemCacheManager = LXVehicleManager.obtainManager(
                vehiclesBaseBean.vin,
                vehiclesBaseBean.modelId,
                vehiclesBaseBean.materialCode,
                2,
                finalCapable
            )
            // The number passed to addVehicleManager is not the obtain type: the type-1 manager is
            // registered with 2, type 0 with 1, and type 2 with 0. A manager that obtainManager
            // returned as null is skipped and adds no key.
            obtainCacheFileManager?.let {
                vehicleManagerKeys.add(
                    LXVehicleHelper.instance
                        .addVehicleManager(obtainCacheFileManager, 2)
                )
            }
            obtainLocalManager?.let {
                vehicleManagerKeys.add(
                    LXVehicleHelper.instance
                        .addVehicleManager(obtainLocalManager, 1)
                )
            }
            obtainMemCacheManager?.let {
                vehicleManagerKeys.add(
                    LXVehicleHelper.instance.addVehicleManager(
                        obtainMemCacheManager,
                        0
                    )
                )
            }

            // The flag is set even if all three managers came back null and no key was stored.
            isInitialized = true

        }

        @JvmStatic
        fun isSdkInitialized(): Boolean {
            val proxy = PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                5012725,
                arrayOfNulls<Class<*>>(0),
                Boolean::class.javaPrimitiveType
            )
            if (proxy.isSupported) {
                return proxy.result as Boolean
            }
            // The flag only shows that initSdk reached its end since the last release, not that
            // any manager was registered.
            return isInitialized
        }

        @JvmStatic
        fun releaseManagers() {
            val proxy = PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                5012726,
                arrayOfNulls<Class<*>>(0),
                Void.TYPE
            )
            if (proxy.isSupported) {
                return
            }
            // Each stored key is removed from LXVehicleHelper, then the list is emptied. If
            // nothing was registered, the list is empty and only isInitialized is reset.
            vehicleManagerKeys.toList().forEach {
                LXVehicleHelper.instance.removeManagerWithKey(it)
            }
            vehicleManagerKeys.clear()
            isInitialized = false
        }
    }
}
