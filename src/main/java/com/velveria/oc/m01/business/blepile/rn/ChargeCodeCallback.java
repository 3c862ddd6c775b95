/*
 * Handles the pile's reply to the charge code: success asks the module for system info while a
 * data manager still exists, and failure stops the pile.
 */
package com.velveria.oc.m01.business.blepile.rn;

import com.velveria.oc.m01.business.blepile.bean.PileCallback;
import com.velveria.oc.m01.business.blepile.bean.PileResponseBean;

import logging.Logger2;

public class ChargeCodeCallback implements PileCallback {
    final PileStartCallback owner;

    ChargeCodeCallback(PileStartCallback owner) {
        this.owner = owner;
    }

    @Override
    public void success(PileResponseBean pileResponseBean) {
        Logger2.info("sendChargeCode success:" + pileResponseBean);
        // The session may have been stopped while this reply was pending; this check only adds a
        // warning.
        if (LXBLEPileRNModule.getDataManager(owner.module) == null) {
            Logger2.warn("sendGetSystemInfo dataManager is null");
            return;
        }
        owner.module.sendGetSystemInfo();
    }

    @Override
    public void failed(PileResponseBean pileResponseBean) {
        Logger2.info("sendChargeCode failed:" + pileResponseBean);
        owner.module.stopPile();
    }
}
