/*
 * Wraps a single RVSSMap that stores vehicle signal values under dotted paths, and links it
 * through ports from a source URI, built from the vehicle id and the account id, to a destination
 * URI built from the vehicle id. The constructor chooses from the stored app version whether
 * source data is cleared, installs sync callbacks and opens the first port. Port ids collect in a
 * list that disconnect unports, and subscription ids are kept per tag for unsubscribe and
 * clearLiMeshAll. Reads turn stored JSON into a JsonPrimitive inside an LXVssValue. obtainVssList
 * pushes those values into XVssDataManager, and subscribeVssList forwards change notifications to
 * LXVehicleVssService. After release the map is null, so map calls become no-ops and reads return
 * an empty LXVssValue.
 */
package com.velveria.lib.vehicle.limesh.x.sdk.delegate

import com.velveria.lib.vehicle.ktexpand.toJson
import com.velveria.lib.vehicle.limesh.x.XLiMeshDataManager
import com.velveria.lib.vehicle.limesh.x.manger.XVssDataManager
import com.velveria.lib.vehicle.limesh.x.sdk.common.service.LXVehicleVssService
import com.velveria.lib.vehicle.limesh.x.sdk.helper.XVehicleMeshBasicHelper
import com.velveria.lib.vehicle.limesh.x.sdk.model.LXVssValue
import com.velveria.lib.vehicle.limesh.x.sdk.utils.LXJsonUtil
import com.velveria.lib.vehicle.limesh.x.sdk.utils.LXUriUtils
import com.velveria.lib.vehicle.limesh.x.sdk.utils.LXVehicleUtils
import com.velveria.lib.vehicle.limesh.x.sdk.utils.LiMeshLog
import com.google.gson.JsonPrimitive
import com.prilania.limesh.nativelib.sb.PortStreamOptions
import com.prilania.limesh.nativelib.sb.vss.RVSSMap
import com.prilania.limesh.nativelib.sb.vss.RVSSMapDelegate
import com.prilania.limesh.nativelib.sb.vss.RVSSMapKeyVarsType
import com.prilania.limesh.nativelib.sb.vss.RVSSMapOptions
import com.prilania.limesh.nativelib.sb.vss.RVSSMapSubscriptionOptions
import com.prilania.limesh.nativelib.sb.vss.RVSSMapValue
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

class LXVssDelegate {

    var TAG = "LXVssDelegate"
    /**
     * True only when the stored app version is not older than the current one, so the existing
     * data is kept; false when the source data is cleared. Only the constructor sets it.
     */
    var isSyncVssDone: Boolean = false
        private set

    /**
     * Maps a caller tag to the id returned by subscribe; a second subscribe under the same tag
     * replaces the stored id.
     */
    private val mVssTagConcurrentMap: ConcurrentMap<String, String> = ConcurrentHashMap()
    /**
     * Port ids from port(); an empty string is added when port returns null.
     */
    private val mMetaVssArrayList = ArrayList<String>()

    private var mRVSSMap: RVSSMap? = null

