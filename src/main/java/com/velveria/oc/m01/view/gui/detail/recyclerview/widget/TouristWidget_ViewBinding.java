/*
 * Assigns and clears TouristWidget's single bound TextView. The constructor looks up
 * tv_tourist_changer under the root view, and unbind sets the field back to null.
 */
package com.velveria.oc.m01.view.gui.detail.recyclerview.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class TouristWidget_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TouristWidget target;

    @UiThread
    public TouristWidget_ViewBinding(TouristWidget touristWidget) {
        this(touristWidget, touristWidget);
    }

    @UiThread
    public TouristWidget_ViewBinding(TouristWidget touristWidget, View view) {
        this.target = touristWidget;
        // Throws if the id is missing or is not a TextView, naming mTvTourist in the error.
        touristWidget.mTvTourist = Utils.findRequiredViewAsType(view, R.id.tv_tourist_changer, "field 'mTvTourist'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008336, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        TouristWidget touristWidget = this.target;
        // target is nulled on the first unbind, so a second call reaches the
        // IllegalStateException.
        if (touristWidget != null) {
            this.target = null;
            touristWidget.mTvTourist = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
