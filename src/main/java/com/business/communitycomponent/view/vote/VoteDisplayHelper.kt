/*
 * Formats vote figures for display and opens a vote image in a preview screen. Each method first
 * hands its arguments to PatchProxy.proxy. When the result reports isSupported, that result is
 * returned and the method's own body is skipped. Otherwise the body computes one of three things:
 * a truncated percentage, a day/hour/minute text built from localized unit strings, or a JSON
 * bundle sent through ARouter.
 */
package com.business.communitycomponent.view.vote

import android.content.Context
import android.os.Bundle
import com.jalsania.apigetway.utils.AppContextUtils as MessageStrings
import com.alibaba.android.arouter.launcher.ARouter
import com.velveria.oc.m01.R
import com.prilania.android.util.java.JsonUtils2
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

/**
 * vote 展示工具：百分比/时长/图片点击跳转。
 */
object VoteDisplayHelper {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun getPercentText(total: Int, count: Int): String {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(total, count), this, changeQuickRedirect, false, 5000846,
            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType), String::class.java)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }

        // Float division followed by toInt truncates toward zero, so count 1 of total 3 gives
        // 33.33 and is shown as "33%".
        val percent = ((count.toFloat() / total) * 100).toInt()
        return "$percent%"
    }

    fun formatDuration(createTime: Long, endTime: Long): String {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(createTime, endTime), this, changeQuickRedirect, false, 5000847,
            arrayOf<Class<*>?>(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType), String::class.java)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }

        if (endTime < endTime) {
            return "0" + MessageStrings.getString(R.string.community_minute);
        }

        // The interval is in milliseconds. Each unit below is what remains after the larger units
        // are taken out, and seconds are dropped. Example: 90,061,000 ms gives day 1, hour 25 - 24
        // = 1 and min 1501 - 1440 - 60 = 1.
        val interval = endTime - createTime
        val day: Long = interval / (24 * 60 * 60 * 1000)
        val hour: Long = interval / (60 * 60 * 1000) - day * 24
        val min: Long = (interval / (60 * 1000) - day * 24 * 60) - hour * 60

        val time = StringBuffer()

        // Zero units are skipped, so an interval of 1 day and 5 minutes prints only the day and
        // minute parts.
        if (day > 0) {
            time.append(day).append(MessageStrings.getString(R.string.community_day))
        }

        if (hour > 0) {
            time.append(hour).append(MessageStrings.getString(R.string.community_hour))
        }

        if (min > 0) {
            time.append(min).append(MessageStrings.getString(R.string.community_minute))
        }

        var end: String = time.toString()

        // Nothing is appended when the interval is under one minute or negative, so "0" plus the
        // minute unit is returned instead.
        if (end.isEmpty()) {
            end = "0" + MessageStrings.getString(R.string.community_minute)
        }

        return end
    }

    fun openImagePreview(context: Context, imgUrl: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(context, imgUrl), this, changeQuickRedirect, false, 5000845,
                arrayOf<Class<*>?>(Context::class.java, String::class.java), Void.TYPE).isSupported) {
            return
        }

        // A null URL opens nothing.
        if (imgUrl == null) {
            return
        }

        // The preview screen receives a JSON array holding one object with the key imgUrl, passed
        // in the bundle under select_imgvideomodel_json.
        val imageData: MutableMap<String, String> = mutableMapOf()
        imageData["imgUrl"] = imgUrl

        val list: List<Map<String, String>> = listOf(imageData)
        val bundle = Bundle()
        val data = JsonUtils2.toJsonString(list)

        bundle.putString("select_imgvideomodel_json", data)
        ARouter.getInstance()
            .build("/img/imgVideoActivity")
            .with(bundle)
            .navigation()
    }


}
