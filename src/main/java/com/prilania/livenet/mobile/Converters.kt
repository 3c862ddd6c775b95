/*
 * Conversions between the SDK's Kotlin values and the FFI records: values and metadata go to the
 * native side as JSON text, native data points come back as DataPoint, map options become
 * NdnVssMapOptions, and a failed write becomes a LiMeshVssSetException that keeps the HTTP status.
 */
package com.prilania.livenet.mobile

import com.google.gson.Gson
import com.prilania.livenet.mobile.ffi.NdnVssDataPoint
import com.prilania.livenet.mobile.ffi.NdnVssEndType
import com.prilania.livenet.mobile.ffi.NdnVssMapOptions
import com.prilania.livenet.mobile.ffi.NdnVssSetException
import com.prilania.livenet.mobile.ffi.NdnVssStorageType

internal object Converters {
    private val gson = Gson()

    fun encodeValue(value: Any): String = gson.toJson(value)

    fun encodeMeta(meta: Map<String, String>): String = gson.toJson(meta)

    fun toDataPoint(point: NdnVssDataPoint): DataPoint =
        DataPoint(point.path, point.value, point.valueType, point.timestamp, point.meta)

    fun toNdnOptions(options: LiMeshVssOptions): NdnVssMapOptions = NdnVssMapOptions(
        deviceId = null, uuid = null, deviceType = null, domain = null, appId = null,
        timeZone = options.timeZone, specPath = options.specPath, specJson = options.specJson, sourceId = null,
        endType = NdnVssEndType.MOBILE, cloudUrl = null, cloudNotifyUrl = null, heartbeatIntervalMs = null,
        timeoutMs = null, nfdDomain = null, nfdIp = null, nfdPort = null, vehGroupName = null,
        storageType = when (options.vssStorageType) {
            LiMeshVssStorageType.SQLITE -> NdnVssStorageType.SQLITE
            LiMeshVssStorageType.MEMORY -> NdnVssStorageType.MEMORY
        },
        storagePath = options.vssStoragePath,
    )

    fun toSetException(error: Throwable, op: LiMeshVssSetException.Op, endpoint: String): LiMeshVssSetException =
        error as? LiMeshVssSetException ?: LiMeshVssSetException(
            error.message,
            error,
            op,
            endpoint,
            (error as? NdnVssSetException.HttpStatus)?.statusCode?.toInt(),
        )
}
