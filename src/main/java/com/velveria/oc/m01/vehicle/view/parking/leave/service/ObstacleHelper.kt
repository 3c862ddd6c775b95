/*
 * Turns leave-parking telemetry into obstacle and danger data for display. Every member is a
 * stateless companion function. The RPA path reads rpaInfo8 from the given info to pick a sensor
 * group; the private builders then fetch the current info from LeaveParkingService again, pair
 * each distance with a fixed number, and keep only the nearest valid readings. The APA path
 * converts ten per-zone status bytes into numbered levels and drops zones whose level is 3.
 * getDangerLevel separately maps rpaInfo7 to a level, gated by the OTA version.
 */
package com.velveria.oc.m01.vehicle.view.parking.leave.service

import com.velveria.lib.vehicle.entrance.LXVehicleHelper
import com.velveria.oc.m01.ble.lib.java.utils.VersionUtils
import com.prilania.android.log.logcat.ErrorLogWriter
import ble.parking.BleLeaveParkingInfo
import logging3.AppLogger
import obstacle.ObstacleModel
import obstacle.RunningObstacleModel
import kotlin.math.min

/**
 * 障碍物检测工具类
 */

internal class ObstacleHelper {

    companion object {
        const val TAG = "ObstacleHelper"

        /**
         * 根据rpaInfo7计算危险等级，OTA版本低于5.1.0时返回0
         */
        fun getDangerLevel():Int{
            // When the current OTA version is below 5.1.0, the danger level is always 0, whatever
            // the info holds.
            if (VersionUtils.comparatorVersionName(LXVehicleHelper.instance.getOTACurrentVersion(),"5.1.0")<0) {
                return 0
            }
            var dangerLevel = 0
            // When the info is null, the level stays at 0.
            val info = LeaveParkingService.getLeaveParkingInfo()
            if (info != null) {
                // rpaInfo7 values 3 to 6 map to levels 1 to 4, so 5 yields 3; any other value,
                // such as 2 or 7, keeps 0.
                when (info.rpaInfo7) {
                    3.toByte() -> {
                        dangerLevel = 1
                    }
                    4.toByte() -> {
                        dangerLevel = 2
                    }
                    5.toByte() -> {
                        dangerLevel = 3
                    }
                    6.toByte() -> {
                        dangerLevel = 4
                    }
                }
            }
            return dangerLevel
        }
        /**
          * 获取rpa障碍物信息，根据rpaInfo8选择对应的雷达数据
         */

        fun getRpaObstacles(data: BleLeaveParkingInfo?):List<ObstacleModel>{
            // Null data yields an empty list. Otherwise only rpaInfo8 is read from it, because the
            // builders pull distances from LeaveParkingService.getLeaveParkingInfo() rather than
            // from this argument.
            if (data != null) {
                val rpaStatus = data.rpaInfo8
                AppLogger.infoConfigured(TAG,"rpaInfo8:${rpaStatus}",ErrorLogWriter.getInstance())

                // rpaInfo8 values 1-3 pick the front group, 4-5 the full set, 6-8 the rear group
                // and 9-10 the side group; any other value gives no obstacles.
                val obstacles: List<ObstacleModel> = when (rpaStatus) {
                    in 1..3 -> buildFrontObstacles()
                    in 4..5 -> buildFullObstacles()
                    in 6..8 -> buildRearObstacles()
                    in 9..10 -> buildSideObstacles()
                    else -> emptyList()
                }

                return obstacles
            }
            return emptyList()
        }

        fun getApaObstacles(data: BleLeaveParkingInfo?):List<RunningObstacleModel>{
            // Null data yields an empty list.
            if (data != null) {
                val frontLeft = data.adRpaFrtLObjZone
                val frontMid = data.adRpaFrtMidObjZone
                val frontRight = data.adRpaFrtRObjZone

                val sideRightFront = data.adRpaSideRFrtObjZone
                val sideRightRear = data.adRpaSideRRrObjZone
                val rearRight = data.adRpaRrRObjZone
                val rearMid = data.adRpaRrMidObjZone
                val rearLeft = data.adRpaRrLObjZone
                val sideLeftRear = data.adRpaSideLRrObjZone
                val sideLeftFront = data.adRpaSideLFrtObjZone


                // Argument order fixes the zone numbers produced by parseObstacleStates: frontLeft
                // becomes 1, frontMid 2, and so on through sideLeftFront as 10.
                return parseObstacleStates(frontLeft,frontMid,frontRight,sideRightFront,sideRightRear,rearRight,rearMid,rearLeft,sideLeftRear,sideLeftFront)
            }
            return emptyList()
        }

        /**
         * 根据泊车行为展示对应的障碍物，其他不管
         */
        private fun buildFrontObstacles(): List<ObstacleModel> {
            // Reads the service's current info; if it is null, the elvis yields an empty list.
            val info = LeaveParkingService.getLeaveParkingInfo()
            return info?.let {
                val data =
                    listOf(
                        ObstacleModel(8, info.fr1Distance),
                        ObstacleModel(8, info.fr2Distance),
                        ObstacleModel(7, info.fmr1Distance),
                        ObstacleModel(7, info.summonFmr2Distance),
                        ObstacleModel(5, info.fl1Distance),
                        ObstacleModel(5, info.fl2Distance),
                        ObstacleModel(6, info.fml1Distance),
                        ObstacleModel(6, info.fml2Distance)

                    )
                // This return inside let exits buildFrontObstacles directly with the nearest
                // readings, so the elvis branch is reached only when info is null.
                return getNearestObstacles(data = data)
            } ?: emptyList()
        }

        /**
         * 返回各方向的障碍物
         */
        private fun buildFullObstacles(): List<ObstacleModel> {
            val info = LeaveParkingService.getLeaveParkingInfo()
            return info?.let {
                // Some paired readings are merged with min before filtering, so a pair of 30 and
                // 80 contributes only 30 under its number.
                val data =
                    listOf(
                        ObstacleModel(3, min(info.summonRsf1Distance,info.summonRsf2Distance)),
                        ObstacleModel(3, min(info.rsfm1Distance,info.rsfm2Distance)),
                        ObstacleModel(8, info.fr1Distance),
                        ObstacleModel(8, info.fr2Distance),
                        ObstacleModel(12, info.rr1Distance),
                        ObstacleModel(12, info.rr2Distance),
                        ObstacleModel(4, min(info.rsr1Distance,info.rsr2Distance)),
                        ObstacleModel(4, min(info.rsrm1Distance,info.rsrm2Distance)),
                        ObstacleModel(7, info.fmr1Distance),
                        ObstacleModel(7, info.summonFmr2Distance),
                        ObstacleModel(11, info.rmr1Distance),
                        ObstacleModel(11, info.summonRmr2Distance)
                    )
                return getNearestObstacles(data = data)
            } ?: emptyList()
        }

        /**
         * 根据泊车行为展示对应的障碍物，其他不管
         */
        private fun buildRearObstacles(): List<ObstacleModel> {
            // Rear group: eight readings, each sensor kept as its own entry without min merging.
            val info = LeaveParkingService.getLeaveParkingInfo()
            return info?.let {
                val data =
                    listOf(
                        ObstacleModel(12, info.rr1Distance),
                        ObstacleModel(12, info.rr2Distance),
                        ObstacleModel(9, info.rl1Distance),
                        ObstacleModel(9, info.rl2Distance),
                        ObstacleModel(10, info.rml1Distance),
                        ObstacleModel(10, info.rml2Distance),
                        ObstacleModel(11, info.rmr1Distance),
                        ObstacleModel(11, info.summonRmr2Distance),

                        )
                return getNearestObstacles(data = data)
            } ?: emptyList()
        }

        /**
         * 根据泊车行为展示对应的障碍物，其他不管
         */
        private fun buildSideObstacles(): List<ObstacleModel> {
            // Side group mixes min-merged side readings with separate readings under the same
            // numbering the other builders use.
            val info = LeaveParkingService.getLeaveParkingInfo()
            return info?.let {
                val data =
                    listOf(
                        ObstacleModel(1, min(info.lsf1Distance,info.lsf2Distance)),
                        ObstacleModel(1, min(info.lsfm1Distance,info.summonLsfm2Distance)),
                        ObstacleModel(5, info.fl1Distance),
                        ObstacleModel(5, info.fl2Distance),
                        ObstacleModel(9, info.rl1Distance),
                        ObstacleModel(9, info.rl2Distance),
                        ObstacleModel(2, min(info.lsr1Distance,info.lsr2Distance)),
                        ObstacleModel(2, minOf(info.lsrm1Distance,info.lsrm2Distance,info.lsrm1Distance)),

                        ObstacleModel(6, info.fml1Distance),
                        ObstacleModel(6, info.fml2Distance),

                        ObstacleModel(10, info.rml1Distance),
                        ObstacleModel(10, info.rml2Distance)
                    )
                return getNearestObstacles(data = data)
            } ?: emptyList()
        }

        /**
         * 取离车最近的雷达数据
         */
        private fun getNearestObstacles(data: List<ObstacleModel>): List<ObstacleModel> {
            // Logs the raw list before any filtering, including readings that are dropped below.
            AppLogger.infoConfigured(TAG,"obstacle distance:${data}",ErrorLogWriter.getInstance())
            //取出有效数据
            val newData = arrayListOf<ObstacleModel>()
            for (models in data) {
                // Only distances from 1 to 250 inclusive count as valid; 0 and anything above 250
                // are dropped.
                if (models.distance in 1..250) {
                    newData.add(models)
                }
            }
            // With no valid readings, minValue is null, so no distance matches and the result is
            // empty.
            val minValue = newData.minByOrNull { it.distance }?.distance
            // Every reading equal to the minimum is kept; valid distances 40, 40 and 120 return
            // both 40 entries.
            return newData.filter { it.distance == minValue }
        }

        /**
         * 将各区域的状态转换为障碍物模型，并去掉未检测到障碍物的区域
         */
        private fun parseObstacleStates(vararg obstacles: Byte): List<RunningObstacleModel> {
            // The list is presized to the number of status bytes, since each byte adds exactly one
            // model before filtering.
            val obstacleStates = ArrayList<RunningObstacleModel>(obstacles.size)

            // 状态1、2、3分别对应level 0、1、2，其余为3
            obstacles.forEachIndexed { index, byte ->
                val status = when (byte) {
                    1.toByte() -> 0
                    2.toByte() -> 1
                    3.toByte() -> 2
                    else -> 3
                }

                // index + 1 numbers the zones from 1 in argument order.
                obstacleStates.add(RunningObstacleModel(index + 1, status))
            }

            // 取出level不等于3的数据
            val newStates = ArrayList<RunningObstacleModel>()
            for (model in obstacleStates) {
                // Level 3 means the status byte was not 1, 2 or 3. For bytes 1, 3, 0, zones 1 and
                // 2 are kept with levels 0 and 2, and zone 3 is dropped.
                if (model.level != 3) {
                    newStates.add(model)
                }
            }

            return newStates
        }


    }
}
