/*
 * Exposes JWT operations as static queries on a Context (getJwt, isValuable, isNeedUpdate) and as
 * two instance methods that take a KeySuiteApi and a callback. Each body passes its arguments,
 * with a numeric selector, to x_2 and returns that result, cast where the return type needs it.
 */
package com.jalsania.apigetway.security.jwt

import android.content.Context
import app.api.keysuite.KeySuiteApi
import com.jalsania.apigetway.entity.responsebody.v2.KeySuiteRes
import com.jalsania.apigetway.response.BaseResponse
import com.prilania.shield.ChangeQuickRedirect
import com.security.inner.apk0000.x_2

class Iot2JwtManager {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        /**
         * 18000 ms is 18 seconds.
         */
        const val TIMEOUT_MILLIS = 18000
        /**
         * 1296000000 ms is 15 days.
         */
        const val VALIDITY_MILLIS = 1296000000

        @JvmStatic
        fun getJwt(context: Context): String? = x_2.l(33554437, this, context) as String?

        @JvmStatic
        fun isValuable(context: Context): Boolean = x_2.z(33554439, this, context)

        @JvmStatic
        fun isNeedUpdate(context: Context): Boolean = x_2.z(33554438, this, context)
    }

    fun getJwt(context: Context, keySuiteApi: KeySuiteApi, callBack: (String) -> Unit) {
        x_2.v(33554443, this, context, keySuiteApi, callBack)
    }

    /**
     * callBack may be null, matching the nullable callback that JwtUpdateListener accepts.
     */
    fun updateJwt(context: Context, keySuiteApi: KeySuiteApi, callBack: ((BaseResponse<KeySuiteRes>) -> Unit)?) {
        x_2.v(33554444, this, context, keySuiteApi, callBack)
    }
}
