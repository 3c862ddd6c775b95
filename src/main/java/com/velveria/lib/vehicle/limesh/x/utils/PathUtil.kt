/*
 * Checks whether values are present: plain values must be non-null and not the empty string, and
 * VSS values must hold a JSON primitive. One overload checks a value it is given, and the other
 * first looks the value up by path in XLiMeshDataManager.
 */
package com.velveria.lib.vehicle.limesh.x.utils

import com.velveria.lib.vehicle.limesh.x.XLiMeshDataManager
import com.velveria.lib.vehicle.limesh.x.sdk.model.LXVssValue
import com.google.gson.JsonPrimitive

class PathUtil {
    companion object {
        fun checkValid(pathValue: Any?): Boolean {
            // Only null and the exact empty string fail. A value of any other type never equals
            // "", so it passes.
            return if (pathValue == null || "" == pathValue) false else true
        }

        fun checkText(content:Any?):Boolean{
            return "" != content && content != null
        }


        fun checkVssValid(vssValue: LXVssValue?): Boolean {
            // The log is written before the null check, so a null input is logged too.
            XLiMeshDataManager.instance.terminalCapable.logCapable.i("limesh", "old active start loading vssValue:$vssValue", false)
            if (vssValue == null) {
                return false
            }
            // JsonNull, objects and arrays are rejected here. Only primitives go on.
            if (vssValue.value !is JsonPrimitive) {
                return false
            }
            val value = vssValue!!.value as JsonPrimitive
            // Numbers and booleans also pass, since asString renders them as text.
            return value.asString != null
        }

        fun checkVssValid(path: String?): Boolean {
            if (path == null) {
                return false
            }
            // Fetches the current stored value for this path. A path with no value gives false.
            val value = XLiMeshDataManager.instance.obtainVssValue(path)
            if (value == null) {
                return false
            }
            if (value.value !is JsonPrimitive) {
                return false
            }
            val primitive = value.value as JsonPrimitive
            return primitive.asString != null
        }
    }
}
