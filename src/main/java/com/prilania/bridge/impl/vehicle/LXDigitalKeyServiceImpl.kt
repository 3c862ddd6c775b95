/*
 * Bridges a React Native digital-key module to the app's BLE key controller, vehicle data,
 * preference store and encryption provider. Each override reads a ReadableMap or VIN, calls the
 * shared BleKeyControl singleton or BlePreferencesHelper, and returns a WritableMap or plain value
 * for the JavaScript side. Runtimes created per React context are tracked in a concurrent set, and
 * each one removes itself through a callback. Upgrade-state queries are keyed by account and VIN
 * and go through upgradeQueries, which is given readUpgradeState as its reader. invalidate tears
 * down all runtimes first and then releases upgradeQueries.
 */
package com.prilania.bridge.impl.vehicle

import account.AccountSession
import android.os.Bundle
import android.os.RemoteException
import bridge.DigitalKeyBridge
import bridge.DigitalKeyModuleHandle
import com.jalsania.base.base.BaseApplication
import com.velveria.lib.ble.business.BleManager
import com.velveria.lib.ble.business.constant.ConnectStatus
import com.velveria.mall.entity.responsebody.VehiclesBaseBean
import com.velveria.oc.business.home.ui.HomeActivity
import com.velveria.oc.m01.ble.entrance.BleKeyControl
import com.velveria.oc.m01.ble.entrance.BleParams
import com.velveria.oc.m01.ble.entrance.icce.ICCELiAutoService
import com.velveria.oc.m01.ble.lib.fastble.utils.HexUtil
import com.velveria.oc.m01.ble.lib.model.BleKeyInvalidReasonManager
import com.velveria.oc.m01.ble.lib.model.BlePreferencesHelper
import com.velveria.oc.m01.ble.lib.model.DigitalKeyAuthMaterialStore
import com.velveria.oc.m01.ble.lib.tools.status.BleStatusData
import com.velveria.oc.m01.ble.multi.MultiSwitchUtils
import com.velveria.oc.m01.ble.multi.MultiVehicleSwitcher
import com.velveria.oc.m01.common.permissions.BlePermissions
import com.velveria.oc.m01.vehicle.VehicleControlDockingDelegate
import com.velveria.oc.m01.vehicle.helper.VehicleHelper
import com.velveria.oc.m01.vehicle.manager.VehicleBasicDataManager
import com.velveria.oc.m01.vendor.vivo.VivoVendor
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.prilania.android.log.logcat.LogWriter
import com.prilania.helper.ByteArrayConverter
import encryption.DataStoreEncryptProvider
import logging.Logger
import org.json.JSONException
import vendor.VendorProvider
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.functions.Function1

public class LXDigitalKeyServiceImpl : DigitalKeyBridge {
    /**
     * Holds every runtime handed out by createRuntime; it is a concurrent key set so that adds,
     * self-removals and the snapshot taken in invalidate can interleave without a
     * ConcurrentModificationException.
     */
    private val runtimes = ConcurrentHashMap.newKeySet<CustomMediaSuccessDialog>()
    /**
     * Constructed with readUpgradeState as the function that computes a state for each
     * DigitalKeyUpgradeKey passed to request in queryUpgradeState.
     */
    private val upgradeQueries = MediaInfo(::readUpgradeState)

    override fun getNativeComponentNames(): WritableMap {
        return Arguments.createMap().apply {
            putString("appActivity", HomeActivity::class.java.name)
            putString("appService", ICCELiAutoService::class.java.name)
        }
    }

