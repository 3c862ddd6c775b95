/*
 * Keeps the user's region as one stored string, "<millis>-<province>,<city>", saved and read
 * through CommunityRouter. getRegion reads the region part. refreshRegionIfExpired compares the
 * timestamp with a configurable lifetime and requests a new location when the value is empty,
 * unreadable or too old. requestRegion overwrites the string from a one-off location result and
 * clears it when no province comes back.
 */
package com.velveria.oc.video.businessutils

import android.app.Activity
import android.text.TextUtils
import com.jalsania.base.config.ChjConfigHelper
import com.jalsania.data.bean.LocationInfo
import com.velveria.oc.m01.business.community.util.CommunityRouter
import com.velveria.oc.m01.common.location.GaoDeLocationHelper
import com.prilania.android.util.android.LXActivityStackManage

object CommunityRegionHelper {

    /**
     * 获取地区
     */
    @JvmStatic
    fun getRegion(): String {
        val timeRegion = CommunityRouter.getTimeRegion()
        if (!TextUtils.isEmpty(timeRegion)) {
            val split: List<String> = timeRegion.split("-")
            // Needs at least two dash-separated pieces: "12345-A,B" gives "A,B", and a value with
            // no dash returns "".
            if (split.isNotEmpty() && split.size > 1) {
                return split[1]
            }
        }
        return ""
    }

    /**
     * 检查地区过期了没也，过期了就去请求最新地区
     */
    @JvmStatic
    fun refreshRegionIfExpired() {
        // 默认 12 小时过期，支持配置刷新
        var expiredHours = 12
        val che = ChjConfigHelper.getInstance().chjCommunityConfigBean
        if (che.updateRegionTime > 0) {
            expiredHours = che.updateRegionTime
        }
        // 本地没值的话直接刷新
        val expiredTs = expiredHours * 60 * 60 * 1000
        val timeRegion = CommunityRouter.getTimeRegion()
        if (TextUtils.isEmpty(timeRegion)) {
            requestRegion()
        } else {
            val split: List<String> = timeRegion.split("-")
            if (!split.isNullOrEmpty()) {
                try {
                    // A non-numeric prefix throws NumberFormatException, and the catch turns it
                    // into a fresh request.
                    val tempTime = split[0].toLong()
                    // With a stored time of 1,000 and 12 hours, a request fires once the clock
                    // passes 43,201,000.
                    if (System.currentTimeMillis() > tempTime + expiredTs) {
                        requestRegion()
                    }
                } catch (e: Throwable) {
                    requestRegion()
                }
            }
        }
    }

    /**
     * 获取地区
     */
    @JvmStatic
    fun requestRegion() {
        val activity: Activity? = LXActivityStackManage.getInstance().topActivity
        GaoDeLocationHelper.getInstance().startOnceLocation(activity, object :
            GaoDeLocationHelper.LocationCallback {
            override fun getLocationInfo(locationInfo: LocationInfo?) {
                if (null != locationInfo && !TextUtils.isEmpty(locationInfo.province)) {
                    val region = locationInfo.province + "," + locationInfo.city
                    // Joining province and city with a comma keeps them in one piece when
                    // getRegion splits on dashes.
                    CommunityRouter.saveTimeRegion("${System.currentTimeMillis()}-$region")
                } else {
                    // Clearing the value makes getRegion return "" and makes the next refresh
                    // request again at once.
                    CommunityRouter.saveTimeRegion("")
                }
            }

            override fun getLocationFail(error: Int) {
                CommunityRouter.saveTimeRegion("")
            }
        }, true)
    }

}
