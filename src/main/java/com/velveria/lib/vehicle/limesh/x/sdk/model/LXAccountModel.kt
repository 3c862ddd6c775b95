package com.velveria.lib.vehicle.limesh.x.sdk.model

/**
 * @Description mesh用户实体
 */
data class LXAccountModel(
    val role: String,
    val bindAtStamp: String
)
