/*
 * Loads per-model vehicle resource settings from a JSON file named after the model id, parses them
 * into VehicleResourcesBeanV2 and keeps each parsed bean in a shared in-memory map keyed by model
 * id. getVehicleResource reads and parses on first request. initVehicleResource fills the same map
 * through a callback ahead of time. getVehicleResourceByMaterial turns a material key into a model
 * id when no model id is given. Both loaders return early for an id already in the map, so a
 * cached id is not read again.
 */
package com.velveria.car.utils

import com.jalsania.base.base.BaseApplication
import com.velveria.car.model.VehicleResourcesBeanV2
import com.prilania.android.util.android.GetJsonUtils
import com.prilania.android.util.java.JsonUtils2
import logging3.AppLogger

class LiVehicleConfigResourceUtil {

    companion object{
        const val TAG = "LiVehicleConfig"

        /**
         * Several keys share one model id: the three w01 max, pro and air entries map to the same
         * value, so different materials can load the same resource file.
         */
        private val materialIds = mapOf(
            Pair("chj123456789", "100174236664108736"),
            Pair("chj123456789pro", "100163963102763392"),
            Pair("chj123456789Max24", "100366341961662465"),
            Pair("chj123456789Pro24", "100366152983142465"),
            Pair("chj12345678pro", "100980659723641806"),
            Pair("chj12345678max", "101492138788971191"),
            Pair("chj12345678air", "100165028254293339"),
            Pair("chj12345678pro24", "100174700520992513"),
            Pair("chj12345678max24", "100366152983142466"),
            Pair("chj12345678air24", "100366341961662469"),
            Pair("chj1234567pro", "100159410437149953"),
            Pair("chj1234567max", "100225432674362064"),
            Pair("chj1234567air", "100159891473476102"),
            Pair("chj1234567pro24", "100368420725891077"),
            Pair("chj1234567max24", "100174700520992517"),
            Pair("chj1234567air24", "100366341961662532"),
            Pair("chj1234567L6Pro", "100167931652606785"),
            Pair("chj1234567L6Max", "100502131647776385"),
            Pair("chj1234567m01a", "952447875932008064"),
            Pair("chj1234567m01b", "100204301435085761"),
            Pair("chj1234567m01ring", "100618542440964164"),
            Pair("chj12345678w01max", "100163911563136708"),
            Pair("chj12345678w01pro", "100163911563136708"),
            Pair("chj12345678w01air", "100163911563136708"),
            Pair("chj12345678w01bhome", "100161368942743296"),
            Pair("chj12345678w01bUItra", "100875312766289416"),
            Pair("chj12345678w02uitra", "100171676864120632"),
            Pair("chj12345678w02max", "100164925175401856"),
            Pair("chj12345678w02pro", "100164890815658241"),
            Pair("chj12345678w02air", "100163911563136709"),
            Pair("chj12345678X01CUltra", "100875312766289409"),
            Pair("chj12345678X01CPro", "100875312766289413"),
            Pair("chj12345678X02CUltra", "101475646115039105"),
            Pair("chj12345678X02CMax", "101475663294906497"),
            Pair("chj12345678X02CPro", "100860555258667588"),
            Pair("chj12345678X03CUltra", "101475646115039112"),
            Pair("chj12345678X03CMax", "100860555258667593"),
            Pair("chj12345678X03CPro", "100860555258667598"),
            Pair("chj12345678X04BMax", "100860555258667603"),
            Pair("chj12345678X04BPro", "101475646115039115")
        )

        // 根据物料号查找对应的车型id，找不到时返回空串
        private fun resolveMaterialId(material: String?): String {
            if (material.isNullOrEmpty()) return ""
            // The null check above lets material!! pass. An unknown key yields the empty string,
            // which getVehicleResource answers with null.
            return if (materialIds.containsKey(material!!)) {
                materialIds[material]!!
            } else {
                ""
            }
        }

        /**
         * Shared by the synchronous and callback loaders; the shown code never removes entries, so
         * each parsed bean stays for the life of the process.
         */
        private var resourceCache : MutableMap<String,VehicleResourcesBeanV2> = HashMap()

        /**
         * Returns null for a null or empty id, otherwise the cached bean if present, otherwise
         * reads "<modelId>.json" through GetJsonUtils, parses it and caches it.
         */
        fun getVehicleResource(modelId:String?):VehicleResourcesBeanV2?{
            if (modelId.isNullOrEmpty())
                return null
            if (resourceCache[modelId]!= null)
                return resourceCache[modelId]

            AppLogger.info(TAG,"getConfigResource start")

            val context = BaseApplication.getInstance()
            val jsonString = GetJsonUtils.getJson(context,"$modelId.json")
            // A failed parse returns null without caching, so the next call for that id reads the
            // file again.
            val resourcesBeanV2 = JsonUtils2.fromJsonString<VehicleResourcesBeanV2>(jsonString, VehicleResourcesBeanV2::class.java) ?: return null
            resourceCache[modelId] = resourcesBeanV2
            return resourcesBeanV2
        }

        /**
         * Material is used only when modelId is null or empty. For example, (null,
         * "chj1234567pro") loads the resource for that entry's mapped id, while any non-empty
         * modelId ignores material.
         */
        fun getVehicleResourceByMaterial(modelId:String?, material:String?):VehicleResourcesBeanV2?{
            return if (modelId.isNullOrEmpty()) {
                getVehicleResource(resolveMaterialId(material))
            } else {
                getVehicleResource(modelId)
            }
        }

        fun initVehicleResource(modelId:String?){
            if (modelId.isNullOrEmpty())
                return
            if (resourceCache[modelId]!= null)
                return

            AppLogger.info(TAG,"getConfigResource start modelId:${modelId}")

            val context = BaseApplication.getInstance()
            // This method returns nothing. The cache is filled only inside the callback, so
            // callers get the bean later through getVehicleResource.
            GetJsonUtils.getJsonCallback(context,"$modelId.json"){json->
                if (json.isNullOrEmpty()){
                    AppLogger.info(TAG,"getConfigResource end error modelId:${modelId}")
                    return@getJsonCallback
                }
                // A parse failure also leaves the cache untouched.
                val resourcesBeanV2 = JsonUtils2.fromJsonString<VehicleResourcesBeanV2>(json, VehicleResourcesBeanV2::class.java) ?: return@getJsonCallback
                resourceCache[modelId] = resourcesBeanV2
            }

        }
    }



}
