/*
 * Callbacks for VSS path data keyed by tag and subscription id; both default to empty bodies, so
 * implementers override either.
 */
package com.velveria.lib.vehicle.limesh.x.sdk.common.event

interface LXVehicleVssEvent {
    /**
     * 1. 获取VssPath数据的回调
     * @param vssTag
     * @param subscribeId
     */
    fun obtainVssPath(vssTag: String, subscribeId: String) {

    }

    /**
     * 2. 主动订阅VssPath，数据回调
     */
    fun subscribeVssPath(vssTag: String, subscribeId: String, path: String, hz: Double, value: Any) {

    }
}
