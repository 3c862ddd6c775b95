/*
 * Fills the single image field of a DetailCoverImageAdapter.ViewHolder from an inflated item view
 * and clears it on unbind. The lookup fails when the id is missing or is not an ImageView. unbind
 * returns early when the proxy reports the call as supported, and otherwise clears the target so
 * that a second call throws.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class DetailCoverImageAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private DetailCoverImageAdapter.ViewHolder target;

    @UiThread
    public DetailCoverImageAdapter$ViewHolder_ViewBinding(DetailCoverImageAdapter.ViewHolder target, View source) {
        this.target = target;
        target.mUniversalView = Utils.findRequiredViewAsType(source, R.id.mUniversalView, "field 'mUniversalView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007173, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DetailCoverImageAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            this.target = null;
            viewHolder.mUniversalView = null;
            return;
        }
        // Only reached after an earlier unbind has set target to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
