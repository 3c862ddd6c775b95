/*
 * Exposes ten ImageView fields for the vehicle_component_leave_parking_running_obstacle layout and
 * creates bindings for it through static inflate and bind factories. The constructor takes the
 * views in a fixed order: obstacleImage1, then obstacleImage10, then obstacleImage2 through
 * obstacleImage9. ParkingObstacleBindingImpl supplies them in that same order from its mapped
 * array. The public factories that take no component first try PatchProxy.proxy with the static
 * changeQuickRedirect and return its result when isSupported is set. Otherwise they pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which inflate or bind with
 * the layout id.
 */
package com.velveria.oc.m01.vehicle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velveria.oc.m01.vehicle.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public abstract class LeaveParkingRunningObstacleBinding extends ViewDataBinding {

    /**
     * All ten fields are final and set only by the constructor. In ParkingObstacleBindingImpl,
     * each obstacleImageN comes from the view with id parking_obstacleN.
     */
    @androidx.annotation.NonNull
    public final android.widget.ImageView obstacleImage1;
    @androidx.annotation.NonNull
    public final android.widget.ImageView obstacleImage10;
    @androidx.annotation.NonNull
    public final android.widget.ImageView obstacleImage2;
    @androidx.annotation.NonNull
    public final android.widget.ImageView obstacleImage3;
    @androidx.annotation.NonNull
    public final android.widget.ImageView obstacleImage4;
    @androidx.annotation.NonNull
    public final android.widget.ImageView obstacleImage5;
    @androidx.annotation.NonNull
    public final android.widget.ImageView obstacleImage6;
    @androidx.annotation.NonNull
    public final android.widget.ImageView obstacleImage7;
    @androidx.annotation.NonNull
    public final android.widget.ImageView obstacleImage8;
    @androidx.annotation.NonNull
    public final android.widget.ImageView obstacleImage9;

    /**
     * The parameter order is 1, 10, 2, 3 and so on to 9, not numeric. Callers pass arguments by
     * position, so ParkingObstacleBindingImpl hands over bindings[1] first and bindings[10]
     * second. Swapping those two, for example, would put the parking_obstacle10 view into
     * obstacleImage1 without any compile error.
     */
    public LeaveParkingRunningObstacleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView obstacleImage1
        , android.widget.ImageView obstacleImage10
        , android.widget.ImageView obstacleImage2
        , android.widget.ImageView obstacleImage3
        , android.widget.ImageView obstacleImage4
        , android.widget.ImageView obstacleImage5
        , android.widget.ImageView obstacleImage6
        , android.widget.ImageView obstacleImage7
        , android.widget.ImageView obstacleImage8
        , android.widget.ImageView obstacleImage9
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.obstacleImage1 = obstacleImage1;
        // The second parameter lands in obstacleImage10, following the declared parameter order
        // rather than the field numbering.
        this.obstacleImage10 = obstacleImage10;
        this.obstacleImage2 = obstacleImage2;
        this.obstacleImage3 = obstacleImage3;
        this.obstacleImage4 = obstacleImage4;
        this.obstacleImage5 = obstacleImage5;
        this.obstacleImage6 = obstacleImage6;
        this.obstacleImage7 = obstacleImage7;
        this.obstacleImage8 = obstacleImage8;
        this.obstacleImage9 = obstacleImage9;
    }

    @NonNull
    public static LeaveParkingRunningObstacleBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns the proxy's result as is when it reports the call handled. Otherwise inflation
        // continues with the component from DataBindingUtil.getDefaultComponent().
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5013298, new Class[]{LayoutInflater.class}, LeaveParkingRunningObstacleBinding.class);
        if (patchProxyResult.isSupported) {
            return (LeaveParkingRunningObstacleBinding) patchProxyResult.result;
        }
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The Byte holding 1 or 0 stands for attachToRoot in the proxy's argument array. If the proxy
     * does not handle the call, inflation continues with root and attachToRoot untouched.
     */
    @NonNull
    public static LeaveParkingRunningObstacleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, root, Byte.valueOf(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5013297, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LeaveParkingRunningObstacleBinding.class);
        if (patchProxyResult.isSupported) {
            return (LeaveParkingRunningObstacleBinding) patchProxyResult.result;
        }
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LeaveParkingRunningObstacleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by id and returns its binding, typed here through
        // the generic argument. When attachToRoot is true, the new view is added to root.
        return ViewDataBinding.<LeaveParkingRunningObstacleBinding>inflateInternal(inflater, R.layout.vehicle_component_leave_parking_running_obstacle, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static LeaveParkingRunningObstacleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null with attachToRoot false produces a detached view, which the caller must add
        // to a parent itself.
        return ViewDataBinding.<LeaveParkingRunningObstacleBinding>inflateInternal(inflater, R.layout.vehicle_component_leave_parking_running_obstacle, null, false, component);
    }

    public static LeaveParkingRunningObstacleBinding bind(@NonNull View view) {
        // Returns the proxy's result when handled, otherwise binds with the component from
        // DataBindingUtil.getDefaultComponent().
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5013299, new Class[]{View.class}, LeaveParkingRunningObstacleBinding.class);
        if (patchProxyResult.isSupported) {
            return (LeaveParkingRunningObstacleBinding) patchProxyResult.result;
        }
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LeaveParkingRunningObstacleBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind is given the layout id so the returned binding belongs to
        // vehicle_component_leave_parking_running_obstacle, and the cast narrows it to this type.
        return (LeaveParkingRunningObstacleBinding) bind(component, view, R.layout.vehicle_component_leave_parking_running_obstacle);
    }
    /**
     * Static and shared by all factories here; each proxy call receives it alongside its own
     * integer constant.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
