/*
 * Binds the OTA version manager screen in two passes: fifteen views are looked up by id into the
 * activity's fields, then five views get debounced click listeners. Several handlers are shared,
 * so the activity receives the tapped view and can tell the sources apart by it. unbind clears
 * each field and detaches each listener, and it throws if called twice.
 */
package com.velveria.oc.m01.view.gui.car.ota;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;

/** The view binding ButterKnife's processor generates for CarOtaMangerActivity's @BindView fields and @OnClick methods. */
public class CarOtaMangerActivity_ViewBinding implements Unbinder {

    private CarOtaMangerActivity target;
    /**
     * view0 to view4 keep the clickable views only so unbind can detach their listeners; they are
     * not exposed to the activity.
     */
    private View view0;
    private View view1;
    private View view2;
    private View view3;
    private View view4;

    @UiThread
    public CarOtaMangerActivity_ViewBinding(CarOtaMangerActivity target) {
        // The decor view is the search root here, so this form needs the activity's content view
        // already set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarOtaMangerActivity_ViewBinding(final CarOtaMangerActivity target, View source) {
        this.target = target;

        // Each lookup throws with the field's name if the id is missing or the view has another
        // class, so a layout that drops one of these ids fails when the screen binds.
        target.mAmToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mAmToolBar'", com.velveria.oc.m01.view.widget.AmToolBar.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'mLoadingView'", com.velveria.oc.m01.view.widget.LoadingView.class);
        target.mIvOtaCar = Utils.findRequiredViewAsType(source, R.id.iv_ota_car, "field 'mIvOtaCar'", android.widget.ImageView.class);
        target.mTvOtaContent = Utils.findRequiredViewAsType(source, R.id.tv_ota_content, "field 'mTvOtaContent'", android.widget.TextView.class);
        target.mTvOtaTime = Utils.findRequiredViewAsType(source, R.id.tv_ota_time, "field 'mTvOtaTime'", android.widget.TextView.class);
        target.mTvOtaVersion = Utils.findRequiredViewAsType(source, R.id.tv_ota_version, "field 'mTvOtaVersion'", android.widget.TextView.class);
        target.mTvOtaVersionContent = Utils.findRequiredViewAsType(source, R.id.tv_ota_version_content, "field 'mTvOtaVersionContent'", android.widget.TextView.class);
        // mFlBottom and mFlBottomOtaIng are LinearLayouts while mFlBaseBottom is a FrameLayout,
        // and the layout must use exactly these classes for the casts to succeed.
        target.mFlBottom = Utils.findRequiredViewAsType(source, R.id.fl_bottom, "field 'mFlBottom'", android.widget.LinearLayout.class);
        target.mFlBottomOtaIng = Utils.findRequiredViewAsType(source, R.id.fl_bottom_ota_ing, "field 'mFlBottomOtaIng'", android.widget.LinearLayout.class);
        target.mFlBaseBottom = Utils.findRequiredViewAsType(source, R.id.fl_base_bottom, "field 'mFlBaseBottom'", android.widget.FrameLayout.class);
        target.mTvCancelOta = Utils.findRequiredViewAsType(source, R.id.tv_cancel_ota, "field 'mTvCancelOta'", android.widget.TextView.class);
        target.mVlbCancelLoading = Utils.findRequiredViewAsType(source, R.id.vlb_cancel_loading, "field 'mVlbCancelLoading'", com.velveria.oc.m01.ble.gui.component.VehicleLoadingButton.class);
        target.mClProtocol = Utils.findRequiredViewAsType(source, R.id.cl_protocol, "field 'mClProtocol'", androidx.constraintlayout.widget.ConstraintLayout.class);
        target.mTvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'mTvProtocol'", android.widget.TextView.class);
        target.mCbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'mCbProtocol'", android.widget.CheckBox.class);
        // tv_cancel_ota is already bound as mTvCancelOta; the same view is fetched again as view0
        // to carry the onCancelClick listener.
        view0 = Utils.findRequiredView(source, R.id.tv_cancel_ota, "method 'onCancelClick'");
        view0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick(p0);
            }
        });
        // Both the time text and the ll_time row open onRlTime, each through its own listener
        // instance, so a tap on either reaches the same handler with that view.
        view1 = Utils.findRequiredView(source, R.id.tv_ota_time, "method 'onRlTime'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRlTime(p0);
            }
        });
        view2 = Utils.findRequiredView(source, R.id.ll_time, "method 'onRlTime'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRlTime(p0);
            }
        });
        // Likewise, tv_ota_manger and iv_ota both route to onMangerClick.
        view3 = Utils.findRequiredView(source, R.id.tv_ota_manger, "method 'onMangerClick'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMangerClick(p0);
            }
        });
        view4 = Utils.findRequiredView(source, R.id.iv_ota, "method 'onMangerClick'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMangerClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CarOtaMangerActivity target = this.target;
        // A second unbind throws, because target is nulled first and a repeated call stops at this
        // check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAmToolBar = null;
        target.mLoadingView = null;
        target.mIvOtaCar = null;
        target.mTvOtaContent = null;
        target.mTvOtaTime = null;
        target.mTvOtaVersion = null;
        target.mTvOtaVersionContent = null;
        target.mFlBottom = null;
        target.mFlBottomOtaIng = null;
        target.mFlBaseBottom = null;
        target.mTvCancelOta = null;
        target.mVlbCancelLoading = null;
        target.mClProtocol = null;
        target.mTvProtocol = null;
        target.mCbProtocol = null;
        // Listeners are detached before the references are dropped, so the views no longer hold
        // the activity.
        view0.setOnClickListener(null);
        view0 = null;
        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
    }
}
