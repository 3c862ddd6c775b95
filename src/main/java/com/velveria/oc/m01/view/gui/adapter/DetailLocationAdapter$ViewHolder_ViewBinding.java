/*
 * Attaches the location widget and the view_location view of a DetailLocationAdapter.ViewHolder,
 * then releases them. ButterKnife.bind in the holder's constructor locates this class by name and
 * runs the constructor, which looks up both views by id in the inflated row. unbind clears them
 * once.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.detail.view.DetailLocationWidget;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class DetailLocationAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Patch hook shared by every instance; a supporting patch skips the unbind body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private DetailLocationAdapter.ViewHolder target;

    @UiThread
    public DetailLocationAdapter$ViewHolder_ViewBinding(DetailLocationAdapter.ViewHolder target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing from the row. mViewLocation is taken as a plain
        // View because only its visibility is used.
        target.mDetailLocationWidget = Utils.findRequiredViewAsType(source, R.id.detail_location, "field 'mDetailLocationWidget'", DetailLocationWidget.class);
        target.mViewLocation = Utils.findRequiredView(source, R.id.view_location, "field 'mViewLocation'");
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007187, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // After the first unbind the target is null, so a repeated call throws instead of clearing
        // twice.
        DetailLocationAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mDetailLocationWidget = null;
            target.mViewLocation = null;
        }
    }
}
