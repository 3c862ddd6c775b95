/*
 * The ndn cloud connection as one object: start/stop and foreground/background open and close the
 * connection, the vehicle context and route go to the native FH set-up, and the JWT to the native
 * runtime. The connection work itself is in LiNdn_Connection.kt.
 */
package com.prilania.livenet.mobile

import com.prilania.livenet.mobile.ffi.ndnSetJwt

class LiNdn private constructor() {
    suspend fun setJwt(jwt: String) = ndnSetJwt(jwt)

    companion object {
        private val instance = LiNdn()

        fun getInstance(): LiNdn = instance

        suspend fun start() {
            ensureCloudConnectionTracking()
            connect()
        }

        fun stop() = disconnect()

        fun release() = clearCloudConnectionStatusChanged()

        fun connect() = com.prilania.livenet.mobile.connect()

        fun disconnect() = com.prilania.livenet.mobile.disconnect()

        fun onForeground() = connect()

        fun onBackground() = disconnect()

        suspend fun updateJwt(jwt: String) = instance.setJwt(jwt)

        fun setCloudConnectionExtra(extra: String?) = com.prilania.livenet.mobile.setCloudConnectionExtra(extra)

        /** The vehicle context (e.g. {"vin":"…"}) is the cloud connection's extra the FH set-up reads the vin from. */
        fun setVehicleContext(context: String) = setCloudConnectionExtra(context)

        suspend fun setFh(gfmApiHost: String, targetType: String) = setFhFromCurrentVin(gfmApiHost, targetType)

        suspend fun updateRoute(gfmApiHost: String, targetType: String, targetId: String) =
            setFhInternal(gfmApiHost, targetType, targetId)

        fun setCloudConnectionStatusListener(callback: CloudConnectionStatusCallback) =
            onCloudConnectionStatusChangedInternal(callback)
    }
}
