/*
 * Reports whether the Livenet SDK runtime is ready, as LivenetSDK.isReady returns.
 */
package com.velveria.lib.vehicle.limesh.x.livenet.client

import com.prilania.livenet.mobile.LivenetSDK

internal suspend fun isRuntimeReady(): Boolean {
    return LivenetSDK.isReady()
}
