/*
 * Routes vehicle signal data points for a single vehicle into the shared VSS data manager and
 * sends related side updates to the terminal. Subscription updates pass only when their subscribe
 * id is in the shared callback map. They may record an online timestamp and trigger owner-account
 * and baffle-config syncs on the raw path. The path is then normalized, the value parsed, the data
 * map updated and a vehicle track sent. Query results take a shorter route into a separate query
 * map, with only the baffle sync.
 */
package com.velveria.lib.vehicle.limesh.x.livenet.vss

import com.velveria.lib.vehicle.demand.TerminalCapable
import com.velveria.lib.vehicle.limesh.x.common.model.VehicleMapObject
import com.velveria.lib.vehicle.limesh.x.logging.MeshLogEvent
import com.velveria.lib.vehicle.limesh.x.logging.MeshLogger
import com.velveria.lib.vehicle.limesh.x.logging.MeshTraceContext
import com.velveria.lib.vehicle.limesh.x.manger.XVssDataManager
import com.velveria.lib.vehicle.limesh.x.sdk.helper.XVehicleMeshBasicHelper
import com.velveria.lib.vehicle.limesh.x.sdk.model.LXAccountModel
import com.velveria.lib.vehicle.limesh.x.sdk.model.LXVehicleTrack
import com.velveria.lib.vehicle.limesh.x.sdk.model.TrackEvent
import com.velveria.lib.vehicle.limesh.x.sdk.utils.LXJsonUtil
import com.google.gson.JsonPrimitive
import com.prilania.livenet.mobile.DataPoint

import java.util.concurrent.ConcurrentHashMap

internal class LiveNetVssBusinessDispatcher(
    private val terminalCapable: TerminalCapable,
    private val currentVin: String,
    private val vehicleStateCallbackMap: ConcurrentHashMap<String, VehicleMapObject>,
    private val pathNormalizer: LiveNetVssPathNormalizer,
    private val logger: MeshLogger,
    private val traceProvider: (String?) -> MeshTraceContext
) {
    fun dispatchObtain(subscribeId: String) {
        // "notifyVss" is always skipped, even when it is present in the callback map.
        if (subscribeId == "notifyVss") {
            logger.debug(MeshLogEvent.VSS_DISPATCH, traceProvider(subscribeId), "stage=skip reason=notifyVss")
            return
        }
        // Only ids present in the shared map trigger a full data-changed callback; others are only
        // logged.
        if (vehicleStateCallbackMap.containsKey(subscribeId)) {
            XVssDataManager.getInstance().dataChangedAllCallback(subscribeId)
            logger.debug(MeshLogEvent.VSS_DISPATCH, traceProvider(subscribeId), "stage=dataChangedAllCallback")
        } else {
            logger.debug(MeshLogEvent.VSS_DISPATCH, traceProvider(subscribeId), "stage=skip reason=missingSubscribe")
        }
    }

    fun dispatchSubscribe(subscribeId: String, dataPoint: DataPoint) {
        if (!vehicleStateCallbackMap.containsKey(subscribeId)) {
            logger.debug(
                MeshLogEvent.VSS_DISPATCH,
                traceProvider(subscribeId),
                "stage=skip reason=missingSubscribe path=${dataPoint.path}"
            )
            return
        }
        // The timestamp is stored as a Long under a key prefixed with this vehicle's VIN, so
        // caches for different vehicles do not collide.
        if (XVehicleMeshBasicHelper.getInstance().isPutVehicleOnline(dataPoint.path)) {
            terminalCapable.cacheCapable.storeCache(
                "${currentVin}_VEHICLE_DATA_CACHE_TS",
                dataPoint.timestamp.toLong()
            )
            logger.debug(
                MeshLogEvent.VSS_DISPATCH,
                traceProvider(subscribeId),
                "stage=onlineCache path=${dataPoint.path} ts=${dataPoint.timestamp}"
            )
        }
        // Both syncs match on the raw data point path, before normalization, so their literal path
        // strings must match the incoming form.
        syncVehicleOwnerAccount(dataPoint.path, dataPoint.getValue())
        syncVehicleBaffleConfig(dataPoint.path, dataPoint.getValue())

        // The normalized path is used for the data map, the log and the track alike.
        val path = pathNormalizer.normalize(dataPoint.path)
        val value = parseVssValue(dataPoint.getValue())
        XVssDataManager.getInstance().updateDataMap(path, value, subscribeId)
        logger.info(
            MeshLogEvent.VSS_DISPATCH,
            traceProvider(subscribeId),
            "stage=updateDataMap path=${path} ts=${dataPoint.timestamp} value=${value}"
        )
        // A track is sent only when serialization returns non-null; otherwise nothing is sent and
        // nothing is logged.
        LXJsonUtil.toJson(
            LXVehicleTrack(path, value, dataPoint.timestamp, TrackEvent.VehicleFinish)
        )?.let {
            terminalCapable.meshBasicCapable.sendVehicleTrack(it)
            logger.debug(MeshLogEvent.VSS_DISPATCH, traceProvider(subscribeId), "stage=sendVehicleTrack path=${path}")
        }
    }

    fun updateQueryData(path: String, dataPoint: DataPoint) {
        // This path has no subscription check and no owner-account sync, and it uses the caller's
        // path rather than dataPoint.path.
        syncVehicleBaffleConfig(path, dataPoint.getValue())
        val value = parseVssValue(dataPoint.getValue())
        val normalizedPath = pathNormalizer.normalize(path)
        XVssDataManager.getInstance().updateQueryDataMap(normalizedPath, value)
        logger.debug(
            MeshLogEvent.VSS_DISPATCH,
            traceProvider(null),
            "stage=updateQueryData path=$normalizedPath ts=${dataPoint.timestamp}"
        )
    }

    fun clear() {}

    private fun parseVssValue(value: String): JsonPrimitive {
        // When LXJsonUtil returns null, the raw text is wrapped as a string primitive, so the
        // result is never null; for example, text that is not a JSON primitive stays as its
        // literal string.
        return LXJsonUtil.fromJson<JsonPrimitive>(value, JsonPrimitive::class.java) ?: JsonPrimitive(value)
    }

    private fun syncVehicleBaffleConfig(path: String, value: String) {
        if (path != "Vehicle.APP.Setting.Baffle") return
        terminalCapable.otherCapable.syncVehicleBaffleConfig(value)
        logger.info(MeshLogEvent.VSS_DISPATCH, traceProvider(null), "stage=syncVehicleBaffleConfig result=success", false)
    }

    private fun syncVehicleOwnerAccount(path: String, value: String) {
        if (path != "Vehicle.Account.Cloud.VehicleAccounts") return
        // If the value fails to parse, the method returns silently and nothing is cached or
        // synced.
        val accounts = LXJsonUtil.parseTypeObject<HashMap<String, LXAccountModel>>(value) ?: return
        // Only the first entry with role "X01-owner" is used; HashMap order is unspecified, so
        // with several owners the chosen one is arbitrary.
        val ownerAccountId = accounts.entries.firstOrNull { it.value.role == "X01-owner" }?.key ?: return
        terminalCapable.cacheCapable.storeCache("owner_account", ownerAccountId)
        terminalCapable.otherCapable.syncCarOwnerAccountID(currentVin, ownerAccountId)
        logger.info(
            MeshLogEvent.VSS_DISPATCH,
            traceProvider(null),
            "stage=syncOwnerAccount result=success accountSuffix=${ownerAccountId.takeLast(4)}",
            false
        )
    }
}
