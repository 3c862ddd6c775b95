/*
 * Exposes twelve ImageView fields for the leave-parking obstacle layout, plus static helpers that
 * inflate R.layout.vehicle_component_leave_parking_obstacle or bind an existing view of it. The
 * constructor stores the views a subclass passes in, one per field in parameter order. Each public
 * helper first offers its arguments to PatchProxy.proxy and returns that result when isSupported
 * is set. Otherwise it calls the overload taking DataBindingUtil.getDefaultComponent(), which ends
 * in inflateInternal or ViewDataBinding.bind.
 */
package com.velveria.oc.m01.vehicle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.velveria.oc.m01.vehicle.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public abstract class LeaveParkingObstacleBinding extends androidx.databinding.ViewDataBinding {
    /**
     * obstacleIcon1 to obstacleIcon12 are public and final and set only by the constructor; the
     * number in each name is its constructor parameter position.
     */
    @NonNull
    public final ImageView obstacleIcon1;

    @NonNull
    public final ImageView obstacleIcon2;

    @NonNull
    public final ImageView obstacleIcon3;

    @NonNull
    public final ImageView obstacleIcon4;

    @NonNull
    public final ImageView obstacleIcon5;

    @NonNull
    public final ImageView obstacleIcon6;

    @NonNull
    public final ImageView obstacleIcon7;

    @NonNull
    public final ImageView obstacleIcon8;

    @NonNull
    public final ImageView obstacleIcon9;

    @NonNull
    public final ImageView obstacleIcon10;

    @NonNull
    public final ImageView obstacleIcon11;

    @NonNull
    public final ImageView obstacleIcon12;

    /**
     * The subclass must pass twelve views in exactly this order; a swap would put an icon under
     * the wrong field with no error, since all share the ImageView type.
     */
    public LeaveParkingObstacleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView obstacleIcon1, ImageView obstacleIcon2, ImageView obstacleIcon3, ImageView obstacleIcon4, ImageView obstacleIcon5, ImageView obstacleIcon6, ImageView obstacleIcon7, ImageView obstacleIcon8, ImageView obstacleIcon9, ImageView obstacleIcon10, ImageView obstacleIcon11, ImageView obstacleIcon12) {
        super(_bindingComponent, _root, _localFieldCount);
        this.obstacleIcon1 = obstacleIcon1;
        this.obstacleIcon2 = obstacleIcon2;
        this.obstacleIcon3 = obstacleIcon3;
        this.obstacleIcon4 = obstacleIcon4;
        this.obstacleIcon5 = obstacleIcon5;
        this.obstacleIcon6 = obstacleIcon6;
        this.obstacleIcon7 = obstacleIcon7;
        this.obstacleIcon8 = obstacleIcon8;
        this.obstacleIcon9 = obstacleIcon9;
        this.obstacleIcon10 = obstacleIcon10;
        this.obstacleIcon11 = obstacleIcon11;
        this.obstacleIcon12 = obstacleIcon12;
    }
    public static ChangeQuickRedirect changeQuickRedirect;


    @NonNull
    public static LeaveParkingObstacleBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5013294, new Class[]{LayoutInflater.class}, LeaveParkingObstacleBinding.class);
        if (proxyResult.isSupported) {
            return (LeaveParkingObstacleBinding) proxyResult.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static LeaveParkingObstacleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is carried as Byte 1 or 0 in the proxy arguments, with Boolean.TYPE
        // recorded as its parameter type; for attachToRoot false, the array is inflater, root,
        // (byte) 0.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, Byte.valueOf(attachToRoot ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 5013293, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LeaveParkingObstacleBinding.class);
        if (proxyResult.isSupported) {
            return (LeaveParkingObstacleBinding) proxyResult.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static LeaveParkingObstacleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the obstacle layout into the optional parent and returns the
        // matching binding, which is cast here to this type.
        return inflateInternal(inflater, R.layout.vehicle_component_leave_parking_obstacle, root, attachToRoot, component);
    }


    @Deprecated
    @NonNull
    public static LeaveParkingObstacleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Parentless inflate with root null and attachToRoot false, so the returned view is not
        // attached.
        return inflateInternal(inflater, R.layout.vehicle_component_leave_parking_obstacle, null, false, component);
    }


    public static LeaveParkingObstacleBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5013295, new Class[]{View.class}, LeaveParkingObstacleBinding.class);
        if (proxyResult.isSupported) {
            return (LeaveParkingObstacleBinding) proxyResult.result;
        }
        // Falls back to the component-taking overload, which binds through ViewDataBinding.bind
        // with the obstacle layout ID.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static LeaveParkingObstacleBinding bind(@NonNull View view, @Nullable Object component) {
        return (LeaveParkingObstacleBinding) bind(component, view, R.layout.vehicle_component_leave_parking_obstacle);
    }
}
