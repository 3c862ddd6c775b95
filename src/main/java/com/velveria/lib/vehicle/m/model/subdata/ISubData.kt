/*
 * Contract for a data source with a single refresh, start and stop polling, and its latest
 * response.
 */
package com.velveria.lib.vehicle.m.model.subdata

interface ISubData {

    val currentResponse: Any?

    fun refresh(
        params: Map<String, Any?>,
        callback: (Boolean) -> Unit
    )

    fun start(
        params: Map<String, Any?>,
        callback: (MutableList<String>) -> Unit
    )

    fun stop()
}
