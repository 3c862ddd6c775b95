/*
 * Binds CarActivationActivity's views into its fields and wires three taps to its methods: the
 * close icon to close, the change-operation text to onChangeViewCancel and the car start icon to
 * onOperationViewClicked. Each looked-up id must exist in source, or construction throws. unbind
 * nulls the fields, detaches the three listeners and may run only once.
 */
package com.velveria.oc.m01.view.gui.scan;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.velveria.oc.m01.R;

/**
 * Binds the views and click handlers of CarActivationActivity (as butterknife-compiler writes it); unbind undoes both.
 */
public class CarActivationActivity_ViewBinding implements Unbinder {
    private CarActivationActivity target;
    /**
     * The listener views are held apart from the activity fields, so unbind can still detach them
     * after it has nulled the fields.
     */
    private View viewiv_close;
    private View viewtv_change_operation;
    private View viewiv_car_start;

    @UiThread
    public CarActivationActivity_ViewBinding(final CarActivationActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is missing or the view has another class; the
        // quoted description appears only in that message.
        target.mTvScanOperation = Utils.findRequiredViewAsType(source, R.id.tv_scan_operation, "field 'mTvScanOperation'", TextView.class);
        target.mIvCarStart = Utils.findRequiredViewAsType(source, R.id.iv_car_start, "field 'mIvCarStart'", ImageView.class);
        target.mIvCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'mIvCar'", ImageView.class);
        target.mIvScanIngLoading = Utils.findRequiredViewAsType(source, R.id.iv_scan_ing_loading, "field 'mIvScanIngLoading'", ImageView.class);
        target.mFlLoading = Utils.findRequiredViewAsType(source, R.id.fl_loading, "field 'mFlLoading'", FrameLayout.class);
        target.mFlLoadingSuccess = Utils.findRequiredViewAsType(source, R.id.fl_loading_success, "field 'mFlLoadingSuccess'", FrameLayout.class);
        // iv_close is looked up again below for its tap; both lookups search the same source for
        // the same id.
        target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        target.mLlInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'mLlInfo'", LinearLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
        target.mTvChangeOperation = Utils.findRequiredViewAsType(source, R.id.tv_change_operation, "field 'mTvChangeOperation'", TextView.class);
        // The close handler takes no argument, so the tapped view is not passed on.
        viewiv_close = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
        // Debounced: further taps are ignored until the main thread has handled this one, so a
        // fast double tap does not run close twice.
        viewiv_close.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
        viewtv_change_operation = Utils.findRequiredView(source, R.id.tv_change_operation, "method 'onChangeViewCancel'");
        viewtv_change_operation.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangeViewCancel();
            }
        });
        // iv_car_start serves both as the mIvCarStart field and as this tap target.
        viewiv_car_start = Utils.findRequiredView(source, R.id.iv_car_start, "method 'onOperationViewClicked'");
        viewiv_car_start.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOperationViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CarActivationActivity target = this.target;
        // Guards against a second unbind, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTvScanOperation = null;
        target.mIvCarStart = null;
        target.mIvCar = null;
        target.mIvScanIngLoading = null;
        target.mFlLoading = null;
        target.mFlLoadingSuccess = null;
        target.mIvClose = null;
        target.mLlInfo = null;
        target.mTvTitle = null;
        target.mTvInfo = null;
        target.mTvChangeOperation = null;
        // Removing each listener drops the anonymous class's hold on target, so the unbound
        // activity is not kept reachable through its views.
        viewiv_close.setOnClickListener(null);
        viewiv_close = null;
        viewtv_change_operation.setOnClickListener(null);
        viewtv_change_operation = null;
        viewiv_car_start.setOnClickListener(null);
        viewiv_car_start = null;
    }
}
