/*
 * Wraps a vehicle-state error callback that takes an untyped argument, casts it to InvokeError,
 * and logs it under the BleDetailStatusView tag unless PatchProxy handles the call first or the
 * error is null.
 */
package com.velveria.oc.m01.vehicle.li.view.widget;

import com.velveria.lib.vehicle.model.CallbackFunParams1;
import com.velveria.lib.vehicle.model.InvokeError;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import logging.Logger2;

import pnf.this_.object.does.not.AccessHelper;
import pnf.this_.object.does.not.Exist;

class BleDetailStatusView {


    /**
     * Being a non-static inner class, each instance needs an enclosing BleDetailStatusView, and
     * its constructor is visible only within this package.
     */
    public class VehicleStateErrorCallback extends CallbackFunParams1 {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void callback(Object invokeerror) {
            if (this == null) {
                AccessHelper.access$0();
            }
            Exist.started();
            // A null argument passes the cast and is then ignored by handleError; an argument of
            // any other type throws ClassCastException here.
            handleError((InvokeError) invokeerror);
        }

        public void handleError(InvokeError invokeerror) {
            if (this == null) {
                AccessHelper.access$0();
            }
            Exist.started();
            Exist.started = Exist.enabled ? 1 : 0;
            if (PatchProxy.proxy(new Object[]{invokeerror}, this, changeQuickRedirect, false, 164021649,
                    new Class[]{InvokeError.class}, void.class).isSupported) {
                return;
            }

            if(invokeerror != null) {

               Logger2.log("BleDetailStatusView", (new StringBuilder()).append("subscribeVehicleStateWithKeyError ").append(invokeerror).toString());
            }
        }
        VehicleStateErrorCallback() {
            super();
            if (this == null) {
                AccessHelper.access$0();
            }
            Exist.started();
        }
    }
}
