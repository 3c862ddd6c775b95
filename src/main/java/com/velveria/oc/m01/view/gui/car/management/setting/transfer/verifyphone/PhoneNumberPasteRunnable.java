/*
 * When run, puts the cursor of the owning activity's phone-number field after its last character,
 * and logs the message of any exception from setSelection instead of letting it escape.
 */
package com.velveria.oc.m01.view.gui.car.management.setting.transfer.verifyphone;

import com.jalsania.base.utils.StringUtils;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import logging.Logger2;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.AccessHelper;

public class PhoneNumberPasteRunnable implements Runnable {

    final TransferVerifyPhoneActivity.PasteListener owner;

    PhoneNumberPasteRunnable(TransferVerifyPhoneActivity.PasteListener owner) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        this.owner = owner;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void run() {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // If the patch proxy reports the call as supported, the method ends here and the cursor is
        // left where it was.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164009816, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String content = owner.activity.etPhoneNum.getText().toString();
        // Empty text is skipped; for text "12345" the selection becomes index 5, just after the
        // final digit.
        if (!StringUtils.isEmpty(content))
            try {
                owner.activity.etPhoneNum.setSelection(content.length());
            } catch (Exception e) {
                String msg = e.getMessage();
                Logger2.i(TransferVerifyPhoneActivity.class,"setOnPasteListener " + msg);
            }
    }
}
