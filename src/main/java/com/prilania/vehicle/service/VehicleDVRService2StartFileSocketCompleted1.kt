/*
 * Ends a file transfer and reports whether the session reached the succeeded phase.
 */
package com.prilania.vehicle.service

/**
 * 文件接收完成: 若文件 socket 仍活动则先分发结束动作, 最终 [DvrSessionState.TransferPhase.SUCCEEDED] 为成功.
 */
suspend fun VehicleDVRService2.startFileSocketCompleted(): Boolean {
    if (this.isFileSocketActive()) {
        this.dispatch(VehicleDVRService2.SessionAction.FinishTransfer)
    }
    // The phase is read after any dispatch has returned; with no active socket, it is read as it
    // stands.
    return sessionState.currentPhase() == DvrSessionState.TransferPhase.SUCCEEDED
}
