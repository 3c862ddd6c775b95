package events

import com.velveria.oc.m01.vehicle.util.monitir.model.EventModel
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The event-linking rules in force: each names the end event that, once tracked, opens its router
 * with the cached events of the rule's keys.
 */
object EventConfig {
    @JvmStatic
    val configs: MutableList<EventModel> = CopyOnWriteArrayList()

    /** Drops the rules with this event id. */
    @JvmStatic
    fun removeConfig(eventId: String) {
        configs.removeAll { it.eventID == eventId }
    }
}
