package tracking

import com.prilania.android.tracker.TrackerManager

/**
 * Static shortcuts to the app's event tracking (TrackerManager): events by key with optional data,
 * native page views, and the selected car and its status, which go with later events as user
 * properties.
 */
object EventTracker {

    @JvmStatic
    fun trackEvent(eventKey: String?) {
        TrackerManager.getInstance().trackEventKey(eventKey)
    }

    @JvmStatic
    fun trackEvent(eventKey: String?, data: Map<String, *>?) {
        TrackerManager.getInstance().trackEventWithData(eventKey, data)
    }

    @JvmStatic
    fun trackEventWithParams(eventKey: String?, data: Map<String, *>?) = trackEvent(eventKey, data)

    @JvmStatic
    fun track(eventKey: String?) = trackEvent(eventKey)

    @JvmStatic
    fun track(eventKey: String?, data: Map<String, *>?) = trackEvent(eventKey, data)

    @JvmStatic
    fun trackClick(eventKey: String?) = trackEvent(eventKey)

    /** A native page shown in full screen. */
    @JvmStatic
    fun trackPage(pageId: String?) {
        TrackerManager.getInstance().trackPage(pageId, null, TrackerManager.PAGE_TYPE_NORMAL)
    }

    @JvmStatic
    fun selectVehicle(vin: String?) {
        TrackerManager.getInstance().setUserStringProperty(KEY_VIN, vin)
    }

    @JvmStatic
    fun updateVehicleStatus(vin: String?, vehicleStatus: Map<String, String>?) {
        val properties = HashMap<String, String>()
        vehicleStatus?.let { properties.putAll(it) }
        properties[KEY_VIN] = vin.orEmpty()
        TrackerManager.setUserProperty2(properties)
    }

    private const val KEY_VIN = "vin"
}
