/*
 * Builds the relative path and HTTP method for each vehicle server call, returned as a Pair whose
 * first is the path and second is "get" or "post". Each function first hands its arguments and
 * changeQuickRedirect to PatchProxy.proxy, along with a number no other function here shares and
 * the Class objects of its parameters and return type. When the returned PatchProxyResult reports
 * isSupported, its result is cast and returned in place of the built pair; otherwise the path is
 * built by string templates that insert vin and other arguments as given. Apart from
 * changeQuickRedirect the functions share no state and can be called in any order.
 */
package com.velveria.lib.vehicle.m.constant

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult

/**
 * @Description 网络api常量管理类
 * @Package com.velveria.lib.vehicle.m.constant
 */
class NetApiConst {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * 用户的车辆信息
         * @param vin 车vin码
         */
        fun GET_VEHICLE_PERMISSION(
            vin: String
        ): Pair<String, String> {
            // The Object and Class arrays must line up one to one, here vin with
            // String::class.java; Pair::class.java names the return type, and 5021302 is this
            // function's own number, passed as is.
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any>(vin),
                this,
                changeQuickRedirect,
                false,
                5021302,
                arrayOf<Class<*>>(String::class.java),
                Pair::class.java
            )
            // The cast checks only that the result is a Pair; its element types are erased, so a
            // non-String element fails only where it is used as a String.
            if (result.isSupported) return result.result as Pair<String, String>
            // Example: vin "V1" gives ("/aisp-account-api/v1-0/vehicles/V1/permissions", "get");
            // this is the only path here under aisp-account-api, all others are under
            // ssp-as-mobile-api.
            return Pair("/aisp-account-api/v1-0/vehicles/$vin/permissions", "get")
        }

        /**
         * 车辆信息实时状态
         * @param vin 车vin码
         */
        fun GET_VEHICLE_STATE(
            vin: String
        ): Pair<String, String> {
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any>(vin),
                this,
                changeQuickRedirect,
                false,
                5021301,
                arrayOf<Class<*>>(String::class.java),
                Pair::class.java
            )
            if (result.isSupported) return result.result as Pair<String, String>
            // Example: vin "V1" gives "/ssp-as-mobile-api/v3-0/vehicles/V1/real-time-state";
            // besides POST_VEHICLE_CONTROL this is the only path using the v3-0 segment.
            return Pair("/ssp-as-mobile-api/v3-0/vehicles/$vin/real-time-state", "get")
        }

        /**
         * 车辆控制总入口
         */
        fun POST_VEHICLE_CONTROL(
        ): Pair<String, String> {
            // No parameters, so the proxy gets empty Object and Class arrays while the return type
            // stays Pair::class.java.
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                5021303,
                arrayOf<Class<*>>(),
                Pair::class.java
            )
            if (result.isSupported) return result.result as Pair<String, String>
            // The path carries no vin; the operationId later passed to GET_VEHICLE_CONTROL_RESULT
            // comes, per that function's doc, from the response to this command.
            return Pair("/ssp-as-mobile-api/v3-0/remote-vehicle-control/send-command", "post")
        }

        /**
         * 获取指令执行结果
         * @param vin 车vin码
         * @param operationId 请求命令后中返回的指令ID
         */
        fun GET_VEHICLE_CONTROL_RESULT(
            vin: String,
            operationId: String
        ): Pair<String, String> {
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any>(vin, operationId),
                this,
                changeQuickRedirect,
                false,
                5021304,
                arrayOf<Class<*>>(String::class.java, String::class.java),
                Pair::class.java
            )
            if (result.isSupported) return result.result as Pair<String, String>
            // Example: vin "V1" and operationId "42" give
            // "/ssp-as-mobile-api/v1-0/remote-vehicle-control/V1/command/42/result" with "get", a
            // v1-0 path although the command itself is sent under v3-0.
            return Pair(
                "/ssp-as-mobile-api/v1-0/remote-vehicle-control/$vin/command/$operationId/result",
                "get"
            )
        }

        /**
         * 车辆内外环境照片状态
         * @param vin 车vin码
         */
        fun GET_VEHICLE_PHOTO_STATE(
            vin: String
        ): Pair<String, String> {
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any>(
                    vin
                ), this, changeQuickRedirect, false, 5021305,
                arrayOf<Class<*>>(String::class.java), Pair::class.java
            )
            if (result.isSupported) return result.result as Pair<String, String>
            // Example: vin "V1" gives "/ssp-as-mobile-api/v1-0/vehicles/V1/parking-photos" with
            // "get".
            return Pair("/ssp-as-mobile-api/v1-0/vehicles/$vin/parking-photos", "get")
        }

        /**
         * 进入智云-唤醒车辆
         */
        fun POST_WAKEUP_VEHICLE(
        ): Pair<String, String> {
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any>(
                ), this, changeQuickRedirect, false, 5021307,
                arrayOf<Class<*>>(), Pair::class.java
            )
            if (result.isSupported) return result.result as Pair<String, String>
            // Fixed path with no vin, sent as "post"; a proxy result with isSupported still
            // replaces it.
            return Pair("/ssp-as-mobile-api/v1-0/vehicles/wakeup", "post")
        }

        fun GET_VEHICLE_OTA_STATE(
            vin: String,
            targetVersion: String
        ): Pair<String, String> {
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any>(
                    vin,
                    targetVersion
                ), this, changeQuickRedirect, false, 5021306,
                arrayOf<Class<*>>(String::class.java, String::class.java), Pair::class.java
            )
            if (result.isSupported) return result.result as Pair<String, String>
            // Same base path as otaState but without the query string that otaState appends from
            // its arguments.
            return Pair("/ssp-as-mobile-api/v1-0/vehicles/ota/upgrade/status", "get")
        }

        /**
         * Fixed "post" path ending in ac-appointment-update; acAppointment is the "get"
         * counterpart that puts vin in the path.
         */
        fun settingAcAppointment(
        ): Pair<String, String> {
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any>(
                ), this, changeQuickRedirect, false, 5021308,
                arrayOf<Class<*>>(), Pair::class.java
            )
            if (result.isSupported) return result.result as Pair<String, String>
            return Pair("/ssp-as-mobile-api/v1-0/vehicles/ac-appointment-update", "post")
        }

        /**
         * Here vin ends the path, e.g. vin "V1" gives
         * "/ssp-as-mobile-api/v1-0/vehicles/svm/photo-result/V1"; svmTakePhoto is the "post" to
         * svm/take-photo with no vin.
         */
        fun svmPhotoResult(
            vin: String
        ): Pair<String, String> {
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any>(
                    vin
                ), this, changeQuickRedirect, false, 5021309,
                arrayOf<Class<*>>(String::class.java), Pair::class.java
            )
            if (result.isSupported) return result.result as Pair<String, String>
            return Pair("/ssp-as-mobile-api/v1-0/vehicles/svm/photo-result/$vin", "get")
        }

        fun acAppointment(
            vin: String
        ): Pair<String, String> {
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any>(
                    vin
                ), this, changeQuickRedirect, false, 5021310,
                arrayOf<Class<*>>(String::class.java), Pair::class.java
            )
            if (result.isSupported) return result.result as Pair<String, String>
            return Pair("/ssp-as-mobile-api/v1-0/vehicles/$vin/ac-appointment", "get")
        }

        fun svmTakePhoto(
        ): Pair<String, String> {
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any>(
                ), this, changeQuickRedirect, false, 5021311,
                arrayOf<Class<*>>(), Pair::class.java
            )
            if (result.isSupported) return result.result as Pair<String, String>
            return Pair("/ssp-as-mobile-api/v1-0/vehicles/svm/take-photo", "post")
        }

        /**
         * Like svmPhotoResult, vin is the last segment: vin "V1" gives
         * "/ssp-as-mobile-api/v1-0/vehicles/tire/alarm/V1".
         */
        fun tireAlarm(
            vin: String
        ): Pair<String, String> {
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any>(
                    vin
                ), this, changeQuickRedirect, false, 5021312,
                arrayOf<Class<*>>(String::class.java), Pair::class.java
            )
            if (result.isSupported) return result.result as Pair<String, String>
            return Pair("/ssp-as-mobile-api/v1-0/vehicles/tire/alarm/$vin", "get")
        }

        /**
         * Same shape as tireAlarm with maint/plan before vin, e.g. ".../vehicles/maint/plan/V1"
         * for vin "V1".
         */
        fun maintPlan(
            vin: String
        ): Pair<String, String> {
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any>(
                    vin
                ), this, changeQuickRedirect, false, 5021313,
                arrayOf<Class<*>>(String::class.java), Pair::class.java
            )
            if (result.isSupported) return result.result as Pair<String, String>
            return Pair("/ssp-as-mobile-api/v1-0/vehicles/maint/plan/$vin", "get")
        }

        /**
         * vin sits between vehicles and charge-setting here, whereas the three charge "post"
         * functions that follow put no vin in their paths.
         */
        fun chargeSetting(
            vin: String
        ): Pair<String, String> {
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any>(
                    vin
                ), this, changeQuickRedirect, false, 5021314,
                arrayOf<Class<*>>(String::class.java), Pair::class.java
            )
            if (result.isSupported) return result.result as Pair<String, String>
            return Pair("/ssp-as-mobile-api/v1-0/vehicles/$vin/charge-setting", "get")
        }

        /**
         * Despite the function name, the path ends in battery-warm-switch.
         */
        fun chargeWarmSwitch(
        ): Pair<String, String> {
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any>(
                ), this, changeQuickRedirect, false, 5021315,
                arrayOf<Class<*>>(), Pair::class.java
            )
            if (result.isSupported) return result.result as Pair<String, String>
            return Pair("/ssp-as-mobile-api/v1-0/vehicles/battery-warm-switch", "post")
        }

        fun chargeAppointmentUpdate(
        ): Pair<String, String> {
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any>(
                ), this, changeQuickRedirect, false, 5021316,
                arrayOf<Class<*>>(), Pair::class.java
            )
            if (result.isSupported) return result.result as Pair<String, String>
            return Pair("/ssp-as-mobile-api/v1-0/vehicles/charge-appointment-update", "post")
        }

        fun chargeThresholdUpdate(
        ): Pair<String, String> {
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any>(
                ), this, changeQuickRedirect, false, 5021317,
                arrayOf<Class<*>>(), Pair::class.java
            )
            if (result.isSupported) return result.result as Pair<String, String>
            return Pair("/ssp-as-mobile-api/v1-0/vehicles/charge-threshold-update", "post")
        }

        fun otaState(
            vin: String,
            targetVersion: String
        ): Pair<String, String> {
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any>(
                    vin,
                    targetVersion
                ), this, changeQuickRedirect, false, 5021318,
                arrayOf<Class<*>>(String::class.java, String::class.java), Pair::class.java
            )
            if (result.isSupported) return result.result as Pair<String, String>
            // vin and targetVersion go into the query string as given, e.g. vin "V1" and
            // targetVersion "2.0" give ".../ota/upgrade/status?vin=V1&targetVersion=2.0".
            return Pair(
                "/ssp-as-mobile-api/v1-0/vehicles/ota/upgrade/status?vin=${vin}&targetVersion=${targetVersion}",
                "get"
            )
        }

        /**
         * Posts to ota/upgrade, the parent segment of the status path read by otaState and
         * GET_VEHICLE_OTA_STATE.
         */
        fun otCommand(): Pair<String, String> {
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                5021319,
                arrayOf<Class<*>>(),
                Pair::class.java
            )
            if (result.isSupported) return result.result as Pair<String, String>
            return Pair("/ssp-as-mobile-api/v1-0/vehicles/ota/upgrade", "post")
        }
    }
}