    /**
     * supported mirrors the global digital-key flag. synchronousSupported is false when there is
     * no current vehicle; otherwise it is true only when supported and either the VIN is not bound
     * or the BLE permission state is nonzero. Example: supported, VIN bound and checkState 0 give
     * false, while the same with checkState 1 gives true.
     */
    override fun getDigitalKeyCapabilities(request: ReadableMap): WritableMap {
        val vehicle = currentVehicle()
        val configured = VehicleHelper.isDigitalKeySupported()
        val available = vehicle?.let {
            val vendor = VendorProvider.current()
            val isMultiSwitch = MultiSwitchUtils.isMultiSwitch(BaseApplication.getInstance())
            // In multi-switch mode with a VivoVendor the vendor answers the binding check;
            // otherwise the docking delegate answers, and a missing delegate counts as bound. A
            // null VIN is checked as an empty string.
            val configuredByVin = if (isMultiSwitch && vendor is VivoVendor) {
                vendor.isVinBound(it.getVin().orEmpty())
            } else {
                VehicleControlDockingDelegate.getInstance(BaseApplication.getInstance())?.isAuthorized(it.getVin().orEmpty()) ?: true
            }
            configured && (!configuredByVin || BlePermissions.checkState(BaseApplication.getInstance()) != 0)
        } ?: false
        return Arguments.createMap().apply {
            putBoolean("supported", configured)
            putBoolean("synchronousSupported", available)
        }
    }

    override fun createPairRequest2(request: ReadableMap): WritableMap {
        Logger.info(TAG, "createPairRequest", LogWriter.getDefault())
        val pairResult = BleKeyControl.getSingleInstance(BaseApplication.getInstance()).createPairRequest()
        Logger.info(TAG, "createPairRequest, pairResult:$pairResult", LogWriter.getDefault())
        return buildResultMap(pairResult)
    }

    override fun createConnectRequest2(request: ReadableMap): WritableMap {
        Logger.info(TAG, "createConnectRequest", LogWriter.getDefault())
        val connectResult = BleKeyControl.getSingleInstance(BaseApplication.getInstance()).createConnectRequest()
        Logger.info(TAG, "createConnectRequest, result:$connectResult", LogWriter.getDefault())
        return buildResultMap(connectResult)
    }

    @Throws(RemoteException::class)
    override fun updateConnect2(request: ReadableMap) {
        // customConfig is optional; without it the Bundle stays empty, and switchVehicle, if
        // reached, receives null VINs.
        val customConfig = MapUtils.optMap(request, "customConfig")
        val vin = customConfig?.let { MapUtils.optString(it, "vin") }
        val lastVin = customConfig?.let { MapUtils.optString(it, "lastVin") }
        val signalData = MapUtils.optString(request, "signalData")
        // Logs only whether signalData is present, never its contents.
        Logger.info(
            TAG,
            "update connect, vin:$vin, lastVin:$lastVin, signalPresent:${!signalData.isNullOrEmpty()}",
            LogWriter.getDefault(),
        )
        val updatePayload = Bundle().apply {
            if (customConfig != null) {
                // The signal string goes under reconnect_standard_data, empty when absent;
                // customConfig entries are copied afterwards, so a config key of the same name
                // overwrites it.
                putString("reconnect_standard_data", MapUtils.optString(request, "signalData").orEmpty())
                val iterator = customConfig.getEntryIterator()
                while (iterator.hasNext()) {
                    val key = iterator.next().key
                    // Entries for which optString yields null are skipped rather than stored.
                    val value = MapUtils.optString(customConfig, key) ?: continue
                    putString(key, value)
                }
            }
        }
        val context = BaseApplication.getInstance()
        BleKeyControl.getSingleInstance(context).updateConnect(updatePayload)
        val previousVin = customConfig?.let { MapUtils.optString(it, "lastVin") }
        // In multi-switch mode the switcher gets both VINs and a source tag. Otherwise, only a
        // known previous VIN triggers unregistering its car-found option with the current vendor,
        // and a null vendor skips that step.
        if (MultiSwitchUtils.isMultiSwitch(context)) {
            MultiVehicleSwitcher.switchVehicle(
                context,
                previousVin,
                customConfig?.let { MapUtils.optString(it, "vin") },
                "rn_update_connect",
            )
        } else if (previousVin != null) {
            Logger.info(
                TAG,
                "update connect, unRegisterBleCarFoundOption lastVin:$previousVin",
                LogWriter.getDefault(),
            )
            VendorProvider.current()?.unRegisterBleCarFoundOption(context, previousVin)
        }
    }

