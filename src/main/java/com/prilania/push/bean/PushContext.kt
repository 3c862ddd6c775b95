/*
 * Immutable carrier of a push's title, body text, optional id and opened flag.
 */
package com.prilania.push.bean

data class PushContext(val title: String?, val content: String?, val messageId: String? = null, val notificationOpened: Boolean = false)
