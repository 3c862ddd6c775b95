/*
 * Connects the tv_add_address view to SelectShippingAddressActivity.mTvAddAddress on top of the
 * base class's bindings, and clears it again in unbind. The binding keeps its target until unbind
 * runs, and a second unbind throws.
 */
package com.velveria.oc.m01.view.gui.mall.order.address.select;

import android.view.View;
import android.widget.TextView;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.base.BaseRecyclerViewActivity_ViewBinding;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import app.annotation.Keep2;

import butterknife.internal.Utils;

public class SelectShippingAddressActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    private SelectShippingAddressActivity target12;

    @Keep2
    public SelectShippingAddressActivity_ViewBinding(SelectShippingAddressActivity target) {
        // Uses the window's decor view as the root to search for views.
        this(target, target.getWindow().getDecorView());
    }

    @Keep2
    public SelectShippingAddressActivity_ViewBinding(SelectShippingAddressActivity target, View source) {
        super(target, source);

        this.target12 = target;

        // Throws when the layout has no tv_add_address view of type TextView.
        target.mTvAddAddress = Utils.findRequiredViewAsType(source, R.id.tv_add_address, "field 'mTvAddAddress'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009494, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        SelectShippingAddressActivity target = target12;
        // target12 is set to null just below, so calling unbind twice always reaches this throw.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target12 = null;

        target.mTvAddAddress = null;

        super.unbind();
    }
}
