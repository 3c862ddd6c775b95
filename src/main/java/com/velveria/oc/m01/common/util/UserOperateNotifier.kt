/*
 * Notifies the React Native side of follow and block-list changes. Each method picks a
 * UserOperateType from isAdd and packs its value and the account id into a React Native map. It
 * then posts the map on the default EventBus under the "LXRNDeviceEvent" tag.
 */
package com.velveria.oc.m01.common.util

import com.velveria.oc.m01.common.model.UserOperateType
import com.facebook.react.bridge.Arguments
import com.prilania.android.reactnative.bean.EventData
import kotlin.jvm.JvmStatic
import org.simple.eventbus.EventBus

object UserOperateNotifier {

    /**
     * 通知rn 关注用户状态变化
     * @param isAdd true 关注动作，false 取消关注动作
     * @param accountId 被关注的accountId
     */
    @JvmStatic
    fun postAttentionChange(isAdd: Boolean, accountId: String) {
        val rnData = Arguments.createMap()
        val type = if (isAdd) {
            UserOperateType.AddAttention
        } else {
            UserOperateType.RemoveAttention
        }
        rnData.putInt("operateType", type.value)
        rnData.putString("operateResourceID", accountId)
        // Both methods send the same event name, so receivers can tell follow changes from
        // block-list changes only by operateType.
        val event = EventData("kContentOperateNotifyName", rnData)
        EventBus.getDefault().post(event, "LXRNDeviceEvent")
    }

    /**
     * 通知rn 黑名单用户状态变化
     * @param isAdd true 拉黑动作，false 取消拉黑动作
     * @param accountId 被拉黑的accountId
     */
    @JvmStatic
    fun postBlackListChange(isAdd: Boolean, accountId: String) {
        val rnData = Arguments.createMap()
        val type = if (isAdd) {
            UserOperateType.AddBlackList
        } else {
            UserOperateType.RemoveBlackList
        }

        rnData.putInt("operateType", type.value)
        rnData.putString("operateResourceID", accountId)
        val event = EventData("kContentOperateNotifyName", rnData)
        EventBus.getDefault().post(event, "LXRNDeviceEvent")
    }

}
