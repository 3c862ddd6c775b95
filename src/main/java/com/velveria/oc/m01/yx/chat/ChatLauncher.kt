package com.velveria.oc.m01.yx.chat

import android.app.Activity

/** Opens the app's chat screens for a route: a private chat by the peer's account id. */
object ChatLauncher {

    fun openChat(activity: Activity, accountId: String, isFromHomePage: Boolean) {
        PrivateChatActivity.startByAccountId(activity, accountId, isFromHomePage)
    }

    /**
     * A group (team) session: this version of the app has no group chat screen (the team chat page
     * is another version's), so the route is answered with the error.
     */
    fun openGroupChat(activity: Activity, sessionId: String, isFromHomePage: Boolean) {
        throw UnsupportedOperationException("group chat $sessionId: no group chat screen in this app")
    }
}
