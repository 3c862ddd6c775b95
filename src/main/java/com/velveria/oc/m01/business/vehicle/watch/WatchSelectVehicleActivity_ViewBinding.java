/*
 * Fills WatchSelectVehicleActivity's view fields by id and routes clicks on the scan button to
 * onWatchLogin; unbind reverses both. The one-argument constructor looks the views up in the
 * window's decor view. unbind may run only once, because a second call finds target null and
 * throws.
 */
package com.velveria.oc.m01.business.vehicle.watch;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class WatchSelectVehicleActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private WatchSelectVehicleActivity target;

    /**
     * Kept so that unbind can remove the click listener from the same view.
     */
    private View view;

    @UiThread
    public WatchSelectVehicleActivity_ViewBinding(WatchSelectVehicleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WatchSelectVehicleActivity_ViewBinding(final WatchSelectVehicleActivity target,
                                                  View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvTitleInfo = Utils.findRequiredViewAsType(source, R.id.tv_title_info, "field 'mTvTitleInfo'", TextView.class);
        // findRequiredView fails when the id is absent from the layout, and its message names both
        // the field and the click method.
        view = Utils.findRequiredView(source, R.id.tv_scan_operation, "field 'mTvScanOperation' and method 'onWatchLogin'");
        target.mTvScanOperation = Utils.castView(view, R.id.tv_scan_operation, "field 'mTvScanOperation'", TextView.class);
        this.view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View p0) {
                // PatchProxy is asked first here, as in the activity's own methods, before the
                // click is forwarded.
                if(PatchProxy.proxy(new Object[]{p0},this,changeQuickRedirect,false,5003971,new Class[]{View.class},void.class).isSupported)return;
                target.onWatchLogin();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,5003972,new Class[0],void.class).isSupported)return;
        WatchSelectVehicleActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call throw instead of repeating the
        // teardown.
        this.target = null;

        target.mRecyclerView = null;
        target.mTvTitle = null;
        target.mTvTitleInfo = null;
        target.mTvScanOperation = null;

        // Removing the listener drops the anonymous class's reference from the button back to the
        // activity.
        view.setOnClickListener(null);
        view = null;
    }
}
