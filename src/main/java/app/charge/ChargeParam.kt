/*
 * Holds two integer charging modes, each -1 until assigned, and formats both in toString unless
 * the patch proxy returns a result first.
 */
package app.charge

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

class ChargeParam {

    /**
     * 当前充电授权模式
     */
    var authenMode = -1

    var silentMode = -1

    override fun toString(): String {
        // A supported proxy result replaces the formatted string and must be a String.
        PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 5003307, arrayOfNulls<Class<*>>(0), String::class.java)
            .takeIf { it.isSupported }?.run {
                return result as String
            }
        return "ChargeParam(authenMode=$authenMode, silentMode=$silentMode)"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
