/*
 * Fetches a gray-release upgrade config and turns it into an AppUpgradeRes for a listener.
 * requestUpgrade calls the user API on a new thread and observes on the main thread. It reads the
 * JSON string under android_beta_apk through parseGrayUpgrade, then lets selectUpgrade choose
 * between a converted package and emptyUpgrade. Each of the three reply paths hands the listener a
 * response with non-null data, and the class keeps no state between calls.
 */
package com.business.usercomponent.helper.upgrade

import com.jalsania.apigetway.response.BaseResponse
import com.jalsania.base.net.HttpResponseSubscriber
import com.jalsania.user.entity.responsebody.AppUpgradeRes
import com.business.usercomponent.ServiceProvider
import com.business.usercomponent.bean.GrayAppUpgradeRes
import com.prilania.android.util.android.VersionUtils2
import com.prilania.android.util.java.JsonUtils2
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class UpgradeHelper2 {

    /**
     * Copies six fields. targetVersionCode is read only by selectUpgrade and is not copied here.
     */
    private fun toAppUpgradeRes(data: GrayAppUpgradeRes): AppUpgradeRes {
        val res = AppUpgradeRes()
        res.desc = data.desc
        res.downloadUrl = data.downloadUrl
        res.md5 = data.md5
        res.fullSize = data.fullSize
        res.targetVersion = data.targetVersion
        res.upgradeType = data.upgradeType
        return res
    }

    /**
     * Returns null when data is null, the key is absent, the value is not a String, or it is
     * empty; otherwise it parses the string as JSON.
     */
    private fun parseGrayUpgrade(data: Map<String, Any>?): GrayAppUpgradeRes? {
        val json = data?.get("android_beta_apk")
        if (json !is String) {
            return null
        }
        if (json.isEmpty()) {
            return null
        }
        return JsonUtils2.fromJsonString<GrayAppUpgradeRes>(json, GrayAppUpgradeRes::class.java)
    }

    fun selectUpgrade(data: GrayAppUpgradeRes?, version: String?, versionCode: Int): AppUpgradeRes {
        /*
        * 如果灰度版本包获取不到，直接选择空升级包；
        * 如果当前版本大于或等于灰度包的目标版本，则直接选择空升级包；
        */
        if (data == null || version == null || version.isEmpty()) {
            return emptyUpgrade()
        }
        // Example: current version 2.0.0 with versionCode 200 against a target of 2.1.0 with code
        // 210. A result other than 1 falls through to the code check, and since 200 < 210 the
        // converted package is selected.
        val code = VersionUtils2.compareVersion(version, data.targetVersion)
        if (code == 1) { // 1表示当前版本大于灰度版本
            return emptyUpgrade()
        }
        if (versionCode >= data.targetVersionCode) {
            return emptyUpgrade()
        }
        return toAppUpgradeRes(data)
    }

    fun requestUpgrade(version: String?, versionCode: Int, listener: HttpResponseSubscriber<AppUpgradeRes>) {
        val service = ServiceProvider.getInstance().userApi
        service.grayAppUpgrade
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : HttpResponseSubscriber<Map<String, Any>?>() {
                    override fun onAmSucceed(response: BaseResponse<Map<String, Any>?>) {
                        // A non-succeeded reply is still delivered through onSucceed, with an
                        // empty package, so callers see no upgrade rather than an error.
                        if (response.isSucceed) {
                            val data = response.data
                            val res = parseGrayUpgrade(data)
                            val selectedUpgrade = selectUpgrade(res, version, versionCode)
                            val upgradeResponse = BaseResponse<AppUpgradeRes>()
                            upgradeResponse.msg = response.msg
                            upgradeResponse.code = response.code
                            upgradeResponse.data = selectedUpgrade
                            listener.onSucceed(upgradeResponse)
                        } else {
                            val upgradeResponse = BaseResponse<AppUpgradeRes?>()
                            upgradeResponse.msg = response.msg
                            upgradeResponse.code = response.code
                            upgradeResponse.data = emptyUpgrade()
                            listener.onSucceed(upgradeResponse)
                        }
                    }

                    // Only a failed request reaches the listener's onAmFailed, again with an empty
                    // package and the original msg and code.
                    override fun onAmFailed(response: BaseResponse<Map<String, Any>?>) {
                        val upgradeResponse = BaseResponse<AppUpgradeRes?>()
                        upgradeResponse.msg = response.msg
                        upgradeResponse.code = response.code
                        upgradeResponse.data = emptyUpgrade()
                        listener.onAmFailed(upgradeResponse)
                    }
                })
    }

    /**
     * desc and targetVersion are set to empty strings rather than left at AppUpgradeRes defaults;
     * other fields are untouched.
     */
    fun emptyUpgrade(): AppUpgradeRes {
        val res = AppUpgradeRes()
        res.desc = ""
        res.targetVersion = ""
        return res
    }
}
