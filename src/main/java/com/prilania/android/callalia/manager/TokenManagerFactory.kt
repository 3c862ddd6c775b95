/*
 * Creates a SubAccountTokenManager for a main token and area.
 */
package com.prilania.android.callalia.manager

import com.prilania.android.callalia.bean.AreaConfig

// Token管理工厂
object TokenManagerFactory {
    /**
     * Returns a new manager on every call; nothing is shared or reused.
     */
    fun createTokenManager(mainToken: String, areaConfig: AreaConfig): SubAccountTokenManager {
        return SubAccountTokenManager(mainToken, areaConfig)
    }
}
