/*
 * Immutable pairing of an event name with an untyped, nullable payload.
 */
package com.prilania.android.reactnative.bean

class EventData(val eventName: String? = null, val data: Any? = null)
