/*
 * Fills the three view fields of a CarPhotoAdapter.ViewHolder from an inflated item view and
 * clears them again on unbind. The constructor looks each id up in the source view as the expected
 * widget type, and fails when one is missing. unbind nulls the target reference first and then its
 * fields.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class CarPhotoAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CarPhotoAdapter.ViewHolder target;

    @UiThread
    public CarPhotoAdapter$ViewHolder_ViewBinding(CarPhotoAdapter.ViewHolder target, View source) {
        this.target = target;
        target.mIvCarData = Utils.findRequiredViewAsType(source, R.id.iv_car_data, "field 'mIvCarData'", ImageView.class);
        target.mIvLocationPic = Utils.findRequiredViewAsType(source, R.id.iv_location_pic, "field 'mIvLocationPic'", ImageView.class);
        target.mTvDirection = Utils.findRequiredViewAsType(source, R.id.tv_direction, "field 'mTvDirection'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // When the proxy reports the call as supported, unbind returns here and leaves the target
        // and its fields untouched.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007147, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CarPhotoAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            this.target = null;
            viewHolder.mIvCarData = null;
            viewHolder.mIvLocationPic = null;
            viewHolder.mTvDirection = null;
            return;
        }
        // Reached when target is already null, so a second unbind throws instead of passing
        // silently.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
