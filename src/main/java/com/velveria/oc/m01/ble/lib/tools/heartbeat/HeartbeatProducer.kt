/*
 * Builds heartbeat payload bytes for one vehicle identified by its vin. The layout depends on the
 * BLE version stored in preferences. Both layouts begin with the heartbeat time from VerifyUtilsV2
 * and carry a CRC32 computed from that time and the vin. The other fields come from preferences,
 * the BleStatusData singleton, the configured IBleDataHandler and the device brand. The bytes are
 * returned as built, the same content the X path logs as pre-encryption content.
 */
package com.velveria.oc.m01.ble.lib.tools.heartbeat

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.velveria.oc.m01.ble.lib.constant.DigitalCacheKey
import com.velveria.oc.m01.ble.lib.java.utils.BleKeyStringUtil
import com.velveria.oc.m01.ble.lib.fastble.utils.HexUtil
import com.velveria.oc.m01.ble.lib.java.utils.VersionUtils
import com.velveria.oc.m01.ble.lib.java.utils.append
import com.velveria.oc.m01.ble.lib.model.BlePreferencesHelper
import com.velveria.oc.m01.ble.lib.tools.business.BleBusinessData
import com.velveria.oc.m01.ble.lib.tools.log.Disk
import com.velveria.oc.m01.ble.lib.tools.status.BleStatusData
import com.velveria.oc.m01.ble.lib.tools.verify.v2.VerifyUtilsV2
import com.velveria.oc.m01.ble.lib.utils.AppBgActiveUtils
import logging3.AppLogger

class HeartbeatProducer {

    companion object {
        const val TAG = "HeartbeatProducer"
    }

    fun generateHeartbeatData(context: Context, vin: String): ByteArray {
        val bleVersion = BlePreferencesHelper.getInstance(context).getBleVersion(vin)
        // Only a stored version of exactly 2 selects the M layout; every other value, including
        // unset ones, gets the X layout.
        return if (bleVersion == 2) {
            generateMHeartbeatData(context, vin)
        } else {
            generateXHeartbeatData(context, vin)
        }
    }

    private fun generateMHeartbeatData(context: Context, vin: String): ByteArray {
        val time = VerifyUtilsV2.getHeartBeatTime()
        val appId = byteArrayOf(0)
        val rssi = rssi
        val mode = VerifyUtilsV2.getWashingCodeMode()
        val helpLocation = VerifyUtilsV2.getHelpLocation()
        val sensor = VerifyUtilsV2.getGSensor()
        val phoneSystem = byteArrayOf(1)
        // heartBeat存储设备位置信息配置
        val positionConfig = getPositionConfig(context, vin)
        val crc32 = getHeartbeatCrc32(time, vin)
        // The M layout order is time, a zero app id, rssi, mode, help location, sensor, phone
        // system byte 1, position config, and then the CRC32 as the last field. Reordering this
        // chain changes the payload layout.
        val bytes: ByteArray = time.append(appId).append(byteArrayOf(rssi)).append(mode)
                                                                                .append(helpLocation).append(sensor)
                                                                                .append(phoneSystem).append(byteArrayOf(positionConfig)).append(crc32)
        return bytes
    }

    private fun generateXHeartbeatData(context: Context, vin: String): ByteArray {
        val byteTime = VerifyUtilsV2.getHeartBeatTime()
        AppLogger.i(TAG, "getBeat -----> time:${byteTime[0].toInt()}")
        // 获取 CRC 校验码
        val crc32 = VerifyUtilsV2.getHeartBeatCrc32(byteTime, vin)
        val appId = byteArrayOf(0, 0)
        //车辆是否需要后台模式
        val isRequireBackgroundMode = getIsRequireBackgroundMode(context, vin)
        // 智能蓝牙开关标志位
        val btAiKeySwitch = byteArrayOf(if (getAiBtKeySwitch(context, vin)) 1 else 0)
        // merge
        val encryptedContent = BleKeyStringUtil.appendBytes(byteTime, crc32)
        // The X layout order is time, then CRC32 directly after the time, then two zero app id
        // bytes, the background mode byte and the smart key switch byte.
        val withAppId = BleKeyStringUtil.appendBytes(encryptedContent, appId)
        val withBackgroundMode = BleKeyStringUtil.appendBytes(withAppId, isRequireBackgroundMode)
        val content = BleKeyStringUtil.appendBytes(withBackgroundMode, btAiKeySwitch)
        AppLogger.i(TAG, "getBeat -----> 内容加密前：" + HexUtil.formatHexString(content))
        return content
    }

