/*
 * Groups location points into cells by cutting latitude and longitude to whole numbers, and counts
 * the points in each cell. aggregateLocations passes each coordinate through truncateCoordinate.
 * On a cell's first sighting it adds a map to result, while a LinkedHashMap keyed by "lat,lon"
 * keeps the counts. A second pass writes each count into its cell's map as a string. Both methods
 * first call PatchProxy.proxy and return its result instead when isSupported is true.
 */
package com.velveria.oc.m01.web.delegate

import com.velveria.oc.m01.common.location.bean.LocationData
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import java.math.BigDecimal
import java.math.RoundingMode

/**
 *@description 位置数据的聚合处理工具类。
 *            根据经纬度坐标进行聚合统计，将位置点按整数精度聚合，
 *            并统计每个聚合点内的位置点数量。
 **/
object LocationAggregator {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * 坐标精度截取方法，将经纬度坐标截取到指定的小数位数。
     *
     * @param location 原始坐标值（字符串格式）
     * @param newScale 保留的小数位数
     * @return 截取精度后的坐标字符串
     */
    private fun truncateCoordinate(location: String, newScale: Int): String {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(location, newScale), this, changeQuickRedirect, false, 5003222, arrayOf<Class<*>?>(String::class.java, Int::class.javaPrimitiveType), String::class.java)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        // RoundingMode.DOWN cuts toward zero, so "31.97" gives "31" and "-12.9" gives "-12", with
        // no decimal point at scale 0. Text that BigDecimal cannot parse throws, and the empty
        // string returned then becomes that part of the cell key.
        return try {
            // 使用BigDecimal按指定位数向下截取
            BigDecimal(location).setScale(newScale, RoundingMode.DOWN).toPlainString()
        } catch (e: Exception) {
            // 出现异常时打印异常并返回空字符串
            e.printStackTrace()
            ""
        }
    }

    /**
     * 位置数据聚合方法，根据经纬度精度将位置点进行聚合统计。
     *
     * @param data 原始位置数据列表
     * @return 聚合后的数据列表，包含每个聚合点的经纬度和计数信息
     */
    @JvmStatic
    fun aggregateLocations(data: List<LocationData>?): List<Map<String, String>> {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(data), null, changeQuickRedirect, true, 5003221, arrayOf<Class<*>?>(List::class.java), List::class.java)
        if (proxyResult.isSupported) {
            @Suppress("UNCHECKED_CAST")
            return proxyResult.result as List<Map<String, String>>
        }
        // 处理空数据情况
        if (data == null) return ArrayList<Map<String, String>>()

        // For points (31.9, 121.4), (31.2, 121.8) and (30.5, 120.1), result ends as [{lat=31,
        // lon=121, count=2}, {lat=30, lon=120, count=1}].
        val result: MutableList<MutableMap<String, String>> = ArrayList<MutableMap<String, String>>()
        try {
            // 使用LinkedHashMap保持插入顺序的统计数据结构
            // key为截取后的经纬度，value为计数
            val statistics: MutableMap<String, Int?> = LinkedHashMap<String, Int?>()
            // Points with a null latitude or longitude are skipped by continue and counted
            // nowhere.
            for (item in data) {
                // 对原始经纬度进行坐标截取，只保留整数部分
                val lat = truncateCoordinate(item.latitude ?: continue, 0)
                val lon = truncateCoordinate(item.longitude ?: continue, 0)

                // 生成统一的坐标键值
                val key = "$lat,$lon"
                // 获取当前聚合点的计数
                val value = statistics.get(key)
                // A cell's map is added only the first time its key is seen, so result follows
                // first-appearance order and holds no duplicate cells.
                if (value == null) {
                    // 如果是第一次出现该坐标，初始化计数为1
                    statistics.put(key, 1)
                    // 创建新的聚合点位信息
                    val newItem: MutableMap<String, String> = LinkedHashMap<String, String>()
                    newItem.put("lat", lat)
                    newItem.put("lon", lon)

                    result.add(newItem)
                } else {
                    // 如果坐标已存在，计数加1
                    statistics.put(key, value + 1)
                }
            }

            // 遍历结果列表，添加计数信息
            for (item in result) {
                // 重新构造坐标键值用于查询统计数据
                val key = item.get("lat") + "," + item.get("lon")
                // 去掉小数点及其后面的内容
                item.put("lat", item.get("lat")!!.replace("\\..*".toRegex(), ""))
                item.put("lon", item.get("lon")!!.replace("\\..*".toRegex(), ""))
                // 添加聚合计数信息
                item.put("count", statistics.get(key).toString())
            }
        } catch (e: Exception) {
            // 出现异常时打印异常
            e.printStackTrace()
        }
        // If an exception escapes partway, the cells gathered so far are still returned, and any
        // cell the second loop had not reached has no count entry.
        return result
    }
}
