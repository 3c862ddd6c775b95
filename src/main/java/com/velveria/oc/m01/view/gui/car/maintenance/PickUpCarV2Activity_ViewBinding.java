/*
 * Binds the pick-up booking activity's views by id into its fields with ButterKnife and wires the
 * location and confirm buttons to onClick; unbind reverses this. Every lookup is required, so a
 * missing id or a view of another class throws while binding, naming the field in the message.
 * Only the two click views are kept here, so that unbind can take their listeners off after the
 * activity's fields are cleared.
 */
package com.velveria.oc.m01.view.gui.car.maintenance;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.map.M01MapView;
import com.velveria.oc.m01.view.gui.mall.order.detail.maintenance.widget.PucPayWidget;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.velveria.oc.m01.view.widget.Mongolian;

/**
 * Binds the pick-up booking screen's views (with its map base's map view) and the taps on the
 * location button and the confirm button onto onClick.
 */
public class PickUpCarV2Activity_ViewBinding implements Unbinder {
    private PickUpCarV2Activity target;
    private View viewMyLocation;
    private View viewConfirm;

    @UiThread
    public PickUpCarV2Activity_ViewBinding(PickUpCarV2Activity target) {
        // The search starts from the window's decor view so the whole content is covered; the
        // content view must be set before binding, or the lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PickUpCarV2Activity_ViewBinding(final PickUpCarV2Activity target, View source) {
        this.target = target;
        target.m01MapView = Utils.findRequiredViewAsType(source, R.id.my_map_view, "field 'm01MapView'", M01MapView.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.fl_progress, "field 'mLoadingView'", LoadingView.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", AmToolBar.class);
        target.mLLBehavior = Utils.findRequiredViewAsType(source, R.id.ll_behavior, "field 'mLLBehavior'", LinearLayout.class);
        target.ivSelectCar = Utils.findRequiredViewAsType(source, R.id.iv_select_car, "field 'ivSelectCar'", ImageView.class);
        target.mTVVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'mTVVin'", TextView.class);
        // The location button is both a field and a click target, so it is found once and then
        // cast.
        View view = Utils.findRequiredView(source, R.id.iv_my_location, "field 'mIvMyLocation' and method 'onClick'");
        target.mIvMyLocation = Utils.castView(view, R.id.iv_my_location, "field 'mIvMyLocation'", ImageView.class);
        viewMyLocation = view;
        // Debouncing drops taps that arrive before the main thread re-enables the listener, so a
        // double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mMongolian = Utils.findRequiredViewAsType(source, R.id.mongolian, "field 'mMongolian'", Mongolian.class);
        target.mLLRemind = Utils.findRequiredViewAsType(source, R.id.ll_remind, "field 'mLLRemind'", LinearLayout.class);
        target.mTVRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'mTVRemind'", TextView.class);
        // The confirm button follows the same pattern, and its repeated taps are debounced the
        // same way.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
        target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mPucPayWidget = Utils.findRequiredViewAsType(source, R.id.puc_pay_widget, "field 'mPucPayWidget'", PucPayWidget.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PickUpCarV2Activity target = this.target;
        // Bindings can be cleared once; a second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling every field keeps the activity from holding its views after unbind.
        target.m01MapView = null;
        target.mLoadingView = null;
        target.mToolBar = null;
        target.mLLBehavior = null;
        target.ivSelectCar = null;
        target.mTVVin = null;
        target.mIvMyLocation = null;
        target.mMongolian = null;
        target.mLLRemind = null;
        target.mTVRemind = null;
        target.mTvConfirm = null;
        target.mPucPayWidget = null;
        // Each anonymous listener holds the activity, so it is removed before the view reference
        // is dropped.
        viewMyLocation.setOnClickListener(null);
        viewMyLocation = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
