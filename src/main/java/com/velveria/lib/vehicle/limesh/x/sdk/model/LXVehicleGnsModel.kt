/*
 * Describes a tree of named services, each with instances that list addresses made of host, family
 * and port. Every level is Serializable, so the whole tree can be written through Java
 * serialization.
 */
package com.velveria.lib.vehicle.limesh.x.sdk.model

import com.prilania.shield.ChangeQuickRedirect

import java.io.Serializable

class LXVehicleGnsModel : Serializable {
    var serviceList : MutableList<GnsData> ?= null

    class GnsData : Serializable {
        var serviceName : String ?= null
        var serviceInstanceList : MutableList<GnsServiceData> ?= null

        class GnsServiceData : Serializable {
            var addressInfo: MutableList<GnsAddressData>? = null

            class GnsAddressData : Serializable {
                var host: String? = null
                var family: String? = null
                /**
                 * Defaults to 0 when no port is assigned.
                 */
                var port = 0

                companion object {
                    @JvmField
                    var changeQuickRedirect: ChangeQuickRedirect? = null
                }
            }

            companion object {
                @JvmField
                var changeQuickRedirect: ChangeQuickRedirect? = null
            }
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Companion fields compile to statics, so serialization does not write them.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
