package com.velveria.lib.vehicle.entrance

import com.velveria.lib.vehicle.delegate.LXVehicleStateDelegate
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult

/**
 * Each getter first offers the call to PatchProxy with its own number and no arguments. When the
 * returned result is supported, that value is returned and LXVehicleHelper is not queried at all.
 * Otherwise the value is read through LXVehicleHelper, and Int getters return 0 while String
 * getters return "" when nothing was written.
 */
class LxVehicleHelperStateDelegate : LXVehicleStateDelegate {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getMainHeatStatus(): Int {
        // The empty arrays state that the method takes no arguments. Int::class.java must match
        // the declared return type because the supported result is cast to it below.
        val result: PatchProxyResult = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 5024384, arrayOf<Class<*>>(), Int::class.java)
        if (result.isSupported) {
            // The cast throws if a supported result is null or not an Int. The same holds for the
            // String casts in the getters below, so a supported result must match the declared
            // return type.
            return result.result as Int
        }
        // Nullable so the fallback can tell whether the block below assigned anything.
        var heatInfo: Int? = null
        // The local is read right after executeMethod returns, so only an assignment made before
        // then counts. If the block runs later or not at all, the default below is returned
        // instead. Every getter in this class relies on the same rule.
        LXVehicleHelper.getInstance().executeMethod {
            heatInfo = it.mainHeatStatus
        }
        // 0 is also a value the helper can report, so callers cannot tell a real 0 from a reading
        // that was never obtained.
        return heatInfo ?: 0
    }

    override fun getMainSeatStatus(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 5024383, arrayOf<Class<*>>(), Int::class.java)
        if (result.isSupported) {
            return result.result as Int
        }
        // heatInfo here receives mainSeatStatus.
        var heatInfo: Int? = null
        LXVehicleHelper.getInstance().executeMethod {
            heatInfo = it.mainSeatStatus
        }
        return heatInfo ?: 0
    }

    override fun getMainWindowState(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 5024331, arrayOf<Class<*>>(), Int::class.java)
        if (result.isSupported) {
            return result.result as Int
        }
        var state: Int? = null
        LXVehicleHelper.getInstance().executeMethod {
            state = it.mainWindowState
        }
        return state ?: 0
    }

    override fun getMaintInfo(): Any {
        // Any::class.java is passed here, so no cast is applied and the supported result is
        // returned as given.
        val result: PatchProxyResult = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 5024480, arrayOf<Class<*>>(), Any::class.java)
        if (result.isSupported) {
            return result.result
        }
        var map: Any? = null
        LXVehicleHelper.getInstance().executeMethod {
            map = it.maintInfo
        }
        // Falling back to "" means callers get a String whenever maintInfo was not written,
        // whatever type it holds otherwise, so they must check the type before using the result.
        return map ?: ""
    }

    /**
     * An empty string comes back both when the block never runs and when maintainAcfilterDays
     * itself is null. Callers cannot tell these cases apart.
     */
    override fun getMaintainAcfilterDays(): String {
        val result: PatchProxyResult = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 5024464, arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        var days: String? = null
        LXVehicleHelper.getInstance().executeMethod {
            days = it.maintainAcfilterDays
        }
        return days ?: ""
    }

    override fun getMaintainAcfilterExpirationDate(): String {
        val result: PatchProxyResult = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 5024466, arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        var expirationDate: String? = null
        LXVehicleHelper.getInstance().executeMethod {
            expirationDate = it.maintainAcfilterExpirationDate
        }
        return expirationDate ?: ""
    }

    override fun getMaintainAcfilterKM(): String {
        val result: PatchProxyResult = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 5024465, arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        var km: String? = null
        LXVehicleHelper.getInstance().executeMethod {
            km = it.maintainAcfilterKM
        }
        return km ?: ""
    }

    /**
     * Level ids fall back to 0, so 0 covers both an unobtained reading and a reported level id of
     * 0.
     */
    override fun getMaintainAcfilterLevelId(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 5024467, arrayOf<Class<*>>(), Int::class.java)
        if (result.isSupported) {
            return result.result as Int
        }
        var levelId: Int? = null
        LXVehicleHelper.getInstance().executeMethod {
            levelId = it.maintainAcfilterLevelId
        }
        return levelId ?: 0
    }

    override fun getMaintainAcfilterName(): String {
        val result: PatchProxyResult = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 5024463, arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        var name: String? = null
        LXVehicleHelper.getInstance().executeMethod {
            name = it.maintainAcfilterName
        }
        return name ?: ""
    }

    /**
     * Show values fall back to 0 in the same way as the level ids, so 0 also results when the
     * helper gave nothing.
     */
    override fun getMaintainAcfilterShow(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 5024462, arrayOf<Class<*>>(), Int::class.java)
        if (result.isSupported) {
            return result.result as Int
        }
        var show: Int? = null
        LXVehicleHelper.getInstance().executeMethod {
            show = it.maintainAcfilterShow
        }
        return show ?: 0
    }

    override fun getMaintainCoolfuildDays(): String {
        val result: PatchProxyResult = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 5024476, arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        var days: String? = null
        LXVehicleHelper.getInstance().executeMethod {
            days = it.maintainCoolfuildDays
        }
        return days ?: ""
    }

    override fun getMaintainCoolfuildExpirationDate(): String {
        val result: PatchProxyResult = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 5024478, arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        var expirationDate: String? = null
        LXVehicleHelper.getInstance().executeMethod {
            expirationDate = it.maintainCoolfuildExpirationDate
        }
        return expirationDate ?: ""
    }

    override fun getMaintainCoolfuildKM(): String {
        val result: PatchProxyResult = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 5024477, arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        var km: String? = null
        LXVehicleHelper.getInstance().executeMethod {
            km = it.maintainCoolfuildKM
        }
        return km ?: ""
    }

    override fun getMaintainCoolfuildLevelId(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 5024479, arrayOf<Class<*>>(), Int::class.java)
        if (result.isSupported) {
            return result.result as Int
        }
        var levelId: Int? = null
        LXVehicleHelper.getInstance().executeMethod {
            levelId = it.maintainCoolfuildLevelId
        }
        return levelId ?: 0
    }

    override fun getMaintainCoolfuildName(): String {
        val result: PatchProxyResult = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 5024475, arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        var name: String? = null
        LXVehicleHelper.getInstance().executeMethod {
            name = it.maintainCoolfuildName
        }
        return name ?: ""
    }

    override fun getMaintainCoolfuildShow(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 5024474, arrayOf<Class<*>>(), Int::class.java)
        if (result.isSupported) {
            return result.result as Int
        }
        var show: Int? = null
        LXVehicleHelper.getInstance().executeMethod {
            show = it.maintainCoolfuildShow
        }
        return show ?: 0
    }

    override fun getMaintainGearbrakeoilDays(): String {
        val result: PatchProxyResult = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 5024470, arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        var days: String? = null
        LXVehicleHelper.getInstance().executeMethod {
            days = it.maintainGearbrakeoilDays
        }
        return days ?: ""
    }

    override fun getMaintainGearbrakeoilExpirationDate(): String {
        val result: PatchProxyResult = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 5024472, arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        var expirationDate: String? = null
        LXVehicleHelper.getInstance().executeMethod {
            expirationDate = it.maintainGearbrakeoilExpirationDate
        }
        return expirationDate ?: ""
    }

    override fun getMaintainGearbrakeoilKM(): String {
        val result: PatchProxyResult = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 5024471, arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        var km: String? = null
        LXVehicleHelper.getInstance().executeMethod {
            km = it.maintainGearbrakeoilKM
        }
        return km ?: ""
    }

    override fun getMaintainGearbrakeoilLevelId(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 5024473, arrayOf<Class<*>>(), Int::class.java)
        if (result.isSupported) {
            return result.result as Int
        }
        var levelId: Int? = null
        LXVehicleHelper.getInstance().executeMethod {
            levelId = it.maintainGearbrakeoilLevelId
        }
        return levelId ?: 0
    }

    override fun getMaintainGearbrakeoilName(): String {
        val result: PatchProxyResult = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 5024469, arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        var name: String? = null
        LXVehicleHelper.getInstance().executeMethod {
            name = it.maintainGearbrakeoilName
        }
        return name ?: ""
    }

    override fun getMaintainGearbrakeoilShow(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 5024468, arrayOf<Class<*>>(), Int::class.java)
        if (result.isSupported) {
            return result.result as Int
        }
        var show: Int? = null
        LXVehicleHelper.getInstance().executeMethod {
            show = it.maintainGearbrakeoilShow
        }
        return show ?: 0
    }

    override fun getMaintainMaxDays(): String {
        // Each getter passes a different number from every other getter in this class, so a copied
        // getter must not keep the number of the one it was copied from.
        val result: PatchProxyResult = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 5024452, arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        var days: String? = null
        LXVehicleHelper.getInstance().executeMethod {
            days = it.maintainMaxDays
        }
        return days ?: ""
    }

    override fun getMaintainMaxExpirationDate(): String {
        val result: PatchProxyResult = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 5024454, arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        var expirationDate: String? = null
        LXVehicleHelper.getInstance().executeMethod {
            expirationDate = it.maintainMaxExpirationDate
        }
        return expirationDate ?: ""
    }

    override fun getMaintainMaxKM(): String {
        val result: PatchProxyResult = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 5024453, arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        var km: String? = null
        LXVehicleHelper.getInstance().executeMethod {
            km = it.maintainMaxKM
        }
        return km ?: ""
    }

    override fun getMaintainMaxLevelId(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 5024455, arrayOf<Class<*>>(), Int::class.java)
        if (result.isSupported) {
            return result.result as Int
        }
        var levelId: Int? = null
        LXVehicleHelper.getInstance().executeMethod {
            levelId = it.maintainMaxLevelId
        }
        return levelId ?: 0
    }

    override fun getMaintainMaxName(): String {
        val result: PatchProxyResult = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 5024451, arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        var name: String? = null
        LXVehicleHelper.getInstance().executeMethod {
            name = it.maintainMaxName
        }
        return name ?: ""
    }

    override fun getMaintainMaxShow(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 5024450, arrayOf<Class<*>>(), Int::class.java)
        if (result.isSupported) {
            return result.result as Int
        }
        var show: Int? = null
        LXVehicleHelper.getInstance().executeMethod {
            show = it.maintainMaxShow
        }
        return show ?: 0
    }

    override fun getMaintainMinDays(): String {
        val result: PatchProxyResult = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 5024446, arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        var days: String? = null
        LXVehicleHelper.getInstance().executeMethod {
            days = it.maintainMinDays
        }
        return days ?: ""
    }

    override fun getMaintainMinExpirationDate(): String {
        val result: PatchProxyResult = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 5024448, arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        var expirationDate: String? = null
        LXVehicleHelper.getInstance().executeMethod {
            expirationDate = it.maintainMinExpirationDate
        }
        return expirationDate ?: ""
    }

    override fun getMaintainMinKM(): String {
        val result: PatchProxyResult = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 5024447, arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        var km: String? = null
        LXVehicleHelper.getInstance().executeMethod {
            km = it.maintainMinKM
        }
        return km ?: ""
    }
}