    init {
        // Construction fails here, before any map or port exists, when the bridge is missing.
        if (XLiMeshDataManager.instance.meshProxyBridgeImpl == null) {
            throw RuntimeException("LiMesh init bridge exception.")
        }
        val sourceUri = LXUriUtils.vssSourceUri(
            XLiMeshDataManager.instance.vin,
            XLiMeshDataManager.instance.terminalCapable.otherCapable.accountID
        )
        val destUri = LXUriUtils.vssDestUri(XLiMeshDataManager.instance.vin)

        // The stored version lives under the key vin + "appVersion" and is compared with the
        // bridge's current version code.
        val cacheVersion =
            XLiMeshDataManager.instance.terminalCapable.cacheCapable
                .getInt(XLiMeshDataManager.instance.vin + "appVersion")

        val appVersionInfo = XLiMeshDataManager.instance.meshProxyBridgeImpl!!.appVersionCode()
        //初始化
        val options = RVSSMapOptions()
        options.sourceId = sourceUri
        // The database file is per vehicle, named from vin + "vss.db".
        options.databaseFileName =
            XVehicleMeshBasicHelper.getInstance().getMeshDb(XLiMeshDataManager.instance.vin + "vss.db")
        options.tableName = "vss_map"
        options.specContent =  XVehicleMeshBasicHelper.getInstance().getVssSpecContent()

        // Example: stored 3 and current 4 stores 4, clears source data and leaves isSyncVssDone
        // false; stored 4 and current 4 keeps the data and sets it true.
        if (appVersionInfo > cacheVersion) {
            isSyncVssDone = false
            XLiMeshDataManager.instance.terminalCapable.cacheCapable
                .storeCache(XLiMeshDataManager.instance.vin + "appVersion", appVersionInfo)
            options.clearSourcesData = true
        } else {
            isSyncVssDone = true
            options.clearSourcesData = false
        }
        LiMeshLog.info("vss clearSourcesData:" + options.clearSourcesData)
        mRVSSMap = RVSSMap(options)
        // Read once and captured by the delegate below, so the value does not change for this
        // instance. If it was false, every onSynced call stores the flag and calls meshSync(true)
        // again.
        val meshSyncValue = XLiMeshDataManager.instance.terminalCapable.cacheCapable
            .getBoolean("meshSync_" + XLiMeshDataManager.instance.vin)
        //回调代理
        mRVSSMap?.setDelegate(object : RVSSMapDelegate {
            override fun willCreatePortStream(): PortStreamOptions {
                return PortStreamOptions()
            }

            override fun onPortStreamDisconnected(peer: Map<String, Any>?) {
                LiMeshLog.info("vss onPortStreamDisconnected")
            }

            override fun onSynced(peers: Map<String, Any>?) {
                LiMeshLog.info("vss init onSynced")
                if (!meshSyncValue) {
                    XLiMeshDataManager.instance.terminalCapable.cacheCapable
                        .storeCache("meshSync_" + XLiMeshDataManager.instance.vin, true)
                    XLiMeshDataManager.instance.meshProxyBridgeImpl?.meshSync(true)
                }
                LiMeshLog.info("vss onSynced，info:" + peers?.get("portId"))
            }

            override fun onPortStreamConnected(peer: Map<String, Any>?) {
                LiMeshLog.info("vss onPortStreamConnected")
            }
        })
        // The id is added even when it is empty, which makes disconnect attempt to unport it.
        val portId = mRVSSMap?.port(sourceUri, destUri) ?: ""
        mMetaVssArrayList.add(portId)
        // When an earlier run had already synced, the bridge is told meshSync(false) at startup,
        // before any new sync callback.
        if (meshSyncValue) {
            XLiMeshDataManager.instance.meshProxyBridgeImpl?.meshSync(false)
        }
    }

    /**
     * 清除订阅关系并断开 port 连接
     */
    private fun chargeVssMap() {
        // Cancels every stored subscription and empties the tag map before closing ports. The
        // RVSSMap instance itself is kept, so reconnect can open a new port afterwards.
        if (mVssTagConcurrentMap.isNotEmpty()) {
            for (entry in mVssTagConcurrentMap.entries) {
                val subscribeId = entry.value
                mRVSSMap?.unsubscribe(subscribeId)
            }
            mVssTagConcurrentMap.clear()
        }
        disconnect()
    }

    private fun obtainForTemplateValue(
        path: String,
        accountId: String
    ): LXVssValue {
        // The account id is passed as a key variable, and the result map is keyed by concrete
        // paths.
        val keyVars = RVSSMapKeyVarsType()
        keyVars["AccountId"] = accountId
        val dataPointHashMap = mRVSSMap?.valuesForTemplatePath(path, keyVars)

        // Example: "Vehicle.{{AccountId}}.Name" with account "42" looks up "Vehicle.42.Name".
        val pathReal = path.replace("{{AccountId}}", accountId)
        val dataPoint = dataPointHashMap?.get(pathReal)
        val lxVssValue = LXVssValue()
        // With no data point or no value, the result keeps its default value, a null key and ts
        // 0.0.
        if (null != dataPoint?.value) {
            lxVssValue.value = LXJsonUtil.fromJson<JsonPrimitive>(dataPoint.value, JsonPrimitive::class.java) as JsonPrimitive?
        }
        lxVssValue.key = dataPoint?.sourceId
        lxVssValue.ts = dataPoint?.ts ?: 0.0
        return lxVssValue
    }

    fun clearLiMeshAll() {
        chargeVssMap()
    }

    fun disconnect() {
        // Iterates a copy of the list, then clears it. An empty list only logs an error.
        if (mMetaVssArrayList.isNotEmpty()) {
            val vssMetaList = mMetaVssArrayList.toList()
            for (toPortId in vssMetaList) {
                mRVSSMap?.unport(toPortId)
            }
            mMetaVssArrayList.clear()
            LiMeshLog.info("vss unPort success")
        } else {
            LiMeshLog.error("vss unPort portId null")
        }
    }

