/*
 * A callback contract for receiving one RefreshTokenRes result.
 */
package com.prilania.android.callalia.manager

import com.prilania.android.callalia.bean.RefreshTokenRes

interface TokenResultListener {
    fun onResult(tokenRes: RefreshTokenRes)
}
