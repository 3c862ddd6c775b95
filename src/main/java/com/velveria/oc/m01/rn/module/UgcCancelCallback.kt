/*
 * Passes the cancel dialog's choice to a JS callback: keeping sends confirmValue 1, not keeping
 * sends 0.
 */
package com.velveria.oc.m01.rn.module

import com.velveria.oc.m01.rn.view.UgcCancelDialog
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.WritableMap

internal class UgcCancelCallback(private val callback: Callback?) : UgcCancelDialog.UgcDialogCallback {
    override fun onKeep() {
        val map: WritableMap = Arguments.createMap()
        map.putInt("confirmValue", 1)
        callback?.invoke(map)
    }

    /**
     * Invokes no callback for this choice.
     */
    override fun onDeleteDraft() {
    }

    override fun onUnkeep() {
        val map: WritableMap = Arguments.createMap()
        map.putInt("confirmValue", 0)
        callback?.invoke(map)
    }
}
