/*
 * Binds LocationFragment's punch-send layout and toolbar to views found by id, and clears both on
 * unbind. Each lookup uses Utils.findRequiredViewAsType, so a missing or wrongly typed view fails
 * at bind time. unbind nulls the fields and the stored target, and a second call throws
 * IllegalStateException.
 */
package com.velveria.oc.m01.view.gui.location;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.prilania.android.view.AmToolBar;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class LocationFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LocationFragment target;

    @UiThread
    public LocationFragment_ViewBinding(LocationFragment target, View source) {
        this.target = target;
        target.mRlPunchSend = Utils.findRequiredViewAsType(source, R.id.participation_punch, "field 'mRlPunchSend'",
                RelativeLayout.class);
        target.amToolBar = Utils.findRequiredViewAsType(source, R.id.toolbarView, "field 'amToolBar'", AmToolBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A supported PatchProxy result skips the clearing, leaving both fields and the target in
        // place.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009327, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        LocationFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.mRlPunchSend = null;
            target.amToolBar = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
