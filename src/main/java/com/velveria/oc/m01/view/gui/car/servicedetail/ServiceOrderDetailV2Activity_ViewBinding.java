/*
 * Fills ten fields of the service order detail activity from its layout, and makes rl_map_flush
 * both a field and the only tap source, sent to onClick with the tapped view. The binding keeps
 * the target and that one view so that unbind can null every field and detach the listener. Field
 * names don't always match ids (mBottomOne is mBottomView, mBottomThree is mBottomView_third), so
 * check the id when the layout changes.
 */
package com.velveria.oc.m01.view.gui.car.servicedetail;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.car.servicedetail.widget.ServiceOrderDetailBottomFive;
import com.velveria.oc.m01.view.gui.car.servicedetail.widget.ServiceOrderDetailBottomFour;
import com.velveria.oc.m01.view.gui.car.servicedetail.widget.ServiceOrderDetailBottomThree;
import com.velveria.oc.m01.view.gui.car.servicedetail.widget.ServiceOrderDetailBottomView;
import com.velveria.oc.m01.view.widget.AmToolBar;

/** Binds the service order detail screen's views and the map refresh button's tap onto onClick. */
public class ServiceOrderDetailV2Activity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null target means the bindings are already cleared.
     */
    private ServiceOrderDetailV2Activity target;
    /**
     * Its own reference to the tapped view, so unbind removes the listener set here even after
     * target.mRlMapFlush is nulled or reassigned.
     */
    private View viewMapFlush;

    @UiThread
    public ServiceOrderDetailV2Activity_ViewBinding(ServiceOrderDetailV2Activity target) {
        // Searches the window's decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServiceOrderDetailV2Activity_ViewBinding(final ServiceOrderDetailV2Activity target, View source) {
        this.target = target;
        // Each lookup throws at bind time when the id is missing or the view has another type; for
        // example, mBottomView_third becoming a different widget class fails on its line.
        target.mAmToolBar = Utils.findRequiredViewAsType(source, R.id.amToolBar, "field 'mAmToolBar'", AmToolBar.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", MapView.class);
        target.mTvVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_verify_code, "field 'mTvVerifyCode'", TextView.class);
        target.mRlVerifyCode = Utils.findRequiredViewAsType(source, R.id.rl_verify_code, "field 'mRlVerifyCode'", RelativeLayout.class);
        target.mBottomOne = Utils.findRequiredViewAsType(source, R.id.mBottomView, "field 'mBottomOne'", ServiceOrderDetailBottomView.class);
        target.mBottomTwo = Utils.findRequiredViewAsType(source, R.id.tv_bottom_two, "field 'mBottomTwo'", TextView.class);
        target.mBottomThree = Utils.findRequiredViewAsType(source, R.id.mBottomView_third, "field 'mBottomThree'", ServiceOrderDetailBottomThree.class);
        target.mBottomFour = Utils.findRequiredViewAsType(source, R.id.mBottomView_fourth, "field 'mBottomFour'", ServiceOrderDetailBottomFour.class);
        target.mBottomFive = Utils.findRequiredViewAsType(source, R.id.mBottomView_fifth, "field 'mBottomFive'", ServiceOrderDetailBottomFive.class);
        // One lookup serves both the field and the listener; castView checks the type separately
        // so that the error names the field.
        View view = Utils.findRequiredView(source, R.id.rl_map_flush, "field 'mRlMapFlush' and method 'onClick'");
        target.mRlMapFlush = Utils.castView(view, R.id.rl_map_flush, "field 'mRlMapFlush'", RelativeLayout.class);
        viewMapFlush = view;
        // Debouncing drops taps that come in quick succession, so a double tap reaches onClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceOrderDetailV2Activity target = this.target;
        // A second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mAmToolBar = null;
        target.mMapView = null;
        target.mTvVerifyCode = null;
        target.mRlVerifyCode = null;
        target.mBottomOne = null;
        target.mBottomTwo = null;
        target.mBottomThree = null;
        target.mBottomFour = null;
        target.mBottomFive = null;
        target.mRlMapFlush = null;
        // Detached last, after the fields are nulled, using the reference kept in viewMapFlush.
        viewMapFlush.setOnClickListener(null);
        viewMapFlush = null;
    }
}
