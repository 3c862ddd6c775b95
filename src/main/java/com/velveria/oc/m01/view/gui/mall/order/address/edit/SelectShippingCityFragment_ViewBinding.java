/*
 * Connects SelectShippingCityFragment's four view fields to views in its inflated layout and later
 * clears them. The constructor looks each view up by id in the source view and assigns it to the
 * matching field on the target. unbind nulls those fields and forgets the target, so a second call
 * throws.
 */
package com.velveria.oc.m01.view.gui.mall.order.address.edit;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.zaaach.citypicker.view.SideIndexBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class SelectShippingCityFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SelectShippingCityFragment target;

    @UiThread
    public SelectShippingCityFragment_ViewBinding(SelectShippingCityFragment target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if the id is absent or the view has another
        // type, and uses the quoted field description in that error message.
        target.rvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'rvCity'", RecyclerView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
        target.mSideIndexBar = Utils.findRequiredViewAsType(source, R.id.side_index_bar, "field 'mSideIndexBar'", SideIndexBar.class);
        target.tvOverlay = Utils.findRequiredViewAsType(source, R.id.tv_overlay, "field 'tvOverlay'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009471, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The target is read into a local before the field is cleared, so the views can still be
        // nulled after this.target becomes null.
        SelectShippingCityFragment target = this.target;
        // A null target means unbind already ran, which is reported as an IllegalStateException
        // instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCity = null;
        target.loadingView = null;
        target.mSideIndexBar = null;
        target.tvOverlay = null;
    }
}
