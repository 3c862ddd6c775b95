/*
 * Binds and releases the eight views of LocationAdapterDelegate.ViewHolder. The constructor finds
 * each view by id in the item view and assigns it to the matching holder field, and unbind sets
 * the same fields and the link to the holder to null. findRequiredViewAsType throws an exception
 * that names the field if a view is missing or has another type, so the item layout must contain
 * all eight ids.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.location.widget.AddressInfoWidget;
import com.velveria.oc.m01.view.gui.location.widget.AddressTitleWidget;
import com.velveria.oc.m01.view.gui.location.widget.PunchFeedScreenWidget;
import com.velveria.oc.m01.view.gui.location.widget.PunchUserWidget;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class LocationAdapterDelegate$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Passed to the PatchProxy call in unbind.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private LocationAdapterDelegate.ViewHolder target;

    @UiThread
    public LocationAdapterDelegate$ViewHolder_ViewBinding(LocationAdapterDelegate.ViewHolder target, View source) {
        this.target = target;

        target.mLlEmptyRetry = Utils.findRequiredViewAsType(source, R.id.ll_empty_retry, "field 'mLlEmptyRetry'", LinearLayout.class);
        target.mIvTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'mIvTop'", ImageView.class);
        target.id_nav_left = Utils.findRequiredViewAsType(source, R.id.id_nav_left, "field 'id_nav_left'", ImageView.class);
        // The map comes from id mapView; the holder's constructor uses this field right after
        // binding to style the map.
        target.mTextureMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mTextureMapView'", TextureMapView.class);
        target.mAddressTitleWidget = Utils.findRequiredViewAsType(source, R.id.mAddressTitleWidget, "field 'mAddressTitleWidget'", AddressTitleWidget.class);
        target.mAddressInfoWidget = Utils.findRequiredViewAsType(source, R.id.mAddressInfoWidget, "field 'mAddressInfoWidget'", AddressInfoWidget.class);
        target.mPunchUserWidget = Utils.findRequiredViewAsType(source, R.id.mPunchUserWidget, "field 'mPunchUserWidget'", PunchUserWidget.class);
        target.mPunchFeedScreenWidget = Utils.findRequiredViewAsType(source, R.id.mPunchFeedScreenWidget, "field 'mPunchFeedScreenWidget'", PunchFeedScreenWidget.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // If the PatchProxy result is supported, unbind returns and leaves every field bound.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007308, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LocationAdapterDelegate.ViewHolder target = this.target;
        // A second unbind throws, because target is set to null below before the fields are
        // cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Only the holder's references are dropped here; the map views are destroyed by
        // LocationAdapterDelegate.destroyMaps.
        target.mLlEmptyRetry = null;
        target.mIvTop = null;
        target.id_nav_left = null;
        target.mTextureMapView = null;
        target.mAddressTitleWidget = null;
        target.mAddressInfoWidget = null;
        target.mPunchUserWidget = null;
        target.mPunchFeedScreenWidget = null;
    }
}