    fun obtainVssList(tid: String?, subscribeId: String, paths: List<String>?) {
        if (null == mRVSSMap) {
            LiMeshLog.error("obtainVssList is null")
            return
        }
        if (paths.isNullOrEmpty()) {
            LiMeshLog.error("obtainVssList paths is null")
            return
        }
        // A null path stops the whole loop and skips the event at the end, so paths already read
        // stay updated.
        for (path in paths) {
            if (null == path) {
                LiMeshLog.error("obtainVssList path is null")
                return
            }
            // For template paths the vehicle owner id is read from VehicleAccounts. The current
            // account is used when the path keeps the current account, the owner is unknown or it
            // equals the current account; otherwise the owner id is used.
            if (LXVehicleUtils.isForTemplatePath(path)) {
                val vehicleAccounts =
                    obtainVssValue("Vehicle.Account.Cloud.VehicleAccounts")
                val idNumber = LXVehicleUtils.getVehicleOwnerAccountId(vehicleAccounts)
                val currentAccountId =
                    XLiMeshDataManager.instance.terminalCapable.otherCapable.accountID

                val queryAccountID = if (LXVehicleUtils.isKeepCurrentAccountId(path) || null == idNumber || idNumber == currentAccountId) {
                    currentAccountId
                } else {
                    idNumber
                }
                // An empty account id skips the data map update for this path only.
                if (!LXVehicleUtils.isEmpty(queryAccountID)) {
                    val accountDataPoint = obtainForTemplateValue(path, queryAccountID)
                    val jsonAccountValue = accountDataPoint.value
                    XVssDataManager.getInstance().updateQueryDataMap(path, jsonAccountValue)
                }
            } else {
                val dataPointValue = obtainVssValue(path)

                // For these paths the data point time is stored as a Long, dropping any fraction,
                // under vin + "_VEHICLE_DATA_CACHE_TS".
                if (XVehicleMeshBasicHelper.getInstance().isPutVehicleOnline(path)) {
                    XLiMeshDataManager.instance.terminalCapable.cacheCapable.storeCache(
                        XLiMeshDataManager.instance.vin + "_VEHICLE_DATA_CACHE_TS", dataPointValue.ts.toLong()
                    )
                }
                val jsonAccountValue = dataPointValue.value
                XVssDataManager.getInstance().updateQueryDataMap(path, jsonAccountValue)
            }
        }
        // The "notifyVss" id refreshes the data map but sends no obtain event.
        if ("notifyVss" == subscribeId) {
            return
        }
        LXVehicleVssService.instance.obtainEvent(tid, subscribeId)
    }

    fun obtainVssValue(path: String?): LXVssValue {
        // Any path containing "AccountId" is resolved with the current account, without the owner
        // lookup that obtainVssList does.
        if (path?.contains("AccountId") == true) {
            val fromId = XLiMeshDataManager.instance.terminalCapable.otherCapable.accountID
            return obtainForTemplateValue(path, fromId)
        }
        // A null path is queried as an empty path, and the result map is then looked up with the
        // null key.
        val dataPointHashMap = mRVSSMap?.valuesForPath(path ?: "")
        val dataPoint = dataPointHashMap?.get(path)
        val lxVssValue = LXVssValue()
        if (null != dataPoint?.value) {
            lxVssValue.value = LXJsonUtil.fromJson<JsonPrimitive>(dataPoint.value, JsonPrimitive::class.java)
        }
        lxVssValue.key = dataPoint?.sourceId
        lxVssValue.ts = dataPoint?.ts ?: 0.0
        return lxVssValue
    }


    /**
     * 重新连接，只重链接port, 保持rvssMap实例，继续工作
     */
    fun reconnect() {
        val sourceUri = LXUriUtils.vssSourceUri(
            XLiMeshDataManager.instance.vin,
            XLiMeshDataManager.instance.terminalCapable.otherCapable.accountID
        )
        val destUri = LXUriUtils.vssDestUri(XLiMeshDataManager.instance.vin)
        // Adds one more port id and keeps the existing subscriptions; calling it again without
        // disconnect leaves several ports in the list.
        val portId = mRVSSMap?.port(sourceUri, destUri)
        mMetaVssArrayList.add(portId ?: "")
        LiMeshLog.info("vss reconnect:$portId")
    }

