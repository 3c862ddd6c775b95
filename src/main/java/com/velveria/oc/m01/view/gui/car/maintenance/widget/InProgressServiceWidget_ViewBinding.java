/*
 * Looks up five required views of InProgressServiceWidget inside the given source view, casts each
 * one and stores it in the widget's field. It binds no click handlers. unbind clears the fields
 * and the stored target, and a second unbind throws.
 */
package com.velveria.oc.m01.view.gui.car.maintenance.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;

/**
 * Binds the in-progress service widget's views (from its inflated layout) onto its fields.
 */
public class InProgressServiceWidget_ViewBinding implements Unbinder {
    private InProgressServiceWidget target;

    /**
     * This is the only constructor and it has no window to fall back on, so the caller must pass a
     * view that contains all five ids.
     */
    @UiThread
    public InProgressServiceWidget_ViewBinding(InProgressServiceWidget target, View source) {
        this.target = target;
        // Each lookup throws if its id is absent under source or the view there is of another
        // class.
        target.mTVStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTVStatus'", TextView.class);
        target.mLLServiceInfo = Utils.findRequiredViewAsType(source, R.id.ll_service_info, "field 'mLLServiceInfo'", LinearLayout.class);
        target.mLLDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'mLLDetail'", LinearLayout.class);
        target.mTVNavigation = Utils.findRequiredViewAsType(source, R.id.tv_navigation, "field 'mTVNavigation'", TextView.class);
        target.mTVReservation = Utils.findRequiredViewAsType(source, R.id.tv_reservation, "field 'mTVReservation'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InProgressServiceWidget target = this.target;
        // Rejects a second unbind instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTVStatus = null;
        target.mLLServiceInfo = null;
        target.mLLDetail = null;
        target.mTVNavigation = null;
        target.mTVReservation = null;
    }
}
