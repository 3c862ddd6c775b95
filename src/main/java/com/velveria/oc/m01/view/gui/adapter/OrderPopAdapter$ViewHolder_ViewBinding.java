/*
 * Connects the five views of an OrderPopAdapter.ViewHolder to its item row, and later disconnects
 * them. The constructor finds the car name and info texts, the car and selection images, and the
 * clickable RelativeLayout by id, and each must exist with the given type. unbind clears all five
 * and the stored target; a second unbind throws IllegalStateException.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.CallSuper;
import app.annotation.Keep2;

public class OrderPopAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private OrderPopAdapter.ViewHolder target;

    @Keep2
    public OrderPopAdapter$ViewHolder_ViewBinding(OrderPopAdapter.ViewHolder target, View source) {
        this.target = target;
        target.mTvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'mTvCarName'", TextView.class);
        target.mIvCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'mIvCar'", ImageView.class);
        target.mIvItemSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvItemSelect'", ImageView.class);
        target.mTvCarInfo = Utils.findRequiredViewAsType(source, R.id.tv_car_info, "field 'mTvCarInfo'", TextView.class);
        target.mRlItemOrder = Utils.findRequiredViewAsType(source, R.id.rl_item_order, "field 'mRlItemOrder'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A supported PatchProxy result skips the clearing and leaves target and the view fields
        // set.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007383, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        OrderPopAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled before the fields, so the null check above catches any repeated call.
        this.target = null;
        target.mTvCarName = null;
        target.mIvCar = null;
        target.mIvItemSelect = null;
        target.mTvCarInfo = null;
        target.mRlItemOrder = null;
    }
}
