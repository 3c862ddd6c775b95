/*
 * Turns a caller's command key and parameter map into the request map for a remote vehicle job,
 * plus the job service it goes to. createJobDestParams finds that destination in a fixed table or,
 * for two keys, in a caller-supplied "destParams" entry. removeDestParams then deletes that entry,
 * so the destination must be read first. createJobParams dispatches through two levels of key
 * matching to private builders, most of which return a new map with "cmdKey", an "expireAt"
 * deadline in epoch milliseconds and usually "cmdData". No mutable state is kept; builders read
 * live values from the LXVehicleHelper and XLiMeshDataManager singletons.
 */
package com.velveria.lib.vehicle.limesh.x.helper

import com.velveria.lib.vehicle.entrance.LXVehicleHelper
import com.velveria.lib.vehicle.limesh.x.XLiMeshDataManager
import com.velveria.lib.vehicle.limesh.x.sdk.utils.LXJsonUtil
import com.velveria.lib.vehicle.limesh.x.utils.VehicleUtils

/**
 * All members live in the companion object, so callers use XVehicleJobHelper.createJobDestParams
 * and the others without an instance.
 */
class XVehicleJobHelper {
    companion object {
        /**
         * Read-only lookup from incoming command key to destination job service, with several keys
         * sharing one service; for example, all ten scene-mode keys go to the same sceneModeCtrl
         * entry. Keys that createJobParams handles but that are absent here, such as door lock or
         * window control, get null from createJobDestParams. "LXVehicleControlMobAdControl" is
         * listed here. "LXVehicleControlSummon" shares its payload builder but is not listed, and
         * takes its destination from the caller's params instead.
         */
        private val commandDestParamsMap = mapOf(
            "LXVehicleControlSvm" to "mob.metaJobService.mobileVehSvm",
            "LXVehicleMobileVehPushStream" to "mob.metaJobService.mobileVehSvm",
            "LXVehicleMobileVehCloseStream" to "mob.metaJobService.mobileVehSvm",
            "LXVehicleControlOpenSentry" to "mob.metaJobService.sentinelModeSetting",
            "LXVehicleControlCloseSentry" to "mob.metaJobService.sentinelModeSetting",
            "LXVehicleControlCloseCampingMode" to "mob.metaJobService.sceneModeCtrl",
            "LXVehicleControlCloseDepartureMode" to "mob.metaJobService.sceneModeCtrl",
            "LXVehicleControlCloseRestingMode" to "mob.metaJobService.sceneModeCtrl",
            "LXVehicleControlCloseWashCarMode" to "mob.metaJobService.sceneModeCtrl",
            "LXVehicleControlClosePetMode" to "mob.metaJobService.sceneModeCtrl",
            "LXVehicleControlOpenCampingMode" to "mob.metaJobService.sceneModeCtrl",
            "LXVehicleControlOpenDepartureMode" to "mob.metaJobService.sceneModeCtrl",
            "LXVehicleControlOpenRestingMode" to "mob.metaJobService.sceneModeCtrl",
            "LXVehicleControlOpenWashCarMode" to "mob.metaJobService.sceneModeCtrl",
            "LXVehicleControlOpenPetMode" to "mob.metaJobService.sceneModeCtrl",
            "LXVehicleControlTypeStartCharging" to "mob.metaJobService.remoteChargingControl",
            "LXVehicleControlTypeStopCharging" to "mob.metaJobService.remoteChargingControl",
            "LXVehicleControlTypeAppointmentAC" to "mob.metaJobService.MoveOffOnTimeData",
            "CarKeyAIStatusAndInteractiveOpen" to "mob.metaJobService.CarKeyAIStatusAndInteractive",
            "CarKeyAIStatusAndInteractiveClose" to "mob.metaJobService.CarKeyAIStatusAndInteractive",
            "LXVehicleControlTypeFridgeAppointment" to "mob.metaJobService.ReserveFridgeData",
            "LXVehicleControlMobAdControl" to "mob.metaJobService.mobAdControl",
        )

        /**
         * 获取 cmdKey 对应的 destParams 配置
         *
         * @return 返回对应的 destParams 字段值, 可空值
         */
        fun createJobDestParams(cmdKey: String?, params: LinkedHashMap<String, Any>): String? {
            // A null or unlisted cmdKey fails this check; null then matches neither name below and
            // ends at the final return null.
            if (commandDestParamsMap.containsKey(cmdKey)) {
                return commandDestParamsMap[cmdKey]
            } else if (cmdKey == "LXVehicleControlTypeCustom" || cmdKey == "LXVehicleControlSummon") {
                // 单独处理 车辆公用配置,由外部动态生成的 参数 为 目标作业服务
                if (params.containsKey("destParams")) {
                    // For these two keys the destination is whatever the caller put under
                    // "destParams", converted with toString, so a non-string value is sent as its
                    // string form.
                    return params["destParams"]?.toString()
                }
            }
            // Reached for unknown keys, and for the two caller-driven keys when "destParams" is
            // missing; callers must handle a null destination.
            return null
        }

        /**
         *  把 原先设置好的 destParams 配置 从数据中删除掉
         */
        fun removeDestParams(params: LinkedHashMap<String, Any>) {
            // Mutates the caller's map in place and does nothing when the key is absent. Running
            // it after createJobDestParams and before createJobParams keeps "destParams" out of
            // payloads whose builders return the caller's own map, such as the charging and FSD
            // keys.
            if (params.containsKey("destParams")) {
                params.remove("destParams")
            }
        }

        /**
         * 获取 createJobParams 参数 配置
         */
        fun createJobParams(
            cmdKey: String?,
            params: LinkedHashMap<String, Any>
        ): LinkedHashMap<String, Any>? {
            // A null key yields null at once and no builder runs.
            if (cmdKey == null) {
                return null
            }
            // Six keys are matched here before the when-based dispatch. Of these, only the lock
            // builder reads params, for its "TimeOut_V2" flag, so unlocking always gets the
            // 30-second window.
            if (cmdKey == "LXVehicleControlTypeDoorUnlock") {
                // 解锁
                return remoteVehUnLockControl()
            } else if (cmdKey == "LXVehicleControlTypeDoorlock") {
                // 锁车
                return remoteVehLockControl(params)
            } else if (cmdKey == "LXVehicleControlTypeOpenWindow") {
                // 打开车窗
                return remoteVehWdwOpenControl()
            } else if (cmdKey == "LXVehicleControlTypeCloseWindow") {
                // 关闭车窗
                return remoteVehWdwCloseControl()
            } else if (cmdKey == "LXVehicleControlTypeLocation") {
                // 寻车
                return remoteVehSearch()
            } else if (cmdKey == "LXVehicleControlTypeOpenFrontTrunk") {
                // 解锁前舱
                return remoteVehUnLockFrontTrunkControl()
            } else {
                // Any other key, including unknown ones, goes to handleCmdKey, which returns null
                // when nothing matches.
                return handleCmdKey(cmdKey, params)
            }
        }

        /**
         * Second dispatch level. Most branches build a fresh map. The five charging, appointment
         * and fridge keys instead return cmdParams itself, so the payload is the caller's own map
         * object and any later change by the caller shows in it. The scene keys reuse one builder
         * with a mode string and an open flag, and the summon and ad-control keys share
         * summonControl.
         */
        private fun handleCmdKey(
            cmdKey: String?,
            cmdParams: LinkedHashMap<String, Any>
        ): LinkedHashMap<String, Any>? {
            return when (cmdKey) {
                "LXVehicleControlTypeRemoteFlashLight" ->
                    // 闪灯
                    remoteVehFlashLight()
                "LXVehicleControlTypeRemoteWhistle" ->
                    // 鸣笛
                    remoteVehWhistle()
                "LXVehicleControlTypeRemoteStart" ->
                    // 一键启动
                    remoteVehAuth()
                "LXVehicleControlTypeOpenTrunk" ->
                    // open 一键开启电动尾门 plgControl
                    remoteVehPlgOpenControl()
                "LXVehicleControlTypeCloseTrunk" ->
                    // close 一键关闭电动尾门 plgControl
                    remoteVehPlgCloseControl()
                "LXVehicleControlTypeCloseLeftSlideDoor" ->
                    // close 左侧电动滑门 plgControl
                    remoteVehLSlidingCloseControl(cmdParams)
                "LXVehicleControlTypeOpenLeftSlideDoor" ->
                    // open 左侧电动滑门 plgControl
                    remoteVehLSlidingOpenControl(cmdParams)
                "LXVehicleControlTypeCloseRightSlideDoor" ->
                    // close 右侧电动滑门 plgControl
                    remoteVehRSlidingCloseControl()
                "LXVehicleControlTypeOpenRightSlideDoor" ->
                    // open 右侧电动滑门 plgControl
                    remoteVehRSlidingOpenControl()
                "LXVehicleControlSvm" -> // 视频模拟记录
                    remoteMobileVehSvm()
                "LXVehicleMobileVehPushStream" -> // 视频实时查看
                    remoteMobileVehPushStream(cmdParams)
                "LXVehicleMobileVehCloseStream" -> // 停止视频监听
                    remoteMobileVehCloseStream()
                "LXVehicleControlOpenSentry" -> // 哨兵模式打开
                    remoteOpenSentry()
                "LXVehicleControlCloseSentry" -> // 哨兵模式关闭
                    remoteCloseSentry()
                "LXVehicleControlTypeOpenAC" ->
                    // 一键开启空调 AC_AUTO_SW
                    remoteVehACSmartControlOpen()
                "LXVehicleControlTypeCloseAC" ->
                    // 一键关闭空调 AC_OFF_SW
                    remoteVehACSmartControlClose()
                "LXVehicleControlTypeCustom" -> //自定义空调操作
                    customVehicleControl(cmdParams)
                "LXVehicleControlCloseRestingMode" -> // 关闭休息模式
                    remoteVehScene("2", false)
                "LXVehicleControlCloseCampingMode" -> // 关闭露营模式
                    remoteVehScene("3", false)
                "LXVehicleControlCloseWashCarMode" -> // 关闭洗车模式
                    remoteVehScene("4", false)
                "LXVehicleControlCloseDepartureMode" -> // 关闭出发模式
                    remoteVehScene("5", false)
                "LXVehicleControlClosePetMode" -> // 关闭宠物模式
                    remoteVehScene("6", false)
                "LXVehicleControlOpenRestingMode" -> // 打开休息模式
                    remoteVehScene("2", true)
                "LXVehicleControlOpenCampingMode" -> // 打开露营模式
                    remoteVehScene("3", true)
                "LXVehicleControlOpenWashCarMode" -> // 打开洗车模式
                    remoteVehScene("4", true)
                "LXVehicleControlOpenDepartureMode" -> // 打开出发模式
                    remoteVehScene("5", true)
                "LXVehicleControlOpenPetMode" -> // 打开宠物模式
                    remoteVehScene("6", true)
                "LXVehicleControlTypeFridgeAppointment",
                "LXVehicleControlTypeAppointmentAC",
                "LXVehicleControlTypeStopCharging",
                "LXVehicleControlTypeStartCharging",
                "LXVehicleControlTypeFridgeMode" -> cmdParams
                // 远程开启车钥匙AI感知开关
                "CarKeyAIStatusAndInteractiveOpen" -> remoteVehAISwitchOpen()
                // 远程关闭车钥匙AI感知开关
                "CarKeyAIStatusAndInteractiveClose" -> remoteVehAISwitchClose()
                "LXVehicleControlSummon", //召唤车辆
                "LXVehicleControlMobAdControl" ->
                    summonControl(cmdParams)
                "LXVehicleControlTypeFSDInit" -> remoteVehTypeFSDInit(cmdParams)
                "LXVehicleControlOpenRearMirro" -> //展开后视镜
                    remoteVehOpenRearMirro(cmdParams)
                "LXVehicleControlCloseRearMirro" -> //收起后视镜
                    remoteVehCloseRearMirro(cmdParams)
                else -> null
            }
        }

        /**
         * The two AI switch keys share remoteVehAISwitch; only the cmdKey value passed in differs.
         */
        private fun remoteVehAISwitchClose(): LinkedHashMap<String, Any> = remoteVehAISwitch(
            "remote_ai_close"
        )

        private fun remoteVehAISwitchOpen(): LinkedHashMap<String, Any> = remoteVehAISwitch(
            "remote_ai_open"
        )

        /**
         * 远程打开车钥匙AI感知开关或关闭开关
         * 原生组成请求参数
         */
        private fun remoteVehAISwitch(aiswitch: String): LinkedHashMap<String, Any> {
            // The deadline is 30,000 ms after now; for example, now = 1,000,000 gives expireAt =
            // 1,030,000. "timestamp" comes from a second clock read, so it can be slightly later
            // than the base of expireAt.
            val expireAt = System.currentTimeMillis() + 30000
            val cmdParams = linkedMapOf<String, Any>()
            cmdParams["cmdKey"] = aiswitch
            cmdParams["expireAt"] = expireAt
            cmdParams["timestamp"] = System.currentTimeMillis()
            val cmdData = hashMapOf<String, Any>()
            // The account ID is taken from the XLiMeshDataManager singleton at call time;
            // "devicetype" and "ostype" are fixed at 1.
            cmdData["accountid"] = XLiMeshDataManager.instance.terminalCapable.otherCapable.accountID
            cmdData["devicetype"] = 1
            cmdData["ostype"] = 1
            cmdParams["cmdData"] = cmdData
            println(cmdData)
            return cmdParams
        }

        /**
         * 远程一键开启空调 空调 AC_AUTO_SW
         */
        private fun remoteVehACSmartControlOpen(): LinkedHashMap<String, Any> {
            // Both values are read from the LXVehicleHelper singleton on each call, so the payload
            // reflects the current target temperature and power mode. The temperature goes through
            // VehicleUtils.formatTemp before being sent.
            val targetTemperature = LXVehicleHelper.instance.getTargetTemperature()
            val vehPowerMode = LXVehicleHelper.instance.getVehPowerMode()
            val temp = VehicleUtils.formatTemp(targetTemperature.toDouble())

            val cmdParams = linkedMapOf<String, Any>()
            val cmdData = hashMapOf<String, Any>().apply {
                this["acCtrlType"] = "frtACAUTOSw"
                this["acCtrlValue"] = "ON"
                this["acCountdownTimer"] = 30
                this["acCtrlTemp"] = temp
            }

            // A power mode of exactly 0 picks the long window: expireAt becomes now + 1,860,000 ms
            // and a "TimeOut" of 1,860,000 is added. Any other mode gives now + 30,000 and no
            // "TimeOut". Because cmdParams keeps insertion order, "TimeOut" then comes before
            // "cmdKey".
            val expireAt = if (vehPowerMode == 0) {
                cmdParams["TimeOut"] = 1860000
                System.currentTimeMillis() + 1860000
            } else {
                System.currentTimeMillis() + 30000
            }

            cmdParams["cmdKey"] = "remoteVehACSmartControl"
            cmdParams["expireAt"] = expireAt
            cmdParams["cmdData"] = cmdData
            return cmdParams
        }

        /**
         * 远程一键关闭空调 AC_OFF_SW
         */
        private fun remoteVehACSmartControlClose(): LinkedHashMap<String, Any> {
            // Unlike the open builder, closing does not check power mode. The deadline is always
            // 30 seconds, no "TimeOut" is added and the countdown timer is 15 instead of 30, but
            // the current target temperature is still sent.
            val cmdParams = linkedMapOf<String, Any>()
            val targetTemperature = LXVehicleHelper.instance.getTargetTemperature()
            val temp = VehicleUtils.formatTemp(targetTemperature.toDouble())
            val cmdData = hashMapOf<String, Any>().apply {
                this["acCtrlType"] = "frtACSw"
                this["acCtrlValue"] = "OFF"
                this["acCountdownTimer"] = 15
                this["acCtrlTemp"] = temp
            }

            val expireAt = System.currentTimeMillis() + 30000
            cmdParams["cmdKey"] = "remoteVehACSmartControl"
            cmdParams["expireAt"] = expireAt
            cmdParams["cmdData"] = cmdData
            return cmdParams
        }

        /**
         * The incoming map is logged first. Only a "key" entry equal to "remoteVehACSmartControl"
         * is handled; any other or missing "key" is logged through logCapable.e and yields null.
         */
        private fun customVehicleControl(cmdParams: LinkedHashMap<String, Any>): LinkedHashMap<String, Any>? {
            XLiMeshDataManager.instance.terminalCapable.logCapable.d("customVehicleControl", "customVehicleACControl params is $cmdParams", false)
            return if (cmdParams.containsKey("key")
                    && cmdParams["key"] == "remoteVehACSmartControl") customVehicleACControl(cmdParams) else {
                XLiMeshDataManager.instance.terminalCapable.logCapable.e("customVehicleControl", "customVehicleACControl not params", false)
                null
            }
        }

        /**
         * 自定义空调相关操作
         */
        private fun customVehicleACControl(cmdParams: Map<String, Any>): LinkedHashMap<String, Any>? {
            // Defaults of mode 0 and temperature 16.0 apply when "level" or "temp" is missing or
            // not a Double. An Int level is dropped by the as? cast, leaving mode 0. A Double
            // level is truncated, so 2.9 gives mode 2.
            var mode = 0
            var temp = 16.0
            // Without a "controlType" entry the whole call returns null.
            return if (cmdParams["controlType"] != null) {
                (cmdParams["level"] as? Double)?.let {
                    mode = it.toInt()
                }
                (cmdParams["temp"] as? Double)?.let {
                    temp = it
                }
                val targetTemperature = temp
                val vehPowerMode = LXVehicleHelper.instance.getVehPowerMode()
                val mTemperature = VehicleUtils.formatTemp(targetTemperature)
                val workParams = linkedMapOf<String, Any>()
                workParams["cmdKey"] = "remoteVehACSmartControl"
                // Same power-mode rule as remoteVehACSmartControlOpen: mode 0 gives a 1,860,000 ms
                // deadline plus "TimeOut", and any other mode gives 30,000 ms.
                val expireAt = if (vehPowerMode == 0) {
                    workParams["TimeOut"] = 1860000
                    System.currentTimeMillis() + 1860000
                } else {
                    System.currentTimeMillis() + 30000
                }

                // This cmdData keeps insertion order, and its countdown timer is fixed at 30
                // whatever the caller sent.
                val cmdData = linkedMapOf<String, Any>().apply {
                    this["acCtrlType"] = cmdParams["controlType"] ?: ""
                    this["acCountdownTimer"] = 30
                    this["acCtrlTemp"] = mTemperature
                    // Control types in this list get "ON" or "OFF"; every other type gets "LEVEL"
                    // plus the mode. For example, "dfstSw" with level 1.0 gives "ON", and an
                    // unlisted type with level 3.0 gives "LEVEL3". A level of 0, a negative level
                    // or no level gives "OFF" in both cases.
                    this["acCtrlValue"] = if (listOf("strgWhlHeatSw", "acHeatFast", "dfstSw", "strgWhlHeatSw", "acCoolFast", "acHeatFast").contains(cmdParams["controlType"])) {
                        if (mode > 0) "ON" else "OFF"
                    } else {
                        if (mode > 0) "LEVEL$mode" else "OFF"
                    }
                }

                workParams["expireAt"] = expireAt
                workParams["cmdData"] = cmdData
                workParams
            } else null
        }

        /**
         * 召唤车辆等由外部传入参数的指令
         */
        private fun summonControl(cmdParams: LinkedHashMap<String, Any>): LinkedHashMap<String, Any> {
            // Every field is read with a hard cast, so a missing entry or wrong type throws
            // instead of returning null. "expireAt" must arrive as a numeric String and is parsed
            // with toLong. "counter" and "time_stamp" must be Doubles; they are floored but stay
            // Doubles, so 12.9 becomes 12.0. The caller's "cmdKey" is passed through unchanged.
            XLiMeshDataManager.instance.terminalCapable.logCapable.i("LXVehicleRNModule", "summonControl ===> ", false)
            val workParams = linkedMapOf<String, Any>()
            val cmdData = hashMapOf<String, Any>()
            workParams["cmdKey"] = cmdParams["cmdKey"] as String
            workParams["expireAt"] = (cmdParams["expireAt"] as String).toLong()
            cmdData["ctrlType"] = cmdParams["ctrlType"] as String
            cmdData["ctrlValue"] = cmdParams["ctrlValue"] as String
            cmdData["counter"] = Math.floor(cmdParams["counter"] as Double)
            cmdData["time_stamp"] = Math.floor(cmdParams["time_stamp"] as Double)
            workParams["cmdData"] = cmdData
            // The finished map is serialized with LXJsonUtil only for the log; the map itself is
            // what gets returned.
            XLiMeshDataManager.instance.terminalCapable.logCapable.i("LXVehicleRNModule", "summonControl return  ${LXJsonUtil.toJson(workParams)}", false)
            return workParams
        }

        /**
         *  查找车
         */
        private fun remoteVehSearch(): LinkedHashMap<String, Any> {
            val expireAt = System.currentTimeMillis() + 30000
            val cmdParams = linkedMapOf<String, Any>()
            val cmdData = hashMapOf<String, Any>().apply {
                this["searchType"] = 0
            }
            // Find-car, flash and whistle all send cmdKey "remoteVehSearch" and differ only in
            // "searchType": 0 here, 1 for flash and 2 for whistle.
            cmdParams["cmdKey"] = "remoteVehSearch"
            cmdParams["expireAt"] = expireAt
            cmdParams["cmdData"] = cmdData
            return cmdParams
        }

        /**
         *  车窗关闭
         */
        private fun remoteVehWdwCloseControl(): LinkedHashMap<String, Any> {
            val expireAt = System.currentTimeMillis() + 30000
            val cmdParams = linkedMapOf<String, Any>()
            val cmdData = hashMapOf<String, Any>().apply {
                // Closing sets all four window positions to the string "0"; the open builder sends
                // "99" for each.
                this["flWindPosi"] = "0"
                this["frWindPosi"] = "0"
                this["rlWindPosi"] = "0"
                this["rrWindPosi"] = "0"
            }
            cmdParams["cmdKey"] = "remoteVehWdwControl"
            cmdParams["expireAt"] = expireAt
            cmdParams["cmdData"] = cmdData
            return cmdParams
        }

        /**
         *  车窗打开
         */
        private fun remoteVehWdwOpenControl(): LinkedHashMap<String, Any> {

            val expireAt = System.currentTimeMillis() + 30000
            val cmdParams = linkedMapOf<String, Any>()
            val cmdData = hashMapOf<String, Any>().apply {
                this["flWindPosi"] = "99"
                this["frWindPosi"] = "99"
                this["rlWindPosi"] = "99"
                this["rrWindPosi"] = "99"
            }
            cmdParams["cmdKey"] = "remoteVehWdwControl"
            cmdParams["expireAt"] = expireAt
            cmdParams["cmdData"] = cmdData
            return cmdParams
        }

        /**
         *  鸣笛
         */
        private fun remoteVehWhistle(): LinkedHashMap<String, Any> {
            val expireAt = System.currentTimeMillis() + 30000
            val cmdParams = linkedMapOf<String, Any>()
            val cmdData = hashMapOf<String, Any>().apply {
                this["searchType"] = 2
            }
            cmdParams["cmdKey"] = "remoteVehSearch"
            cmdParams["expireAt"] = expireAt
            cmdParams["cmdData"] = cmdData
            return cmdParams
        }

        /**
         *  闪灯
         */
        private fun remoteVehFlashLight(): LinkedHashMap<String, Any> {
            val expireAt = System.currentTimeMillis() + 30000
            val cmdParams = linkedMapOf<String, Any>()
            val cmdData = hashMapOf<String, Any>().apply {
                this["searchType"] = 1
            }
            cmdParams["cmdKey"] = "remoteVehSearch"
            cmdParams["expireAt"] = expireAt
            cmdParams["cmdData"] = cmdData

            return cmdParams
        }

        /**
         *  一键启动
         */
        private fun remoteVehAuth(): LinkedHashMap<String, Any> {
            // "cmdData" is still included, as an empty map.
            val expireAt = System.currentTimeMillis() + 30000
            val cmdParams = linkedMapOf<String, Any>()
            val cmdData = hashMapOf<String, Any>()
            cmdParams["cmdKey"] = "remoteVehAuth"
            cmdParams["expireAt"] = expireAt
            cmdParams["cmdData"] = cmdData

            return cmdParams
        }

        /**
         *  收起后视镜
         */
        private fun remoteVehCloseRearMirro(cmdParams: LinkedHashMap<String, Any>): LinkedHashMap<String, Any> {
            val expireAt = System.currentTimeMillis() + 30000
            val params = linkedMapOf<String, Any>()
            val cmdData = hashMapOf<String, Any>().apply {
                // Folding and unfolding the mirrors share cmdKey "rmCtrl" and ctrlType "FOLD";
                // only ctrlValue differs, "OFF" here and "ON" in the open builder.
                this["ctrlType"] = "FOLD"
                this["ctrlValue"] = "OFF"
            }
            params["cmdKey"] = "rmCtrl"
            params["expireAt"] = expireAt
            params["cmdData"] = cmdData

            return params
        }

        /**
         *  展开后视镜
         */
        private fun remoteVehOpenRearMirro(cmdParams: LinkedHashMap<String, Any>): LinkedHashMap<String, Any> {
            val expireAt = System.currentTimeMillis() + 30000
            val params = linkedMapOf<String, Any>()
            val cmdData = hashMapOf<String, Any>().apply {
                this["ctrlType"] = "FOLD"
                this["ctrlValue"] = "ON"
            }
            params["cmdKey"] = "rmCtrl"
            params["expireAt"] = expireAt
            params["cmdData"] = cmdData

            return params
        }

        /**
         *  一键开启电动尾门
         */
        private fun remoteVehPlgOpenControl(): LinkedHashMap<String, Any> {
            val expireAt = System.currentTimeMillis() + 30000
            val params = linkedMapOf<String, Any>()
            val cmdData = hashMapOf<String, Any>().apply {
                // The tailgate position is sent as the string "100" to open and "0" to close.
                this["plgPosi"] = "100"
            }
            params["cmdKey"] = "remoteVehPlgControl"
            params["expireAt"] = expireAt
            params["cmdData"] = cmdData

            return params
        }

        /**
         *  一键关闭电动尾门
         */
        private fun remoteVehPlgCloseControl(): LinkedHashMap<String, Any> {
            val expireAt = System.currentTimeMillis() + 30000
            val params = linkedMapOf<String, Any>()
            val cmdData = hashMapOf<String, Any>().apply {
                this["plgPosi"] = "0"
            }
            params["cmdKey"] = "remoteVehPlgControl"
            params["expireAt"] = expireAt
            params["cmdData"] = cmdData

            return params
        }

        /**
         *  打开右侧电动滑门
         */
        private fun remoteVehRSlidingOpenControl(): LinkedHashMap<String, Any> {
            val expireAt = System.currentTimeMillis() + 30000
            val params = linkedMapOf<String, Any>()
            val cmdData = hashMapOf<String, Any>().apply {
                // The right sliding door reuses cmdKey "remoteVehPlgControl" but sets
                // "rSlidingDoor" instead of "plgPosi". Unlike the left door, it takes no params
                // and always uses the 30-second window.
                this["rSlidingDoor"] = "100"
            }
            params["cmdKey"] = "remoteVehPlgControl"
            params["expireAt"] = expireAt
            params["cmdData"] = cmdData

            return params
        }

        /**
         *  关闭右侧电动滑门
         */
        private fun remoteVehRSlidingCloseControl(): LinkedHashMap<String, Any> {
            val expireAt = System.currentTimeMillis() + 30000
            val params = linkedMapOf<String, Any>()
            val cmdData = hashMapOf<String, Any>().apply {
                this["rSlidingDoor"] = "0"
            }
            params["cmdKey"] = "remoteVehPlgControl"
            params["expireAt"] = expireAt
            params["cmdData"] = cmdData

            return params
        }

        /**
         *  打开左侧电动滑门
         */
        private fun remoteVehLSlidingOpenControl(cmdParams: LinkedHashMap<String, Any>): LinkedHashMap<String, Any> {
            val params = linkedMapOf<String, Any>()
            // Only the presence of "TimeOut_V2" matters, not its value. It selects a 70,000 ms
            // deadline and adds "TimeOut" 70000 as the first key; otherwise the deadline is now +
            // 30,000. The name workParams here holds that deadline number, not a map.
            val workParams = if (cmdParams.containsKey("TimeOut_V2")) {
                params["TimeOut"] = 70000
                System.currentTimeMillis() + 70000

            } else {
                System.currentTimeMillis() + 30000
            }
            val cmdData = hashMapOf<String, Any>().apply {
                this["lSlidingDoor"] = "100"
            }
            params["cmdKey"] = "remoteVehPlgControl"
            params["expireAt"] = workParams
            params["cmdData"] = cmdData

            return params
        }

        /**
         *  关闭左侧电动滑门
         */
        private fun remoteVehLSlidingCloseControl(cmdParams: LinkedHashMap<String, Any>): LinkedHashMap<String, Any> {
            val params = linkedMapOf<String, Any>()
            // Same "TimeOut_V2" rule as the open builder; only "lSlidingDoor" differs, "0" here
            // versus "100".
            val workParams = if (cmdParams.containsKey("TimeOut_V2")) {
                params["TimeOut"] = 70000
                System.currentTimeMillis() + 70000

            } else {
                System.currentTimeMillis() + 30000
            }
            val cmdData = hashMapOf<String, Any>().apply {
                this["lSlidingDoor"] = "0"
            }
            params["cmdKey"] = "remoteVehPlgControl"
            params["expireAt"] = workParams
            params["cmdData"] = cmdData

            return params
        }

        /**
         * 车辆上锁
         */
        private fun remoteVehLockControl(cmdParams: LinkedHashMap<String, Any>): LinkedHashMap<String, Any> {
            val params = linkedMapOf<String, Any>()
            // Same "TimeOut_V2" rule as the left sliding door; locking sends "lockSw" as "0".
            val workParams = if (cmdParams.containsKey("TimeOut_V2")) {
                params["TimeOut"] = 70000
                System.currentTimeMillis() + 70000

            } else {
                System.currentTimeMillis() + 30000
            }
            val cmdData = hashMapOf<String, Any>().apply {
                this["lockSw"] = "0"
            }
            params["cmdKey"] = "remoteVehLockControl"
            params["expireAt"] = workParams
            params["cmdData"] = cmdData

            return params
        }

        /**
         * 车辆解锁
         */
        private fun remoteVehUnLockControl(): LinkedHashMap<String, Any> {
            // Unlocking always uses the 30,000 ms window, since createJobParams passes it no
            // params; it sends "lockSw" as "1".
            val workParams = System.currentTimeMillis() + 30000
            val cmdParams = linkedMapOf<String, Any>()
            val cmdData = hashMapOf<String, Any>().apply {
                this["lockSw"] = "1"
            }
            cmdParams["cmdKey"] = "remoteVehLockControl"
            cmdParams["expireAt"] = workParams
            cmdParams["cmdData"] = cmdData

            return cmdParams
        }

        /**
         * 前舱解锁
         */
        private fun remoteVehUnLockFrontTrunkControl(): LinkedHashMap<String, Any> {
            val workParams = System.currentTimeMillis() + 30000
            val cmdParams = linkedMapOf<String, Any>()
            val cmdData = hashMapOf<String, Any>().apply {
                this["lockSw"] = "1"
            }

            // The front trunk sends the same "lockSw" "1" as door unlocking; only cmdKey "fTkC"
            // tells the two jobs apart.
            cmdParams["cmdKey"] = "fTkC"
            cmdParams["expireAt"] = workParams
            cmdParams["cmdData"] = cmdData

            return cmdParams
        }

        /**
         * 视频模拟记录开启
         */
        private fun remoteMobileVehSvm(): LinkedHashMap<String, Any> {
            // The three video jobs use a 180,000 ms deadline, six times the usual 30,000. Here
            // cmdData carries the current time under "timestap" and a fixed "vehImage" value.
            val expireAt = System.currentTimeMillis() + 180000
            val cmdParams = linkedMapOf<String, Any>()
            val cmdData = hashMapOf<String, Any>().apply {
                this["timestap"] = System.currentTimeMillis()
                this["vehImage"] = "veh_svm_image"
            }
            cmdParams["cmdKey"] = "mobileVehSvm"
            cmdParams["expireAt"] = expireAt
            cmdParams["cmdData"] = cmdData

            return cmdParams
        }

        /**
         * 远程哨兵模式开启
         */
        private fun remoteOpenSentry(): LinkedHashMap<String, Any> {
            // Sentry on and off share a 70,000 ms deadline and cmdKey "sentinelModeSetting";
            // "sentinelSwitch" is the Int 1 here and 0 in the close builder.
            val expireAt = System.currentTimeMillis() + 70000
            val cmdParams = linkedMapOf<String, Any>()
            val cmdData = hashMapOf<String, Any>().apply {
                this["timestap"] = System.currentTimeMillis()
                this["sentinelSwitch"] = 1
            }
            cmdParams["cmdKey"] = "sentinelModeSetting"
            cmdParams["expireAt"] = expireAt
            cmdParams["cmdData"] = cmdData

            return cmdParams
        }

        /**
         * 远程哨兵模式关闭
         */
        private fun remoteCloseSentry(): LinkedHashMap<String, Any> {
            val expireAt = System.currentTimeMillis() + 70000
            val cmdParams = linkedMapOf<String, Any>()
            val cmdData = hashMapOf<String, Any>().apply {
                this["timestap"] = System.currentTimeMillis()
                this["sentinelSwitch"] = 0
            }
            cmdParams["cmdKey"] = "sentinelModeSetting"
            cmdParams["expireAt"] = expireAt
            cmdParams["cmdData"] = cmdData

            return cmdParams
        }

        /**
         * 视频实时查看
         */
        private fun remoteMobileVehPushStream(cmdParams: LinkedHashMap<String, Any>): LinkedHashMap<String, Any> {
            val expireAt = System.currentTimeMillis() + 180000
            val params = linkedMapOf<String, Any>()
            val cmdData = hashMapOf<String, Any>().apply {
                // "ctrlValue" is required and must be a String; a missing or non-string value
                // throws.
                this["ctrlValue"] = cmdParams["ctrlValue"] as String
            }
            params["cmdKey"] = "mobileVehPushStream"
            params["expireAt"] = expireAt
            params["cmdData"] = cmdData

            return params
        }

        /**
         * 停止视频监听
         */
        private fun remoteMobileVehCloseStream(): LinkedHashMap<String, Any> {
            val expireAt = System.currentTimeMillis() + 180000
            val params = linkedMapOf<String, Any>()
            // Stopping the stream adds no "cmdData" entry at all.
            params["cmdKey"] = "mobileVehCloseStream"
            params["expireAt"] = expireAt

            return params
        }


        /**
         * 远程场景模式通用
         * sceneMode 2休息模式  3露营模式 4洗车模式 5出发模式 6宠物模式
         * isOpen true 开启 false 退出
         */
        private fun remoteVehScene(
            sceneMode: String,
            isOpen: Boolean
        ): LinkedHashMap<String, Any> {
            // Scene jobs put "sceneMode" and "timestamp" at the top level and have no "cmdData".
            // cmdKey is "open" or "quit"; for example, ("3", false) gives cmdKey "quit" with
            // sceneMode "3".
            val workParams = System.currentTimeMillis() + 30000
            val params = linkedMapOf<String, Any>()
            if (isOpen) {
                params["cmdKey"] = "open"
            } else {
                params["cmdKey"] = "quit"
            }
            params["expireAt"] = workParams
            params["timestamp"] = System.currentTimeMillis()
            params["sceneMode"] = sceneMode

            return params
        }

        /**
         *  fsdinit远控操作对应
         */
        private fun remoteVehTypeFSDInit(cmdParams: LinkedHashMap<String, Any>): LinkedHashMap<String, Any> {
            // Unlike most builders, this one edits and returns the caller's own map, so any other
            // entries the caller sent stay in the payload. The incoming map is logged through
            // logCapable.e first.
            XLiMeshDataManager.instance.terminalCapable.logCapable.e("myLog", "params:$cmdParams", true)
            val arrtest = cmdParams["cmdData"]
            // Only a LinkedHashMap "cmdData" is rebuilt. The rebuild keeps ctrlType, ctrlValue and
            // a floored counter and drops any other fields. A cmdData of any other type, or no
            // cmdData, is left as it is.
            if (arrtest is LinkedHashMap<*, *>) {
                val arr = arrtest as LinkedHashMap<String, Any>
                val cmdDataP = linkedMapOf<String, Any>()
                // The fields are hard-cast, so a missing ctrlType or ctrlValue, or a counter that
                // is not a Double, throws.
                cmdDataP["ctrlType"] = arr["ctrlType"] as String
                cmdDataP["ctrlValue"] = arr["ctrlValue"] as String
                cmdDataP["counter"] = Math.floor(arr["counter"] as Double)
                cmdParams["cmdData"] = cmdDataP
            }
            // cmdKey and expireAt are overwritten whatever the caller sent; the deadline is always
            // now + 30,000 ms.
            cmdParams["cmdKey"] = "remoteADCtrl"
            cmdParams["expireAt"] = System.currentTimeMillis() + 30000
            return cmdParams
        }
    }
}
