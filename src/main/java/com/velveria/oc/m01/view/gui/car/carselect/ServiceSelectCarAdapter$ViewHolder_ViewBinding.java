/*
 * Binds the eleven view fields of one ServiceSelectCarAdapter row to the views of its inflated
 * item layout, and nulls them all on unbind. ButterKnife.bind in the ViewHolder constructor finds
 * this class by name: the holder's binary class name with "_ViewBinding" appended. Renaming or
 * moving either class therefore breaks the lookup.
 */
package com.velveria.oc.m01.view.gui.car.carselect;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class ServiceSelectCarAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ServiceSelectCarAdapter.ViewHolder target;

    @UiThread
    public ServiceSelectCarAdapter$ViewHolder_ViewBinding(ServiceSelectCarAdapter.ViewHolder viewHolder, View view) {
        // The holder is kept only so unbind can clear the same fields later and detect a repeated
        // call.
        this.target = viewHolder;
        viewHolder.mTvCarName = Utils.findRequiredViewAsType(view, R.id.tv_car_name, "field 'mTvCarName'", TextView.class);
        viewHolder.mIvCar = Utils.findRequiredViewAsType(view, R.id.iv_car, "field 'mIvCar'", ImageView.class);
        viewHolder.mIvItemSelect = Utils.findRequiredViewAsType(view, R.id.iv_select, "field 'mIvItemSelect'", ImageView.class);
        viewHolder.mTvCarInfo = Utils.findRequiredViewAsType(view, R.id.tv_car_info, "field 'mTvCarInfo'", TextView.class);
        viewHolder.mRlItemOrder = Utils.findRequiredViewAsType(view, R.id.rl_item_order, "field 'mRlItemOrder'", RelativeLayout.class);
        viewHolder.mTvCarTips = Utils.findRequiredViewAsType(view, R.id.tv_car_tips, "field 'mTvCarTips'", TextView.class);
        // vwLine is fetched as a plain View, so only its presence is checked, not its type.
        viewHolder.vwLine = Utils.findRequiredView(view, R.id.vw_line, "field 'vwLine'");
        viewHolder.mLlSelect = Utils.findRequiredViewAsType(view, R.id.ll_select, "field 'mLlSelect'", LinearLayout.class);
        viewHolder.mLlSuggest = Utils.findRequiredViewAsType(view, R.id.ll_suggest, "field 'mLlSuggest'", LinearLayout.class);
        viewHolder.mTvCarSuggestName = Utils.findRequiredViewAsType(view, R.id.tv_car_sug_name, "field 'mTvCarSuggestName'", TextView.class);
        viewHolder.mTvCarNumber = Utils.findRequiredViewAsType(view, R.id.tv_car_number, "field 'mTvCarNumber'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007646, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ServiceSelectCarAdapter.ViewHolder viewHolder = this.target;
        // A null target means unbind already ran; a repeated call throws instead of passing
        // silently.
        if (viewHolder != null) {
            this.target = null;
            // After this, any bind of the holder would meet null fields, so unbind must come only
            // once the row is no longer used.
            viewHolder.mTvCarName = null;
            viewHolder.mIvCar = null;
            viewHolder.mIvItemSelect = null;
            viewHolder.mTvCarInfo = null;
            viewHolder.mRlItemOrder = null;
            viewHolder.mTvCarTips = null;
            viewHolder.vwLine = null;
            viewHolder.mLlSelect = null;
            viewHolder.mLlSuggest = null;
            viewHolder.mTvCarSuggestName = null;
            viewHolder.mTvCarNumber = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
