/*
 * Builds VSS maps by converting the Kotlin options into the native form, calling ndnVssMapNew, and
 * wrapping the returned handle in LiMeshVssMap. The storage-parameter variants only pack their
 * arguments into LiMeshVssOptions and delegate to newVssMap, so every creation takes one path.
 * Callback variants hand these same suspend calls to launchCallback on LivenetSDK.scope.
 */
package com.prilania.livenet.mobile

import com.prilania.livenet.mobile.ffi.ndnVssMapNew

/**
 * VSS 地图创建入口 - 协程版本与回调版本
 *
 * - [newVssMap]：按选项创建 VSS 地图
 * - [newVssMapWithStorage]：使用指定存储类型创建 VSS 地图
 * - 返回 [LiMeshVssMap]
 */
object LiMeshVss {

    /**
     * 创建 VSS 地图（协程版本）
     *
     * @param options VSS 选项
     * @return VssMap 对象
     */
    suspend fun newVssMap(
        options: LiMeshVssOptions
    ): LiMeshVssMap {
        // The options are translated by Converters before the native call, because ndnVssMapNew
        // takes the converted form and not LiMeshVssOptions.
        val ndnOptions = Converters.toNdnOptions(options)
        // The native side creates the map and returns the handle that the wrapper is built from.
        val handle = ndnVssMapNew(ndnOptions)
        return LiMeshVssMap(handle)
    }

    /**
     * 创建 VSS 地图（使用默认选项，协程版本）
     *
     * @param vssStorageType 存储类型（默认 SQLITE）
     * @param vssStoragePath 存储路径
     * @param specPath 区域规范文件路径
     * @param specJson 区域规范 JSON 内容
     * @param timeZone 时区
     * @return VssMap 对象
     */
    suspend fun newVssMapWithStorage(
        vssStorageType: LiMeshVssStorageType = LiMeshVssStorageType.SQLITE,
        vssStoragePath: String? = null,
        specPath: String? = null,
        specJson: String? = null,
        timeZone: String? = null
    ): LiMeshVssMap {
        // Arguments left at null pass straight into the options, and only the storage type has a
        // non-null default, SQLITE.
        val options = LiMeshVssOptions(
            vssStorageType = vssStorageType,
            vssStoragePath = vssStoragePath,
            specPath = specPath,
            specJson = specJson,
            timeZone = timeZone
        )
        return newVssMap(options)
    }

    // ============ 回调版本 ============

    /**
     * 创建 VSS 地图（回调版本，通过回调返回）
     *
     * @param options VSS 选项
     * @param callback 回调函数
     */
    fun newVssMapAsync(
        options: LiMeshVssOptions,
        callback: Callback2<LiMeshVssMap>
    ) {
        // The block given to launchCallback runs the suspend creation, so callers without
        // coroutines reach the same creation path.
        LivenetSDK.getScope().launchCallback(callback) { newVssMap(options) }
    }

    /**
     * 创建 VSS 地图（使用默认选项，回调版本）
     *
     * @param storageType 存储类型（默认 SQLITE）
     * @param storagePath 存储路径
     * @param specPath 区域规范文件路径
     * @param specJson 区域规范 JSON 内容
     * @param timeZone 时区
     * @param callback 回调函数
     */
    fun newVssMapWithStorageAsync(
        storageType: LiMeshVssStorageType = LiMeshVssStorageType.SQLITE,
        storagePath: String? = null,
        specPath: String? = null,
        specJson: String? = null,
        timeZone: String? = null,
        callback: Callback2<LiMeshVssMap>
    ) {
        LivenetSDK.getScope().launchCallback(callback) {
            // The arguments are passed by position, so their order must match newVssMapWithStorage
            // even though the storage parameter names differ.
            newVssMapWithStorage(storageType, storagePath, specPath, specJson, timeZone)
        }
    }
}
