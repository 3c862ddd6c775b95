/*
 * A plain mutable holder for one signal reading: timestamp, source id, property key and value,
 * each unset until a caller assigns it. Its toString can be replaced by a PatchProxy redirect.
 */
package com.velveria.lib.vehicle.limesh.x.sdk.model

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

class LXVssValue {
    //时间戳
    var ts = 0.0
    //信号源ID
    var sourceId: String? = null
    //vss 属性
    var key: String? = null
    //信号值
    var value: Any? = null
    override fun toString(): String {
        val redirect = PatchProxy.proxy(
            emptyArray(),
            this,
            changeQuickRedirect,
            false,
            5022637,
            emptyArray<Class<*>>(),
            String::class.java
        )
        if (redirect.isSupported) {
            return redirect.result as String
        }
        // sourceId and key are wrapped in single quotes even when null, so they print as 'null';
        // value is printed bare.
        return "VssValue{" +
                "ts=" + ts +
                ", sourceId='" + sourceId + '\'' +
                ", key='" + key + '\'' +
                ", value=" + value +
                '}'
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
