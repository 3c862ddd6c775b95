/*
 * Looks up the views of VehicleManagerActivity's layout inside a root view and stores them in the
 * activity's fields. It also wires seven rows to onMangerClick, and unbind later reverses both
 * steps. The one-argument constructor uses the window's decor view as that root, so the layout
 * must already be set. The field names and layout ids here must stay in step with the activity,
 * because a missing id fails at bind time rather than on first use.
 */
package com.velveria.oc.m01.view.gui.car.management;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;

/** The view binding ButterKnife's processor generates for VehicleManagerActivity's @BindView fields and @OnClick methods. */
public class VehicleManagerActivity_ViewBinding implements Unbinder {

    /**
     * Non-null while bound. Unbind sets it to null and uses that null to reject a second call.
     */
    private VehicleManagerActivity target;
    /**
     * view0 to view6 keep the clickable views so unbind can remove their listeners. They are held
     * apart from the typed fields even where the same id, such as rl_manger_name or mIvDriving, is
     * also bound to a field.
     */
    private View view0;
    private View view1;
    private View view2;
    private View view3;
    private View view4;
    private View view5;
    private View view6;

    @UiThread
    public VehicleManagerActivity_ViewBinding(VehicleManagerActivity target) {
        // The decor view is the root here, so setContentView must have run first or every required
        // lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VehicleManagerActivity_ViewBinding(final VehicleManagerActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given type, and the
        // quoted text names the field in that error.
        target.mAmToolBar = Utils.findRequiredViewAsType(source, R.id.mAmToolBar, "field 'mAmToolBar'", com.velveria.oc.m01.view.widget.AmToolBar.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", com.velveria.oc.m01.view.widget.LoadingView.class);
        target.mTvMangerName = Utils.findRequiredViewAsType(source, R.id.tv_manger_name, "field 'mTvMangerName'", android.widget.TextView.class);
        target.mTvMangerNumber = Utils.findRequiredViewAsType(source, R.id.tv_manger_number, "field 'mTvMangerNumber'", android.widget.TextView.class);
        target.mTvPlusPay = Utils.findRequiredViewAsType(source, R.id.tv_manger_plus, "field 'mTvPlusPay'", android.widget.TextView.class);
        target.mTvMangerVersion = Utils.findRequiredViewAsType(source, R.id.tv_manger_version, "field 'mTvMangerVersion'", android.widget.TextView.class);
        target.mTvMangerVersionUpdate = Utils.findRequiredViewAsType(source, R.id.tv_manger_version_update, "field 'mTvMangerVersionUpdate'", android.widget.TextView.class);
        target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.iv_remote_loading, "field 'mIvLoading'", android.widget.ImageView.class);
        target.mIvDriving = Utils.findRequiredViewAsType(source, R.id.mIvDriving, "field 'mIvDriving'", android.widget.ImageView.class);
        target.mRlMangerName = Utils.findRequiredViewAsType(source, R.id.rl_manger_name, "field 'mRlMangerName'", android.widget.RelativeLayout.class);
        target.mRlMangerNumber = Utils.findRequiredViewAsType(source, R.id.rl_manger_number, "field 'mRlMangerNumber'", android.widget.RelativeLayout.class);
        // The field is typed as a plain View, so any view class at red_point is accepted.
        target.mRedPint = Utils.findRequiredViewAsType(source, R.id.red_point, "field 'mRedPint'", android.view.View.class);
        target.mTvVehicleInfo = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_info, "field 'mTvVehicleInfo'", android.widget.TextView.class);
        target.mRlMangerVersion = Utils.findRequiredViewAsType(source, R.id.rl_manger_version, "field 'mRlMangerVersion'", android.widget.RelativeLayout.class);
        target.mRlMangerPlus = Utils.findRequiredViewAsType(source, R.id.rl_manger_plus, "field 'mRlMangerPlus'", android.widget.RelativeLayout.class);
        target.mTvNumberPlus = Utils.findRequiredViewAsType(source, R.id.tv_number_plus, "field 'mTvNumberPlus'", android.widget.TextView.class);
        target.mViewPlus = Utils.findRequiredViewAsType(source, R.id.mViewPlus, "field 'mViewPlus'", android.view.View.class);
        target.mRlMangerLifetime = Utils.findRequiredViewAsType(source, R.id.rl_manger_lifetime, "field 'mRlMangerLifetime'", android.widget.RelativeLayout.class);
        target.mTvNumberLifeTime = Utils.findRequiredViewAsType(source, R.id.tv_number_lifetime, "field 'mTvNumberLifeTime'", android.widget.TextView.class);
        // All seven rows call the same onMangerClick with the tapped view, so the activity must
        // tell them apart by that view's id.
        view0 = Utils.findRequiredView(source, R.id.rl_manger_name, "method 'onMangerClick'");
        // The debouncing wrapper ignores further taps until the current one has been posted
        // through, so a quick double tap runs onMangerClick once.
        view0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMangerClick(p0);
            }
        });
        view1 = Utils.findRequiredView(source, R.id.rl_manger_number, "method 'onMangerClick'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMangerClick(p0);
            }
        });
        view2 = Utils.findRequiredView(source, R.id.mIvDriving, "method 'onMangerClick'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMangerClick(p0);
            }
        });
        view3 = Utils.findRequiredView(source, R.id.rl_manger_version, "method 'onMangerClick'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMangerClick(p0);
            }
        });
        view4 = Utils.findRequiredView(source, R.id.rl_manger_plus, "method 'onMangerClick'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMangerClick(p0);
            }
        });
        // rl_manger_manual gets a click handler but no field, so the activity holds no reference
        // to that row.
        view5 = Utils.findRequiredView(source, R.id.rl_manger_manual, "method 'onMangerClick'");
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMangerClick(p0);
            }
        });
        view6 = Utils.findRequiredView(source, R.id.rl_manger_lifetime, "method 'onMangerClick'");
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMangerClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VehicleManagerActivity target = this.target;
        // A second unbind fails here instead of silently clearing everything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the guard above trips on any later call.
        this.target = null;

        // After unbind the activity holds no views, and any later use of these fields sees null.
        target.mAmToolBar = null;
        target.mLoadingView = null;
        target.mTvMangerName = null;
        target.mTvMangerNumber = null;
        target.mTvPlusPay = null;
        target.mTvMangerVersion = null;
        target.mTvMangerVersionUpdate = null;
        target.mIvLoading = null;
        target.mIvDriving = null;
        target.mRlMangerName = null;
        target.mRlMangerNumber = null;
        target.mRedPint = null;
        target.mTvVehicleInfo = null;
        target.mRlMangerVersion = null;
        target.mRlMangerPlus = null;
        target.mTvNumberPlus = null;
        target.mViewPlus = null;
        target.mRlMangerLifetime = null;
        target.mTvNumberLifeTime = null;
        // Listeners are removed before the reference is dropped. Otherwise the views would keep
        // the anonymous listeners, and through their captured target, the activity.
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
        view5.setOnClickListener(null);
        view5 = null;
        view6.setOnClickListener(null);
        view6 = null;
    }
}
