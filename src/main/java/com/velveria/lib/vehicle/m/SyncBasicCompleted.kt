/*
 * Suspend wrapper that tells the terminal basic data sync has completed.
 */
package com.velveria.lib.vehicle.m

suspend fun syncBasicCompleted() {
    MDataManager.terminalCapable.basicCapable.syncCompleted()
}
