/*
 * Helpers for vehicle data: converting Double timestamps printed in scientific notation to whole
 * numbers, string checks on routes, stack trace formatting, and finding the owner account in the
 * vehicle accounts VSS value. Owner lookup goes through LXJsonUtil.parseTypeObject and falls back
 * to XLiMeshDataManager when the VSS value is not valid.
 */
package com.velveria.lib.vehicle.limesh.x.sdk.utils

import com.velveria.lib.vehicle.limesh.x.XLiMeshDataManager
import com.velveria.lib.vehicle.limesh.x.sdk.model.LXVssValue
import com.velveria.lib.vehicle.limesh.x.utils.PathUtil
import com.google.gson.JsonPrimitive

import java.text.DecimalFormat
import java.util.regex.Pattern

/**
 * 车相关工具类
 */
object LXVehicleUtils {

    /**
     * 科学计数法格式
     */
    private val pattern = Pattern.compile("(-?\\d+\\.?\\d*)[Ee]{1}[\\+-]?[0-9]*")

    @JvmStatic
    fun changerENum(ts: Double): Long {
        var timestamp: Long = 0
        // Only positive values whose Double text is in E notation are converted, e.g. 1.5E7
        // becomes 15000000 through DecimalFormat("0"), which rounds any fraction. Zero, negatives
        // and values Kotlin prints plainly, such as 123.0, give 0.
        if (ts > 0 && isENum(ts.toString() + "")) {
            val format = DecimalFormat("0")
            timestamp = format.format(ts).trim { it <= ' ' }.toLong()
        }
        return timestamp
    }

    private fun isENum(s: String): Boolean {
        val matcher = pattern.matcher(s)
        return matcher.matches()
    }

    @JvmStatic
    fun isEmpty(content: String?): Boolean {
        return null == content || "" == content
    }

    /**
     * 转换uri
     */
    fun convertUri(uri: String?): String {
        return if (isEmpty(uri)) {
            ""
        } else uri?.replace(".", "_").toString()
    }

    /**
     * 获取throwable堆栈信息
     */
    fun getThrowableStackTrace(throwable: Throwable): String {
        val stringBuilder = StringBuilder()
        for (stackTraceElement in throwable.stackTrace) {
            // The throwable message is written before every frame, and it appears as the text null
            // when the message is null.
            stringBuilder.append(throwable.message).append("\r\n").append(stackTraceElement.toString())
                    .append(
                            "\r\n")
        }
        return stringBuilder.toString()
    }

    /**
     * 获取车主accountID
     */
    fun getVehicleOwnerAccountId(vehicleAccountsVss: LXVssValue): String? {
        if (!PathUtil.checkVssValid(vehicleAccountsVss)) {
            // 内置当前关联用户
            return XLiMeshDataManager.instance.getBasicTerminalCapable()?.otherCapable?.accountID
        }

        //json字符串格式
        val jsonStr: String = (vehicleAccountsVss.value as JsonPrimitive).asString
        try {
            val accountsJson = LXJsonUtil.parseTypeObject(jsonStr)
            if (accountsJson != null && !accountsJson.isEmpty()) {
                // Returns the first key, in map iteration order, whose account role is X01-owner.
                // An empty or null map, no owner, or a parse error all give an empty string.
                for ((key, value) in accountsJson) {
                    //根据角色判断，然后返回对应的key 即是accountId
                    if ("X01-owner" == value.role) {
                        return key
                    }
                }
            } else {
                return ""
            }
        } catch (e: Exception) {
            LiMeshLog.error("VehicleOwner===>" + e.message)
        }
        return ""
    }

    /**
     * 根据设置自定义map对应的接口路由区分判断
     *
     * @param path 模板对应对应路由
     * @return boolean
     */
    fun isForTemplatePath(path: String?): Boolean {
        // These are plain substring checks, so any path containing one of these four fragments
        // matches.
        return path != null &&
                (path.contains(".CarSettings.Lab.ParkPhotoSw")
                        || path.contains(".CarSettings.Preference.CLTCWLTC")
                        || path.contains(".CarSettings.General.TirePressure")
                        || path.contains(".BLE.UploadAIPhoneSwithInfo"))
    }

    fun isKeepCurrentAccountId(path: String?): Boolean {
        return path != null && path.contains(".BLE.UploadAIPhoneSwithInfo")
    }
}
