/*
 * Defines the Room row for one chat contact, keyed by account_id. It holds the IM id, avatar,
 * nickname, four boolean flags and an optional list of vehicle labels, which VehicleLabelConverter
 * turns into a storable column value.
 */
package com.velveria.oc.chat.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

@Entity(tableName = "chat_user_table")
@TypeConverters(VehicleLabelConverter::class)
class ChatUserInfo (
    @PrimaryKey
    @ColumnInfo(name = "account_id")
    val account_id: String,

    @ColumnInfo(name = "im_id")
    val im_id: String,


    @ColumnInfo(name = "avatar")
    val avatar :String,

    @ColumnInfo(name = "nickname")
    val nickname: String,

    @ColumnInfo(name = "is_attention")
    val isAttention:Boolean,

    @ColumnInfo(name = "is_blacklist")
    val isBlackList :Boolean,

    @ColumnInfo(name = "is_attentioned")
    val isAttentioned :Boolean,

    @ColumnInfo(name = "is_chitchat")
    val isChitchat :Boolean,

    @ColumnInfo(name = "vehicle_labels")
    val vehicleLabels: List<com.velveria.oc.chat.room.VehicleLabel>?
){
    /**
     * Leaves vehicleLabels out, so two users who differ only in their labels print the same text.
     */
    override fun toString(): String {
        return "ChatUserInfo(account_id='$account_id', im_id='$im_id', avatar='$avatar', nickname='$nickname', isAttention=$isAttention, isBlackList=$isBlackList, isAttentioned=$isAttentioned, isChitchat=$isChitchat)"
    }


}
