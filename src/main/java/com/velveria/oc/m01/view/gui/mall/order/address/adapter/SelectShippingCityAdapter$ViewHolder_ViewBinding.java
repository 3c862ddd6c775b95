/*
 * Fills the city, index-letter and check-mark fields of a city row holder from its item view, and
 * clears them on unbind. A second unbind throws, since the first drops its target.
 */
package com.velveria.oc.m01.view.gui.mall.order.address.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class SelectShippingCityAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SelectShippingCityAdapter.ViewHolder target;

    @UiThread
    public SelectShippingCityAdapter$ViewHolder_ViewBinding(SelectShippingCityAdapter.ViewHolder target, View source) {
        this.target = target;
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
        target.mIvCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'mIvCheck'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009397, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        SelectShippingCityAdapter.ViewHolder target = this.target;
        // Reached on a repeat unbind, after the first one has set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvCity = null;
        target.tvIndex = null;
        target.mIvCheck = null;
    }
}
