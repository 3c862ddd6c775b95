/*
 * Makes the license name in the agreement dialog tappable. The dialog places one instance over the
 * name, and a tap forwards to the dialog's license listener, which is read at click time, so a
 * listener set later is still used.
 */
package com.velveria.oc.m01.common.view;

import android.view.View;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.NonNull;

public class LicenseLinkSpan extends LicenseAgreementDialog.ClickableLinkSpan {
    public static ChangeQuickRedirect changeQuickRedirect;
    final LicenseAgreementDialog dialog;

    LicenseLinkSpan(LicenseAgreementDialog dialog) {
        // ClickableLinkSpan is an inner class, so this qualified super call binds the enclosing
        // dialog whose context updateDrawState uses.
        dialog.super();
        this.dialog = dialog;
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (PatchProxy.proxy(new Object[]{widget}, this, changeQuickRedirect, false, 5018590, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        // A null listener means the tap does nothing.
        if (LicenseAgreementDialog.getLicenseListener(dialog) != null) {
            LicenseAgreementDialog.getLicenseListener(dialog).onLicenseClick();
        }
    }
}
