/*
 * Fills the four view fields of a GaoDeLocationAdapter.ViewHolder from an item layout and clears
 * them again on unbind. The constructor looks up each view by id under the given item root. The
 * lookup for mView accepts any View, while the other three views are checked against TextView or
 * ImageView.
 */
package com.velveria.oc.m01.view.gui.send;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;

public class GaoDeLocationAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GaoDeLocationAdapter.ViewHolder target;

    @UiThread
    public GaoDeLocationAdapter$ViewHolder_ViewBinding(GaoDeLocationAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        target.mTvAddressInfo = Utils.findRequiredViewAsType(source, R.id.tv_address_info, "field 'mTvAddressInfo'", TextView.class);
        target.mView = Utils.findRequiredView(source, R.id.rl_item_location, "field 'mView'");
        target.mSelectView = Utils.findRequiredViewAsType(source, R.id.iv_item_select, "field 'mSelectView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GaoDeLocationAdapter.ViewHolder target = this.target;
        // unbind may only succeed once. After that target is null, and any later call throws
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvAddress = null;
        target.mTvAddressInfo = null;
        target.mView = null;
        target.mSelectView = null;
    }
}
