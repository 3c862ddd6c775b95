/*
 * Fills the five view fields of MouthCupCarSelectAdapter.MyHolder from a row view, and clears them
 * again. The constructor looks up each view by resource id and casts it. unbind drops the holder
 * reference and nulls the same fields, and may run only once per binding.
 */
package com.velveria.oc.m01.view.gui.home.widget;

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

public class MouthCupCarSelectAdapter$MyHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private MouthCupCarSelectAdapter.MyHolder target;

    @Keep2
    public MouthCupCarSelectAdapter$MyHolder_ViewBinding(MouthCupCarSelectAdapter.MyHolder myHolder, View view) {
        this.target = myHolder;
        // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the
        // id is missing from the row view or the view has another type.
        myHolder.mTvCarName = Utils.findRequiredViewAsType(view, R.id.tv_car_name, "field 'mTvCarName'", TextView.class);
        myHolder.mIvCar = Utils.findRequiredViewAsType(view, R.id.iv_car, "field 'mIvCar'", ImageView.class);
        myHolder.mIvItemSelect = Utils.findRequiredViewAsType(view, R.id.iv_select, "field 'mIvItemSelect'", ImageView.class);
        myHolder.mTvCarInfo = Utils.findRequiredViewAsType(view, R.id.tv_car_info, "field 'mTvCarInfo'", TextView.class);
        myHolder.mRlItemOrder = Utils.findRequiredViewAsType(view, R.id.rl_item_order, "field 'mRlItemOrder'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009233, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MouthCupCarSelectAdapter.MyHolder myHolder = this.target;
        if (myHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so a second unbind hits the check above and
        // throws.
        this.target = null;
        myHolder.mTvCarName = null;
        myHolder.mIvCar = null;
        myHolder.mIvItemSelect = null;
        myHolder.mTvCarInfo = null;
        myHolder.mRlItemOrder = null;
    }
}
