/*
 * Serializable holder of photo details whose four properties all have private setters, so outside
 * code can only read them.
 */
package com.velveria.lib.vehicle.limesh.x.common.model

import com.prilania.shield.ChangeQuickRedirect
import java.io.Serializable
import java.util.HashMap

class VehiclePhotoMapModel : Serializable {
    var picTime: String? = null
        private set
    var fileKeys: HashMap<String, String>? = null
        private set
    /**
     * Java callers see this getter as isProcess() rather than getProcess().
     */
    @get:JvmName("isProcess")
    var process = false
        private set
    var rearviewFolded: Int? = null
        private set

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