    private fun getHeartbeatCrc32(time: ByteArray, vin: String): ByteArray {
        val crc32 = VerifyUtilsV2.getHeartBeatCrc32(time, vin)
        return crc32
    }

    private fun getPositionConfig(context: Context, vin: String): Byte {
        val preferencesHelper = BlePreferencesHelper.getInstance(context)
        val positionConfig = preferencesHelper.getString(DigitalCacheKey.KEY_POSITION_CONFIG(vin))
        // An empty, non-numeric or out-of-range string falls back to 0. For example, "300" makes
        // toByte throw because it exceeds 127, so the config sent is 0.
        return try {
            positionConfig.toByte()
        } catch (e: Exception) {
            e.printStackTrace()
            0.toByte()
        }
    }

    private val rssi: Byte
        private get() {
            // The sign is dropped and the magnitude is capped at 62, so it fits in one positive
            // byte. For example, -75 becomes 75 and then 62, while -40 becomes 40.
            var rssi = Math.abs(BleStatusData.getSingleton().getRssi())
            if (rssi > 62) {
                rssi = 62
            }
            return rssi.toByte()
        }

    fun getAiBtKeySwitch(context: Context, vin: String): Boolean {
        val btAiKeySwitch: Boolean = BlePreferencesHelper.getInstance(context).getAiBtKeySwitch(vin)
        AppLogger.d(TAG, String.format("btAiKeyOpen:%s", btAiKeySwitch), Disk.getSingleton())
        return btAiKeySwitch
    }

    /**
     * 仅华为、vivo机型：当车辆支持后台模式，且非(交互且前台)状态，且非空闲状态，则返回[1]，否则都返回[0]
     */
    fun getIsRequireBackgroundMode(context: Context, vin: String): ByteArray {
        val byteMode: ByteArray
        // The brand check ignores case. Devices of any other brand always report 0.
        if ("huawei".equals(Build.BRAND, ignoreCase = true) || "vivo".equals(Build.BRAND, ignoreCase = true)) {
            val bleDataHandler = BleBusinessData.getSingleton().bleDataHandler
            //获取配置下发的车辆支持的后台活跃版本号
            var vehicleSupportVersion = "99.99.99"
            if (bleDataHandler != null) {
                vehicleSupportVersion = bleDataHandler.getVehicleSupportVersion("bleBackGroundModeEnable")
            }
            //获取当前车辆OTA的BaseLineRelease
            val currentOTABaseLine = BlePreferencesHelper.getInstance(context).getCurrentOTABaseLine(vin)
            // If either version string is empty, the result is 0 without any comparison.
            if (!TextUtils.isEmpty(vehicleSupportVersion) && !TextUtils.isEmpty(currentOTABaseLine)) {
                //判断当前车辆是否支持后台活跃功能(即后台模式)
                val isSupportBg = VersionUtils.comparatorVersionName(currentOTABaseLine, vehicleSupportVersion) >= 0
                if (isSupportBg) {
                    // The result is 0 when the screen is interactive and applicationStatus is
                    // above 0. Otherwise it is 0 in the idle status and 1 in all remaining cases.
                    byteMode = if (AppBgActiveUtils.getIsInteractive(context) && BleStatusData.getSingleton().applicationStatus > 0) {
                        byteArrayOf(0)
                    } else {
                        if (BleStatusData.getSingleton().isCurrentIdleStatus()) {
                            byteArrayOf(0)
                        } else {
                            byteArrayOf(1)
                        }
                    }
                } else {
                    byteMode = byteArrayOf(0)
                }
            } else {
                byteMode = byteArrayOf(0)
            }
        } else {
            byteMode = byteArrayOf(0)
        }
        // byteMode always holds exactly one byte here, so index 0 is the whole value.
        val format = String.format("IsRequireBackgroundMode:%s", byteMode[0])
        AppLogger.i(TAG, format)
        return byteMode
    }

}
