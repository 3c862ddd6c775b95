package com.velveria.lib.vehicle.entrance

import androidx.annotation.NonNull
import com.velveria.lib.vehicle.delegate.LXVehicleStateDelegate
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult

// State getters that read maintenance, mileage, parking, OTA, charging and onboard plugin
// values from LXVehicleHelper. Each getter first lets an installed patch answer through PatchProxy.
class LxVehicleHelperStateDelegate private constructor(
    @field:NonNull private val moduleCode: String
) : LXVehicleStateDelegate {

    override fun getMaintainMinLevelId(): Int {
        // Int::class.javaPrimitiveType is the primitive int class, which matches this method's JVM
        // return type, not java.lang.Integer.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024449,
            arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        // When an installed patch handles this method, its value is returned and LXVehicleHelper
        // is never queried.
        if (result.isSupported) {
            // This cast throws if the patch supplies null or anything other than an Int, because
            // the target type is non-null.
            return result.result as Int
        }
        // element stays null unless the block assigns it before executeMethod returns. It is read
        // right after that call, so a value delivered later is lost and the 0 fallback is returned
        // instead.
        var element: Int? = null
        LXVehicleHelper.getInstance().executeMethod { delegate -> element = delegate.getMaintainMinLevelId() }
        // 0 is returned both when the delegate reports 0 and when no value was obtained, so
        // callers cannot tell these apart.
        return element ?: 0
    }

    @NonNull
    override fun getMaintainMinName(): String {
        // String::class.java is the expected return type passed to the patch dispatch, so a patch
        // must answer with a String or the cast below throws.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024445,
            arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        var element: String? = null
        LXVehicleHelper.getInstance().executeMethod { delegate -> element = delegate.getMaintainMinName() }
        // This follows the same patch-then-helper order as the Int getters, with an empty String
        // as the fallback when no value was obtained.
        return element ?: ""
    }

    override fun getMaintainMinShow(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024444,
            arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Int
        }
        var element: Int? = null
        LXVehicleHelper.getInstance().executeMethod { delegate -> element = delegate.getMaintainMinShow() }
        return element ?: 0
    }

    @NonNull
    override fun getMaintainSparkplugDays(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024458,
            arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        var element: String? = null
        // Sparkplug days, expiration date and kilometres are handed through as Strings. No parsing
        // or unit conversion happens in this class.
        LXVehicleHelper.getInstance().executeMethod { delegate -> element = delegate.getMaintainSparkplugDays() }
        return element ?: ""
    }

    @NonNull
    override fun getMaintainSparkplugExpirationDate(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024460,
            arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        var element: String? = null
        LXVehicleHelper.getInstance().executeMethod { delegate -> element = delegate.getMaintainSparkplugExpirationDate() }
        return element ?: ""
    }

    @NonNull
    override fun getMaintainSparkplugKM(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024459,
            arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        var element: String? = null
        LXVehicleHelper.getInstance().executeMethod { delegate -> element = delegate.getMaintainSparkplugKM() }
        return element ?: ""
    }

    override fun getMaintainSparkplugLevelId(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024461,
            arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Int
        }
        var element: Int? = null
        LXVehicleHelper.getInstance().executeMethod { delegate -> element = delegate.getMaintainSparkplugLevelId() }
        return element ?: 0
    }

    @NonNull
    override fun getMaintainSparkplugName(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024457,
            arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        var element: String? = null
        LXVehicleHelper.getInstance().executeMethod { delegate -> element = delegate.getMaintainSparkplugName() }
        return element ?: ""
    }

    override fun getMaintainSparkplugShow(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024456,
            arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Int
        }
        var element: Int? = null
        LXVehicleHelper.getInstance().executeMethod { delegate -> element = delegate.getMaintainSparkplugShow() }
        return element ?: 0
    }

    @NonNull
    override fun getMileageEnergyBasic(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024262,
            arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        var element: String? = null
        LXVehicleHelper.getInstance().executeMethod { delegate -> element = delegate.getMileageEnergyBasic() }
        return element ?: ""
    }

    @NonNull
    override fun getModuleCode(): String = moduleCode

    override fun getNeedACAUTO(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024373,
            arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Int
        }
        var element: Int? = null
        LXVehicleHelper.getInstance().executeMethod { delegate -> element = delegate.getNeedACAUTO() }
        return element ?: 0
    }

    override fun getNeedAppointmentAC(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024381,
            arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Int
        }
        var element: Int? = null
        LXVehicleHelper.getInstance().executeMethod { delegate -> element = delegate.getNeedAppointmentAC() }
        return element ?: 0
    }

    /**
     * This is separate from getNeedAppointmentAC. It has its own proxy id and forwards to its own
     * delegate method, so patching one does not affect the other.
     */
    override fun getNeedApponumbermentAC(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024380,
            arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Int
        }
        var element: Int? = null
        LXVehicleHelper.getInstance().executeMethod { delegate -> element = delegate.getNeedApponumbermentAC() }
        return element ?: 0
    }

    override fun getNeedFamily(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024315,
            arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Int
        }
        var element: Int? = null
        LXVehicleHelper.getInstance().executeMethod { delegate -> element = delegate.getNeedFamily() }
        return element ?: 0
    }

    @NonNull
    override fun getNeedParking(): Map<String, Int> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024314,
            arrayOf<Class<*>>(), Map::class.java)
        if (result.isSupported) {
            // This cast is unchecked. Keys and values of a patched map are not verified here, so a
            // mismatched entry only fails where it is read.
            @Suppress("UNCHECKED_CAST")
            return result.result as Map<String, Int>
        }
        var element: Map<String, Int>? = null
        LXVehicleHelper.getInstance().executeMethod { delegate -> element = delegate.getNeedParking() }
        // Each call without a value builds a new empty map, so callers never share this fallback
        // instance.
        return element ?: mutableMapOf()
    }

    override fun getNeedRapidCoolheat(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024374,
            arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Int
        }
        var element: Int? = null
        LXVehicleHelper.getInstance().executeMethod { delegate -> element = delegate.getNeedRapidCoolheat() }
        return element ?: 0
    }

    override fun getNormalUpgrade(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024306,
            arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Int
        }
        var element: Int? = null
        LXVehicleHelper.getInstance().executeMethod { delegate -> element = delegate.getNormalUpgrade() }
        return element ?: 0
    }

    /**
     * Charge current and voltage are passed through unchanged from the delegate, with 0 as the
     * fallback when no value was obtained.
     */
    override fun getOGCChargeCurrent(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024511,
            arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Int
        }
        var element: Int? = null
        LXVehicleHelper.getInstance().executeMethod { delegate -> element = delegate.getOGCChargeCurrent() }
        return element ?: 0
    }

    override fun getOGCChargeVoltage(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024509,
            arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Int
        }
        var element: Int? = null
        LXVehicleHelper.getInstance().executeMethod { delegate -> element = delegate.getOGCChargeVoltage() }
        return element ?: 0
    }

    /**
     * The result is an Int, and 0 is also the fallback when no value was obtained, so a real 0
     * cannot be distinguished from a missing one.
     */
    override fun getOTAApponumbermentTime(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024305,
            arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Int
        }
        var element: Int? = null
        LXVehicleHelper.getInstance().executeMethod { delegate -> element = delegate.getOTAApponumbermentTime() }
        return element ?: 0
    }

    @NonNull
    override fun getOTABaselinePath(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024302,
            arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        var element: String? = null
        LXVehicleHelper.getInstance().executeMethod { delegate -> element = delegate.getOTABaselinePath() }
        return element ?: ""
    }

    @NonNull
    override fun getOTACurrentVersion(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024301,
            arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        var element: String? = null
        LXVehicleHelper.getInstance().executeMethod { delegate -> element = delegate.getOTACurrentVersion() }
        return element ?: ""
    }

    @NonNull
    override fun getOTATargetVersion(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024300,
            arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        var element: String? = null
        LXVehicleHelper.getInstance().executeMethod { delegate -> element = delegate.getOTATargetVersion() }
        return element ?: ""
    }

    @NonNull
    override fun getOTAVersionStr(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024289,
            arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        var element: String? = null
        LXVehicleHelper.getInstance().executeMethod { delegate -> element = delegate.getOTAVersionStr() }
        return element ?: ""
    }

    /**
     * The onboard plugin status getters pass the delegate's Int through unchanged. Their 0
     * fallback is indistinguishable from a reported 0.
     */
    override fun getOnboardPluginConnSts(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024519,
            arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Int
        }
        var element: Int? = null
        LXVehicleHelper.getInstance().executeMethod { delegate -> element = delegate.getOnboardPluginConnSts() }
        return element ?: 0
    }

    override fun getOnboardPluginProtocolSts(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024520,
            arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Int
        }
        var element: Int? = null
        LXVehicleHelper.getInstance().executeMethod { delegate -> element = delegate.getOnboardPluginProtocolSts() }
        return element ?: 0
    }

    override fun getOnboardPluginSocketGroundTipSts(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024521,
            arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Int
        }
        var element: Int? = null
        LXVehicleHelper.getInstance().executeMethod { delegate -> element = delegate.getOnboardPluginSocketGroundTipSts() }
        return element ?: 0
    }

    @NonNull
    override fun getOtaInfo(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024307,
            arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        var element: String? = null
        LXVehicleHelper.getInstance().executeMethod { delegate -> element = delegate.getOtaInfo() }
        return element ?: ""
    }

    @NonNull
    override fun getOtherWarning(): Any {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024494,
            arrayOf<Class<*>>(), Any::class.java)
        if (result.isSupported) {
            // The patch value is returned uncast because the declared return type is Any. A null
            // from the patch is not replaced by the fallback below.
            return result.result
        }
        var element: Any? = null
        LXVehicleHelper.getInstance().executeMethod { delegate -> element = delegate.getOtherWarning() }
        // Without a value this Any getter returns an empty String, never null, so callers must be
        // ready to receive a String here.
        return element ?: ""
    }

    override fun getParkPhotoSW(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024415,
            arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Int
        }
        var element: Int? = null
        LXVehicleHelper.getInstance().executeMethod { delegate -> element = delegate.getParkPhotoSW() }
        return element ?: 0
    }

    override fun getParkPhotoState(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024271,
            arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Int
        }
        var element: Int? = null
        LXVehicleHelper.getInstance().executeMethod { delegate -> element = delegate.getParkPhotoState() }
        return element ?: 0
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
