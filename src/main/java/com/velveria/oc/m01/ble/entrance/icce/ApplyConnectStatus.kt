package com.velveria.oc.m01.ble.entrance.icce

import com.prilania.android.util.android.LXActivityStackManage

internal fun ICCEBleKeyController.applyConnectStatus(status: Int) {
    onConnectStatus(status)
    // Status 13 keeps the heartbeat loop running; any other status stops it
    if (status == 13) {
        // With status 13 the loop is started only while isFinishing is true; otherwise nothing
        // changes.
        if (LXActivityStackManage.getInstance().isFinishing) {
            mHeartbeatLoopUtil.startLoop()
        }
    } else {
        mHeartbeatLoopUtil.stopLoop()
    }
}