    fun release() {
        // Replaces the delegate with one that returns null and drops the map; release itself calls
        // no unport or unsubscribe.
        mRVSSMap?.setDelegate { null }
        mRVSSMap = null
        mMetaVssArrayList.clear()
        mVssTagConcurrentMap.clear()
    }

    fun setVssValue(path: String?, value: Any?, ts: Double) {
        // A null path or value is ignored without a log. Otherwise the value is written as JSON
        // with the given timestamp.
        if (null == path || null == value) {
            return
        }
        val rvssMapValue = RVSSMapValue()
        rvssMapValue.ts = ts
        rvssMapValue.value = value.toJson()
        mRVSSMap?.setValueForPath(rvssMapValue, path)
    }

    fun subscribeVssList(tag: String?, subscribeId: String, vssPaths: ArrayList<String>) {
        val keyVars = RVSSMapKeyVarsType()
        keyVars["AccountId"] = XLiMeshDataManager.instance.terminalCapable.otherCapable.accountID
        val subscriptionOptions = RVSSMapSubscriptionOptions()
        // Subscribes with the current account as key variable; the callback runs once per notified
        // change.
        val rssNumber = mRVSSMap?.subscribe(vssPaths, keyVars, { map, not ->
            LiMeshLog.info("vss map id:" + map.id()  + "; " + not.path + ": " + not.dataPoint.value)

            if (XVehicleMeshBasicHelper.getInstance().isPutVehicleOnline(not.path)) {
                XLiMeshDataManager.instance.terminalCapable.cacheCapable.storeCache(
                    XLiMeshDataManager.instance.vin + "_VEHICLE_DATA_CACHE_TS", not.dataPoint.ts.toLong()
                )
            }

            // When the value is null or parses to null, the change is logged as an error and not
            // forwarded.
            val jsonObject = not.dataPoint.value?.let { LXJsonUtil.fromJson<JsonPrimitive>(it, JsonPrimitive::class.java) as JsonPrimitive? }

            if (null != jsonObject) {
                var path = not.path
                if (LXVehicleUtils.isForTemplatePath(path)) {
                    val vehicleAccounts = obtainVssValue("Vehicle.Account.Cloud.VehicleAccounts")
                    val currentAccountId =
                        XLiMeshDataManager.instance.terminalCapable.otherCapable.accountID

                    // Paths that keep the current account skip the owner lookup and resolve to the
                    // current account.
                    val idNumber = if (LXVehicleUtils.isKeepCurrentAccountId(path)) {
                        null
                    } else {
                        LXVehicleUtils.getVehicleOwnerAccountId(vehicleAccounts)
                    }
                    val queryAccountID = if (null == idNumber || idNumber == currentAccountId) {
                        currentAccountId
                    } else {
                        idNumber
                    }
                    if (!LXVehicleUtils.isEmpty(queryAccountID)) {
                        // Turns the concrete account segment back into the placeholder. The
                        // lookarounds require a dot or the string edge on both sides, so with id
                        // "42", "Vehicle.42.Name" becomes "Vehicle.{{AccountId}}.Name" while
                        // "Vehicle.142.Name" stays unchanged. The id is escaped, so regex
                        // characters in it are matched literally.
                        path = Regex("(?<![^.])" + Regex.escape(queryAccountID) + "(?![^.])")
                            .replace(path, "{{AccountId}}")
                    }
                }
                LXVehicleVssService.instance.subscribeEvent(tag, subscribeId, path, not.dataPoint.ts, jsonObject)
            } else {
                LiMeshLog.error("vss map error")
            }
        }, subscriptionOptions)
        // With a null tag or id nothing is stored, so the subscription cannot be cancelled through
        // a tag.
        if (null != tag && null != rssNumber) {
            mVssTagConcurrentMap[tag] =  rssNumber
        } else {
            LiMeshLog.error("subscribeVssList: tag or subId is null! tag=$tag, subId=$rssNumber")
        }
    }

    fun unsubscribe(tag: String?) {
        // ConcurrentHashMap 不接受 null 键
        if (null == tag) {
            return
        }
        // Unknown tags are ignored. The entry is removed before the map unsubscribe runs.
        if (mVssTagConcurrentMap.containsKey(tag)) {
            val subscribeId = mVssTagConcurrentMap.remove(tag)
            LiMeshLog.debug("unsubscribeTag====$subscribeId")
            if (null != subscribeId) {
                mRVSSMap?.unsubscribe(subscribeId)
            }
        }
    }
}
