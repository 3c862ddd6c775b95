package account

import com.business.usercomponent.helper.WeChatLoginHelper
import com.velveria.oc.m01.model.UserManager

/**
 * The signed-in account's security status (password, fingerprint and safety code set or not), kept in
 * the preference store by WeChatLoginHelper.loadAccountStatus.
 */
object AccountStatusHelper {

    /** Runs block only while a user is signed in. */
    @JvmStatic
    fun checkStatus(block: () -> Unit) {
        if (UserManager.getInstance().isLoggedIn) {
            block()
        }
    }

    /** Reloads the account's security status from the server into the preference store. */
    @JvmStatic
    fun refreshStatus() {
        WeChatLoginHelper.getInstance().loadAccountStatus()
    }
}
