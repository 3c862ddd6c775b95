/*
 * Holds twelve views of R.layout.vehicle_component_leave_parking. They are an icon, an arrow, a
 * tip text, two ConstraintLayouts, three FragmentContainerViews named top, bottom and side, and
 * four parking views: leading, obstacle, running background and running obstacle. The static
 * inflate and bind factories without a component first pass their arguments to PatchProxy.proxy
 * and return its value when it is supported. Otherwise they call deprecated overloads that use
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the fixed layout id. The class is
 * abstract, so a subclass must pass all twelve views to the constructor in its parameter order.
 */
package com.velveria.oc.m01.vehicle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.vehicle.R;
import com.velveria.oc.m01.vehicle.view.parking.leave.ui.component.core.layer1.LeaveParkingLeadingView;
import com.velveria.oc.m01.vehicle.view.parking.leave.ui.component.core.layer1.LeaveParkingObstacleView;
import com.velveria.oc.m01.vehicle.view.parking.leave.ui.component.core.layer1.LeaveParkingRunningObstacleView;
import com.velveria.oc.m01.vehicle.view.parking.widget.ParkingRunningBgView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public abstract class VehicleLeaveParkingBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivIcon;
    /**
     * The three FragmentContainerView fields are plain references; nothing in this class adds a
     * fragment to them.
     */
    @NonNull
    public final FragmentContainerView fragmentContainerTop;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ConstraintLayout clContent;
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final LeaveParkingLeadingView leadingView;
    @NonNull
    public final LeaveParkingObstacleView obstacleView;
    @NonNull
    public final ParkingRunningBgView runningBgView;
    @NonNull
    public final LeaveParkingRunningObstacleView runningObstacleView;
    @NonNull
    public final FragmentContainerView fragmentContainerBottom;
    @NonNull
    public final FragmentContainerView fragmentContainerSide;

    /**
     * Twelve views are stored as given; several share a type, such as the three containers and the
     * two ConstraintLayouts, so the compiler cannot catch a subclass passing them in the wrong
     * order.
     */
    public VehicleLeaveParkingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivIcon, FragmentContainerView fragmentContainerTop, TextView tvTip, ImageView ivArrow, ConstraintLayout clContent, ConstraintLayout clRoot, LeaveParkingLeadingView leadingView, LeaveParkingObstacleView obstacleView, ParkingRunningBgView runningBgView, LeaveParkingRunningObstacleView runningObstacleView, FragmentContainerView fragmentContainerBottom, FragmentContainerView fragmentContainerSide) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.fragmentContainerTop = fragmentContainerTop;
        this.tvTip = tvTip;
        this.ivArrow = ivArrow;
        this.clContent = clContent;
        this.clRoot = clRoot;
        this.leadingView = leadingView;
        this.obstacleView = obstacleView;
        this.runningBgView = runningBgView;
        this.runningObstacleView = runningObstacleView;
        this.fragmentContainerBottom = fragmentContainerBottom;
        this.fragmentContainerSide = fragmentContainerSide;
    }
    @NonNull
    public static VehicleLeaveParkingBinding inflate(@NonNull LayoutInflater inflater)      {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5013286, new Class[]{LayoutInflater.class}, VehicleLeaveParkingBinding.class);
        if(result.isSupported) {
            return (VehicleLeaveParkingBinding) result.result;
        }
        // Reaches the deprecated overload that inflates with no parent and no attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VehicleLeaveParkingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)      {
        // attachToRoot is boxed into a Byte, 1 for true and 0 for false, so the proxy receives
        // every argument as an object.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5013285, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, VehicleLeaveParkingBinding.class);
        if(result.isSupported) {
            return (VehicleLeaveParkingBinding) result.result;
        }
        // Inflates the same layout as the deprecated overload, with DataBindingUtil.getDefaultComponent() as the
        // binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VehicleLeaveParkingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent)      {
        // root, when non-null, supplies layout parameters, and with attachToRoot true the new tree
        // is added to it.
        return (VehicleLeaveParkingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.vehicle_component_leave_parking, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static VehicleLeaveParkingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent)      {
        // Detached inflation: with no parent, the root view gets no layout parameters from one.
        return (VehicleLeaveParkingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.vehicle_component_leave_parking, null, false, bindingComponent);
    }
    public static VehicleLeaveParkingBinding bind(@NonNull View view)      {
        // Binds an already inflated tree; a supported proxy result is returned in place of a new
        // binding.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5013287, new Class[]{View.class}, VehicleLeaveParkingBinding.class);
        if(result.isSupported) {
            return (VehicleLeaveParkingBinding) result.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VehicleLeaveParkingBinding bind(@NonNull View view, @Nullable Object bindingComponent)      {
        // Builds the binding from the existing view using this layout's id and casts it to this
        // type.
        return (VehicleLeaveParkingBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.vehicle_component_leave_parking);
    }
    /**
     * Read by every PatchProxy.proxy call above; this class never assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