    /**
     * Blank VINs are ignored apart from the log line. If BLE is not marked open for this VIN, its
     * stored invalid-key reason is cleared before the key is stopped.
     */
    override fun stopDigitalKeySession(vin: String) {
        Logger.info("ble_tur_mod", "stop ble key, vin:$vin, valid:${!vin.isBlank()}", LogWriter.getDefault())
        if (!vin.isBlank()) {
            if (!BlePreferencesHelper.getInstance(BaseApplication.getInstance()).isBleOpen(vin)) {
                BleKeyInvalidReasonManager.clear(BaseApplication.getInstance(), vin)
            }
            BleKeyControl.getSingleInstance(BaseApplication.getInstance()).stopBleKey(vin)
        }
    }

    /**
     * Builds BleParams from the VIN, the current vehicle's model id (empty when there is no
     * vehicle data) and the stored adjust state, then starts the key; a blank VIN does nothing and
     * is not logged.
     */
    override fun startDigitalKeySession(vin: String) {
        if (!vin.isBlank()) {
            Logger.info("ble_tur_mod", "start digital key session, vin:$vin", LogWriter.getDefault())
            val params = BleParams(vin)
            val modelId = VehicleBasicDataManager.getInstance().getVehiclesBaseBean()?.getModelId()
            params.setModuleCode(modelId ?: "")
            params.setBleAdjust(BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getKeyIsAdjustState())
            BleKeyControl.getSingleInstance(BaseApplication.getInstance()).startBleKey(params)
        }
    }

    @Throws(JSONException::class)
    override fun importKeyData(request: ReadableMap) {
        // Fields may sit under payload or at the top level of the request. Missing fields are
        // saved as empty strings, and the store's return value is only logged.
        val payload = MapUtils.optMap(request, "payload") ?: request
        val imported = DigitalKeyAuthMaterialStore.getInstance().save(
            MapUtils.optString(payload, "vin").orEmpty(),
            MapUtils.optString(payload, "bleVersion").orEmpty(),
            MapUtils.optString(payload, "btKeyIndex").orEmpty(),
            MapUtils.optString(payload, "btKey").orEmpty(),
            MapUtils.optString(payload, "btKeySign").orEmpty(),
            MapUtils.optString(payload, "ncuNonce").orEmpty(),
            MapUtils.optString(payload, "ncuDk").orEmpty(),
        )
        Logger.info(
            TAG,
            "importKeyData vin=${MapUtils.optString(payload, "vin")}, saved=$imported",
            LogWriter.getDefault(),
        )
    }

    /**
     * A missing key makes this a no-op. With isEncrypt true, the value is written only when an
     * encryptor exists and returns a result; otherwise an error is logged and any earlier value
     * stays in place.
     */
    override fun setStringItem(request: ReadableMap) {
        val key = MapUtils.optString(request, "key") ?: return
        val rawValue = MapUtils.optString(request, "value").orEmpty()
        val encrypted = MapUtils.optBoolean(request, "isEncrypt") ?: false
        val value = if (encrypted) {
            val encryptor = DataStoreEncryptProvider.get()
            val encryptedValue = encryptor?.encrypt(rawValue)
            if (encryptor == null || encryptedValue == null) {
                Logger.error(
                    TAG,
                    "set item failed, encryptor or encrypted result is null",
                    LogWriter.getDefault(),
                )
                return
            }
            encryptedValue
        } else {
            rawValue
        }
        BlePreferencesHelper.getInstance(BaseApplication.getInstance()).setString(key, value)
        Logger.info(TAG, "set item completed, encrypted:$encrypted", LogWriter.getDefault())
    }

    /**
     * Mirrors setStringItem: a missing key, a missing encryptor or a null decrypt result all yield
     * an empty string, so callers cannot tell absence apart from an empty stored value.
     * Unencrypted reads return the stored string as is.
     */
    override fun getStringItem(request: ReadableMap): String {
        val key = MapUtils.optString(request, "key") ?: return ""
        val encrypted = MapUtils.optBoolean(request, "isEncrypt") ?: false
        val rawValue = BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getString(key)
        if (!encrypted) return rawValue
        val encryptor = DataStoreEncryptProvider.get()
        if (encryptor == null) {
            Logger.error(TAG, "get item failed, dataStoreEncrypt is null", LogWriter.getDefault())
            return ""
        }
        return encryptor.decrypt(rawValue) ?: return ""
    }

