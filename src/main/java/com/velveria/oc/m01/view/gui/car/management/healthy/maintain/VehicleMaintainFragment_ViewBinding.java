/*
 * Takes the fragment and the root view it inflated, looks up four views by id and stores them in
 * the fragment's fields; unbind empties those fields again. No click handlers are wired here.
 */
package com.velveria.oc.m01.view.gui.car.management.healthy.maintain;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;

/** The view binding ButterKnife's processor generates for VehicleMaintainFragment's @BindView fields. */
public class VehicleMaintainFragment_ViewBinding implements Unbinder {

    private VehicleMaintainFragment target;

    @UiThread
    public VehicleMaintainFragment_ViewBinding(final VehicleMaintainFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is of another type, naming
        // the field in the message, so a layout change fails here at bind time.
        target.mFlBottom = Utils.findRequiredViewAsType(source, R.id.fl_bottom, "field 'mFlBottom'", android.widget.FrameLayout.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", com.velveria.oc.m01.view.widget.LoadingView.class);
        target.mVwLine = Utils.findRequiredViewAsType(source, R.id.vw_line, "field 'mVwLine'", android.view.View.class);
        target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'mXRecyclerView'", androidx.recyclerview.widget.RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VehicleMaintainFragment target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFlBottom = null;
        target.mLoadingView = null;
        target.mVwLine = null;
        target.mXRecyclerView = null;
    }
}
