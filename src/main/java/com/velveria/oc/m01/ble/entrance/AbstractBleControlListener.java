/*
 * Implements all six IBleControlListener callbacks with empty bodies, so a subclass overrides only
 * the events it needs and every other event is ignored. Being abstract, it must be subclassed even
 * when nothing is overridden.
 */
package com.velveria.oc.m01.ble.entrance;

import com.velveria.oc.m01.ble.lib.tools.bean.BleProblem;
import com.prilania.shield.ChangeQuickRedirect;

public abstract class AbstractBleControlListener implements IBleControlListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // com.velveria.oc.m01.ble.entrance.IBleControlListener
    public void onBleProblemResult(BleProblem bleProblem) {
    }

    @Override // com.velveria.oc.m01.ble.entrance.IBleControlListener
    public void onConnectStatus(int i) {
    }

    @Override // com.velveria.oc.m01.ble.entrance.IBleControlListener
    public void onHeartbeatBack() {
    }

    @Override // com.velveria.oc.m01.ble.entrance.IBleControlListener
    public void onStandardData(byte[] bytes) {
    }

    @Override // com.velveria.oc.m01.ble.entrance.IBleControlListener
    public void onStandardResult(byte[] bytes, boolean flag) {
    }

    @Override // com.velveria.oc.m01.ble.entrance.IBleControlListener
    public void onStartBleKeySuccess(String str) {
    }
}
