package com.velveria.oc.m01.vehicle.helper

/**
 * Pending climate commands of the climate screen: each flag is set when a command goes out and
 * cleared by its result. Listeners hear of every cleared command so the screen redraws.
 */
object DownloadClickListener {
    private val listeners = LinkedHashMap<String, Runnable>()

    var isAcPending = false
        set(value) {
            field = value
            if (!value) changed()
        }
    var isRapidCoolPending = false
        set(value) {
            field = value
            if (!value) changed()
        }
    var isRapidHeatPending = false
        set(value) {
            field = value
            if (!value) changed()
        }
    var isDeicingPending = false
        set(value) {
            field = value
            if (!value) changed()
        }
    var isTemperaturePending = false
        set(value) {
            field = value
            if (!value) changed()
        }
    var isSteeringPending = false
        set(value) {
            field = value
            if (!value) changed()
        }
    var isLeftTopPending = false
        set(value) {
            field = value
            if (!value) changed()
        }
    var isRightTopPending = false
        set(value) {
            field = value
            if (!value) changed()
        }
    var isLeftBottomPending = false
        set(value) {
            field = value
            if (!value) changed()
        }
    var isRightBottomPending = false
        set(value) {
            field = value
            if (!value) changed()
        }

    /** The AC is being switched: the screen shows the starting dialog. */
    fun isStarting(): Boolean = isAcPending

    /** While a climate mode is being switched the other climate controls wait. */
    fun isControlLocked(): Boolean = isAcPending || isRapidCoolPending || isRapidHeatPending || isDeicingPending

    fun addListener(tag: String, listener: Runnable) {
        listeners[tag] = listener
    }

    fun removeListener(tag: String) {
        listeners.remove(tag)
    }

    private fun changed() {
        listeners.values.toList().forEach { it.run() }
    }
}
