/*
 * Models a diagnosis request body as mutable holders: one DeviceBean snapshot of app, device and
 * network state, plus a list of Event probe records.
 */
package com.velveria.oc.m01.common.api.bean

import com.prilania.shield.ChangeQuickRedirect

class DiagnosisReqV2 {
    var base: DeviceBean? = null
    var events: List<Event?>? = null

    /**
     * Every field is a nullable String except timestamp, and all start null, so unset values stay
     * null until a caller fills them.
     */
    class DeviceBean {
        var appVersion: String? = null
        var appVersionCode: String? = null
        var osVersion: String? = null
        var deviceId: String? = null
        var deviceBrand: String? = null
        var deviceModel: String? = null
        var networkType // 网络类型
                : String? = null
        var dns // 当前DNS
                : String? = null
        var ip // 当前IP
                : String? = null
        var wifiRssi // wifi信号强度
                : String? = null
        var gateway // wifi网关
                : String? = null
        var env // 应用所处的环境
                : String? = null
        var version // 应用的版本version
                : String? = null
        var timestamp: Long? = null
        var networkProxy // 网络代理
                : String? = null
        var vpn: String? = null
        var operator // 运营商
                : String? = null

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * One record per probe: the host it targeted, the network type at the time, its result text,
     * its task type and its completion time as a string.
     */
    class Event {
        var networkType: String? = null // 网络类型
        var host: String? = null // 具体指域名
        var commandResult // 探测结果
                : String? = null
        var taskType: String? = null
        var executeTime: String? = null // 执行完成时间戳

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
