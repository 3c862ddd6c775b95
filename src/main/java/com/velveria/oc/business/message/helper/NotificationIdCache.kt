package com.velveria.oc.business.message.helper

/**
 * Ids of the system notifications the message center posted, kept so the message tab can cancel
 * them when it is shown.
 */
object NotificationIdCache {
    val notificationIds: MutableList<Int> = mutableListOf()
}