    /**
     * The JavaScript number arrives as a double and is truncated toward zero, so 3.9 is stored as
     * 3; a missing key or value skips the write.
     */
    override fun setIntItem(request: ReadableMap) {
        val key = MapUtils.optString(request, "key") ?: return
        val value = MapUtils.optDouble(request, "value")
            ?.toInt()
            ?: return
        BlePreferencesHelper.getInstance(BaseApplication.getInstance()).setInt(key, value)
        Logger.info(TAG, "set int item completed", LogWriter.getDefault())
    }

    override fun getIntItem(request: ReadableMap): Double {
        // Ints are widened to double for the JavaScript side; a missing key yields 0.0.
        val key = MapUtils.optString(request, "key") ?: return 0.0
        return BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getInt(key).toDouble()
    }

    override fun getConnectionState(request: ReadableMap): WritableMap {
        // Falls back to the stored VIN when the request has no VIN or a blank one.
        val vin = MapUtils.optString(request, "vin")?.takeUnless { it.isBlank() }
            ?: BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getVin()
        val connection = BleManager.getInstance().findDevice(vin)
        val controller = BleKeyControl.getSingleInstance(BaseApplication.getInstance())
        val fallbackConnected = controller.isBleConnected
        val status = connection?.connectStatus()
        // A found device in BT_CONNECTED, VERIFIED or VEHICLE_IDLE counts as connected. The
        // controller's own flag decides only when the status is null, so a device in any other
        // status reports unconnected even if the controller flag is true.
        val connected = status == ConnectStatus.BT_CONNECTED ||
            status == ConnectStatus.VERIFIED ||
            status == ConnectStatus.VEHICLE_IDLE ||
            status == null && fallbackConnected
        // The device's RSSI is used when present; otherwise the shared status singleton's last
        // value is used.
        val rssi = connection?.rssi() ?: BleStatusData.getSingleton().rssi
        return Arguments.createMap().apply {
            putBoolean("connected", connected)
            // state is the lowercased enum name, so VERIFIED becomes verified; with no status it
            // is connected or unconnected, taken from the fallback flag.
            putString(
                "state",
                status?.name?.lowercase(Locale.ROOT)
                    ?: if (fallbackConnected) "connected" else "unconnected",
            )
            putBoolean(
                "paired",
                controller.iCCEBleKeyController?.isBonded == true,
            )
            // Int.MAX_VALUE means no RSSI reading is available
            if (rssi != Int.MAX_VALUE) putDouble("rssi", rssi.toDouble())
            putDouble("updatedAt", System.currentTimeMillis().toDouble())
        }
    }

    override fun sendBleData(request: ReadableMap) {
        val encrypted = MapUtils.optBoolean(request, "isEncrypt") ?: false
        // A missing businessId returns without sending. The double is narrowed to Int and then to
        // Byte, so 300.0 becomes 44 (300 minus 256).
        val businessId = MapUtils.optDouble(request, "businessId") ?: return
        val payload = MapUtils.optArray(request, "data")
        val priority = MapUtils.optString(request, "priority")
        val payloadBytes = ByteArrayConverter.fromReadableArray(payload)
        val controller = BleKeyControl.getSingleInstance(BaseApplication.getInstance())
        val businessData = controller.wrapBusinessData(
            encrypted,
            businessId.toInt().toByte(),
            payloadBytes,
        )
        // Priority strings map case-insensitively to controller levels: high to 1,
        // normal_clearable to 2, and anything else or missing to 0.
        val level = when {
            priority.equals("high", ignoreCase = true) -> 1
            priority.equals("normal_clearable", ignoreCase = true) -> 2
            else -> 0
        }
        Logger.info(
            TAG,
            "send ble data, isEncrypt:$encrypted, businessId:$businessId, bytes:" +
                HexUtil.encodeHexStr(payloadBytes) + ", level:$priority, wrapBusinessData:" +
                HexUtil.encodeHexStr(businessData) + ", size:${payloadBytes.size}",
            LogWriter.getDefault(),
        )
        // The wrapped bytes go to the controller as a hex string rather than as raw bytes.
        controller.sendBleData(HexUtil.encodeHexStr(businessData), level)
    }

