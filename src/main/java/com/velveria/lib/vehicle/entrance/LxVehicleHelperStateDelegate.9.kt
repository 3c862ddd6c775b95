package com.velveria.lib.vehicle.entrance

import com.velveria.lib.vehicle.delegate.LXVehicleStateDelegate
import com.velveria.lib.vehicle.demand.TerminalCapable
import com.velveria.lib.vehicle.model.state.CLLocationCoordinate2D
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult
import java.util.HashMap
import kotlin.jvm.internal.Ref

// Each getter runs a lambda through LXVehicleHelper that stores the value in a Ref,
// and falls back to a default when no value was set.
class LxVehicleHelperStateDelegate(
    private val vin: String,
    private val terminalCapable: TerminalCapable
) : LXVehicleStateDelegate {

    /**
     * Static field, null until something outside this class assigns it. Every method passes it to
     * PatchProxy.proxy before doing its own work.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getVin(): String = vin

    override fun getTerminalCapable(): TerminalCapable = terminalCapable

    /**
     * When the proxy reports the call as supported, super.init() is skipped entirely. Otherwise
     * the inherited init runs.
     */
    override fun init() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5024537, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        super.init()
    }

    /**
     * Every getter below follows the same order. First PatchProxy.proxy is asked, and a supported
     * result is returned as is, without calling LXVehicleHelper. Otherwise the helper's value is
     * read, and the type default is used when it is null.
     */
    override fun getTemperatureSpeed(): Int {
        var result: Int? = 0
        // For a getter with no arguments, the argument array is empty and the type array is
        // arrayOf<Class<*>>(). Both arrays must stay the same length and match the method's
        // parameters.
        val sMethodProxy: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5024376, arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        if (sMethodProxy.isSupported) {
            return sMethodProxy.result as Int
        }
        // The Ref starts with element == null. If the lambda is never run, the fallback below is
        // returned.
        val objectRef: Ref.ObjectRef<Int> = Ref.ObjectRef<Int>()
        LXVehicleHelper.getInstance().executeMethod { objectRef.element = it.temperatureSpeed }
        // This is read right after executeMethod returns, so only a value written during that call
        // is seen. A write made later from elsewhere is not picked up here.
        result = objectRef.element
        // A missing value and a real 0 both come back as 0, so callers cannot tell them apart.
        if (result != null) {
            return result.toInt()
        }
        return 0
    }

    /**
     * Strings fall back to "" rather than null, so callers never receive null from this path.
     */
    override fun getTirePressure(): String {
        var result: String? = ""
        val sMethodProxy: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5024485, arrayOf<Class<*>>(), String::class.java)
        if (sMethodProxy.isSupported) {
            return sMethodProxy.result as String
        }
        val objectRef: Ref.ObjectRef<String> = Ref.ObjectRef<String>()
        LXVehicleHelper.getInstance().executeMethod { objectRef.element = it.tirePressure }
        result = objectRef.element
        return if (result == null) "" else result
    }

    override fun getTotalEndurance(): Int {
        var result: Int? = 0
        val sMethodProxy: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5024278, arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        if (sMethodProxy.isSupported) {
            return sMethodProxy.result as Int
        }
        val objectRef: Ref.ObjectRef<Int> = Ref.ObjectRef<Int>()
        LXVehicleHelper.getInstance().executeMethod { objectRef.element = it.totalEndurance }
        result = objectRef.element
        if (result != null) {
            return result.toInt()
        }
        return 0
    }

    override fun getTrailerStatus(): Int {
        var result: Int? = 0
        val sMethodProxy: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5024316, arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        if (sMethodProxy.isSupported) {
            return sMethodProxy.result as Int
        }
        val objectRef: Ref.ObjectRef<Int> = Ref.ObjectRef<Int>()
        LXVehicleHelper.getInstance().executeMethod { objectRef.element = it.trailerStatus }
        result = objectRef.element
        if (result != null) {
            return result.toInt()
        }
        return 0
    }

    override fun getTrunkState(): Int {
        var result: Int? = 0
        val sMethodProxy: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5024318, arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        if (sMethodProxy.isSupported) {
            return sMethodProxy.result as Int
        }
        val objectRef: Ref.ObjectRef<Int> = Ref.ObjectRef<Int>()
        LXVehicleHelper.getInstance().executeMethod { objectRef.element = it.trunkState }
        result = objectRef.element
        if (result != null) {
            return result.toInt()
        }
        return 0
    }

    override fun getTrunkStateForUnity(): Int {
        var result: Int? = 0
        val sMethodProxy: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5024319, arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        if (sMethodProxy.isSupported) {
            return sMethodProxy.result as Int
        }
        val objectRef: Ref.ObjectRef<Int> = Ref.ObjectRef<Int>()
        LXVehicleHelper.getInstance().executeMethod { objectRef.element = it.trunkStateForUnity }
        result = objectRef.element
        if (result != null) {
            return result.toInt()
        }
        return 0
    }

    override fun getUpdateOTAFail(): Int {
        var result: Int? = 0
        val sMethodProxy: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5024298, arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        if (sMethodProxy.isSupported) {
            return sMethodProxy.result as Int
        }
        val objectRef: Ref.ObjectRef<Int> = Ref.ObjectRef<Int>()
        LXVehicleHelper.getInstance().executeMethod { objectRef.element = it.updateOTAFail }
        result = objectRef.element
        if (result != null) {
            return result.toInt()
        }
        return 0
    }

    override fun getUpdateOTAScale(): Int {
        var result: Int? = 0
        val sMethodProxy: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5024296, arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        if (sMethodProxy.isSupported) {
            return sMethodProxy.result as Int
        }
        val objectRef: Ref.ObjectRef<Int> = Ref.ObjectRef<Int>()
        LXVehicleHelper.getInstance().executeMethod { objectRef.element = it.updateOTAScale }
        result = objectRef.element
        if (result != null) {
            return result.toInt()
        }
        return 0
    }

    override fun getUpdateOTASuccess(): Int {
        var result: Int? = 0
        val sMethodProxy: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5024293, arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        if (sMethodProxy.isSupported) {
            return sMethodProxy.result as Int
        }
        val objectRef: Ref.ObjectRef<Int> = Ref.ObjectRef<Int>()
        LXVehicleHelper.getInstance().executeMethod { objectRef.element = it.updateOTASuccess }
        result = objectRef.element
        if (result != null) {
            return result.toInt()
        }
        return 0
    }

    /**
     * The fallback here is false, so a missing value reads the same as a real false.
     */
    override fun getUpperlimitContinue(): Boolean {
        var result: Boolean? = false
        val sMethodProxy: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5024341, arrayOf<Class<*>>(), Boolean::class.javaPrimitiveType)
        if (sMethodProxy.isSupported) {
            return sMethodProxy.result as Boolean
        }
        val objectRef: Ref.ObjectRef<Boolean> = Ref.ObjectRef<Boolean>()
        LXVehicleHelper.getInstance().executeMethod { objectRef.element = it.upperlimitContinue }
        result = objectRef.element
        if (result != null) {
            return result
        }
        return false
    }

    override fun getValidKey1Loctn(): Int {
        var result: Int? = 0
        val sMethodProxy: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5024440, arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        if (sMethodProxy.isSupported) {
            return sMethodProxy.result as Int
        }
        val objectRef: Ref.ObjectRef<Int> = Ref.ObjectRef<Int>()
        LXVehicleHelper.getInstance().executeMethod { objectRef.element = it.validKey1Loctn }
        result = objectRef.element
        if (result != null) {
            return result.toInt()
        }
        return 0
    }

    override fun getValidKey2Loctn(): Int {
        var result: Int? = 0
        val sMethodProxy: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5024441, arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        if (sMethodProxy.isSupported) {
            return sMethodProxy.result as Int
        }
        val objectRef: Ref.ObjectRef<Int> = Ref.ObjectRef<Int>()
        LXVehicleHelper.getInstance().executeMethod { objectRef.element = it.validKey2Loctn }
        result = objectRef.element
        if (result != null) {
            return result.toInt()
        }
        return 0
    }

    override fun getVehPowerMode(): Int {
        var result: Int? = 0
        val sMethodProxy: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5024312, arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        if (sMethodProxy.isSupported) {
            return sMethodProxy.result as Int
        }
        val objectRef: Ref.ObjectRef<Int> = Ref.ObjectRef<Int>()
        LXVehicleHelper.getInstance().executeMethod { objectRef.element = it.vehPowerMode }
        result = objectRef.element
        if (result != null) {
            return result.toInt()
        }
        return 0
    }

    /**
     * Floats fall back to 0.0f. An unset angle and an angle of exactly 0.0f look the same to the
     * caller.
     */
    override fun getVehicleAngle(): Float {
        var result: Float? = 0.0f
        val sMethodProxy: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5024268, arrayOf<Class<*>>(), Float::class.javaPrimitiveType)
        if (sMethodProxy.isSupported) {
            return sMethodProxy.result as Float
        }
        val objectRef: Ref.ObjectRef<Float> = Ref.ObjectRef<Float>()
        LXVehicleHelper.getInstance().executeMethod { objectRef.element = it.vehicleAngle }
        result = objectRef.element
        if (result != null) {
            return result.toFloat()
        }
        return 0.0f
    }

    /**
     * The declared type is Any, but the fallback is the empty String "". Callers that cast the
     * result to a specific config type get a String when the helper supplied nothing.
     */
    override fun getVehicleConfig(): Any {
        var result: Any? = ""
        val sMethodProxy: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5024430, arrayOf<Class<*>>(), Any::class.java)
        if (sMethodProxy.isSupported) {
            // The proxied value is returned with no cast, because the declared type is Any.
            return sMethodProxy.result
        }
        val objectRef: Ref.ObjectRef<Any> = Ref.ObjectRef<Any>()
        LXVehicleHelper.getInstance().executeMethod { objectRef.element = it.vehicleConfig }
        result = objectRef.element
        return if (result == null) "" else result
    }

    override fun getVehicleDcchrgDevMax(): Int {
        var result: Int? = 0
        val sMethodProxy: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5024343, arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        if (sMethodProxy.isSupported) {
            return sMethodProxy.result as Int
        }
        val objectRef: Ref.ObjectRef<Int> = Ref.ObjectRef<Int>()
        LXVehicleHelper.getInstance().executeMethod { objectRef.element = it.vehicleDcchrgDevMax }
        result = objectRef.element
        if (result != null) {
            return result.toInt()
        }
        return 0
    }

    override fun getVehicleDisplayTargetVersion(): String {
        var result: String? = ""
        val sMethodProxy: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5024304, arrayOf<Class<*>>(), String::class.java)
        if (sMethodProxy.isSupported) {
            return sMethodProxy.result as String
        }
        val objectRef: Ref.ObjectRef<String> = Ref.ObjectRef<String>()
        LXVehicleHelper.getInstance().executeMethod { objectRef.element = it.vehicleDisplayTargetVersion }
        result = objectRef.element
        return if (result == null) "" else result
    }

    override fun getVehicleDisplayVersion(): String {
        var result: String? = ""
        val sMethodProxy: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5024303, arrayOf<Class<*>>(), String::class.java)
        if (sMethodProxy.isSupported) {
            return sMethodProxy.result as String
        }
        val objectRef: Ref.ObjectRef<String> = Ref.ObjectRef<String>()
        LXVehicleHelper.getInstance().executeMethod { objectRef.element = it.vehicleDisplayVersion }
        result = objectRef.element
        return if (result == null) "" else result
    }

    override fun getVehicleDoorState(): Int {
        var result: Int? = 0
        val sMethodProxy: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5024320, arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        if (sMethodProxy.isSupported) {
            return sMethodProxy.result as Int
        }
        val objectRef: Ref.ObjectRef<Int> = Ref.ObjectRef<Int>()
        LXVehicleHelper.getInstance().executeMethod { objectRef.element = it.vehicleDoorState }
        result = objectRef.element
        if (result != null) {
            return result.toInt()
        }
        return 0
    }

    /**
     * Unlike getVehicleConfig, the missing-value fallback here is a coordinate object, not "". The
     * initial null in result is always overwritten before it is returned.
     */
    override fun getVehicleLocation(): Any {
        var result: Any? = null
        val sMethodProxy: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5024263, arrayOf<Class<*>>(), Any::class.java)
        if (sMethodProxy.isSupported) {
            return sMethodProxy.result
        }
        val objectRef: Ref.ObjectRef<Any> = Ref.ObjectRef<Any>()
        LXVehicleHelper.getInstance().executeMethod { objectRef.element = it.vehicleLocation }
        result = objectRef.element
        // A new CLLocationCoordinate2D(0.0, 0.0, 0.0f) is built on every call with no value.
        // Comparing results by reference therefore never matches between calls.
        return if (result == null) CLLocationCoordinate2D(0.0, 0.0, 0.0f) else result
    }

    override fun getVehicleOGCType(): Int {
        var result: Int? = 0
        val sMethodProxy: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5024503, arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        if (sMethodProxy.isSupported) {
            return sMethodProxy.result as Int
        }
        val objectRef: Ref.ObjectRef<Int> = Ref.ObjectRef<Int>()
        LXVehicleHelper.getInstance().executeMethod { objectRef.element = it.vehicleOGCType }
        result = objectRef.element
        if (result != null) {
            return result.toInt()
        }
        return 0
    }

    override fun getVehicleOwnerID(): String {
        var result: String? = ""
        val sMethodProxy: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5024442, arrayOf<Class<*>>(), String::class.java)
        if (sMethodProxy.isSupported) {
            return sMethodProxy.result as String
        }
        val objectRef: Ref.ObjectRef<String> = Ref.ObjectRef<String>()
        LXVehicleHelper.getInstance().executeMethod { objectRef.element = it.vehicleOwnerID }
        result = objectRef.element
        return if (result == null) "" else result
    }

    override fun getVehiclePhotoArr(): String {
        var result: String? = ""
        val sMethodProxy: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5024416, arrayOf<Class<*>>(), String::class.java)
        if (sMethodProxy.isSupported) {
            return sMethodProxy.result as String
        }
        val objectRef: Ref.ObjectRef<String> = Ref.ObjectRef<String>()
        LXVehicleHelper.getInstance().executeMethod { objectRef.element = it.vehiclePhotoArr }
        result = objectRef.element
        return if (result == null) "" else result
    }

    /**
     * Long result with fallback 0. The literal 0 in "return 0" widens to Long here.
     */
    override fun getVehiclePhotoTime(): Long {
        var result: Long? = 0
        val sMethodProxy: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5024418, arrayOf<Class<*>>(), Long::class.javaPrimitiveType)
        if (sMethodProxy.isSupported) {
            return sMethodProxy.result as Long
        }
        val objectRef: Ref.ObjectRef<Long> = Ref.ObjectRef<Long>()
        LXVehicleHelper.getInstance().executeMethod { objectRef.element = it.vehiclePhotoTime }
        result = objectRef.element
        if (result != null) {
            return result.toLong()
        }
        return 0
    }

    override fun getVehicleSpd(): Float {
        var result: Float? = 0.0f
        val sMethodProxy: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5024399, arrayOf<Class<*>>(), Float::class.javaPrimitiveType)
        if (sMethodProxy.isSupported) {
            return sMethodProxy.result as Float
        }
        val objectRef: Ref.ObjectRef<Float> = Ref.ObjectRef<Float>()
        LXVehicleHelper.getInstance().executeMethod { objectRef.element = it.vehicleSpd }
        result = objectRef.element
        if (result != null) {
            return result.toFloat()
        }
        return 0.0f
    }

    /**
     * This is the only method with an argument. The key goes both to PatchProxy.proxy, as
     * arrayOf<Any>(key) with String::class.java as its type, and to the helper's own
     * getVehicleStateDelegate.
     */
    override fun getVehicleStateDelegate(key: String): Map<String, Any> {
        var result: Map<String, Any>? = null
        // The return type is passed as the raw Map::class.java, so the key and value types are not
        // checked at this point.
        val sMethodProxy: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(key), this, changeQuickRedirect, false, 5024261, arrayOf<Class<*>>(String::class.java), Map::class.java)
        if (sMethodProxy.isSupported) {
            // The cast to Map<String, Any> is unchecked. A map with other key or value types
            // passes here and only fails where an entry is used.
            @Suppress("UNCHECKED_CAST")
            return sMethodProxy.result as Map<String, Any>
        }
        val objectRef: Ref.ObjectRef<Map<String, Any>> = Ref.ObjectRef<Map<String, Any>>()
        LXVehicleHelper.getInstance().executeMethod { objectRef.element = it.getVehicleStateDelegate(key) }
        result = objectRef.element
        // A missing map becomes a new, empty HashMap on each call. Changes a caller makes to that
        // map are not seen by later calls.
        return result ?: HashMap()
    }

    override fun getVehicleWindowState(): Int {
        var result: Int? = 0
        val sMethodProxy: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5024330, arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        if (sMethodProxy.isSupported) {
            return sMethodProxy.result as Int
        }
        val objectRef: Ref.ObjectRef<Int> = Ref.ObjectRef<Int>()
        LXVehicleHelper.getInstance().executeMethod { objectRef.element = it.vehicleWindowState }
        result = objectRef.element
        if (result != null) {
            return result.toInt()
        }
        return 0
    }

    /**
     * Same pattern as the other Int getters. A null from the helper, or a lambda that never ran,
     * gives 0.
     */
    override fun getViceHeatStatus(): Int {
        var result: Int? = 0
        val sMethodProxy: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5024386, arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        if (sMethodProxy.isSupported) {
            return sMethodProxy.result as Int
        }
        val objectRef: Ref.ObjectRef<Int> = Ref.ObjectRef<Int>()
        LXVehicleHelper.getInstance().executeMethod { objectRef.element = it.viceHeatStatus }
        result = objectRef.element
        if (result != null) {
            return result.toInt()
        }
        return 0
    }

    override fun getViceSeatStatus(): Int {
        var result: Int? = 0
        val sMethodProxy: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5024385, arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        if (sMethodProxy.isSupported) {
            return sMethodProxy.result as Int
        }
        val objectRef: Ref.ObjectRef<Int> = Ref.ObjectRef<Int>()
        LXVehicleHelper.getInstance().executeMethod { objectRef.element = it.viceSeatStatus }
        result = objectRef.element
        if (result != null) {
            return result.toInt()
        }
        return 0
    }

    /**
     * Same pattern as the other Int getters, with 0 as the fallback.
     */
    override fun getWaitUpdateOTA(): Int {
        var result: Int? = 0
        val sMethodProxy: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5024297, arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        if (sMethodProxy.isSupported) {
            return sMethodProxy.result as Int
        }
        val objectRef: Ref.ObjectRef<Int> = Ref.ObjectRef<Int>()
        LXVehicleHelper.getInstance().executeMethod { objectRef.element = it.waitUpdateOTA }
        result = objectRef.element
        if (result != null) {
            return result.toInt()
        }
        return 0
    }
}
