/*
 * Bundles nine capability objects (network, cache, other, log, BLE, tracking, basic, mesh,
 * temporary sync data) into one holder that callers read through its read-only properties. Each
 * argument left out falls back to a Default implementation from the undefined package, so a host
 * supplies only the capabilities it implements.
 */
package com.velveria.lib.vehicle.demand

import com.velveria.lib.vehicle.demand.undefined.DefaultBasicCapable
import com.velveria.lib.vehicle.demand.undefined.DefaultBleCapable
import com.velveria.lib.vehicle.demand.undefined.DefaultCacheCapable
import com.velveria.lib.vehicle.demand.undefined.DefaultLogCapable
import com.velveria.lib.vehicle.demand.undefined.DefaultMeshBasicCapable
import com.velveria.lib.vehicle.demand.undefined.DefaultNetCapable
import com.velveria.lib.vehicle.demand.undefined.DefaultOtherCapable
import com.velveria.lib.vehicle.demand.undefined.DefaultTempSyncDataCapable
import com.velveria.lib.vehicle.demand.undefined.DefaultTrackCapable

open class TerminalCapable @JvmOverloads constructor(
           val netCapable:NetCapable = DefaultNetCapable(),
           val cacheCapable:CacheCapable = DefaultCacheCapable(),
           val otherCapable:OtherCapable = DefaultOtherCapable(),
           val logCapable:LogCapable = DefaultLogCapable(),
           val bleCapable:BleCapable = DefaultBleCapable(),
           val trackCapable:TrackCapable = DefaultTrackCapable(),
           val basicCapable:BasicCapable = DefaultBasicCapable(),
           val meshBasicCapable:MeshBasicCapable = DefaultMeshBasicCapable(),
           val tempDataCapable :TempSyncDataCapable = DefaultTempSyncDataCapable())
