/*
 * Unwinds the session according to its transfer phase. A waiting transfer is reset and reported as
 * -2, and an active one is cancelled and reported as 2.
 */
package com.prilania.vehicle.service

suspend fun VehicleDVRService2.handleTransferPhase() {
    when (transferState.currentPhase()) {
        DvrSessionState.TransferPhase.WAITING -> {
            transferState.reset()
            setTransferActive(false)
            getDialog()?.resetAndDismiss()
            resultChannel?.trySend(-2)
        }

        DvrSessionState.TransferPhase.TRANSFERRING -> {
            VehicleDVRService2.TransferErrors.VehicleCancelledException("车端取消传输").let {
                cancelTransfer(it)
            }
            otherChannel?.trySend(2)
        }

        else -> Unit
    }
}
