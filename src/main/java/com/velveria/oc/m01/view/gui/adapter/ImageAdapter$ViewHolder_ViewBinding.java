/*
 * Binds and releases the single album image of ImageAdapter.ViewHolder. The constructor finds the
 * UniversalView with id iv_your_optional in the item view and stores it on the holder, and unbind
 * clears that reference and the link to the holder.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class ImageAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageAdapter.ViewHolder target;

    @UiThread
    public ImageAdapter$ViewHolder_ViewBinding(ImageAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws an exception that names field 'mIvAlbum' if the layout lacks this id or the view
        // is not a UniversalView.
        target.mIvAlbum = Utils.findRequiredViewAsType(source, R.id.iv_your_optional, "field 'mIvAlbum'", UniversalView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // If the PatchProxy result is supported, unbind returns without clearing anything.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007296, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ImageAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mIvAlbum = null;
    }
}
