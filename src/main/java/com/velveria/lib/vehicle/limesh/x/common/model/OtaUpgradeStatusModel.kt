/*
 * Holds the state of one upgrade as four String fields and three Int fields, with no logic beyond
 * property access. Each String setter first hands the new value to PatchProxy.proxy, along with
 * the instance and the shared static changeQuickRedirect. When the returned result is marked
 * supported, the setter returns without storing; otherwise it assigns the field. The Int fields
 * are plain properties that start at 0.
 */
package com.velveria.lib.vehicle.limesh.x.common.model

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

class OtaUpgradeStatusModel {

    var vin: String = ""
        set(value) {
            // When isSupported is true the field keeps its previous value; each String setter
            // passes its own number, 5022018 to 5022021.
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 5022018, arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
                return

            }
            field = value
        }

    var currentVersion: String = ""
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 5022019, arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
                return

            }
            field = value
        }

    var targetVersion: String = ""
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 5022020, arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
                return

            }
            field = value
        }

    var txId: String = ""
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 5022021, arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
                return

            }
            field = value
        }

    var errorType: Int = 0
    var upgradeStatusEventType: Int = 0
    var upgradeTriggerType: Int = 0

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
