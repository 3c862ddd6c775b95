/*
 * Attaches the single banner ImageView of a DetailProductAdapter.ViewHolder and releases it.
 * ButterKnife.bind in the holder's constructor finds this class by name and runs the constructor.
 * unbind later nulls the field and may be called only once.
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

public class DetailProductAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private DetailProductAdapter.ViewHolder target;

    @UiThread
    public DetailProductAdapter$ViewHolder_ViewBinding(DetailProductAdapter.ViewHolder target, View source) {
        this.target = target;
        // Throws if iv_detail_product is missing from the row or is not an ImageView.
        target.mIvDetailProduct = Utils.findRequiredViewAsType(source, R.id.iv_detail_product, "field 'mIvDetailProduct'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007192, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Clearing this.target before the view field makes a repeated unbind throw.
        DetailProductAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mIvDetailProduct = null;
        }
    }
}