    /**
     * Computes the upgrade state for one account and VIN. check throws IllegalStateException if
     * the active account differs from the key, both before and after reading, so no state is
     * returned when the account changed during the read. A blank VIN returns the configured flag
     * with both other flags false.
     */
    private fun readUpgradeState(request: DigitalKeyUpgradeKey): DigitalKeyUpgradeState {
        check(request.accountId == AccountSession.currentAccountId()) {
            "DigitalKey account changed"
        }
        val context = BaseApplication.getInstance()
        val vehicleConfigured = VehicleHelper.isDigitalKeySupported()
        if (request.vin.isBlank()) {
            return DigitalKeyUpgradeState(vehicleConfigured, false, false)
        }
        val singleVin = VehicleControlDockingDelegate.getInstance(context)?.isAuthorized(request.vin) ?: true
        val vendor = VendorProvider.current()
        // purchased uses the vendor's binding check in multi-switch mode with a VivoVendor.
        // Otherwise it uses the docking delegate's answer, which counts as bound when no delegate
        // exists.
        val purchased = if (MultiSwitchUtils.isMultiSwitch(context) && vendor is VivoVendor) {
            vendor.isVinBound(request.vin)
        } else {
            singleVin
        }
        val enabled = BlePermissions.checkState(context) == 0
        // The account may have changed while the state was being read
        check(request.accountId == AccountSession.currentAccountId()) {
            "DigitalKey account changed"
        }
        // The second flag is configured and either not purchased or permission not in state 0; the
        // third is bound per the docking delegate and permission state 0. Example: configured,
        // bound and state 0 give (true, false, true).
        return DigitalKeyUpgradeState(
            vehicleConfigured,
            vehicleConfigured && (!purchased || !enabled),
            singleVin && enabled,
        )
    }

    /**
     * Each runtime gets a callback that removes it from runtimes, and it is added to the set right
     * after construction.
     */
    override fun createRuntime(context: ReactApplicationContext): DigitalKeyModuleHandle {
        return CustomMediaSuccessDialog(this, context) { runtime ->
            runtimes.remove(runtime)
        }.also(runtimes::add)
    }

    override fun invalidate() {
        // Iterates a copy because the runtimes' removal callbacks can change the set during the
        // loop; runtimes are invalidated before upgradeQueries is released.
        runtimes.toList().forEach(CustomMediaSuccessDialog::invalidate)
        upgradeQueries.release()
    }

    fun stopUpgradeQueries() = upgradeQueries.stop()

    fun queryUpgradeState(vin: String, callback: Function1<Result<DigitalKeyUpgradeState>, Unit>) {
        // A blank VIN falls back to the current vehicle's VIN, or to empty when there is no
        // vehicle. The key captures the account at request time so readUpgradeState can reject the
        // query if the account has since changed.
        val boundVin = vin.takeUnless { it.isBlank() } ?: currentVehicle()?.getVin().orEmpty()
        upgradeQueries.request(
            DigitalKeyUpgradeKey(AccountSession.currentAccountId(), boundVin),
            callback,
        )
    }

    private fun currentVehicle(): VehiclesBaseBean? =
        VehicleBasicDataManager.getInstance().getVehiclesBaseBean()

    /**
     * Maps a controller code to the shape the JavaScript side reads: 0 and -19 are successful, -19
     * also sets deviceAlreadyBonded, and any other code is unsuccessful; request is always empty.
     * Example: -19 gives resultCode -19, successful true and deviceAlreadyBonded true.
     */
    private fun buildResultMap(result: Int): WritableMap {
        val deviceAlreadyBonded = result == -19
        return Arguments.createMap().apply {
            putString("request", "")
            putMap(
                "metadata",
                Arguments.createMap().apply {
                    putInt("resultCode", result)
                    putBoolean(
                        "successful",
                        result == 0 || deviceAlreadyBonded,
                    )
                    putBoolean("deviceAlreadyBonded", deviceAlreadyBonded)
                },
            )
        }
    }

    companion object {
        private const val TAG = "LXDigitalKeyService"
    }
}
