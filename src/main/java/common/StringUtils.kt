package common

import com.velveria.oc.m01.model.UserManager

/** Chat notification state of an account, as the push settings read it. */
class StringUtils {
    companion object {
        /** Whether the account has muted private-message (chat) notifications. */
        fun isChatMuted(uid: String?): Boolean =
            !UserManager.getInstance().appPreferences.getUserPrivateMsgNotification(uid)
    }
}
