/*
 * Holds a nullable list of track items, each carrying nullable key, path and path_v2 strings. The
 * list is a read-only property that starts as null.
 */
package com.velveria.oc.m01.vehicle.li.bean

import com.prilania.shield.ChangeQuickRedirect

class VehicleTrackBean {
    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * trackValue : [{"key":"","path":""}]
     */
    val trackValue: ArrayList<TrackItem>? = null

    class TrackItem {
        companion object {

            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        var key: String? = null

        var path: String? = null

        var path_v2: String? = null
    }
}
