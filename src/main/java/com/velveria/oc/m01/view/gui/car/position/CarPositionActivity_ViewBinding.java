/*
 * Puts the car position screen's map and car photo views into the activity's fields and sends taps
 * on four buttons (my location, car location, close, right nav) to one onViewClicked, passing the
 * tapped view. The binding keeps the target and the four tapped views so that unbind can null the
 * fields and detach exactly those listeners. Binding needs the layout to be in place already, and
 * unbind may run only once.
 */
package com.velveria.oc.m01.view.gui.car.position;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;

/** The view binding ButterKnife's processor generates for CarPositionActivity's @BindView fields and @OnClick methods. */
public class CarPositionActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, so it also marks whether the bindings are already cleared.
     */
    private CarPositionActivity target;
    private View view0;
    private View view1;
    private View view2;
    private View view3;

    @UiThread
    public CarPositionActivity_ViewBinding(CarPositionActivity target) {
        // Searches the whole window's decor view, so the activity's content view must be set
        // before this runs, or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarPositionActivity_ViewBinding(final CarPositionActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type, so a
        // layout change that drops or retypes a view fails here at bind time.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", com.amap.api.maps.TextureMapView.class);
        target.mCarPhotoView = Utils.findRequiredViewAsType(source, R.id.mCarPhotoView, "field 'mCarPhotoView'", com.velveria.oc.m01.view.gui.car.home.widget.CarPhotoView.class);
        view0 = Utils.findRequiredView(source, R.id.iv_map_my_location, "method 'onViewClicked'");
        // The debouncing listener drops taps that come in quick succession, so a double tap
        // reaches onViewClicked once.
        view0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view1 = Utils.findRequiredView(source, R.id.iv_map_car_location, "method 'onViewClicked'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2 = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view3 = Utils.findRequiredView(source, R.id.iv_nav_right, "method 'onViewClicked'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CarPositionActivity target = this.target;
        // A second unbind throws here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMapView = null;
        target.mCarPhotoView = null;
        // Listeners are cleared before the references are dropped, so the views no longer hold the
        // anonymous listeners that capture the activity.
        view0.setOnClickListener(null);
        view0 = null;
        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
    }
}
