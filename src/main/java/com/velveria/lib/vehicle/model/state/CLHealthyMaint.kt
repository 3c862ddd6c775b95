/*
 * Holds one mutable maintenance entry: a validity flag, an optional name, days and mileage left,
 * timestamp and level strings, and three optional fields that default to null. It offers
 * data-class members, and each of copy, equals, hashCode and toString first consults
 * PatchProxy.proxy with the shared changeQuickRedirect, returning that result when it reports
 * isSupported. Only timestamp and levelId have custom setters; the other vars assign directly.
 * Because equals and hashCode read mutable fields, changing an instance while it is a HashMap key
 * or HashSet member makes it unfindable.
 */
package com.velveria.lib.vehicle.model.state

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult

/**
 * timestamp and levelId are plain parameters here so that the class body can declare them as
 * properties with their own setters.
 */
class CLHealthyMaint constructor(
    var maintenanceValid: Int,
    var name: String?,
    var maintainLeftDays: Int,
    var maintainLeftMileage: Int,
    timestamp: String,
    levelId: String,
    var resetable: Int? = null,
    var itemNo: String? = null,
    var maintMileageType: Int? = null
) {
    /**
     * The initializer writes the backing field directly, so construction never goes through the
     * proxied setter; only later assignments do.
     */
    var timestamp: String = timestamp
        set(value) {
            // When the proxy reports isSupported, the assignment is skipped and the field keeps
            // its old value.
            if (PatchProxy.proxy(
                    arrayOf(value),
                    this,
                    changeQuickRedirect,
                    false,
                    5024603,
                    arrayOf<Class<*>>(String::class.java),
                    Void.TYPE
                ).isSupported
            ) return
            field = value
        }
    var levelId: String = levelId
        set(value) {
            if (PatchProxy.proxy(
                    arrayOf(value),
                    this,
                    changeQuickRedirect,
                    false,
                    5024604,
                    arrayOf<Class<*>>(String::class.java),
                    Void.TYPE
                ).isSupported
            ) return
            field = value
        }

    operator fun component1(): Int = maintenanceValid

    operator fun component2(): String? = name

    operator fun component3(): Int = maintainLeftDays

    operator fun component4(): Int = maintainLeftMileage

    operator fun component5(): String = timestamp

    operator fun component6(): String = levelId

    operator fun component7(): Int? = resetable

    operator fun component8(): String? = itemNo

    operator fun component9(): Int? = maintMileageType

    /**
     * Defaults take the current values, including any null optionals. copy(maintainLeftDays = 0)
     * changes only that field and returns a new instance, whose constructor sets timestamp and
     * levelId without going through their setters.
     */
    fun copy(
        maintenanceValid: Int = this.maintenanceValid,
        name: String? = this.name,
        maintainLeftDays: Int = this.maintainLeftDays,
        maintainLeftMileage: Int = this.maintainLeftMileage,
        timestamp: String = this.timestamp,
        levelId: String = this.levelId,
        resetable: Int? = this.resetable,
        itemNo: String? = this.itemNo,
        maintMileageType: Int? = this.maintMileageType
    ): CLHealthyMaint {
        // The parameter types mirror nullability: non-null Ints are described as primitive int,
        // while the nullable resetable and maintMileageType are described as boxed Integer.
        val proxyResult: PatchProxyResult = PatchProxy.proxy(
           arrayOf<Any?>(
               maintenanceValid,
               name,
               maintainLeftDays,
               maintainLeftMileage,
               timestamp,
               levelId,
               resetable,
               itemNo,
               maintMileageType
           ),
           this,
           changeQuickRedirect,
           false,
           5024605,
           arrayOf<Class<*>?>(
               Int::class.javaPrimitiveType,
               String::class.java,
               Int::class.javaPrimitiveType,
               Int::class.javaPrimitiveType,
               String::class.java,
               String::class.java,
               Int::class.javaObjectType,
               String::class.java,
               Int::class.javaObjectType
           ),
           CLHealthyMaint::class.java
        )
        if (proxyResult.isSupported) return proxyResult.result as CLHealthyMaint
        return CLHealthyMaint(
            maintenanceValid, name, maintainLeftDays, maintainLeftMileage, timestamp, levelId,
            resetable, itemNo, maintMileageType
        )
    }

    override fun equals(other: Any?): Boolean {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(
           arrayOf(other),
           this,
           changeQuickRedirect,
           false,
           5024608,
           arrayOf<Class<*>>(Any::class.java),
           Boolean::class.javaPrimitiveType
        )
        if (proxyResult.isSupported) return proxyResult.result as Boolean
        if (this === other) return true
        // A null or differently typed argument fails this check and returns false.
        if (other !is CLHealthyMaint) return false

        if (maintenanceValid != other.maintenanceValid) return false
        // Nullable fields compare with ==, so two null names are equal and a null name never
        // equals a non-null one.
        if (name != other.name) return false
        if (maintainLeftDays != other.maintainLeftDays) return false
        if (maintainLeftMileage != other.maintainLeftMileage) return false
        if (timestamp != other.timestamp) return false
        if (levelId != other.levelId) return false
        if (resetable != other.resetable) return false
        if (itemNo != other.itemNo) return false
        if (maintMileageType != other.maintMileageType) return false

        return true
    }

    override fun hashCode(): Int {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(
           arrayOf<Any?>(),
           this,
           changeQuickRedirect,
           false,
           5024607,
           arrayOf<Class<*>>(),
           Int::class.javaPrimitiveType
        )
        if (proxyResult.isSupported) return proxyResult.result as Int
        // Fields fold in the same order that equals compares them, multiplying by 31 each time. A
        // null optional contributes 0, so resetable null hashes the same as resetable 0, though
        // equals still tells them apart.
        var result = maintenanceValid.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + maintainLeftDays.hashCode()
        result = 31 * result + maintainLeftMileage.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + levelId.hashCode()
        result = 31 * result + (resetable?.hashCode() ?: 0)
        result = 31 * result + (itemNo?.hashCode() ?: 0)
        result = 31 * result + (maintMileageType?.hashCode() ?: 0)
        return result
    }

    /**
     * Null optionals print as the word null, for example itemNo=null.
     */
    override fun toString(): String {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(
           arrayOf<Any?>(),
           this,
           changeQuickRedirect,
           false,
           5024606,
           arrayOf<Class<*>>(),
           String::class.java
        )
        if (proxyResult.isSupported) return proxyResult.result as String
        return "CLHealthyMaint(maintenanceValid=$maintenanceValid, name=$name, maintainLeftDays=$maintainLeftDays, maintainLeftMileage=$maintainLeftMileage, timestamp=$timestamp, levelId=$levelId, resetable=$resetable, itemNo=$itemNo, maintMileageType=$maintMileageType)"
    }

    /**
     * One static field shared by all instances and by the six proxied entry points (the two
     * setters and four methods); it stays null until assigned.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
