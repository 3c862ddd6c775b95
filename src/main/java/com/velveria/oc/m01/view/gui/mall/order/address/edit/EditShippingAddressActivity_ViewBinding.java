/*
 * Adds the confirm view's click wiring to the base class's bindings, forwarding each debounced
 * click to EditShippingAddressActivity.onClick, and removes that wiring in unbind.
 */
package com.velveria.oc.m01.view.gui.mall.order.address.edit;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import app.annotation.Keep2;

public class EditShippingAddressActivity_ViewBinding extends BaseEditAddressActivity_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private EditShippingAddressActivity target11;
    private View confirmView;

    @Keep2
    public EditShippingAddressActivity_ViewBinding(EditShippingAddressActivity target) {
        // Binds against the activity window's decor view as the root for the lookup.
        this(target, target.getWindow().getDecorView());
    }

    @Keep2
    public EditShippingAddressActivity_ViewBinding(final EditShippingAddressActivity target, View source) {
        super(target, source);
        this.target11 = target;
        // The confirm view is required, so binding fails if the layout lacks tv_confirm.
        this.confirmView = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        this.confirmView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 5009454, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009455, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A second unbind call throws, because target11 is cleared the first time.
        if (this.target11 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target11 = null;
        // The listener is removed before the field is cleared, so the view no longer refers to the
        // activity.
        this.confirmView.setOnClickListener((View.OnClickListener) null);
        this.confirmView = null;
        super.unbind();
    }
}
