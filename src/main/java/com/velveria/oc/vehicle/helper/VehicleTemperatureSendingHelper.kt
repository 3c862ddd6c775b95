/*
 * Tracks whether each climate command is still in flight, using one ExpiringFlag delegate per
 * Boolean property. Setting a flag to true schedules a 60-second task through
 * ResourceCacheManager, keyed by LOG_TAG plus the property name. Setting it back to false cancels
 * that task. When the task fires, the flag is cleared, the shared enabled state is switched off,
 * and every registered callback runs. Each delegate keeps its own value, while enabled and
 * callbacks are shared through the enclosing object.
 */
package com.velveria.oc.vehicle.helper

import com.jalsania.base.base.BaseApplication
import com.jalsania.base.utils.ToastUtils
import com.velveria.car.utils.ResourceCacheManager
import com.velveria.oc.m01.vehicle.R
import kotlin.reflect.KProperty

/*
 * 记录各项温控指令的下发状态：
 * 标记置位后 60 秒内未复位即视为超时，提示用户并以属性名通知已注册的回调。
 */
object VehicleTemperatureSendingHelper {
    private const val LOG_TAG = "VehicleMTemperatureSendingHelper"

    var isAcSending by ExpiringFlag()

    var isAcTemperatureSending by ExpiringFlag()

    var isAcDeicingSending by ExpiringFlag()

    var isAcCoolSending by ExpiringFlag()

    var isAcHeatSending by ExpiringFlag()

    var isSteeringWheelSending by ExpiringFlag()

    var isLeftTopSeatSending by ExpiringFlag()

    var isRightTopSeatSending by ExpiringFlag()

    var isLeftBottomSeatSending by ExpiringFlag()

    var isRightBottomSeatSending by ExpiringFlag()

    /**
     * Only setEnabled sets this to true; it is cleared when any flag expires or when all five AC
     * flags are false.
     */
    private var enabled = false

    /**
     * Keyed by tag, so registering an existing tag replaces its callback.
     */
    private var callbacks: MutableMap<String, (String) -> Unit> = mutableMapOf()

    fun registerCallback(tag: String, callback: (String) -> Unit) {
        callbacks[tag] = callback
    }

    /**
     * Returns the map held in the field, so changes made by the caller affect later expiry
     * notifications.
     */
    fun getCallbacks(): MutableMap<String, (String) -> Unit> {
        return callbacks
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    fun unregisterCallback(tag: String) {
        callbacks.remove(tag)
    }

    fun setEnabled(value: Boolean) {
        enabled = value
    }

    fun setCallbacks(map: MutableMap<String, (String) -> Unit>) {
        callbacks = map
    }

    class ExpiringFlag {
        private var value = false

        operator fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
            return value
        }

        operator fun setValue(thisRef: Any?, property: KProperty<*>, newValue: Boolean) {
            // Setting true while already true returns here, so the 60-second timer is not
            // restarted.
            if (value == newValue) return
            value = newValue
            if (newValue) {
                // 超时后自动复位
                ResourceCacheManager.getInstance().loadAt(60000L, "${LOG_TAG}__${property.name}") {
                    // Writes the backing field directly rather than going through setValue, so no
                    // cancel or idle check runs.
                    value = false
                    onExpired(property.name)
                }
            } else {
                ResourceCacheManager.getInstance().cancelTask("${LOG_TAG}__${property.name}")
                disableIfIdle()
            }
        }

        /**
         * Changes the value without scheduling or cancelling any timeout task.
         */
        fun setFlag(flag: Boolean) {
            value = flag
        }

        private fun onExpired(propertyName: String) {
            ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.vehicle_execute_expired))
            value = false
            setEnabled(false)
            // Each callback receives the property name, for example "isAcCoolSending".
            getCallbacks().forEach {
                it.value.invoke(propertyName)
            }
        }

        private fun disableIfIdle() {
            // Seat and steering-wheel flags are not checked, so clearing isSteeringWheelSending
            // still disables the helper when every AC flag is false.
            if (!isAcSending && !isAcTemperatureSending && !isAcCoolSending && !isAcHeatSending && !isAcDeicingSending) {
                setEnabled(false)
            }
        }

        fun isSet(): Boolean {
            return this.value
        }
    }
}
