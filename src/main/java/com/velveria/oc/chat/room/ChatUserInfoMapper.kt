/*
 * Converts chat users between the stored ChatUserInfo row and the ChatUserInfoRes response object
 * in both directions, copying each field and rebuilding the vehicle label list one element at a
 * time.
 */
package com.velveria.oc.chat.room

import com.jalsania.user.entity.responsebody.ChatUserInfoRes
import com.jalsania.user.entity.responsebody.UserRes

object ChatUserInfoMapper {
    fun toChatUserInfoRes(chatUserInfo: ChatUserInfo) : ChatUserInfoRes {
        val res = ChatUserInfoRes()
        res.avatar=(chatUserInfo.avatar)
        res.nickname=(chatUserInfo.nickname)
        res.isIsAttention=(chatUserInfo.isAttention)
        res.isIsBlackList=(chatUserInfo.isBlackList)
        res.isIsAttentioned=(chatUserInfo.isAttentioned)
        res.isIsChitchat=(chatUserInfo.isChitchat)
        res.account_id=(chatUserInfo.account_id)
        res.im_id=(chatUserInfo.im_id)
        // A null vehicleLabels on the row becomes an empty list here, so null does not survive a
        // round trip.
        val vehicleLabelsBeanList = mutableListOf<UserRes.VehicleLabelsBean>()
        chatUserInfo.vehicleLabels?.forEach {
            val vehicleLabelsBean = UserRes.VehicleLabelsBean()
            vehicleLabelsBean.label=it.label
            vehicleLabelsBean.icon=it.icon
            vehicleLabelsBean.vehicle=it.vehicle
            vehicleLabelsBeanList.add(vehicleLabelsBean)
        }
        res.vehicleLabels=vehicleLabelsBeanList

        return res
    }

    fun toChatUserInfo(infoRes: ChatUserInfoRes)  : ChatUserInfo {
        val vehicleLabels = mutableListOf<VehicleLabel>()
        // Only the label, icon and vehicle of each response label are carried into the stored
        // list, which is empty when the response has no labels.
        infoRes.vehicleLabels.forEach {
            vehicleLabels.add(
                VehicleLabel(
                    it.label, it.icon, it.vehicle
                )
            )
        }
        // The arguments are positional and must follow the constructor order: account_id, im_id,
        // avatar, nickname, then isAttention, isBlackList, isAttentioned, isChitchat.
        return ChatUserInfo(
            infoRes.account_id, infoRes.im_id, infoRes.avatar, infoRes.nickname, infoRes.isIsAttention, infoRes.isIsBlackList,
            infoRes.isIsAttentioned, infoRes.isIsChitchat, vehicleLabels
        )
    }
}
