/*
 * Maps a type string to a PileService: "X" builds a PileCommander and "SDC" a BlePileService, both
 * from the same connector and ak; any other type gives null.
 */
package com.prilania.android.blepile.util

import com.prilania.android.blepile.service.BlePileConnector
import com.prilania.android.blepile.service.BlePileService
import com.prilania.android.blepile.service.PileCommander
import com.prilania.android.blepile.service.PileService

object BleServiceFactory {

    @JvmStatic
    fun create(type: String, central: BlePileConnector,ak:String): PileService? {
        if ("X" == type) {
            return PileCommander(central, ak)
        } else if ("SDC" == type) {
            return BlePileService(central, ak)
        }
        return null
    }
}
