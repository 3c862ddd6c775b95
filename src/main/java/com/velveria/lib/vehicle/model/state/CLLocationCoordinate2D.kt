/*
 * Immutable position made of a Double latitude and longitude and a Float direction. It has
 * data-class members whose copy, equals, hashCode and toString first defer to PatchProxy.proxy
 * through the shared changeQuickRedirect. They fall back to their own logic when the result is not
 * supported.
 */
package com.velveria.lib.vehicle.model.state

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult

class CLLocationCoordinate2D constructor(
    val lat: Double,
    val lon: Double,
    val dir: Float
) {
    operator fun component1(): Double = lat

    operator fun component2(): Double = lon

    operator fun component3(): Float = dir

    /**
     * copy(dir = 90f) keeps lat and lon and returns a new instance.
     */
    fun copy(
        lat: Double = this.lat,
        lon: Double = this.lon,
        dir: Float = this.dir
    ): CLLocationCoordinate2D {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(
           arrayOf<Any?>(lat, lon, dir),
           this,
           changeQuickRedirect,
           false,
           5024609,
           arrayOf<Class<*>?>(
               Double::class.javaPrimitiveType,
               Double::class.javaPrimitiveType,
               Float::class.javaPrimitiveType
           ),
           CLLocationCoordinate2D::class.java
        )
        if (proxyResult.isSupported) return proxyResult.result as CLLocationCoordinate2D
        return CLLocationCoordinate2D(lat, lon, dir)
    }

    override fun equals(other: Any?): Boolean {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(
           arrayOf(other),
           this,
           changeQuickRedirect,
           false,
           5024612,
           arrayOf<Class<*>>(Any::class.java),
           Boolean::class.javaPrimitiveType
        )
        if (proxyResult.isSupported) return proxyResult.result as Boolean
        if (this === other) return true
        if (other !is CLLocationCoordinate2D) return false

        // compareTo is used instead of ==, so NaN equals NaN while 0.0 differs from -0.0. This
        // matches the bit-based Double and Float hashCode below, which keeps equal coordinates at
        // equal hashes.
        if (lat.compareTo(other.lat) != 0) return false
        if (lon.compareTo(other.lon) != 0) return false
        if (dir.compareTo(other.dir) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(
           arrayOf<Any?>(),
           this,
           changeQuickRedirect,
           false,
           5024611,
           arrayOf<Class<*>>(),
           Int::class.javaPrimitiveType
        )
        if (proxyResult.isSupported) return proxyResult.result as Int
        // For lat 1.0, lon 2.0 and dir 0f, the result is 31 * (31 * 1.0.hashCode() +
        // 2.0.hashCode()) + 0, computed in Int arithmetic that wraps on overflow.
        var result = lat.hashCode()
        result = 31 * result + lon.hashCode()
        result = 31 * result + dir.hashCode()
        return result
    }

    override fun toString(): String {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(
           arrayOf<Any?>(),
           this,
           changeQuickRedirect,
           false,
           5024610,
           arrayOf<Class<*>>(),
           String::class.java
        )
        if (proxyResult.isSupported) return proxyResult.result as String
        return "CLLocationCoordinate2D(lat=$lat, lon=$lon, dir=$dir)"
    }

    /**
     * Null until assigned; every instance and all four proxied methods read this same static
     * field.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
