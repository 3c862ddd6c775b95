/*
 * Contract for receiving a token result paired with its area config, and for a clear hook.
 */
package com.prilania.android.callalia.manager

import com.prilania.android.callalia.bean.AreaConfig
import com.prilania.android.callalia.bean.RefreshTokenRes

interface ApiCallback {
    fun onTokenResult(tokenRes: RefreshTokenRes,areaConfig:AreaConfig)
    fun clear()
}
