/*
 * Stops and then releases the file receiver, but only while the session phase is transferring; any
 * other phase does nothing.
 */
package com.prilania.vehicle.service

/**
 * 若当前处于 [DvrSessionState.TransferPhase.TRANSFERRING] 阶段, 停止并释放文件接收.
 */
fun VehicleDVRService2.startFileSocketStop() {
    if (sessionState.currentPhase() == DvrSessionState.TransferPhase.TRANSFERRING) {
        this.getFileReceiver().stop()
        this.getFileReceiver().release()
    }
}
