/*
 * Builds the dotted route strings that address vehicle control, job and VSS messages, and picks
 * the cloud proxy host for an environment. Destination routes start with "clo.mob." and source
 * routes with "mob.". The vin is spliced in as a segment, and source routes also take the account
 * id. No method checks its arguments, so a null vin or account id is written into the route as the
 * text "null".
 */
package com.velveria.lib.vehicle.limesh.x.sdk.utils

/**
 * uri 相关工具类
 */
object LXUriUtils {

    /**
     * 直连模式目标uri
     */
    @JvmStatic
    fun jobDestUri(vin: String?): String {
        return "clo.mob.$vin.mob.vehCtrlService.vehCtrlJobList"
    }

    /**
     * 其他交互根据设置的目标service发送添加mob标签
     *
     * @param vin
     * @param destParams
     * @return
     */
    @JvmStatic
    fun jobOtherDestUri(vin: String, destParams: String?): String {
        return "clo.mob.$vin.$destParams"
    }

    /**
     * 第三方流服务，远程控制
     *
     * @param vin
     * @return
     */
    fun buildParameterDestUri(vin: String, base: String?): String {
        val params = "clo."
        // A base starting with "mob." is re-rooted under the vehicle: vin V1 and base
        // "mob.vss.vssMap" give "clo.mob.V1.mob.vss.vssMap". Any other base, including null, gives
        // the fixed remote charging control route.
        return if (base != null && base.startsWith("mob.")) {
            params + "mob." + vin + ".mob." + base.substring(4)
        } else {
            "$params${"mob"}.$vin.mob.vehCtrlService.remoteChargingControl"
        }
    }

    /**
     * 直连from路径
     */
    @JvmStatic
    fun jobSourceUri(vin: String?, accountId: String?): String {
        return "mob.$vin.mob.$accountId.vehCtrlService.vehCtrlJobList"
    }

    /**
     * 根据服务设置map中设置的服务,发送添加指定标签
     * 用户体验，有标签包括mobileVehSvm，sentinelModeSetting等。
     *
     * @param vin       车辆vin
     * @param accountId 账号id
     * @param destUri   交互结构的标识
     * @return 发送的指定uri
     */
    @JvmStatic
    fun destJobSourceUri(vin: String?, accountId: String?, destUri: String?): String {
        // A null or empty destUri takes the default route. Otherwise the branches test substrings
        // in order and the first match wins, so a destUri holding several of these fragments is
        // mapped by the earliest one. The service segment of the result is not always the one in
        // destUri, e.g. a destUri containing mob.metaJobService.mobileVehSvm yields a jobService
        // route.
        return if (LXVehicleUtils.isEmpty(destUri) || destUri == null) {
            "mob.$vin.mob.$accountId.vehCtrlService.remoteChargingControl"
        } else if (destUri.contains("mob.metaJobService.mobileVehSvm")) {
            "mob.$vin.mob.$accountId.jobService.mobileVehSvm"
        } else if (destUri.contains("mob.metaJobService.sentinelModeSetting")) {
            "mob.$vin.mob.$accountId.metaJobService.sentinelModeSetting"
        } else if (destUri.contains("mob.metaJobService.sceneModeCtrl")) {
            "mob.$vin.mob.$accountId.metaJobService.sceneModeCtrl"
        } else if (destUri.contains("mob.metaJobService.CarKeyAIStatusAndInteractive")) {
            "mob.$vin.mob.$accountId.jobService.CarKeyAIStatusAndInteractive"
        } else if (destUri.contains("mob.metaJobService.ReserveFridgeData")) {
            "mob.$vin.mob.$accountId.jobService.ReserveFridgeData"
        } else if (destUri.contains("mob.metaJobService.remoteChargingControl")) {
            "mob.$vin.mob.$accountId.ChargingSerivce.vehCtlJobList"
        } else {
            "mob.$vin.mob.$accountId.vehCtrlService.remoteChargingControl"
        }
    }

    /**
     * vss发送uri
     */
    @JvmStatic
    fun vssDestUri(vin: String?): String {
        return "clo.mob.$vin.mob.vss.vssMap"
    }

    /**
     * 根据车云返回路由from地址
     */
    @JvmStatic
    fun vssSourceUri(vin: String?, accountId: String?): String {
        // Without an account id the account segment is dropped, e.g. vin V1 gives
        // "mob.V1.mob.vss.vssMap".
        return if (LXVehicleUtils.isEmpty(accountId) || accountId == null) {
            "mob.$vin.mob.vss.vssMap"
        } else {
            "mob.$vin.mob.$accountId.vss.vssMap"
        }
    }

    /**
     * 域名
     */
    @JvmStatic
    fun getDomain(env: String?): String {
        var domain = Domain.PROD
        // Null and any unrecognised value fall back to the production host. The comparisons are
        // exact and case-sensitive.
        if ("prod" != env) {
            if ("ontest" == env) {
                domain = Domain.ONTEST
            } else if ("test" == env) {
                domain = Domain.TEST
            } else if ("testtwo" == env) {
                domain = Domain.TESTTWO
            } else if ("testone" == env) {
                domain = Domain.TESTONE
            }
        }
        return domain
    }

    @JvmStatic
    fun getDomainPort(): Int {
        // The same port is returned for every environment that getDomain can pick.
        return Domain.PROD_PORT
    }

    object Domain {
        /**
         * 生产环境
         */
        const val PROD = "iot-cloud-proxy-service-cell0.carcloud.example"

        /**
         * 准生产环境
         */
        const val ONTEST = "iot-cloud-proxy-service-ontest-cell0.carcloud.example"

        /**
         * 测试环境
         */
        const val TEST = "iot-cloud-proxy-test-cell0.carcloud.example"

        /**
         * 测试环境2
         */
        const val TESTTWO = "iot-cloud-proxy-testtwo.carcloud.example"

        /**
         * 测试环境1
         */
        const val TESTONE = "iot-cloud-proxy-service-testone.carcloud.example"

        /**
         * 端口
         */
        const val PROD_PORT = 11026
    }
}
