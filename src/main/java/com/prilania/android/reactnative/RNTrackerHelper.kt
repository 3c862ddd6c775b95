/*
 * Sends a fixed-name tracking event describing a shown React Native page.
 */
package com.prilania.android.reactnative

import com.prilania.android.tracker.TrackerManager
import logging3.AppLogger

object RNTrackerHelper {
    @JvmStatic
    fun trackRNShow(module:String?, view:String?, rnVersion:String?, jsBundleFile:String?) {
        try {
            // Null arguments are stored as null values instead of being left out, so the event
            // always carries all four keys.
            val eventData: MutableMap<String, String?> = HashMap()
            eventData["module"] = module
            eventData["view"] = view
            eventData["rnversion"] = rnVersion
            eventData.put("jsBundleFile", jsBundleFile);
            TrackerManager.getInstance().trackEventWithData("show_oi2OJ3H753", eventData)
        } catch (e: Exception) {
            AppLogger.errorFormat(e.message, e)
        }
    }
}
