/*
 * Connects AddShippingAddressActivity to its layout on top of the base binding. The base
 * constructor binds the shared fields and the city row first; this one then finds the required
 * tv_confirm view and routes its clicks through a debouncing listener to OnClick. unbind clears
 * this class's listener and references before the base clears the fields.
 */
package com.velveria.oc.m01.view.gui.mall.order.address.edit;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.UiThread;

public class AddShippingAddressActivity_ViewBinding extends BaseEditAddressActivity_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private AddShippingAddressActivity target10;
    private View confirmView;

    @UiThread
    public AddShippingAddressActivity_ViewBinding(AddShippingAddressActivity target) {
        // With no explicit root, views are looked up from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009417, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AddShippingAddressActivity target = this.target10;
        // target10 is already null after the first unbind, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target10 = null;
            this.confirmView.setOnClickListener(null);
            this.confirmView = null;
            super.unbind();
        }
    }

    @UiThread
    public AddShippingAddressActivity_ViewBinding(final AddShippingAddressActivity target, View source) {
        super(target, source);
        this.target10 = target;
        // findRequiredView throws if the layout lacks tv_confirm, so a missing view fails at bind
        // time rather than on the first tap.
        View view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'OnClick'");
        this.confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 5009416, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.OnClick(p0);
            }
        });
    }
}
