package com.velveria.lib.vehicle.limesh.x.sdk.model

/**
 * @Description job实体类
 */
data class LXJobModel(
    val cmdKey: String,
    var jobTime: Long,
    var currentAccountId: String,
)
