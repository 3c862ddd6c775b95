/*
 * Finds a picture URL for the current vehicle and passes it to a callback. An empty string stands
 * for "no picture". getVehiclePic loads the stored vehicle and picks a source with
 * VehicleModelUtil.isPlatformOneForSku. One source is the picture-URL map cached by
 * VehicleBasicDataManager, which is fetched and refilled first when it is null or empty. The other
 * is a LiResourcesHelper resources object, whose field is read by reflection. getUniteVehiclePic
 * takes a separate path through LxVehiclePicturesHelper. Results arrive only through the
 * callbacks, so callers get nothing from the return value.
 */
package com.velveria.oc.m01.vehicle.callalia.helper

import com.velveria.car.entity.responsebody.LiVehicleResourcesRes
import com.velveria.car.entity.responsebody.VehiclePicturesRes
import com.velveria.car.utils.VehicleModelUtil
import com.velveria.oc.m01.vehicle.constant.VehiclePicEnum
import com.velveria.oc.vehicle.manager.VehicleBasicDataManager
import logging3.AppLogger

class LiVehicleResourcesHelper {
    companion object {
        const val TAG = "LiVehicleResourcesHelper"

        /**
         * 按本地缓存的车型图片地址取图，没有缓存时先拉取车型图片
         */
        private fun loadHeadTowardsPic(picType: String, callback: (String) -> Unit) {
            val map = VehicleBasicDataManager.getInstance().getPictureUrls()
            // A null map and an empty map both start a fetch. The empty case also rejects a
            // fetched entity whose vehiclePictures list is null or empty, while the null case
            // checks only success and entity.
            if (map != null) {
                if (map.isEmpty()) {
                    MVehiclePicturesHelper.instance.loadPictures(null) { success, entity ->
                        val pictures = entity?.vehiclePictures
                        if (!success || entity == null || pictures == null || pictures.isEmpty()) {
                            callback("")
                            return@loadPictures
                        }
                        VehicleBasicDataManager.getInstance().updatePictureUrls(entity)
                        // Once the cache is updated, the method calls itself so the URL is read
                        // from the refreshed map.
                        loadHeadTowardsPic(picType, callback)
                    }
                } else {
                    when {
                        // MINI reads the CAR_HEAD_TOWARDS key and VERTICAL reads
                        // BIG_CAR_HEAD_TOWARDS. A missing key or any other picType yields an empty
                        // string.
                        picType == PicTypeConstants.MINI -> callback(map.get("CAR_HEAD_TOWARDS") ?: "")
                        picType == PicTypeConstants.VERTICAL -> callback(map.get("BIG_CAR_HEAD_TOWARDS") ?: "")
                        else -> callback("")
                    }
                }
            } else {
                MVehiclePicturesHelper.instance.loadPictures(null) { success, entity ->
                    if (!success || entity == null) {
                        callback("")
                        return@loadPictures
                    }
                    VehicleBasicDataManager.getInstance().updatePictureUrls(entity)
                    loadHeadTowardsPic(picType, callback)
                }
            }
        }

        /**
         * 从车辆资源接口取图。
         */
        private fun fetchResourcePic(picType: String, callback: (String) -> Unit) {
            LiResourcesHelper.loadResources { resources, success ->
                extractPicFromResources(picType, callback, resources, success)
            }
        }

        private fun extractPicFromResources(
            picType: String,
            callback: (String) -> Unit,
            resources: LiVehicleResourcesRes?,
            success: Boolean
        ) {
            // A failed load or null resources ends with an empty string before any reflection is
            // tried.
            if (!success || resources == null) {
                callback("")
                return
            }
            try {
                when {
                    picType == PicTypeConstants.MINI -> {
                        // The field is looked up by name and made accessible. If
                        // LiVehicleResourcesRes has no minIcon field, NoSuchFieldException is
                        // thrown and the catch below turns it into an empty string.
                        val miniIconField = resources.javaClass.getDeclaredField("minIcon")
                        miniIconField.isAccessible = true
                        if (miniIconField.get(resources) == null) {
                            callback("")
                        } else {
                            // A non-String value makes this cast throw ClassCastException, which
                            // also lands in the catch.
                            callback(miniIconField.get(resources) as String)
                        }
                    }

                    picType == PicTypeConstants.VERTICAL -> {
                        val verticalField = resources.javaClass.getDeclaredField("vertical")
                        verticalField.isAccessible = true
                        if (verticalField.get(resources) == null) {
                            callback("")
                        } else {
                            callback(verticalField.get(resources) as String)
                        }
                    }

                    else -> callback("")
                }
            } catch (e: Exception) {
                // Any reflection or cast error yields an empty string and is logged along with the
                // picType.
                callback("")
                e.printStackTrace()
                AppLogger.error(
                    TAG,
                    "getXVehiclePic() error, picType:$picType e:${e.message}"
                )
            }
        }

        /**
         * 按需获取统一车型图片
         */
        fun getUniteVehiclePic(
            picEnum: VehiclePicEnum,
            callback: (String) -> Unit
        ) {
            // Unlike getVehiclePic, this path skips the platform check and always asks
            // LxVehiclePicturesHelper, which fetches pictures by VIN.
            val helper = LxVehiclePicturesHelper.instance
            helper.fetchVehiclePictures { success: Boolean, data: VehiclePicturesRes? ->
                if (!success || data == null) {
                    callback("")
                    return@fetchVehiclePictures
                }
                // The match is exact and case-sensitive, so a constant named FOO matches only
                // identifier "FOO". The first match wins, and no match gives an empty string.
                val pictureInfo = data.vehiclePictures.find {
                    picEnum.name.equals(it.identifier)
                }

                if (pictureInfo != null) {
                    callback(pictureInfo.pictureUrl)
                } else {
                    callback("")
                }
            }
        }

        /**
         *  picType 为 PicTypeConstants
         */
        fun getVehiclePic(
            picType: String, callback: (String) -> Unit
        ) {
            val vehicleInfoEntity = VehicleBasicDataManager.getInstance().loadVehicle()
            // Without a stored vehicle neither source can run, so the callback receives an empty
            // string right away.
            if (vehicleInfoEntity == null) {
                callback("")
                return
            }
            // Platform-one SKUs use the cached head-towards URLs; every other vehicle goes through
            // the resources service.
            if (VehicleModelUtil.isPlatformOneForSku(vehicleInfoEntity.modelId, vehicleInfoEntity.materialCode)) {
                loadHeadTowardsPic(picType, callback)
            } else {
                fetchResourcePic(picType, callback)
            }
        }
    }

    /**
     * These are the picType strings the methods above recognise; any other value yields an empty
     * string.
     */
    class PicTypeConstants {
        companion object {
            /**
             * 小图
             */
            const val MINI = "mini"

            /**
             * 长条图
             */
            const val VERTICAL = "vertical"
        }
    }
}
